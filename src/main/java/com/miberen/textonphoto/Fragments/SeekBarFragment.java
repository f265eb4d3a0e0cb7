/*
 * Slider panel for the photo editor whose behaviour depends on viewType. Only "Opacity" is acted
 * on: slider progress from 0 to 100 sets the alpha of the editor's text view, and cancel restores
 * full opacity. When a PhotoEditor is present, initViews also replaces the editor's source image
 * with a mutable copy, keeping the original in originalBitmap and the working copy in bitmapUsed.
 * The class also holds bitmap helpers for sharpening, box blur, colorizing and clamped blur. Each
 * helper creates its own RenderScript context per call and destroys it before returning.
 */
package com.miberen.textonphoto.Fragments;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicConvolve3x3;

import com.android.textonphoto.ScriptC_colorize;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.ConvolutionMatrix;
import com.miberen.textonphoto.Utils.RenderScriptTools;

import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SeekBarFragment extends ParentFragment {
    TextView tv_seekbar;

    public static final double RANGE = 256.0;
    public static final double HALF_CIRCLE_DEGREE = 180.0;
    public static final double FULL_CIRCLE_DEGREE = 360.0;


    private SeekBar seekBar;
    Bitmap bitmapUsed;
    Bitmap originalBitmap;

    RenderScript renderScript;

    /**
     * A 3×3 box kernel: nine weights of 1/9 sum to 1, so flat areas keep their brightness.
     */
    float[] matrix_blur = new float[]{1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f};
    /**
     * The centre weight 5 plus four neighbours of -1 sums to 1, so uniform areas are unchanged
     * while edges are strengthened.
     */
    float[] matrix_sharpen = new float[]{0f, -1f, 0f, -1f, 5f, -1f, 0f, -1f, 0f};
    private RenderScript rs;
    MagicTextView editorTextView;
    private PhotoEditor mPhotoEditor;
    private String viewType;

    public SeekBarFragment() {
    }

    /**
     * Use this constructor: it sets viewType and mPhotoEditor. After the no-arg constructor both
     * are null, and the panel shows but changes nothing.
     */
    public SeekBarFragment(PhotoEditor mPhotoEditor, String viewType) {
        this.mPhotoEditor = mPhotoEditor;
        this.viewType = viewType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_bar, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        seekBar = view.findViewById(R.id.seekbar);
        ImageButton btn_cancel = view.findViewById(R.id.btn_cancel);
        tv_seekbar = view.findViewById(R.id.tv_seekbar);

        // A null viewType is mapped to the empty string because a switch on a null String throws
        // NullPointerException. Any value other than "Opacity" leaves the seek bar at its layout
        // defaults.
        switch (viewType != null ? viewType : "") {
            case "Opacity":
                // Progress 100 corresponds to alpha 1.0 in the listener below, so the bar starts
                // at full opacity.
                seekBar.setMax(100);
                seekBar.setProgress(100);
                break;
        }

        if (mPhotoEditor != null) {
            // Precondition: the editor's source must be a FilterImageView holding a
            // BitmapDrawable; any other type throws ClassCastException on these casts.
            FilterImageView source = (FilterImageView) mPhotoEditor.getPhotoEditorView().getSource();
            source.setDrawingCacheEnabled(true);
            originalBitmap = ((BitmapDrawable) source.getDrawable()).getBitmap();
            // From here on, the source shows the mutable copy, so pixel edits change bitmapUsed
            // while originalBitmap stays as it was.
            bitmapUsed = bitmapClone(originalBitmap);
            source.setImageBitmap(bitmapUsed);
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());


        executor.execute(() -> handler.post(() -> {

        }));
        executor.shutdown();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Maps progress from 0–100 to alpha from 0.0–1.0; for example, progress 40 gives
                // 0.4.
                float progressF = progress / 100f;

                switch (viewType != null ? viewType : "") {

                    case "Opacity":
                        // Precondition: mPhotoEditor must be non-null when viewType is "Opacity".
                        // The text view is fetched again on every change and kept so that cancel
                        // can reset it.
                        if (mPhotoEditor.getRootView() != null) {
                            editorTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
                             editorTextView.setAlpha(progressF);
                        }
                        break;
                }
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Cancel sets the text back to alpha 1.0 and the bar back to 100. If the progress actually
        // changes, setProgress also fires onProgressChanged, which applies 1.0 again.
        btn_cancel.setOnClickListener(v -> {
            switch (viewType != null ? viewType : "") {
                case "Opacity":
                    if (mPhotoEditor.getRootView() != null && editorTextView != null) {
                        editorTextView.setAlpha(1f);
                    }
                    seekBar.setProgress(100);
                    break;

            }
        });

    }

    /**
     * The centre weight is level and the four edge neighbours are -2 each, so the weights sum to
     * level - 8, the same value stored in Factor. For example, level 11 gives a sum and Factor of
     * 3, and level 8 makes both zero.
     */
    public Bitmap sharpenImage(Bitmap source, double level) {
        double[][] SharpConfig = new double[][]{
                { 0 , -2  , 0  },
                { -2, level, -2 },
                { 0 , -2  , 0  }
        };
        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(SharpConfig);
        convMatrix.Factor = level - 8;
        return ConvolutionMatrix.computeConvolution3x3(source, convMatrix);

    }

    /**
     * The neighbour weights of -amount and the centre of 5*amount sum to amount. Amount 1 leaves
     * flat areas unchanged, and amount 2 scales them by 2, limited by the 8-bit channel range.
     */
    public Bitmap doSharpen(Bitmap src, float amount) {
        float[] radialGradientBlurConfigMatrix = new float[]{
                0,-amount,0,
                -amount,5f*amount,-amount,
                0,-amount,0};

        // The result goes into a new ARGB_8888 bitmap of the same size, and src is only read.
        Bitmap bitmapResult = Bitmap.createBitmap(src.getWidth(),src.getHeight(),
                Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(getContext());
        Allocation bitmapAriip = Allocation.createFromBitmap(rs,src);
        Allocation bitOutput = Allocation.createFromBitmap(rs,bitmapResult);
        ScriptIntrinsicConvolve3x3 scriptIntrinsicConvolve3x3 = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        scriptIntrinsicConvolve3x3.setInput(bitmapAriip);
        scriptIntrinsicConvolve3x3.setCoefficients(radialGradientBlurConfigMatrix);
        scriptIntrinsicConvolve3x3.forEach(bitOutput);
        bitOutput.copyTo(bitmapResult);
        // The context is destroyed only after the output allocation has been copied into
        // bitmapResult.
        rs.destroy();
        return  bitmapResult;
    }

// for tint_________________________________________________________________________________

    public void averageBlur(Bitmap Bm,int blurAmount){
        // The kernel width is derived from the radius; for example, blurAmount 3 gives a 7×7
        // kernel. Nothing is returned, so the effect has to land in Bm itself.
        int kernelSize = 2*blurAmount+1;
        RenderScript rs = RenderScript.create(getContext());
        RenderScriptTools.applyConvolution(Bm, rs,kernelSize,kernelSize );
        rs.destroy();
    }


    public void colorize(Bitmap deff, int t, float saturationp, boolean canSet) {
        float saturation = 0.0f;
        // The saturation percentage becomes a fraction; for example, 40 becomes 0.4. When canSet
        // is false, the newly created script keeps its own initial saturation.
        saturation = saturationp / 100.0f;

        RenderScript rs = RenderScript.create(getContext());
        Allocation inPixelsAllocation = Allocation.createFromBitmap(rs, deff);
        // The output allocation has the same type as the input, which lets the result be copied
        // straight back into deff and overwrite it in place.
        Allocation outPixelsAllocation = Allocation.createTyped(rs, inPixelsAllocation.getType());

        ScriptC_colorize pixelsScript = new ScriptC_colorize(rs);

        //set values
        pixelsScript.set_t(t);
        if (canSet) {
            pixelsScript.set_saturation(saturation);
        }
        //set to script
        pixelsScript.forEach_colorize(inPixelsAllocation, outPixelsAllocation);

        //returns as target bitmap
        outPixelsAllocation.copyTo(deff);

        RenderScriptTools.cleanRenderScript(pixelsScript, inPixelsAllocation, outPixelsAllocation);
        rs.destroy();
    }

    public void gaussianBlur(Bitmap deff, int blurry) {

    }

    private Bitmap createBlurBitmap(Bitmap sentBitmap, float radius) {
        Bitmap bitmap;
        // The radius is clamped to the range 0.1–25; for example, 0 becomes 0.1 and 40 becomes 25.
        // ScriptIntrinsicBlur rejects radii outside the range (0, 25].
        float clampedRadius = 0.1f;
        if (radius <= 0) {
            clampedRadius = 0.1f;
        } else if (radius > 25) {
            clampedRadius = 25f;
        } else {
            clampedRadius = radius;
        }

        RenderScript renderScript = RenderScript.create(getContext());


        int width = sentBitmap.getWidth();
        int height = sentBitmap.getHeight();

        // The blur is written into a new ARGB_8888 bitmap, and sentBitmap is only read.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Allocation input = Allocation.createFromBitmap(renderScript, sentBitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(input);
        script.setRadius(clampedRadius);
        script.forEach(output);

        output.copyTo(bitmap);
        renderScript.destroy();


        return bitmap;

    }


}
