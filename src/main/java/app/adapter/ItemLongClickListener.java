/*
 * Starts multi-select on a long press: it switches the shared EditorListAdapter into selection
 * mode, marks the pressed entry selected (items must hold SavedImage objects), shows the delete
 * bar found in the adapter's activity, redraws every row and labels the select-all box "Selected
 * 1".
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.model.SavedImage;

import com.miberen.textonphoto.Activities.MyPhotosActivity;
import com.texonphoto.text.art.photomaker.R;

public final class ItemLongClickListener implements View.OnLongClickListener {
        public final EditorListAdapter adapter;
        /**
         * Fixed when the listener is made, so it points at whatever row holds this index when the
         * press happens.
         */
        public final int position;

    public ItemLongClickListener(EditorListAdapter listAdapter, int position) {
            this.adapter = listAdapter;
            this.position = position;
        }

        @Override
        public final boolean onLongClick(View v) {
            adapter.selectionEnabled = true;
            adapter.selectAllMode = 1;
            ((SavedImage) adapter.items.get(position)).selected = true;
            (new MyPhotosActivity().deleteLayout = adapter.activity.findViewById(R.id.layout_del_saved)).setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            ((CheckBox) adapter.selectAllBox).setText("Selected " + adapter.selectAllMode);
            // Returning true consumes the long press, so no ordinary click is dispatched after it.
            return true;
        }
    }
