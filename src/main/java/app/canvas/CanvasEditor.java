package app.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import app.brush.BrushSettings;
import app.editor.ImageFlipper;
import app.editor.handlers.ButtonClickHandler;
import app.types.FlipAxis;
import builders.PhotoEditorBuilder;
import editor.EditorCallback;
import editor.LayerTag;
import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import layers.LayerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The editor object. It adds text and image layers over the picture, moves, scales and selects
 * them by touch, and keeps them for undo and redo: viewState holds the added layer views and the
 * undone ones; layers ties them to the picture view and the callback, shapes does the same for
 * the strokes of the drawing view.
 */
public class CanvasEditor {
    public final Context context;
    public final PhotoEditorView photoEditorView;
    public final BrushDrawingView drawingView;
    public final LayerGroup viewState;
    public final LayerGroup layers;
    public final LayerGroup shapes;
    public EditorCallback callback;
    public String imagePath;
    public String text;
    public View selectedView;

    public CanvasEditor(PhotoEditorBuilder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.photoEditorView;
        this.drawingView = builder.drawingView;
        this.viewState = new LayerGroup(0, null, new ArrayList<View>(), new Stack<View>());
        this.layers = new LayerGroup(21, photoEditorView, viewState, null);
        this.shapes = new LayerGroup(22, photoEditorView, viewState, null);
        drawingView.listener = shapes;
        // A tap on the picture itself leaves no layer selected.
        builder.source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });
    }

    /**
     * Adds a text layer in the given colour and selects it.
     */
    public void addText(int color, String text) {
        MagicTextView textView = new MagicTextView(context);
        textView.setId(R.id.tvPhotoEditorText);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(24.0F);
        textView.setGravity(Gravity.CENTER);
        addLayer(textView, LayerTag.TEXT);
    }

    /**
     * Adds an image layer and selects it.
     */
    public void addImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        imageView.setAdjustViewBounds(true);
        addLayer(imageView, LayerTag.IMAGE);
        // A flip control in the layer's corner mirrors the image (ButtonClickHandler's default case).
        ImageView flip = new ImageView(context);
        flip.setId(R.id.imgPhotoEditorFlip);
        Glide.with(context).load("file:///android_asset/editor/flip_h.png").into(flip);
        flip.setOnClickListener(new ButtonClickHandler(new ImageFlipper(photoEditorView), FlipAxis.IMAGE, imageView, selectedView, 4));
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        ((FrameLayout) selectedView).addView(flip, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void addLayer(View content, LayerTag tag) {
        FrameLayout layer = new FrameLayout(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        layer.setPadding(padding, padding, padding, padding);
        layer.setTag(tag);
        layer.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layer.setOnTouchListener(new LayerTouchListener(layer));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoEditorView.addView(layer, params);
        ((List) viewState.state).add(layer);
        ((Stack) viewState.listener).clear();
        select(layer);
    }

    public View getSelectedView() {
        return selectedView;
    }

    /**
     * The text of a text layer, or null for any other view.
     */
    public MagicTextView getTextView(View layer) {
        return layer == null ? null : (MagicTextView) layer.findViewById(R.id.tvPhotoEditorText);
    }

    public void select(View layer) {
        clearSelection();
        // Shows the flip control of an image layer, which clearSelection hides.
        if (layer.findViewById(R.id.imgPhotoEditorFlip) != null) {
            layer.findViewById(R.id.imgPhotoEditorFlip).setVisibility(View.VISIBLE);
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, Color.GRAY);
        layer.setBackground(border);
        selectedView = layer;
    }

    public void clearSelection() {
        for (Object layer : (List) viewState.state) {
            ((View) layer).setBackground(null);
            if (((View) layer).findViewById(R.id.imgPhotoEditorFlip) != null) {
                ((View) layer).findViewById(R.id.imgPhotoEditorFlip).setVisibility(View.GONE);
            }
        }
        selectedView = null;
    }

    /**
     * The next strokes of the drawing view are drawn with these settings.
     */
    public void applyBrushSettings(BrushSettings settings) {
        drawingView.settings = settings;
        drawingView.eraserEnabled = false;
    }

    /**
     * Moves a layer with one finger, scales it with two, selects it on a tap and, for a text
     * layer, asks the callback to edit it on a long press.
     */
    public final class LayerTouchListener implements View.OnTouchListener {
        public final View layer;
        public final GestureDetector gestures;
        public final ScaleGestureDetector scaleGestures;
        public float lastX;
        public float lastY;

        public LayerTouchListener(View layer) {
            this.layer = layer;
            this.gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    select(LayerTouchListener.this.layer);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    MagicTextView textView = getTextView(LayerTouchListener.this.layer);
                    if (textView != null && callback != null) {
                        callback.onEditTextChangeListener(LayerTouchListener.this.layer, textView.getText().toString(), textView.getCurrentTextColor());
                    }
                }
            });
            this.scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(0.2F, Math.min(10.0F, LayerTouchListener.this.layer.getScaleX() * detector.getScaleFactor()));
                    LayerTouchListener.this.layer.setScaleX(scale);
                    LayerTouchListener.this.layer.setScaleY(scale);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            scaleGestures.onTouchEvent(event);
            gestures.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() == 1 && !scaleGestures.isInProgress()) {
                        layer.setTranslationX(layer.getTranslationX() + event.getRawX() - lastX);
                        layer.setTranslationY(layer.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
            }
            return true;
        }
    }
}
