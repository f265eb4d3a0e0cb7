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

import k1.u_2;

public class DownloadedFragment extends u_2 implements BackPressHandler {

    public ArrayList files;
    public View view;
    public RecyclerView recyclerView;
    public boolean isEdit;

    @Override
    public final void G() {
        this.E = true;

        // While k() is null, nothing is listed and no adapter is set.
        if (k() != null) {
            // The list is rebuilt on each call, so repeated calls do not add duplicates.
            files = new ArrayList<>();

            Context context = k();

            // List the files saved in the "downloads" folder of the external cache.
            File file = new File(context.getExternalCacheDir(), "downloads");
            // A missing folder still gets an adapter, with an empty list.
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();

                // listFiles returns null on an I/O error, so that case also leaves the list empty.
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        ImageItem item = new ImageItem();
                        if (!files.contains((Object) (file + "/" + file2.getName()))) {
                            item.name = file2.getName();
                            item.filePath = file2.getPath();
                            file2.getPath();
                            item.imagePath = file2.getPath();
                            files.add(item);
                        }
                    }
                }

            }
            ImageListAdapter imageListAdapter = new ImageListAdapter(k(), files, isEdit, 0);
            // recyclerView is assigned in z, and only when k() was non-null there.
            recyclerView.setAdapter(imageListAdapter);
        }
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {

        this.view = inflater.inflate(com.texonphoto.text.art.photomaker.R.layout.fragment_downloaded, container, false);
        if (k() != null) {
            k().u.f();

            // Without the extra, isEdit is false, and that value goes to the adapter in G.
            isEdit = k().getIntent().getBooleanExtra("isEdit", false);
            recyclerView = (RecyclerView) view.findViewById(com.texonphoto.text.art.photomaker.R.id.recyclerview);
        }

        return view;
    }
}
