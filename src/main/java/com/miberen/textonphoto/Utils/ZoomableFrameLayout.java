/*
 * Pinch-zooms its first child, setting equal X and Y scale between 1x and 4x; every touch reaching
 * the layout goes to the scale detector.
 */
package com.miberen.textonphoto.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the picture being edited; two fingers on it where no layer takes the touch zoom the
 * picture in and out.
 */
public class ZoomableFrameLayout extends FrameLayout {
    public final ScaleGestureDetector scaleGestures;

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getChildCount() > 0) {
                    View content = getChildAt(0);
                    // Each step multiplies the current scale: at 3.5x a factor of 1.2 gives 4.2,
                    // clamped to 4.
                    float scale = Math.max(1.0F, Math.min(4.0F, content.getScaleX() * detector.getScaleFactor()));
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        // Returning true claims the gesture from ACTION_DOWN, so the later events the detector
        // needs keep arriving.
        return true;
    }
}
