package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.canvas.BrushDrawingView;
import app.canvas.FilterEffect;
import app.canvas.FilterRenderer;

/**
 * The picture being edited: the source image, the drawing view over it and, above both, the
 * layers the editor adds. The source starts as a plain white drawable that a colour background
 * tints.
 */
public class PhotoEditorView extends RelativeLayout {
    public final FilterImageView source;
    public final BrushDrawingView drawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new FilterImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        source.setAdjustViewBounds(true);
        source.setImageDrawable(new ColorDrawable(Color.WHITE));
        LayoutParams sourceParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sourceParams.addRule(CENTER_IN_PARENT);
        addView(source, sourceParams);
        drawingView = new BrushDrawingView(context);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public BrushDrawingView getDrawingView() {
        return drawingView;
    }

    public void setFilterEffect(FilterEffect effect) {
        FilterRenderer.applyFilter(source, effect);
    }
}
