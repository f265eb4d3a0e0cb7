/*
 * Shows a grid of text colours for the photo editor's text and may first show an interstitial ad.
 * The view is inflated and, only while the fragment is attached to an activity, the ad check runs
 * and the list is set up. The colour list is built on a worker thread and handed back to the main
 * thread, where the adapter is made with the editor and the scroll-to-top button.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_textColorFrag;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextColorFragment extends ParentFragment {
    Adapter_Rv_textColorFrag adapter_rv_textColorFrag;
    public PhotoEditor mPhotoEditor;
    RecyclerView rv_color_fragment;
    private List<selectColorModel> colorModelList;

    public TextColorFragment() {

    }

    public TextColorFragment(PhotoEditor mPhotoEditor) {
        this.mPhotoEditor = mPhotoEditor;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_color, container, false);
        if (getActivity()!=null){
            SharedPreferenceManager preferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = preferenceManager.getIntValue("pr2",0);
            // The ad shows only for users without the in-app purchase and only when the saved
            // count is a positive multiple of 3, so counts 3 and 6 show it while 0, 4 and 5 do
            // not.
            if (!App.isInAppPurchased && savedCount > 0 && savedCount%3==0) {
                App.showInterstitial(getActivity());
            }
            initViews(v);
        }
        return v;
    }

    private void initViews(View v) {
        rv_color_fragment = v.findViewById(R.id.rv_color_fragment);
        FloatingActionButton fabScrollTop = v.findViewById(R.id.fab_scrollTop);
        // A single-thread executor keeps the list building off the main thread, while the Handler
        // on the main looper brings the result back to where views may be touched.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            colorModelList = getColorsList(R.array.all_colors);
            handler.post(() -> {
                // Runs on the main thread, after the worker has filled colorModelList, so the
                // adapter never sees an unset list.
                adapter_rv_textColorFrag = new Adapter_Rv_textColorFrag(getActivity(), colorModelList, fabScrollTop, mPhotoEditor);
                rv_color_fragment.setAdapter(adapter_rv_textColorFrag);
            });
        });
        // shutdown() still lets the queued task finish, then lets the worker thread end, since no
        // more work is sent to it.
        executor.shutdown();

    }
}
