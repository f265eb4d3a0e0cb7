/*
 * Handles the three controls of a saved-image selection bar, chosen by action, all working on the
 * host EditorListAdapter's shared items, selectAllMode and selectionEnabled fields. Action 0
 * applies the select-all checkbox to every SavedImage and shows the count on it. Action 1 leaves
 * selection mode and clears every flag. Any other action deletes the selected files, drops them
 * from the host list with removal notifications and hides the bar.
 */
package app.adapter;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.miberen.textonphoto.Activities.MyPhotosActivity;

import app.editor.handlers.ScanLogger;
import app.model.SavedImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SelectionClickListener implements View.OnClickListener {

    public final int action;
    public final EditorListAdapter host;

    public SelectionClickListener(EditorListAdapter host,  int action) {
        this.action = action;
        this.host=host;
    }

    @Override
    public void onClick( View view) {
        int i  = 0;
        switch (action){
            case 0:
                CheckBox checkBox = (CheckBox) host.selectAllBox;
                // The box's new checked state decides the direction: checked marks every item and
                // stores their count, so 5 items give the label Selected 5; unchecked clears them
                // all and stores 0.
                if (checkBox.isChecked()) {
                    while (i < host.items.size()) {
                        ((SavedImage) host.items.get(i)).selected = true;
                        i++;
                    }
                    host.selectAllMode = host.items.size();
                    ((CheckBox) host.selectAllBox).setText("Selected " + host.selectAllMode);
                } else {
                    while (i < host.items.size()) {
                        ((SavedImage) host.items.get(i)).selected = false;
                        i++;
                    }
                    host.selectAllMode=0;
                    ((CheckBox) host.selectAllBox).setText("Select All");
                }
                // A full refresh redraws every row's selection state at once.
                host.notifyDataSetChanged();
                return;
            case 1:
                host.selectAllMode = 0;
                ((RelativeLayout) host.container).setVisibility(View.GONE);
                host.selectionEnabled =false;
                for (int j=0; j<host.items.size(); j++) {
                    ((SavedImage) host.items.get(j)).selected=false;
                }
                ((CheckBox) host.selectAllBox).setChecked(false);
                ((CheckBox) host.selectAllBox).setText("Select All");
                host.notifyDataSetChanged();
                return;
            default:
                ArrayList selectedItems = new ArrayList();
                int index = 0;
                // Selected items are collected first so the list is not changed while it is being
                // scanned.
                while (index < host.items.size()) {
                    if (((SavedImage) host.items.get(index)).selected) {
                        selectedItems.add(host.items.get(index));
                    }
                    index++;
                }
                List items = host.items;
                int selectedIndex = 0;
                // Each removal shifts the later rows, so positions are looked up again: with items
                // A, B, C and B, C selected, B is removed at 1 and C is then also found at 1.
                while (selectedIndex < selectedItems.size()) {
                    String path = ((SavedImage) selectedItems.get(selectedIndex)).path;
                    File file = new File(path);
                    // Only files that exist and whose path string matches the stored one are
                    // deleted and removed; the others stay in the list.
                    if (file.exists() && file.getPath().equals(path)) {
                        file.delete();
                        Log.e("-->", " >= 14");
                        String[] paths = new String[1];
                        paths[0] = path;
                        // The media scanner is given the deleted path so the system media index
                        // catches up with the file's removal.
                        MediaScannerConnection.scanFile(host.activity, paths, null, new ScanLogger(1));
                        // adapter position of the removed item, not its index among the selected ones
                        int position = items.indexOf(selectedItems.get(selectedIndex));
                        items.remove(selectedItems.get(selectedIndex));
                        host.notifyItemRemoved(position);
                        host.notifyItemRangeChanged(position, items.size());
                        if (items.size() == 0) {
                            new MyPhotosActivity().showEmptyState(host.activity);
                        }
                    }
                    selectedIndex++;
                }
                RelativeLayout deleteLayout=(RelativeLayout) host.container;
                // The bar is hidden and selection mode ends even if some files were not deleted.
                host.selectionEnabled =false;
                deleteLayout.setVisibility(View.GONE);
                return;
        }
    }
}
