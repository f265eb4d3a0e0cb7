package app.callback;

import app.adapter.ImageListAdapter;
import app.gallery.StoreImagesFragment;

import java.util.ArrayList;

/**
 * Shows the found images in the fragment's grid (ImageListAdapter mode 1) and removes its
 * progress dialog.
 */
public final class ImageSearchCallback {

    public final StoreImagesFragment fragment;
    public final int kind;

    public ImageSearchCallback(StoreImagesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onImagesLoaded(ArrayList images) {
        ImageListAdapter adapter = new ImageListAdapter(fragment.getActivity(), images, fragment.isEdit, 1);
        fragment.dismissProgress();
        fragment.recyclerView.setAdapter(adapter);
    }
}
