/*
 * Shows the images for one category, named by the constructor argument, which serves as both the
 * screen title and the search term of a Pixabay API request. onCreateView may show an interstitial
 * based on a stored click count, reads the isEdit flag, then initViews shows a progress dialog and
 * starts the request. The callback given to getImagesDataList builds the adapter and removes the
 * progress dialog. saveImageIS writes a bitmap as a JPEG into the cache "downloads" folder that
 * DownloadedFragment lists, then opens EditPhotoActivity with that file's URI. Back, from either
 * the on-screen button or the interface, removes this fragment.
 */
package com.miberen.textonphoto.BgStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Adapters.Adapter_Rv_StoreImgs;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.OnlineImageModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.ProgressDialogFragment;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreImgsFragment extends Fragment implements IOnBackPressed {
    private RecyclerView recyclerView;
    private String categoryToLoad;
    private boolean isEdit;
    /**
     * Static, so every instance of this fragment shares one Volley queue, created from the first
     * context that needs it.
     */
    private static RequestQueue mRequestQueue;
    private FragmentManager fragmentManager;
    /**
     * The same tag is used to add the progress dialog and to find it again for removal.
     */
    private final String PROGRESS_DIALOG = "ProgressDialog";

    public StoreImgsFragment() {
    }

    /**
     * The no-argument constructor leaves categoryToLoad null.
     */
    public StoreImgsFragment(String categoryToLoad) {
        this.categoryToLoad = categoryToLoad;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_imgs, container, false);
        if (getActivity() != null) {

            // The count is read from the "count" preferences under the key "pr", defaulting to 0.
            int clickCount = new SharedPreferenceManager(getActivity(), "count").getIntValue("pr", 0);
            if (!App.isInAppPurchased) {
                // An interstitial shows only on positive multiples of three: counts 3, 6 and 9
                // show one, while 0, 4 and 5 do not.
                if (clickCount > 0 && clickCount % 3 == 0) {
                    App.showInterstitial(getActivity());
                }
            }

            isEdit = getActivity().getIntent().getBooleanExtra("isEdit", false);
            System.out.println("iiiiiiiiiiiiiiiiisEdit02-=" + isEdit);

            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(view);

        }
        return view;
    }


    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerview);
        ImageView btnBack = view.findViewById(R.id.btn_back);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(categoryToLoad);

        // The on-screen back button takes the same path as a system back press.
        btnBack.setOnClickListener(view1 -> onBackPressed());

        // The dialog goes up before the request starts and comes down in the callback, or in
        // onResume if the callback arrived while the fragment was paused.
        showProgress();
        getImagesDataList(view.getContext(), categoryToLoad, images -> {
            Adapter_Rv_StoreImgs adapter_rv_storeImgs = new Adapter_Rv_StoreImgs(getActivity(), images, isEdit);
            // dismissProgress returns early unless the fragment is resumed, so onResume removes
            // any dialog left behind.
            dismissProgress();
            recyclerView.setAdapter(adapter_rv_storeImgs);

        });
    }

    public void showProgress() {
        ProgressDialogFragment fragment = ProgressDialogFragment.getInstance();
        if (getActivity() != null) {
            // Cancelable, so the user can close the dialog if loading stalls.
            fragment.setCancelable(true);
            // commitAllowingStateLoss keeps the add from throwing when the activity has already
            // saved its state.
            getActivity().getSupportFragmentManager().beginTransaction().add(fragment, PROGRESS_DIALOG).commitAllowingStateLoss();
        }
    }

    public void dismissProgress() {
        // Removing fragments while not resumed is skipped here; onResume calls this again to
        // finish the job.
        if (!isResumed()) {
            return;
        }
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(PROGRESS_DIALOG);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissProgress();
    }

    public void saveImageIS(Activity activity, Bitmap bitmap, String imageName) {
        // The name gets a ".JPG" suffix, so "abc" becomes downloads/abc.JPG, and saving the same
        // name again overwrites that file.
        String fullImageName = imageName + ".JPG";
        File file = new File(activity.getExternalCacheDir(), "downloads");
        if (!file.exists()) {
            // The downloads folder is created on first save.
            file.mkdirs();
        }
        file = new File(file, fullImageName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // A full disk makes compress return false rather than throw.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)) {
                throw new IOException("picture not written");
            }
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed, and a picture that could not be written is not passed on.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
            // On failure the method returns before the editor is opened.
            return;
        }
        // getUriForFile throws IllegalArgumentException when the file is outside the paths
        // configured for the ".provider1" authority, which stops the editor from opening.
        FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider1", file);
        URI uri = file.toURI();
        System.out.println("ppppppppppppppppppppqrs01" + uri.toString());
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        // The editor receives a file: URI string under the extra "uri".
        intent.putExtra("uri", uri.toString());
        activity.startActivity(intent);
    }

    /**
     * Uses the manager stored in onCreateView. A plain commit throws IllegalStateException if the
     * activity's state has already been saved.
     */
    private void closeFrag() {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(StoreImgsFragment.this).commit();
    }


    /**
     * cat is appended to the query as is, so it must already be URL-safe. All these fragments
     * share one queue, made on first use.
     */
    public void getImagesDataList(Context context, String cat, onlineImagesCallback callback) {

        String YOUR_API_KEY = "YOUR_PIXABAY_API_KEY";
        String EDITOR_CHOICE = "true";
        final ArrayList<OnlineImageModel> imagesList = new ArrayList<>();
        // For example, cat "nature" produces a query ending in
        // "&q=nature&image_type=photo&safesearch=true".
        String url = "https://pixabay.com/api/?key=" + YOUR_API_KEY + "&q=" + cat + "&image_type=photo" + "&safesearch=" + EDITOR_CHOICE;
        // The queue is created lazily here, and getRequestQueue repeats the check, so both paths
        // share a single queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        // A GET request whose body Volley delivers as a string.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, listener, errorListener);
        getRequestQueue(context).add(stringRequest);
        System.out.println("arrrrrrrrr782==" + imagesList.toString());
    }


    /**
     * Receives the loaded image list; initViews uses it to build the adapter and remove the
     * progress dialog.
     */
    interface onlineImagesCallback {
        void onImagesLoaded(ArrayList<OnlineImageModel> images);
    }


    public RequestQueue getRequestQueue(Context context) {
        // Creates the shared queue from this context only if no instance has made one yet.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        return mRequestQueue;
    }

    @Override
    public boolean onBackPressed() {
        closeFrag();
        return true;
    }
}
