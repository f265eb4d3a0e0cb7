/*
 * Runs a RecyclerView smooth scroll. Once the target view is laid out, onTargetFound asks an
 * offset helper for the distance on each axis the layout manager can scroll. The larger distance
 * is turned into a deceleration time, and the action is updated with both distances. Both modes
 * use the same scrolling speed.
 */
package app.editor;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smooth scroller that moves the target item to the centre. Mode 0 takes offsets from
 * CropImageFragment; any other mode takes them from FiltersFragment.
 */
public final class ItemScroller extends LinearSmoothScroller {
    /**
     * Chooses the offset helper: 0 uses CropImageFragment.getCenterOffset, any other value uses
     * FiltersFragment.centerOffset.
     */
    public final int mode;
    public final BaseFragment fragment;
    public final RecyclerView.LayoutManager layoutManager;
    public ItemScroller(BaseFragment fragment, Context context, LinearLayoutManager layoutManager, int mode) {
        super(context);
        this.mode = mode;
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                // Milliseconds per pixel: at 320 dpi this is 1 ms per pixel, so slower screens of
                // pixels cover less distance per millisecond as density rises.
                return 320f / displayMetrics.densityDpi;
            default:
                return 320f / displayMetrics.densityDpi;
        }
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // The decelerating interpolator inherited from LinearSmoothScroller, so the scroll slows
        // as it reaches the target.
        DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
        int[] scrollDistances;

        switch (this.mode) {
            case 0: {
                // The new array starts at zero, so an axis the layout manager cannot scroll
                // contributes no movement.
                scrollDistances = new int[2];
                if (this.layoutManager.canScrollHorizontally()) {
                    scrollDistances[0] = CropImageFragment.getCenterOffset(this.layoutManager, targetView, OrientationHelper.createHorizontalHelper(this.layoutManager));
                }

                if (this.layoutManager.canScrollVertically()) {
                    scrollDistances[1] = CropImageFragment.getCenterOffset(this.layoutManager, targetView, OrientationHelper.createVerticalHelper(this.layoutManager));
                }

                int dx = scrollDistances[0];
                int dy = scrollDistances[1];
                // The time depends on the larger absolute distance. For example, dx = -300 and dy
                // = 0 give 300 px, which is stretched into a deceleration time.
                int scrollDuration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // With both distances 0 the time is 0, and the action is left unchanged because
                // there is nothing to move.
                if (scrollDuration > 0) {
                    action.update(dx, dy, scrollDuration, interpolator);
                }
                break;
            }
            default: {
                // Same steps as mode 0, using FiltersFragment's offset helper.
                scrollDistances = new int[2];
                if (this.layoutManager.canScrollHorizontally()) {
                    scrollDistances[0] = FiltersFragment.centerOffset(this.layoutManager, targetView, OrientationHelper.createHorizontalHelper(this.layoutManager));
                }

                if (this.layoutManager.canScrollVertically()) {
                    scrollDistances[1] = FiltersFragment.centerOffset(this.layoutManager, targetView, OrientationHelper.createVerticalHelper(this.layoutManager));
                }

                int dx = scrollDistances[0];
                int dy = scrollDistances[1];
                int scrollDuration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (scrollDuration > 0) {
                    action.update(dx, dy, scrollDuration, interpolator);
                }
                break;
            }
        }
    }
}
