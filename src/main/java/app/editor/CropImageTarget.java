/*
 * Glide target that receives the decoded image for CropImageFragment. It logs the size, shows the
 * bitmap in the owner's crop view and records its width and height through originalSizeHelper
 * under "width" and "height". Clearing the load does nothing, so the crop view keeps showing the
 * last bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CropImageTarget extends CustomTarget {

    public final CropImageFragment owner;

    public CropImageTarget(CropImageFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the Glide request was built to load a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        Log.d("CropFrag_1", "ImageSize: " + bitmap.getWidth() + "=" + bitmap.getHeight());

        owner.cropView.setImageBitmap(bitmap);

        owner.originalSizeHelper.putInt(bitmap.getWidth(), "width");
        owner.originalSizeHelper.putInt(bitmap.getHeight(), "height");
    }
}
