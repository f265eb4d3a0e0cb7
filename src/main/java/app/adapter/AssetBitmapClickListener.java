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
     * @param fragment the adapter whose editor receives the bitmap
     * @param callback the asset item that was clicked
     * @param actionId selects the asset folder: stickers, borders or typography
     */

    public AssetBitmapClickListener(NavbarAdapter fragment, AssetItem callback, int actionId) {
        this.actionId = actionId;
        owner = fragment;
        item = callback;

    }

    @Override
    public final void onClick(View v) {
        Bitmap orignal = null;
        switch(actionId) {
            case 0: {
                String category = "stickers/";
                String category1 = category + item.fileName;
                AssetManager am = owner.activity.getAssets();
                // On IOException, orignal stays null and editor.addImage is still called with null.
                // BitmapFactory also returns null for undecodable data.
                try {
                    InputStream inputStream1 = am.open(category1);
                    orignal = BitmapFactory.decodeStream(inputStream1);
                    inputStream1.close();
                } catch (IOException e) {
                }
                app.canvas.CanvasEditor editor = (app.canvas.CanvasEditor) this.owner.editor;
                editor.addImage(orignal);
            break;
        }
            case 1: {
                String category = "borders/";
                String category1 = category + item.fileName;
                AssetManager am = owner.activity.getAssets();
                try {
                    InputStream inputStream1 = am.open(category1);
                    orignal = BitmapFactory.decodeStream(inputStream1);
                    inputStream1.close();
                } catch (IOException e) {
                }
                app.canvas.CanvasEditor editor = (app.canvas.CanvasEditor) owner.editor;
                editor.addImage(orignal);
                break;
            }
            default: {
                String category = "typography/";
                String category1 = category + item.fileName;
                AssetManager am = owner.activity.getAssets();
                try {
                    InputStream inputStream1 = am.open(category1);
                    orignal = BitmapFactory.decodeStream(inputStream1);
                    inputStream1.close();
                } catch (IOException e) {
                }
                app.canvas.CanvasEditor editor = (app.canvas.CanvasEditor) this.owner.editor;
                editor.addImage(orignal);
                break;
            }
        }

    }
}
