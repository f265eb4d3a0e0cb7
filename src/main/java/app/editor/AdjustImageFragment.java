package app.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicConvolve3x3;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.texonphoto.text.art.photomaker.R;

import app.adapter.FilterAdapter;
import app.canvas.CanvasEditor;
import app.dialog.MaterialAlertDialog;
import app.editor.handlers.DialogActionListener;
import app.editor.handlers.DialogCloseListener;
import app.ui.ViewCallback;
import compat.AlertParams;
import ja.burhanrashid52.photoeditor.FilterImageView;

/**
 * Adjust panel: shows the background picture in its own preview and lists the "Adjust" options
 * (Brightness, Sharpen, Contrast, Hue, Blur, Saturation). An option opens the adjust sheet
 * (ViewCallback kind 3), whose seek bar changes the preview. Done (FilterClickListener mode 1)
 * puts the preview into the editor's background; close (mode 0) asks before leaving without it.
 *
 * The sheet's seek bar keeps its latest brightness and contrast in savedBrightness and
 * savedContrast and its saturation in savedSaturation (brightness is also set at once); the
 * sheet's Apply copies them into brightness, contrast and saturation, which Done hands to the
 * background. Apply copies savedHue
 * into hue for Hue and Blur, but nothing else sets or reads those two: Hue, Blur and Sharpen leave
 * their result in the preview's own pixels, which Done takes over as they are.
 */
public class AdjustImageFragment extends BaseFragment {
    public static final int DEFAULT_OPTION = 0;

    public CanvasEditor editor;
    /**
     * The background picture when the panel was opened.
     */
    public Bitmap bitmap;
    public int selectedOption;
    public float[] blurKernel;
    public float[] sharpenKernel;

    public FilterImageView imageView;
    public BottomSheetDialog dialog;

    /**
     * The preview's picture when the sheet was opened, and a copy of it the sheet may change.
     */
    public Bitmap originalBitmap;
    public Bitmap workingBitmap;
    /**
     * The picture Hue, Sharpen and Blur start from.
     */
    public Bitmap currentBitmap;

    public ColorMatrixColorFilter brightness;
    public ColorMatrixColorFilter savedBrightness;
    public ColorMatrixColorFilter contrast;
    public ColorMatrixColorFilter savedContrast;
    public int hue;
    public int savedHue;
    /**
     * 0 until Apply has taken a saturation; Done then sets savedSaturation on the background.
     */
    public int saturation;
    public int savedSaturation;

    public AdjustImageFragment() {
    }

    public AdjustImageFragment(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adjust_image, container, false);
        Context context = view.getContext();
        imageView = view.findViewById(R.id.iv_adjust_image);
        imageView.setImageBitmap(bitmap);
        currentBitmap = bitmap;
        RecyclerView recyclerView = view.findViewById(R.id.rv_adjust_options);
        recyclerView.setAdapter(new FilterAdapter(context, loadOptions(context, "Adjust"), new ViewCallback(this, 3, view), 0));
        view.findViewById(R.id.btn_close_adjust).setOnClickListener(new FilterClickListener(this, 0));
        view.findViewById(R.id.btn_done_adjust).setOnClickListener(new FilterClickListener(this, 1));
        return view;
    }

    /**
     * Asks whether to leave the panel; yes removes it without touching the background.
     */
    public final void close(Activity activity) {
        MaterialAlertDialog materialAlertDialog = new MaterialAlertDialog(activity);
        materialAlertDialog.markAsAlert();
        AlertParams alertParams = materialAlertDialog.params;
        alertParams.message = "Are you sure you want to leave without applying the changes";
        alertParams.positiveText = "yes";
        alertParams.positiveListener = new DialogActionListener(this, 2);
        alertParams.negativeText = "Cancel";
        alertParams.negativeListener = new DialogCloseListener(2);
        materialAlertDialog.create().show();
    }

    /**
     * 3x3 convolution of src with matrix (row by row), e.g. sharpenKernel or blurKernel. The output
     * matches the source's size and config.
     */
    public static Bitmap convolve(AdjustImageFragment fragment, Bitmap src, float[] matrix) {
        Bitmap bitmapResult = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                src.getConfig());

        RenderScript rs = RenderScript.create(fragment.getActivity());
        Allocation input = Allocation.createFromBitmap(rs, src);
        Allocation output = Allocation.createFromBitmap(rs, bitmapResult);

        ScriptIntrinsicConvolve3x3 scriptIntrinsicConvolve3x3 = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        scriptIntrinsicConvolve3x3.setInput(input);
        scriptIntrinsicConvolve3x3.setCoefficients(matrix);
        scriptIntrinsicConvolve3x3.forEach(output);
        output.copyTo(bitmapResult);
        rs.destroy();
        return bitmapResult;
    }

    /**
     * Scales R, G and B by contrast and adds contrastIndex in 0–255 units; alpha passes through
     * unchanged.
     */
    public static ColorMatrixColorFilter createContrastFilter(float contrast, float contrastIndex) {
        ColorMatrix cmatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, contrastIndex,
                0, contrast, 0, 0, contrastIndex,
                0, 0, contrast, 0, contrastIndex,
                0, 0, 0, 1, 0,
        });
        return new ColorMatrixColorFilter(cmatrix);
    }

    /**
     * Adds progress to each of R, G and B, and results are clamped to 0–255, e.g. 40 lifts a
     * channel of 230 to 255.
     */
    public static ColorMatrixColorFilter createBrightnessFilter(int progress) {
        ColorMatrix cm = new ColorMatrix();
        cm.set(new float[]{
                1, 0, 0, 0, progress,
                0, 1, 0, 0, progress,
                0, 0, 1, 0, progress,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(cm);
    }

    /**
     * Turns the hue of every pixel of bitmap by degrees (0 keeps it) into a new bitmap of the same
     * size and config, which becomes currentBitmap; bitmap itself is not changed. The rotation is
     * done in luma/chroma space with integer maths, so grey pixels stay grey and every output
     * pixel is opaque.
     */
    public final void applyHue(Bitmap bitmap, int degrees) {
        int COLOR_MAX = 0xFF;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int RY, Gy, By, RYY, GYY, BYY, Y;

        double angle = Math.PI * degrees / 180.0;
        // Fixed point scaled by 256, e.g. a cosine of 0.5 becomes 128; the products are divided by
        // 256 below.
        int iCosA = (int) (Math.cos(angle) * 256.0);
        int iSinA = (int) (Math.sin(angle) * 256.0);

        for (int i = 0; i < height; ++i)
            for (int j = 0; j < width; ++j) {
                int clrCurrent = pixels[i * width + j];
                int nX = (clrCurrent >> 16) & COLOR_MAX;
                int nY = (clrCurrent >> 8) & COLOR_MAX;
                int nZ = clrCurrent & COLOR_MAX;

                //YUV components
                RY = (70 * nX - 59 * nY - 11 * nZ) / 100;
                Gy = (-30 * nX + 41 * nY - 11 * nZ) / 100;
                By = (-30 * nX - 59 * nY + 89 * nZ) / 100;
                Y = (30 * nX + 59 * nY + 11 * nZ) / 100;
                // rotate the chroma components by the angle
                RYY = (By * iSinA + RY * iCosA) / 256;
                BYY = (By * iCosA - RY * iSinA) / 256;
                GYY = (-51 * RYY - 19 * BYY) / 100;
                nX = RYY + Y;
                nY = GYY + Y;
                nZ = BYY + Y;

                // Rotation can push channels past 0–255, and an unclamped value would spill into
                // the neighbouring channel's bits.
                if (nX < 0) { nX = 0; } else if (nX > 255) { nX = 255; }
                if (nY < 0) { nY = 0; } else if (nY > 255) { nY = 255; }
                if (nZ < 0) { nZ = 0; } else if (nZ > 255) { nZ = 255; }

                pixels[i * width + j] = 0xFF000000 | (nX << 16) | (nY << 8) | nZ;
            }
        Bitmap.Config config = bitmap.getConfig();
        Bitmap bmpEffect = Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        bmpEffect.setPixels(pixels, 0, width, 0, 0, width, height);
        currentBitmap = bmpEffect;
    }
}
