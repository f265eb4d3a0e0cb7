/*
 * Offers black-and-white filters for the image shown in the editor. onCreateView loads the
 * "Black/White" options with loadOptions and keeps a mutable copy of the editor's source bitmap.
 * It then hands the options to a FilterAdapter together with a ViewCallback, code 4, bound to the
 * source image view. createSplitBitmap builds a same-size image from two halves of a source,
 * greying one half depending on its mode, and records the halves in topRect and bottomRect. editor
 * must be assigned before the view is created, because onCreateView reads its photoEditorView
 * without a check.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.FilterImageView;

import java.util.ArrayList;

import app.adapter.FilterAdapter;
import app.canvas.CanvasEditor;
import app.ui.ViewCallback;

public class BlackWhiteFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list of filter options returned by loadOptions for the "Black/White" group.
     */
    public ArrayList filters;
    public CanvasEditor editor;
    public RecyclerView recyclerView;

    /**
     * Mutable copy of the editor's source bitmap made in onCreateView; null when the drawable has
     * no bitmap.
     */
    public Bitmap originalBitmap;
    /**
     * Together with bottomRect, the two halves used by the last createSplitBitmap call. In modes
     * 1, 2 and 6 they are the left and right halves despite the names.
     */
    public Rect topRect;
    public Rect bottomRect;
    public Bitmap bitmap;

    public BlackWhiteFragment() {}

    /**
     * Mode 1 draws both halves unfiltered, 2 greys the left half, 4 the top half, 6 the right half
     * and 8 the bottom half. Any other mode returns a blank bitmap and leaves the rects unchanged.
     * Halving uses integer division: for a width of 101, the first half covers x 0 to 49 and the
     * second covers 50 to 100, so an odd extra column goes to the second half.
     */
    public final Bitmap createSplitBitmap(Bitmap sourceBitmap, int splitOrientation) {
        // Copy of the source that is drawn on the first half
        Bitmap sourceCopy = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // getConfig can return null, so ARGB_8888 is used as the fallback for the result.
        Bitmap.Config config = sourceBitmap.getConfig();

        // Create a new bitmap with the same size as the source bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), config == null ? Bitmap.Config.ARGB_8888 : config);

        // Create a new canvas that draws on the result bitmap
        Canvas canvas = new Canvas(resultBitmap);

        // Create a new paint object to apply a grayscale filter
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 makes the matrix map every colour to its grey level.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // Draw the two halves; the mode picks the split direction and which half is greyed out
        switch (splitOrientation) {
            case 1:
                topRect = new Rect(0, 0, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight());
                bottomRect = new Rect(sourceBitmap.getWidth() / 2, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                // Source and destination are the same rect, so each half lands in its own place
                // without scaling.
                canvas.drawBitmap(sourceCopy, topRect, topRect, null);
                canvas.drawBitmap(sourceBitmap, bottomRect, bottomRect, null);
                break;
            case 2:
                topRect = new Rect(0, 0, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight());
                bottomRect = new Rect(sourceBitmap.getWidth() / 2, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, topRect, topRect, paint);
                canvas.drawBitmap(sourceBitmap, bottomRect, bottomRect, null);
                break;
            case 4:
                topRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight() / 2);
                bottomRect = new Rect(0, sourceBitmap.getHeight() / 2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, topRect, topRect, paint);
                canvas.drawBitmap(sourceBitmap, bottomRect, bottomRect, null);
                break;
            case 6:
                topRect = new Rect(0, 0, sourceBitmap.getWidth() / 2, sourceBitmap.getHeight());
                bottomRect = new Rect(sourceBitmap.getWidth() / 2, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, topRect, topRect, null);
                canvas.drawBitmap(sourceBitmap, bottomRect, bottomRect, paint);
                break;
            case 8:
                topRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight() / 2);
                bottomRect = new Rect(0, sourceBitmap.getHeight() / 2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                canvas.drawBitmap(sourceCopy, topRect, topRect, null);
                canvas.drawBitmap(sourceBitmap, bottomRect, bottomRect, paint);
                break;
        }

        return resultBitmap;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blackn_white, container, false);

        if (getActivity() != null) {
            recyclerView = view.findViewById(R.id.recyclerview);
            filters = loadOptions(view.getContext(), "Black/White");

            FilterImageView filterImageView = (FilterImageView) editor.photoEditorView.getSource();
            Bitmap sourceBitmap = ((BitmapDrawable) filterImageView.getDrawable()).getBitmap();
            // The copy is taken with mutable set to true, so it can be changed independently of
            // the bitmap shown on screen.
            originalBitmap = sourceBitmap != null ? sourceBitmap.copy(sourceBitmap.getConfig(), true) : null;

            // The ViewCallback carries code 4 and the source image view; the adapter's last
            // argument, 1, is a mode value.
            FilterAdapter filterAdapter = new FilterAdapter(view.getContext(), filters, new ViewCallback(this, 4, filterImageView), 1);

            recyclerView.setAdapter(filterAdapter);
        }
        return view;
    }

    /**
     * The int argument is ignored; the fragment starts in the same state as with the no-argument
     * constructor.
     */
    public BlackWhiteFragment(int i) {}
}
