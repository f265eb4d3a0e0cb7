/*
 * Pairs a CarouselLayoutManager with an orientation selector and derives offsets from the
 * manager's fields: getEndOffset gives n - F() for orientation 0 and n otherwise. baseOrientation
 * goes only to the superclass.
 */
package app.carousel;

import com.google.android.gms.internal.ads.s3_2;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollState extends s3_2 {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;
    public CarouselScrollState(int baseOrientation, CarouselLayoutManager c, int orientation) {
        super(baseOrientation);
        this.orientation = orientation;
        this.layoutManager = c;
    }

    public int getEndOffset() {
        int width;
        switch (orientation) {
            case 0:
                width = this.layoutManager.n;
                return width - this.layoutManager.F();
            default:
                width = this.layoutManager.n;
                break;
        }
        return width;
    }

    /**
     * Traced case by case, this returns 0 for orientation 0. For any other orientation it returns
     * getEndOffset(), which is n, when H0() is true, and 0 otherwise, because the inner switches
     * never take their other branch.
     */
    public int getStartOffset() {
        int offset = 0;
        CarouselLayoutManager c = this.layoutManager;
        int mode = this.orientation;
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        break;
                    default:
                        offset = c.G();
                        break;
                }
                return offset;
            default:
                if (c.H0()) {
                    offset = getEndOffset();
                } else {
                    switch (mode) {
                        case 0:
                            offset = c.E();
                            break;
                        default:
                            break;
                    }
                }
                return offset;
        }
    }
}
