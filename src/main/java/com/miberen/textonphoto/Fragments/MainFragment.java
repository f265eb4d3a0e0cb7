/*
 * Shows a grid of editor items for one category. The category name chosen at construction selects
 * the data loaded through the inherited getCategoryData. An Adapter_Rv_Editor built from that
 * list, the PhotoEditor, the activity's fragment manager and the colored-background flag fills the
 * RecyclerView. reloadRecyclerviewData lets a caller switch to another category and column count
 * later, finding the RecyclerView through the activity instead of this fragment's view. The
 * IOnBackPressed hook only logs which category is active and returns false.
 */
package com.miberen.textonphoto.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_Editor;
import com.miberen.textonphoto.BgStore.IOnBackPressed;
import com.miberen.textonphoto.Models.MainCatModel;
import com.miberen.textonphoto.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;

public class MainFragment extends ParentFragment implements IOnBackPressed {
    private RecyclerView rv_categories;
    public PhotoEditor mPhotoEditor;
    private List<MainCatModel> mainCatModelList;
    /**
     * Public; read when the view is created and by onBackPressed.
     */
    public String categoryName;
    /**
     * Stays false unless the three-argument constructor is used; it is passed to each adapter
     * created here.
     */
    public boolean isColoredBgSel;
    /**
     * Holds only the adapter made in initViews; reloadRecyclerviewData sets a separate adapter and
     * does not update this field.
     */
    public Adapter_Rv_Editor adapter_rv_editor;
    FragmentManager fragmentManager;

    /**
     * Sets categoryName, which the no-arg constructor leaves null; the list is then empty and
     * onBackPressed treats it as a category other than "main".
     */
    public MainFragment(PhotoEditor mPhotoEditor,String category) {
        this.mPhotoEditor = mPhotoEditor;
        categoryName=category;

    }

    /**
     * Same as the two-argument constructor, but it also sets the colored-background flag.
     */
    public MainFragment(PhotoEditor mPhotoEditor,String category, boolean isColoredBgSel) {
        this.mPhotoEditor = mPhotoEditor;
        this.categoryName=category;
        this.isColoredBgSel=isColoredBgSel;
    }

    /**
     * Leaves the editor, the category and the flag at null or false.
     */
    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Without an attached activity, rv_categories and the adapter stay null.
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();

            initViews(view,fragmentManager);
        }
        return view;
    }

    private void initViews(View view,FragmentManager fragmentManager) {
        rv_categories = view.findViewById(R.id.rv_fragment_main);


            //to get data from json file
            mainCatModelList = getCategoryData(view.getContext(), categoryName);

            adapter_rv_editor = new Adapter_Rv_Editor(getActivity(),
                    mainCatModelList, mPhotoEditor,fragmentManager,isColoredBgSel);
            rv_categories.setAdapter(adapter_rv_editor);

    }

    /**
     * span_cols becomes the grid's span count; for example, 3 gives three items per row in a
     * vertical grid. Each call loads the category data again and installs a new adapter.
     */
    public void reloadRecyclerviewData(Activity activity, String category, int span_cols
            , PhotoEditor photoEditor,FragmentManager fragmentManager,boolean isColoredBgSel) {
        GridLayoutManager mgr=new GridLayoutManager(activity,span_cols);
        // The lookup searches the whole activity for the first view with this id. If none is
        // found, the data is still loaded but nothing is displayed.
        rv_categories = activity.findViewById(R.id.rv_fragment_main);
        //to get data from json file
        mainCatModelList = getCategoryData(activity, category);

        if (rv_categories!=null) {
            rv_categories.setLayoutManager(mgr);
            Adapter_Rv_Editor mAdapter=new Adapter_Rv_Editor(activity,
                    mainCatModelList, photoEditor,
                    fragmentManager,isColoredBgSel);
            rv_categories.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Comparing with the literal first keeps a null categoryName from throwing.
        if ("main".equals(categoryName)){
            System.out.println("gggggggggggggggggggggggglo01-=");
        }else {
            System.out.println("gggggggggggggggggggggggglo02-=");
        }
        // Returns false whatever the category.
        return false;
    }

    /**
     * Yes finishes the given activity; Cancel only closes the dialog.
     */
    private void showExitDialog(Activity activity) {
        new MaterialAlertDialogBuilder(activity,
                R.style.AlertDialogMaterialTheme)
                .setTitle("Alert")
                .setMessage("Are you sure you want to exit")
                .setPositiveButton("yes", (dialog, which) -> {
                    activity.finish();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })

                .setBackground(activity.getResources().getDrawable(R.drawable.bg_view))
                .show();
    }


}
