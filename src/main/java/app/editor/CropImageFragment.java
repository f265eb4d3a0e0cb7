/*
 * Shows an image in a crop view and lets the user pick an aspect ratio, rotate the image and
 * finish the crop. When sourceUrl is set, Glide decodes it as a bitmap into a CropImageTarget. The
 * ratio list is built from the raw JSON resource crop_ratio_data and shown in a horizontal
 * RecyclerView whose adapter also receives the crop view. Each of the four buttons goes to the
 * shared clickListener. The Done button adds a progress dialog tagged "ProgressDialog" and submits
 * the crop on the crop view's executor, with results going to cropCallback. dismissProgressDialog
 * removes the dialog by that same tag.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;
import com.texonphoto.text.art.photomaker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MultiTypeListAdapter;
import app.callback.CropCallback;
import app.canvas.CanvasEditor;
import app.compat.PreferenceStore;
import app.dialog.ProgressDialogFragment;
import app.emoji.TaskRunnable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.dialog.DeleteTarget;
import app.model.CropOption;

public class CropImageFragment extends BaseFragment{
    public static final int defaultIndex = 0;
    public String sourceUrl;
    public CropImageView cropView;
    public PreferenceStore originalSizeHelper;
    public final Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.PNG;
    public RecyclerView recyclerView;
    public CanvasEditor editor;
    public final ViewClickListener clickListener;

    public final CropCallback cropCallback;

    /**
     * Starts null and is set only from saved state in onViewCreated, so on a fresh instance the
     * crop task in handleButtonClick receives a null Uri.
     */
    public Uri sourceUri = null;

    /**
     * The no-arg constructor leaves sourceUrl and editor null, so onViewCreated loads no image.
     * Its click listener is built with kind 1 rather than 0.
     */
    public CropImageFragment(){
        clickListener = new ViewClickListener(this, 1);
        cropCallback = new CropCallback(this, 24);
    }

    public CropImageFragment(CanvasEditor editor, String sourceUrl) {
        clickListener = new ViewClickListener(this, 0);
        cropCallback = new CropCallback(this, 24);
        this.sourceUrl = sourceUrl;
        this.editor = editor;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_crop_image, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The keys "FrameRect" and "SourceUri" must match the reads in onViewCreated. Only the Uri
        // read there is stored back into a field.
        bundle.putParcelable("FrameRect", this.cropView.getActualCropRect());
        bundle.putParcelable("SourceUri", this.cropView.getSourceUri());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // savedInstanceState is null on first creation, so sourceUri keeps its field value.
        if (savedInstanceState != null) {
            RectF rectF = savedInstanceState.getParcelable("FrameRect");
            this.sourceUri = savedInstanceState.getParcelable("SourceUri");
        }
        this.cropView = view.findViewById(R.id.cropImageView);

        // originalSizeHelper is created only in this branch, so it stays null when there is no
        // URL.
        if (this.sourceUrl != null) {
            this.originalSizeHelper = new PreferenceStore(view.getContext(), "originalSize");
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(this.sourceUrl)
                    .into(new CropImageTarget(this));
        }


        //region-----------------------------------------------Crop Ratio Options-----------------------------------------------

        recyclerView = view.findViewById(R.id.rv_crop_fragment);

        ArrayList<CropOption> cropOptions = new ArrayList<>();

        String cropJsonString = "";

        // Copies the whole raw resource into a string in 1024-char chunks. read returns -1 at end
        // of stream, which ends the loop.
        InputStream open = view.getContext().getResources().openRawResource(R.raw.crop_ratio_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(open, StandardCharsets.UTF_8));
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }

            } catch (Exception e) {
                // A read error is only printed. Parsing then sees whatever text was copied before
                // the error. Empty or cut-off text throws JSONException below, which leaves the
                // ratio list empty or partly filled.
                e.printStackTrace();
            }
        } finally {
            // The stream is closed in finally whether or not reading failed.
            try {
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            cropJsonString = writer.toString();
            // Expects a top-level object with a "cropOption" array. If one entry is bad, the
            // JSONException ends the loop, and the entries already added stay in the list. For
            // example, an entry with width 16 and height 9 gives ratioWidth 16 and ratioHeight 9.
            JSONObject jsonObj = new JSONObject(cropJsonString);
            JSONArray jsonArray = jsonObj.getJSONArray("cropOption");

            for (int i = 0; i < jsonArray.length(); i++) {
                CropOption model = new CropOption();
                JSONObject optionJson = jsonArray.getJSONObject(i);
                model.id = optionJson.getInt("id");
                // These reads make "id_name" and, below, "isSelected" required keys. If either is
                // missing, the call throws and ends the loop.
                optionJson.getString("id_name");
                model.title = optionJson.getString("title");
                model.icon = optionJson.getString("icon");
                model.ratioHeight = optionJson.getInt("height");
                model.ratioWidth = optionJson.getInt("width");
                optionJson.getBoolean("isSelected");
                cropOptions.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same layoutManager is passed to the DeleteTarget below with kind 2.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new MultiTypeListAdapter(view.getContext(),
                cropOptions, this.cropView, new DeleteTarget(this, 2, layoutManager), defaultIndex);
        this.recyclerView.setAdapter(adapter);

        //endregion-----------------------------------------------Crop Ratio Options-----------------------------------------------

        this.cropView.setAnimationEnabled(true);
        this.cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE);

        view.findViewById(R.id.buttonDone).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonPickImage).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        view.findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
    }

    /**
     * Returns the signed distance along the helper's axis from the child's center to the layout's
     * center. For example, a child with decorated start 100 and measurement 60 has its middle at
     * 130. With clipping, startAfterPadding 20 and totalSpace 400 give a reference of 220, so the
     * result is -90. A negative result means the child's center lies before the layout's center.
     */
    public static int getCenterOffset(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper) {
        int middlePoint = helper.getDecoratedStart(view) + (helper.getDecoratedMeasurement(view) / 2);
        int reference;

        // When the layout manager does not clip to its padding, the reference point ignores
        // padding.
        if (!layoutManager.getClipToPadding()) {
            reference = helper.getEnd() / 2; // default (centered)
        } else {
            reference = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2); // centered within the padding
        }

        return middlePoint - reference;
    }

    /**
     * Does nothing unless the fragment is resumed and has a host activity. Removes the dialog by
     * the same "ProgressDialog" tag that handleButtonClick adds, so the two tags must stay equal.
     */
    public void dismissProgressDialog() {
        if (isResumed()) {
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                ProgressDialogFragment progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialog");
                if (progressDialog != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(progressDialog);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. An id matching none of the four buttons does nothing.
     */
    public static void handleButtonClick(CropImageFragment cropImageFragment, View view) {
        int id = view.getId();
        if (id == R.id.buttonDone) {
            System.out.println("kkkkkkkkkkp5-=" + cropImageFragment.cropView.getActualCropRect().width() + "=" + cropImageFragment.cropView.getActualCropRect().height());
            System.out.println("kkkkkkkkkkp6-=" + cropImageFragment.cropView.getWidth() + "=" + cropImageFragment.cropView.getHeight());
            Fragment progressDialogFragment = new ProgressDialogFragment();

            progressDialogFragment.setArguments(new Bundle());
            // Without a host activity no dialog is shown, but the crop task below is still
            // submitted.
            if (cropImageFragment.getActivity() != null) {
                FragmentManager fragmentManager = cropImageFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(progressDialogFragment, "ProgressDialog");
                transaction.commitAllowingStateLoss();
            }

            CropImageView crop = cropImageFragment.cropView;
            Uri sourceUri = cropImageFragment.sourceUri;

            crop.setOutputMaxSize(0, 0);
            // The crop runs on the crop view's executor, off the main thread. TaskRunnable kind 8
            // receives the crop view, the source Uri and cropCallback.
            crop.executor.submit(new TaskRunnable(crop, sourceUri, cropImageFragment.cropCallback, 8));
        } else if (id == R.id.buttonRotateLeft) {
            cropImageFragment.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        } else if (id == R.id.buttonRotateRight) {
            cropImageFragment.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (id == R.id.buttonPickImage) {
            // Delegates to removeSelf from BaseFragment.
            cropImageFragment.removeSelf();
        }
    }

}
