package app.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.model.AssetItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset image and passes it to the adapter's editor. actionId 0 reads from stickers/, 1
 * from borders/, and any other value from typography/.
 */
public final class AssetBitmapClickListener implements View.OnClickListener {
    public final AssetItem item;
    public final NavbarAdapter owner;
    public final int actionId;

    /**
     * Constructor used to initialise the Listener
     *
     * @param adapter the adapter whose editor receives the bitmap
     * @param item the asset item that was clicked
     * @param actionId selects the asset folder: stickers, borders or typography
     */

    public AssetBitmapClickListener(NavbarAdapter adapter, AssetItem item, int actionId) {
        this.actionId = actionId;
        owner = adapter;
        this.item = item;

    }

    @Override
    public final void onClick(View v) {
        Bitmap bitmap = null;
        switch(actionId) {
            case 0: {
                String path = "stickers/" + item.fileName;
                AssetManager am = owner.activity.getAssets();
                // On IOException, bitmap stays null and editor.addImage is still called with null.
                // BitmapFactory also returns null for undecodable data.
                try {
                    InputStream inputStream = am.open(path);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                }
                this.owner.editor.addImage(bitmap);
            break;
        }
            case 1: {
                String path = "borders/" + item.fileName;
                AssetManager am = owner.activity.getAssets();
                try {
                    InputStream inputStream = am.open(path);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                }
                owner.editor.addImage(bitmap);
                break;
            }
            default: {
                String path = "typography/" + item.fileName;
                AssetManager am = owner.activity.getAssets();
                try {
                    InputStream inputStream = am.open(path);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                }
                this.owner.editor.addImage(bitmap);
                break;
            }
        }

    }
}
