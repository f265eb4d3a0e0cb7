/*
 * Lists the images saved in the app's external cache folder named "downloads" and hands them to
 * Adapter_Rv_Downloaded for display. onCreateView inflates the layout, finds the RecyclerView and
 * reads the isEdit flag from the host activity's intent. onStart then rebuilds the list from disk
 * and sets a new adapter each time, so images saved while the fragment was away appear on return.
 * Back presses are reported as handled without doing anything else.
 */
package com.miberen.textonphoto.BgStore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_Downloaded;
import com.miberen.textonphoto.Models.OnlineImageModel;
import com.miberen.textonphoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedFragment extends Fragment implements IOnBackPressed {
    public DownloadedFragment() {
    }


    private RecyclerView recyclerView;
    /**
     * Read from the host intent extra "isEdit" (false when absent) and passed to the adapter on
     * every rebuild.
     */
    private boolean isEdit;
    /**
     * Replaced with a fresh list in each onStart, so entries never pile up across restarts.
     */
    private List<OnlineImageModel> backgroundsList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_downloaded, container, false);
        // Without an attached activity, neither the flag nor the RecyclerView is set up, and only
        // the inflated view is returned.
        if(getActivity() != null) {

            getActivity().getSupportFragmentManager();
            isEdit =  getActivity().getIntent().getBooleanExtra("isEdit", false);
            initViews(rootView);
        }
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    private void initViews(View rootView) {

        recyclerView = rootView.findViewById(R.id.recyclerview);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() != null) {


            // The list is filled before the adapter is built, so the adapter receives the full set
            // of files in one go.
            backgroundsList = new ArrayList<>();
            loadBackgroundImagesFromIS(getActivity());
            Adapter_Rv_Downloaded adapterRvDownloaded = new Adapter_Rv_Downloaded(getActivity(), backgroundsList, isEdit);
            recyclerView.setAdapter(adapterRvDownloaded);
        }
    }

    public void loadSavedBackgroundsImages(Activity activity) {
        // Builds a path under the public Pictures directory: the app folder name from resources,
        // then "downloads/.nomedia", which is listed as a directory.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + activity.getResources().getString(R.string.folder_name) + "/downloads/.nomedia";
        File directory = new File(path);
        // A missing directory, or a null listFiles result, leaves the list unchanged.
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {

                Log.d("Files", "Size: " + files.length);
                for (int i = 0; i < files.length; i++) {
                    OnlineImageModel image = new OnlineImageModel();
                    if (!backgroundsList.contains(path + "/" + files[i].getName())) {
                        image.setLargeImageURL(path + "/" + files[i].getName());
                        image.setId(files[i].getName());
                        image.setPreviewURL(path + "/" + files[i].getName());
                        image.setWebformatURL(path + "/" + files[i].getName());
                        backgroundsList.add(image);
                    }
                }
            }
        }
    }

    public void loadBackgroundImagesFromIS(Activity activity) {
        // The same folder saveImageIS in StoreImgsFragment writes to, so its saved pictures show
        // up here.
        File directory = new File(activity.getExternalCacheDir(), "downloads");
        // When the folder does not exist yet, for example before any image is saved, the list
        // stays empty.
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    OnlineImageModel image = new OnlineImageModel();
                    if (!backgroundsList.contains(directory + "/" + files[i].getName())) {
                        // The file name serves as the id, and the absolute file path is used for
                        // all three image URLs.
                        image.setId(files[i].getName());
                        image.setLargeImageURL(files[i].getPath());
                        image.setPreviewURL(files[i].getPath());
                        image.setWebformatURL(files[i].getPath());
                        backgroundsList.add(image);
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
