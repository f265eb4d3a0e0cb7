/*
 * Stand-in for the simplecropview library's CropImageView, which the registry does not serve: shows
 * a bitmap fitted into the view, holds a crop frame of the chosen CropMode (the largest centred
 * rect of its ratio, moved by dragging inside it and resized by dragging a corner), rotates the
 * image by 90 or -90 degrees, and cuts the bitmap to the frame. Written from the app's calls only.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The frame is kept in bitmap pixels, so getActualCropRect() and getCroppedBitmap() need no view
 * size. The view only maps it to the screen when drawing and touching.
 */
public class CropImageView extends ImageView {

    /**
     * Frame shapes. FIT_IMAGE takes the image's own ratio and FREE has none; the others are
     * width:height. CIRCLE cuts a round image, CIRCLE_SQUARE only shows the circle.
     */
    public enum CropMode {
        FIT_IMAGE(0, 0),
        FREE(0, 0),
        SQUARE(1, 1),
        CIRCLE(1, 1),
        CIRCLE_SQUARE(1, 1),
        RATIO_1_2(1, 2),
        RATIO_3_2(3, 2),
        RATIO_3_4(3, 4),
        RATIO_4_3(4, 3),
        RATIO_5_4(5, 4),
        RATIO_9_16(9, 16),
        RATIO_16_9(16, 9),
        INSTA_1_1(1, 1),
        INSTA_4_5(4, 5),
        INSTA_9_16(9, 16),
        FB_1_91(1.91f, 1),
        FB_16_9(16, 9),
        PIN_2_3(2, 3),
        YTB_16_9(16, 9),
        TWT_3_1(3, 1),
        TWT_16_8(16, 8);

        public final float ratioX;
        public final float ratioY;

        CropMode(float ratioX, float ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /**
     * Clockwise turn; ROTATE_M90D turns the other way.
     */
    public enum RotateDegrees {
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /**
     * Runs the crop task that the crop screen's Done button submits.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-thread handler the crop task posts its result through.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a crop task runs; the task sets and clears it.
     */
    public final AtomicBoolean isCropping = new AtomicBoolean(false);
    /**
     * Where the image came from, as the crop task last set it. Only kept and handed back by
     * getSourceUri(); the pixels cropped are always those of the bitmap shown.
     */
    public Uri sourceUri;
    /**
     * Read by the crop-result task, which redraws the view when it is true. Nothing here sets it.
     */
    public boolean G;

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private final RectF frame = new RectF();
    private boolean animationEnabled;
    private int outputMaxWidth;
    private int outputMaxHeight;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    // Touch state: the corner held (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), or
    // -1; moving is true while the frame itself is dragged. Positions are in bitmap pixels.
    private int heldCorner = -1;
    private boolean moving;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xBB000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * Shows the bitmap and puts the default frame of the current mode on it. Null clears the view.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        resetFrame();
        invalidate();
    }

    /**
     * Kept for the callers; the frame changes are drawn at once, without an animation.
     */
    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }

    /**
     * Largest size of the cropped bitmap; a bigger crop is scaled down to fit. 0 means no limit.
     */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        this.outputMaxWidth = maxWidth;
        this.outputMaxHeight = maxHeight;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /**
     * The frame in pixels of the bitmap shown (after any rotation); empty without a bitmap.
     */
    public RectF getActualCropRect() {
        return new RectF(frame);
    }

    /**
     * Turns the bitmap by the given quarter turn and puts the default frame on the result.
     * Does nothing without a bitmap.
     */
    public void rotateImage(RotateDegrees degrees) {
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Each source row becomes one column of the result: the last column for a clockwise turn
        // of the first row, read from the bottom up for the other way.
        Bitmap rotated = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            source.getPixels(row, 0, width, 0, y, width, 1);
            if (degrees.value > 0) {
                rotated.setPixels(row, 0, 1, height - 1 - y, 0, 1, width);
            } else {
                for (int i = 0, j = width - 1; i < j; i++, j--) {
                    int swap = row[i];
                    row[i] = row[j];
                    row[j] = swap;
                }
                rotated.setPixels(row, 0, 1, y, 0, 1, width);
            }
        }
        setImageBitmap(rotated);
    }

    /**
     * Cuts the frame out of the bitmap shown, scaled down to the output limit if one is set.
     * CIRCLE leaves the corners outside the circle transparent. Null without a bitmap.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        int left = clamp(Math.round(frame.left), 0, source.getWidth() - 1);
        int top = clamp(Math.round(frame.top), 0, source.getHeight() - 1);
        int width = clamp(Math.round(frame.right), left + 1, source.getWidth()) - left;
        int height = clamp(Math.round(frame.bottom), top + 1, source.getHeight()) - top;
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, left, top, width, height);
        if (cropMode == CropMode.CIRCLE) {
            float cx = width / 2f, cy = height / 2f;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    float dx = (x + 0.5f - cx) / cx, dy = (y + 0.5f - cy) / cy;
                    if (dx * dx + dy * dy > 1f) {
                        pixels[y * width + x] = Color.TRANSPARENT;
                    }
                }
            }
        }
        Bitmap cropped = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        float scale = 1f;
        if (outputMaxWidth > 0 && width > outputMaxWidth) {
            scale = (float) outputMaxWidth / width;
        }
        if (outputMaxHeight > 0 && height * scale > outputMaxHeight) {
            scale = (float) outputMaxHeight / height;
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return cropped;
    }

    /**
     * width / height of the frame, or 0 when the frame is free.
     */
    private float ratio() {
        if (cropMode == CropMode.FIT_IMAGE) {
            return (float) bitmap.getWidth() / bitmap.getHeight();
        }
        if (cropMode == CropMode.FREE) {
            return 0f;
        }
        return cropMode.ratioX / cropMode.ratioY;
    }

    /**
     * The largest rect of the mode's ratio, centred on the bitmap; the whole bitmap when free.
     */
    private void resetFrame() {
        if (bitmap == null) {
            frame.setEmpty();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = ratio();
        float frameWidth = width;
        float frameHeight = height;
        if (ratio > 0f) {
            frameHeight = width / ratio;
            if (frameHeight > height) {
                frameHeight = height;
                frameWidth = height * ratio;
            }
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * Scale from bitmap pixels to view pixels: the bitmap fits inside the padding.
     */
    private float scale() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
    }

    /**
     * Where the bitmap is drawn, centred inside the padding.
     */
    private RectF imageRect(float scale) {
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scale();
        RectF image = imageRect(scale);
        canvas.drawBitmap(bitmap, null, image, bitmapPaint);
        RectF shown = new RectF(image.left + frame.left * scale, image.top + frame.top * scale,
                image.left + frame.right * scale, image.top + frame.bottom * scale);
        boolean circle = cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
        // Even-odd fill darkens the image outside the frame (or outside its circle).
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (circle) {
            outside.addOval(shown, Path.Direction.CW);
        } else {
            outside.addRect(shown, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(shown, framePaint);
        if (circle) {
            canvas.drawOval(shown, framePaint);
        }
        float handle = 6 * density;
        canvas.drawCircle(shown.left, shown.top, handle, handlePaint);
        canvas.drawCircle(shown.right, shown.top, handle, handlePaint);
        canvas.drawCircle(shown.right, shown.bottom, handle, handlePaint);
        canvas.drawCircle(shown.left, shown.bottom, handle, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = scale();
        RectF image = imageRect(scale);
        float x = (event.getX() - image.left) / scale;
        float y = (event.getY() - image.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                heldCorner = cornerAt(x, y, 24 * density / scale);
                moving = heldCorner < 0 && frame.contains(x, y);
                lastX = x;
                lastY = y;
                return heldCorner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                if (heldCorner >= 0) {
                    dragCorner(x, y, 32 * density / scale);
                } else if (moving) {
                    frame.offset(clampF(x - lastX, -frame.left, bitmap.getWidth() - frame.right),
                            clampF(y - lastY, -frame.top, bitmap.getHeight() - frame.bottom));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                heldCorner = -1;
                moving = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                heldCorner = -1;
                moving = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int cornerAt(float x, float y, float reach) {
        float[] xs = {frame.left, frame.right, frame.right, frame.left};
        float[] ys = {frame.top, frame.top, frame.bottom, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= reach && Math.abs(y - ys[i]) <= reach) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the held corner to (x, y) while the opposite corner stays put. The frame keeps the
     * mode's ratio, stays on the bitmap and is at least minSize wide and high (or the bitmap's
     * size, if smaller).
     */
    private void dragCorner(float x, float y, float minSize) {
        boolean rightHeld = heldCorner == 1 || heldCorner == 2;
        boolean bottomHeld = heldCorner == 2 || heldCorner == 3;
        float anchorX = rightHeld ? frame.left : frame.right;
        float anchorY = bottomHeld ? frame.top : frame.bottom;
        float roomX = rightHeld ? bitmap.getWidth() - anchorX : anchorX;
        float roomY = bottomHeld ? bitmap.getHeight() - anchorY : anchorY;
        float width = clampF(rightHeld ? x - anchorX : anchorX - x, Math.min(minSize, roomX), roomX);
        float height = clampF(bottomHeld ? y - anchorY : anchorY - y, Math.min(minSize, roomY), roomY);
        float ratio = ratio();
        if (ratio > 0f) {
            width = Math.max(width, height * ratio);
            height = width / ratio;
            if (width > roomX) {
                width = roomX;
                height = width / ratio;
            }
            if (height > roomY) {
                height = roomY;
                width = height * ratio;
            }
        }
        float left = rightHeld ? anchorX : anchorX - width;
        float top = bottomHeld ? anchorY : anchorY - height;
        frame.set(left, top, left + width, top + height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clampF(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
