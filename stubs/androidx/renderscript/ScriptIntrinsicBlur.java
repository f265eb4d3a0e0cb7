/*
 * Stand-in for androidx.renderscript's ScriptIntrinsicBlur, which the registry does not serve:
 * blurs the input's pixels into the output in Java, with three passes of a box blur across and
 * down (close to a gaussian). Written from the app's calls only.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;
    private float radius = 5f;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * Radius in pixels, 0 < radius <= 25; 5 until set.
     */
    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Blurs the input into output, which must have the input's size. Each pass averages a window
     * of 2 * box + 1 pixels, box being half the radius (rounded); edges repeat the border pixel.
     * A radius below 0.5 copies the pixels unchanged.
     */
    public void forEach(Allocation output) {
        int width = input.width;
        int height = input.height;
        int box = Math.round(radius / 2f);
        int[] current = input.pixels.clone();
        int[] scratch = new int[current.length];
        for (int pass = 0; pass < 3 && box > 0; pass++) {
            for (int y = 0; y < height; y++) {
                blurLine(current, scratch, y * width, 1, width, box);
            }
            for (int x = 0; x < width; x++) {
                blurLine(scratch, current, x, width, height, box);
            }
        }
        System.arraycopy(current, 0, output.pixels, 0, current.length);
    }

    /**
     * Running-sum box average of count pixels starting at start, step apart, per ARGB channel.
     */
    private static void blurLine(int[] src, int[] dst, int start, int step, int count, int box) {
        int window = 2 * box + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -box; i <= box; i++) {
            int p = src[start + Math.max(0, Math.min(count - 1, i)) * step];
            a += p >>> 24;
            r += (p >> 16) & 0xFF;
            g += (p >> 8) & 0xFF;
            b += p & 0xFF;
        }
        int half = window / 2;
        for (int i = 0; i < count; i++) {
            dst[start + i * step] = ((a + half) / window) << 24 | ((r + half) / window) << 16
                    | ((g + half) / window) << 8 | ((b + half) / window);
            int out = src[start + Math.max(0, i - box) * step];
            int in = src[start + Math.min(count - 1, i + box + 1) * step];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
    }
}
