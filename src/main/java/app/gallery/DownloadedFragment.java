package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageListAdapter;
import app.model.ImageItem;

import java.io.File;
import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class DownloadedFragment extends Fragment implements BackPressHandler {

    public ArrayList files;
    public View view;
    public RecyclerView recyclerView;
    public boolean isEdit;

    @Override
    public final void onStart() {
        super.onStart();

        // While getActivity() is null, nothing is listed and no adapter is set.
        if (getActivity() != null) {
            // The list is rebuilt on each call, so repeated calls do not add duplicates.
            files = new ArrayList<>();

            Context context = getActivity();

            // List the files saved in the "downloads" folder of the external cache.
            File folder = new File(context.getExternalCacheDir(), "downloads");
            // A missing folder still gets an adapter, with an empty list.
            if (folder.exists() && folder.isDirectory()) {
                File[] listFiles = folder.listFiles();

                // listFiles returns null on an I/O error, so that case also leaves the list empty.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        ImageItem item = new ImageItem();
                        if (!files.contains(folder + "/" + file.getName())) {
                            item.name = file.getName();
                            item.uri = file.getPath();
                            item.imagePath = file.getPath();
                            files.add(item);
                        }
                    }
                }

            }
            ImageListAdapter imageListAdapter = new ImageListAdapter(getActivity(), files, isEdit, 0);
            // recyclerView is assigned in onCreateView, and only when getActivity() was non-null
            // there.
            recyclerView.setAdapter(imageListAdapter);
        }
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.view = inflater.inflate(com.texonphoto.text.art.photomaker.R.layout.fragment_downloaded, container, false);
        if (getActivity() != null) {
            // Without the extra, isEdit is false, and that value goes to the adapter in onStart.
            isEdit = getActivity().getIntent().getBooleanExtra("isEdit", false);
            recyclerView = view.findViewById(com.texonphoto.text.art.photomaker.R.id.recyclerview);
        }

        return view;
    }
}
