/*
 * Stand-in for androidx.renderscript's ScriptIntrinsicConvolve3x3, which the registry does not
 * serve: applies the 3x3 kernel to every ARGB channel of the input's pixels in Java. Written from
 * the app's calls only.
 */
package androidx.renderscript;

public class ScriptIntrinsicConvolve3x3 {

    private Allocation input;
    // Row by row, the middle one weighing the pixel itself. Leaves the pixels as they are until set.
    private final float[] coefficients = {0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f};

    private ScriptIntrinsicConvolve3x3() {
    }

    public static ScriptIntrinsicConvolve3x3 create(RenderScript rs, Element element) {
        return new ScriptIntrinsicConvolve3x3();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Takes the first nine values, row by row.
     */
    public void setCoefficients(float[] values) {
        System.arraycopy(values, 0, coefficients, 0, 9);
    }

    /**
     * Writes the weighted sum of each pixel's 3x3 neighbourhood into output, which must have the
     * input's size. Edges repeat the border pixel; each channel is rounded and kept in 0..255.
     */
    public void forEach(Allocation output) {
        int width = input.width;
        int height = input.height;
        int[] src = input.pixels;
        int[] dst = output.pixels;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0f, r = 0f, g = 0f, b = 0f;
                for (int j = 0; j < 3; j++) {
                    int row = Math.max(0, Math.min(height - 1, y + j - 1)) * width;
                    for (int i = 0; i < 3; i++) {
                        int p = src[row + Math.max(0, Math.min(width - 1, x + i - 1))];
                        float k = coefficients[j * 3 + i];
                        a += k * (p >>> 24);
                        r += k * ((p >> 16) & 0xFF);
                        g += k * ((p >> 8) & 0xFF);
                        b += k * (p & 0xFF);
                    }
                }
                dst[y * width + x] = channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
            }
        }
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
