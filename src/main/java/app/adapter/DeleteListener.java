/*
 * Handles the delete button of a saved-image row. It removes the file from storage and asks the
 * media scanner to rescan its path. On success it drops the row from the owning adapter's list and
 * refreshes the affected rows. MediaAdapter in mode 1 builds one of these on every bind, so
 * position is the index the row had when it was last bound.
 */
package app.adapter;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.dialog.DeleteTarget;
import app.editor.handlers.ScanLogger;
import app.model.SavedImage;

import com.miberen.textonphoto.Activities.MyPhotosActivity;

import java.io.File;
import java.util.List;

/**
 * On click, deletes a saved file and updates the saved-images list (EditorListAdapter, mode 1)
 * held by dialogTarget. It dismisses the dialog, removes the row and shows the empty state once
 * the list is empty. dialogTarget.owner must be that EditorListAdapter and value a Dialog.
 */
public final class DeleteListener implements View.OnClickListener {

    public final SavedItemHolder holder;
    public final DeleteTarget dialogTarget;
    public final SavedImage item;
    public final int position;

    public DeleteListener(SavedItemHolder holder, DeleteTarget dialogTarget, SavedImage item, int position) {
        this.holder = holder;
        this.dialogTarget = dialogTarget;
        this.item = item;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // Calling getClass on a null reference throws NullPointerException, so a null holder or
        // dialogTarget fails here before any file is touched.
        holder.getClass();
        DeleteTarget dialogTarget = this.dialogTarget;
        dialogTarget.getClass();

        System.out.println("gggggggghq6679--=false==" + position);


        File file = new File(item.path);
        // A missing file does nothing: no toast, the dialog stays open and the list is unchanged.
        if (file.exists()) {

            boolean deleted = file.delete();
            if (deleted) {
                Log.e("-->", "file Deleted :" + item.path);

                EditorListAdapter adapter = (EditorListAdapter) dialogTarget.owner;
                adapter.getClass();
                Log.e("-->", " >= 14");
                // Rescans the now-deleted path so the media store can update its entry;
                // ScanLogger(1) is the scan-completed callback.
                MediaScannerConnection.scanFile(adapter.activity, new String[]{item.path}, null, new ScanLogger(1));
                Handler handler=new Handler();
                Toast toast=Toast.makeText(((EditorListAdapter) dialogTarget.owner).activity,"Deleted",Toast.LENGTH_SHORT);
                // The posted ToastCanceler cancels the toast 1500 ms later if it is still on
                // screen.
                handler.postDelayed(new ToastCanceler(toast,1), 1500);

                if (toast != null) {
                    toast.show();
                }
                ((Dialog) dialogTarget.value).dismiss();
                // Remove item from list
                List list = ((EditorListAdapter)dialogTarget.owner).items;
                // remove(int) shifts later rows down, so the index captured at bind time must
                // still point at this row. Example: with five rows and position 2, the list
                // shrinks to four. The range-changed call then marks rows from index 2 onward for
                // rebinding, which gives each of them a DeleteListener with its new index.
                list.remove(position);

                // Notify RecyclerView
                ((EditorListAdapter)dialogTarget.owner).notifyItemRemoved(position);
                ((EditorListAdapter)dialogTarget.owner).notifyItemRangeChanged(position, list.size());

                // Once the last row is removed, the empty state is shown through the adapter's
                // activity.
                if (list.size() == 0) {
                    new MyPhotosActivity().showEmptyState(((EditorListAdapter)dialogTarget.owner).activity);
                }
            }else{
                // On a failed delete, only an Error toast appears; the dialog stays open and the
                // list keeps the row.
                Log.e("-->", "file not Deleted :" + item.path);
                Handler handler=new Handler();
                Toast toast=Toast.makeText(((EditorListAdapter) dialogTarget.owner).activity,"Error",Toast.LENGTH_SHORT);
                handler.postDelayed(new ToastCanceler(toast,1), 1500);

                if (toast != null) {
                    toast.show();
                }
            }
        }
    }
}
