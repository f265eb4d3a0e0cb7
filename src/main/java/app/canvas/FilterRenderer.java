package app.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Draws the Filters panel's row previews and works out what each FilterEffect does to a picture's
 * pixels. applyFilter puts a filtered picture into the editor's source view.
 */
public final class FilterRenderer {
    /**
     * For every bitmap made here, the unfiltered picture it was made from. A filter always starts
     * from the unfiltered picture, so a second filter replaces the first instead of adding to it,
     * and NONE brings the picture back. A bitmap that another tool put into the view (crop,
     * adjust, black/white, ...) is not in the map, so it counts as unfiltered.
     */
    private static final Map<Bitmap, Bitmap> ORIGINALS = new WeakHashMap<>();

    public Bitmap sourceBitmap;

    /**
     * Rendering needs no context; the constructor takes the one of the list it previews for.
     */
    public FilterRenderer(Context context) {
    }

    /**
     * The picture the previews show. A picture filtered here is taken back to its unfiltered one.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = unfiltered(bitmap);
    }

    /**
     * The picture the rows preview their effects on, as it is without a filter.
     */
    public Bitmap getBitmap() {
        return sourceBitmap;
    }

    /**
     * Replaces the picture of the source view by the unfiltered picture with effect applied to its
     * pixels. A source that shows no bitmap (a colour background) is left as it is.
     */
    public static void applyFilter(ImageView source, FilterEffect effect) {
        Drawable drawable = source.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return;
        }
        Bitmap original = unfiltered(((BitmapDrawable) drawable).getBitmap());
        Bitmap filtered = render(original, effect);
        if (filtered != original) {
            ORIGINALS.put(filtered, original);
        }
        source.setImageBitmap(filtered);
    }

    private static Bitmap unfiltered(Bitmap bitmap) {
        Bitmap original = ORIGINALS.get(bitmap);
        return original != null ? original : bitmap;
    }

    /**
     * A new ARGB_8888 bitmap of the same size holding bitmap's pixels with effect applied; NONE
     * returns bitmap itself. Alpha is kept as it is.
     */
    public static Bitmap render(Bitmap bitmap, FilterEffect effect) {
        if (effect == FilterEffect.NONE) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        switch (effect) {
            case AUTO_FIX:
                autoFix(pixels, out);
                break;
            case SHARPEN:
                sharpen(pixels, out, width, height);
                break;
            case FISH_EYE:
                fishEye(pixels, out, width, height);
                break;
            default:
                // Grain is random but the same for every run on the same picture.
                Random random = new Random(width * 31L + height);
                float[] rgb = new float[3];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int i = y * width + x;
                        int p = pixels[i];
                        rgb[0] = (p >> 16) & 0xFF;
                        rgb[1] = (p >> 8) & 0xFF;
                        rgb[2] = p & 0xFF;
                        color(effect, rgb, vignette(x, y, width, height), random);
                        out[i] = (p & 0xFF000000) | channel(rgb[0]) << 16 | channel(rgb[1]) << 8 | channel(rgb[2]);
                    }
                }
                break;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * The effects that change each pixel on its own: rgb (0..255 each) is changed in place.
     * distance is the pixel's distance from the centre, 0 there and 1 in the corners.
     */
    private static void color(FilterEffect effect, float[] rgb, float distance, Random random) {
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];
        float luma = 0.299f * r + 0.587f * g + 0.114f * b;
        switch (effect) {
            case BLACK_WHITE: {
                // Grey, with everything below 10% black and above 70% white.
                float level = (luma / 255f - 0.1f) / 0.6f * 255f;
                r = g = b = level;
                break;
            }
            case BRIGHTNESS:
                r *= 1.5f;
                g *= 1.5f;
                b *= 1.5f;
                break;
            case CONTRAST:
                r = contrast(r, 1.5f);
                g = contrast(g, 1.5f);
                b = contrast(b, 1.5f);
                break;
            case CROSS_PROCESS:
                // S-curves on red and green; blue is lifted in the shadows and cut in the lights.
                r = sCurve(r);
                g = sCurve(g);
                b = b * 0.7f + 40f;
                break;
            case DOCUMENTARY: {
                // Mostly grey, a little harder, darker towards the corners.
                float keep = 0.25f;
                float dark = 1f - 0.4f * distance * distance;
                r = contrast(luma + (r - luma) * keep, 1.1f) * dark;
                g = contrast(luma + (g - luma) * keep, 1.1f) * dark;
                b = contrast(luma + (b - luma) * keep, 1.1f) * dark;
                break;
            }
            case DUE_TONE: {
                // Two tones: dark blue in the shadows to light cream in the lights.
                float t = luma / 255f;
                r = 20f + (255f - 20f) * t;
                g = 30f + (220f - 30f) * t;
                b = 120f + (160f - 120f) * t;
                break;
            }
            case GRAIN: {
                float noise = (random.nextFloat() - 0.5f) * 64f;
                r += noise;
                g += noise;
                b += noise;
                break;
            }
            case GRAY_SCALE:
                r = g = b = luma;
                break;
            case LOMISH: {
                // Strong colours and contrast with dark corners.
                float dark = 1f - 0.6f * distance * distance;
                r = contrast(luma + (r - luma) * 1.3f, 1.3f) * dark;
                g = contrast(luma + (g - luma) * 1.3f, 1.3f) * dark;
                b = contrast(luma + (b - luma) * 1.3f, 1.3f) * dark;
                break;
            }
            case NEGATIVE:
                r = 255f - r;
                g = 255f - g;
                b = 255f - b;
                break;
            case POSTERIZE:
                // Four levels per channel.
                r = Math.round(r / 255f * 3f) / 3f * 255f;
                g = Math.round(g / 255f * 3f) / 3f * 255f;
                b = Math.round(b / 255f * 3f) / 3f * 255f;
                break;
            case SATURATE:
                r = luma + (r - luma) * 2f;
                g = luma + (g - luma) * 2f;
                b = luma + (b - luma) * 2f;
                break;
            case SEPIA:
                r = 0.393f * rgb[0] + 0.769f * rgb[1] + 0.189f * rgb[2];
                g = 0.349f * rgb[0] + 0.686f * rgb[1] + 0.168f * rgb[2];
                b = 0.272f * rgb[0] + 0.534f * rgb[1] + 0.131f * rgb[2];
                break;
            case TEMPERATURE:
                // Warmer: more red, less blue.
                r *= 1.15f;
                b *= 0.85f;
                break;
            case TINT:
                // A quarter of magenta mixed in.
                r = r * 0.75f + 255f * 0.25f;
                g = g * 0.75f;
                b = b * 0.75f + 255f * 0.25f;
                break;
            case VIGNETTE: {
                float dark = 1f - 0.5f * distance * distance;
                r *= dark;
                g *= dark;
                b *= dark;
                break;
            }
            default:
                break;
        }
        rgb[0] = r;
        rgb[1] = g;
        rgb[2] = b;
    }

    /**
     * Stretches the picture's levels so that its darkest 1% turns black and its lightest 1% white,
     * then mixes the result half and half with the picture.
     */
    private static void autoFix(int[] pixels, int[] out) {
        int[] histogram = new int[256];
        for (int p : pixels) {
            histogram[luma(p)]++;
        }
        int cut = pixels.length / 100;
        int low = 0;
        for (int count = 0; low < 255 && (count += histogram[low]) <= cut; ) {
            low++;
        }
        int high = 255;
        for (int count = 0; high > 0 && (count += histogram[high]) <= cut; ) {
            high--;
        }
        float scale = high > low ? 255f / (high - low) : 1f;
        int offset = high > low ? low : 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            out[i] = (p & 0xFF000000)
                    | channel((r + (r - offset) * scale) / 2f) << 16
                    | channel((g + (g - offset) * scale) / 2f) << 8
                    | channel((b + (b - offset) * scale) / 2f);
        }
    }

    /**
     * The 3x3 kernel 0 -1 0 / -1 5 -1 / 0 -1 0 on red, green and blue; edges repeat the border
     * pixel.
     */
    private static void sharpen(int[] pixels, int[] out, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int center = pixels[y * width + x];
                int left = pixels[y * width + Math.max(0, x - 1)];
                int right = pixels[y * width + Math.min(width - 1, x + 1)];
                int up = pixels[Math.max(0, y - 1) * width + x];
                int down = pixels[Math.min(height - 1, y + 1) * width + x];
                int value = center & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float sum = 5f * ((center >> shift) & 0xFF) - ((left >> shift) & 0xFF) - ((right >> shift) & 0xFF)
                            - ((up >> shift) & 0xFF) - ((down >> shift) & 0xFF);
                    value |= channel(sum) << shift;
                }
                out[y * width + x] = value;
            }
        }
    }

    /**
     * Bulges the middle of the picture out: a point at distance r from the centre (1 in the
     * corners) shows what lay at r * (0.5 + 0.5 * r), so the corners stay where they are.
     */
    private static void fishEye(int[] pixels, int[] out, int width, int height) {
        float cx = width / 2f;
        float cy = height / 2f;
        float reach = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (x + 0.5f - cx) / reach;
                float dy = (y + 0.5f - cy) / reach;
                float r = (float) Math.sqrt(dx * dx + dy * dy);
                float scale = 0.5f + 0.5f * r;
                int sx = Math.max(0, Math.min(width - 1, (int) (cx + dx * scale * reach)));
                int sy = Math.max(0, Math.min(height - 1, (int) (cy + dy * scale * reach)));
                out[y * width + x] = pixels[sy * width + sx];
            }
        }
    }

    private static float vignette(int x, int y, int width, int height) {
        float dx = (x + 0.5f - width / 2f) / (width / 2f);
        float dy = (y + 0.5f - height / 2f) / (height / 2f);
        return (float) Math.min(1.0, Math.sqrt((dx * dx + dy * dy) / 2f));
    }

    private static float contrast(float value, float factor) {
        return (value - 128f) * factor + 128f;
    }

    private static float sCurve(float value) {
        float x = Math.max(0f, Math.min(1f, value / 255f));
        return x * x * (3f - 2f * x) * 255f;
    }

    private static int luma(int p) {
        return channel(0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF));
    }

    private static int channel(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
