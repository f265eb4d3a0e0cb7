package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The source image of the editor.
 */
public class FilterImageView extends AppCompatImageView {

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture shown, or null while the source is a colour.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * Shows the picture with its saturation changed: progress 100 leaves it as it is, 0 is grey
     * and 200 is the most saturated.
     */
    public void setSaturation(int progress) {
        float s = Math.min(100f, Math.max(-100f, progress - 100f));
        ColorMatrix matrix = new ColorMatrix();
        if (s != 0f) {
            if (s > 0f) {
                s *= 3f;
            }
            float f = s / 100f + 1f;
            matrix.postConcat(new ColorMatrix(new float[]{
                    0.3086f * (1 - f) + f, 0.6094f * (1 - f), 0.082f * (1 - f), 0, 0,
                    0.3086f * (1 - f), 0.6094f * (1 - f) + f, 0.082f * (1 - f), 0, 0,
                    0.3086f * (1 - f), 0.6094f * (1 - f), 0.082f * (1 - f) + f, 0, 0,
                    0, 0, 0, 1, 0}));
        }
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
