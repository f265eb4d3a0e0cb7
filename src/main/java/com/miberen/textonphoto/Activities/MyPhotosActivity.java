package com.miberen.textonphoto.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

import java.io.File;
import java.util.ArrayList;

import app.adapter.EditorListAdapter;
import app.model.SavedImage;

/**
 * Lists the pictures the app saved under Pictures/TextEditor. A tap opens them in a pager, a long
 * press starts selection with the delete bar (layout_del_saved).
 */
public class MyPhotosActivity extends MainActivity {
    public RelativeLayout deleteLayout;

    /**
     * Works on the given activity's views, so any instance can show the empty state of the screen
     * that is open.
     */
    public void showEmptyState(Activity activity) {
        activity.findViewById(R.id.rv_saved_images).setVisibility(View.GONE);
        activity.findViewById(R.id.tv_empty_saved).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        RecyclerView recyclerView = findViewById(R.id.rv_saved_images);
        deleteLayout = findViewById(R.id.layout_del_saved);
        Button cancelButton = findViewById(R.id.btn_cancel_saved);
        Button deleteButton = findViewById(R.id.btn_delete_saved);
        CheckBox selectAllBox = findViewById(R.id.checkbox_select_all);
        // The same folder the save task writes to.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/TextEditor";
        ArrayList<SavedImage> items = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                SavedImage item = new SavedImage();
                item.path = file.getPath();
                items.add(item);
            }
        }
        if (items.size() == 0) {
            showEmptyState(this);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new EditorListAdapter(this, items, deleteLayout, cancelButton, deleteButton, selectAllBox));
    }
}
