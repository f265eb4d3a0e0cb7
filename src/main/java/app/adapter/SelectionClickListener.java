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

/**
 * Handles the saved-images selection bar. Action 0 toggles select all, action 1 leaves selection
 * mode, and any other value deletes the selected files.
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final int action;
    public final EditorListAdapter host;

    public SelectionClickListener(EditorListAdapter savedAdapter,  int i) {
        this.action = i;
        this.host=savedAdapter;
    }

    @Override
    public void onClick( View view) {
        int i  = 0;
        switch (action){
            case 0:
                // A CheckBox toggles before its click listener runs, so this reads the new state.
                CheckBox checkBox2 = (CheckBox) host.selectAllBox;
                if (checkBox2.isChecked()) {
                    while (i < host.items.size()) {
                        ((SavedImage) host.items.get(i)).selected = true;
                        i++;
                    }
                    // selectAllMode holds the selected count shown on the box, for example
                    // "Selected 12".
                    host.selectAllMode = host.items.size();
                    CheckBox checkBox3 = (CheckBox) host.selectAllBox;
                    checkBox3.setText("Selected " + host.selectAllMode);
                } else {
                    while (i < host.items.size()) {
                        ((SavedImage) host.items.get(i)).selected = false;
                        i++;
                    }
                    host.selectAllMode=0;
                    CheckBox checkBox3 = (CheckBox) host.selectAllBox;
                    checkBox3.setText("Select All");
                }
                host.notifyDataSetChanged();
                return;
            case 1:
                // Clears every flag and resets the box, so the next entry into selection mode
                // starts with nothing selected.
                host.selectAllMode = 0;
                RelativeLayout relativeLayout2=(RelativeLayout) host.container;
                relativeLayout2.setVisibility(View.GONE);
                host.selectionEnabled =false;
                for (int i3=0; i3<host.items.size(); i3++) {
                    ((SavedImage) host.items.get(i3)).selected=false;
                }
                CheckBox checkBox4 = (CheckBox) host.selectAllBox;
                checkBox4.setChecked(false);
                CheckBox checkBox5 = (CheckBox) host.selectAllBox;
                checkBox5.setText("Select All");
                host.notifyDataSetChanged();
                return;
            default:
                // Selected items are collected first, so removing them from host.items does not
                // shift the scan.
                ArrayList arrayList = new ArrayList();
                int i1 = 0;
                while (i1 < host.items.size()) {
                    if (((SavedImage) host.items.get(i1)).selected) {
                        arrayList.add(host.items.get(i1));
                    }
                    i1++;
                }
                List arrayList2 = host.items;
                int i2 = 0;
                while (i2 < arrayList.size()) {
                    String str = ((SavedImage) arrayList.get(i2)).path;
                    File file = new File(str);
                    // File normalizes its path. An item is deleted only if its file exists and its
                    // stored path is already in normal form; otherwise it stays in the list.
                    if (file.exists() && file.getPath().equals(str)) {
                        file.delete();
                        Log.e("-->", " >= 14");
                        String[] strArr = new String[1];
                        strArr[0] = str;
                        // Asks the media scanner to rescan the removed path so media listings drop
                        // the file.
                        MediaScannerConnection.scanFile(host.activity, strArr, null, new ScanLogger(1));
                        // adapter position of the removed item, not its index among the selected ones
                        int position = arrayList2.indexOf(arrayList.get(i2));
                        arrayList2.remove((SavedImage) arrayList.get(i2));
                        host.notifyItemRemoved(position);
                        // Rows after the removed one are rebound so their positions match again.
                        host.notifyItemRangeChanged(position, arrayList2.size());
                        // The empty state is shown once the last item is removed.
                        if (arrayList2.size() == 0) {
                            new MyPhotosActivity().showEmptyState(host.activity);
                        }
                    }
                    i2++;
                }
                // Selection mode ends even if some files were not deleted. Their selected flags
                // stay set.
                RelativeLayout relativeLayout22=(RelativeLayout) host.container;
                host.selectionEnabled =false;
                relativeLayout22.setVisibility(View.GONE);
                return;
        }
    }
}
