/*
 * Watches a child view's layout. Whenever any of its four bounds differs from the previous value,
 * it posts a TaskRunnable with the layout manager and 19 to the child's message queue, instead of
 * running it inside the layout callback. Both modes behave the same, and unchanged bounds post
 * nothing.
 */
package app.carousel;

import android.view.View;

import app.task.TaskRunnable;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager lm, int mode) {
        this.mode = mode;
        this.layoutManager = lm;
    }

    @Override
    public void onLayoutChange(View child, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
            default:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    child.post(new TaskRunnable(this.layoutManager, 19));
                }
                break;
            case 1:
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    child.post(new TaskRunnable(this.layoutManager, 19));
                }

                return;
        }

    }
}
