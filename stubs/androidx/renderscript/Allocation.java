/*
 * Stand-in for androidx.renderscript's Allocation, which the registry does not serve: a copy of a
 * bitmap's pixels as ARGB ints, which scripts read and write and copyTo() puts back into a bitmap.
 * Written from the app's calls only.
 */
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        bitmap.getPixels(allocation.pixels, 0, allocation.width, 0, 0, allocation.width, allocation.height);
        return allocation;
    }

    /**
     * Writes the pixels into the bitmap, which must be mutable and of the same size.
     */
    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
