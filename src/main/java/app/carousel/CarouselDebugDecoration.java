/*
 * Item decoration whose b method draws one line for each entry in keylines over a carousel
 * RecyclerView, using a stroke width taken from the keyline-width dimension. The layout manager
 * must be a CarouselLayoutManager, and the line ends come from its CarouselScrollState q. When
 * G0() is true, the line runs along x 0 between two values from q's manager; otherwise it runs
 * along y 0 from a start value to q.getEndOffset().
 */
package app.carousel;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.color.ColorBlend;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList());
    public CarouselDebugDecoration() {
        // The 5-pixel width and magenta color are only defaults: on each draw, b replaces the
        // width from resources and recomputes the color.
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(-65281);
    }
    @Override
    public void b(Canvas c, RecyclerView parent) {
        Paint paint = this.paint;
        Resources res = parent.getResources();
        paint.setStrokeWidth(res.getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineEntry keyline : (List<KeylineEntry>) this.keylines) {
            ThreadLocal colorBuffer = ColorBlend.tempArray;
            // Blend between magenta and blue with a fixed fraction of 0
            float weight = 1.0F - 0.0F;
            // With weight 1 and fraction 0, each channel keeps its magenta value: alpha 255*1 +
            // 255*0 = 255, red 255, green 0, blue 255, so the paint gets the same color the
            // constructor set.
            float alphaPart = (float)Color.alpha(-65281) * weight;
            float alpha = (float)Color.alpha(-16776961) * 0.0F + alphaPart;
            float redPart = (float)Color.red(-65281) * weight;
            float red = (float)Color.red(-16776961) * 0.0F + redPart;
            float greenPart = (float)Color.green(-65281) * weight;
            float green = (float)Color.green(-16776961) * 0.0F + greenPart;
            float bluePart = (float)Color.blue(-65281) * weight;
            float blue = (float)Color.blue(-16776961) * 0.0F + bluePart;
            paint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
            boolean horizontal = ((CarouselLayoutManager)parent.getLayoutManager()).G0();
            if (horizontal) {
                CarouselScrollState scrollState = ((CarouselLayoutManager)parent.getLayoutManager()).q;
                int lineStart = 0;
                // With orientation 0 the line starts at 0, otherwise at the manager's G(); the end
                // is o for orientation 0 and o minus D() otherwise.
                switch (scrollState.orientation) {
                    case 0:
                        break;
                    default:
                        lineStart = scrollState.layoutManager.G();
                        break;
                }
                float start = lineStart;
                CarouselScrollState q = ((CarouselLayoutManager)parent.getLayoutManager()).q;
                int lineEnd;
                switch (q.orientation) {
                    case 0:
                        lineEnd = q.layoutManager.o;
                        break;
                    default:
                        lineEnd = q.layoutManager.o - q.layoutManager.D();
                        break;
                }
                c.drawLine(0.0F, start, 0.0F, (float)lineEnd, paint);
            } else {
                CarouselScrollState q = ((CarouselLayoutManager)parent.getLayoutManager()).q;
                int lineStart = 0;
                // In this branch the start is E() only for orientation 0, and 0 otherwise.
                switch (q.orientation) {
                    case 0:
                        lineStart = q.layoutManager.E();
                        break;
                    default:
                        break;
                }
                float start = lineStart;
                float end = ((CarouselLayoutManager)parent.getLayoutManager()).q.getEndOffset();
                c.drawLine(start, 0.0F, end, 0.0F, paint);
            }
        }
    }
}
