package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.image.ImageTarget;

/**
 * Receives the loaded image for the crop fragment, shows it, and records its pixel size.
 */
public final class CropImageTarget extends ImageTarget {

    public final CropImageFragment owner;

    public CropImageTarget(CropImageFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast to Bitmap; any other type throws here.
        Bitmap bitmap = (Bitmap) resource;
        Log.d("CropFrag_1", "ImageSize: " + bitmap.getWidth() + "=" + bitmap.getHeight());

        owner.cropView.setImageBitmap(bitmap);

        // Stored under the keys "width" and "height"; readers must use the same keys.
        owner.originalSizeHelper.store(bitmap.getWidth(), "width");
        owner.originalSizeHelper.store(bitmap.getHeight(), "height");
    }
}
