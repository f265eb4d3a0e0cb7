package app.editor.handlers;

import a4.e_2;
import d4.o_2;
import z3.g_2;

/**
 * Glide's own CustomTarget size handling, which had been copied into BitmapLoadTarget; the real
 * CustomTarget does this work. Kept out of the build.
 */
public abstract class BitmapLoadTargetLibrary {

    @Override
    public void e(e_2 sizeCallback) {
        // Both dimensions are passed as Integer.MIN_VALUE. If o_2.j rejects that pair, the
        // exception message reports both values.
        int imageWidth = Integer.MIN_VALUE;
        int imageHeight = Integer.MIN_VALUE;
        if (o_2.j(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            ((g_2) sizeCallback).l(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            StringBuilder sb =
                    new StringBuilder()
                            .append("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but" + " given width: ")
                            .append(imageWidth)
                            .append(" and height: ")
                            .append(imageHeight)
                            .append(
                                    ", either provide dimensions in the constructor or call override()");
            throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public void a(e_2 sizeCallback) {
    }
}
