/*
 * Opens a full-screen black dialog that pages horizontally through the host EditorListAdapter's
 * items. It starts at the tapped position and has a close button that dismisses it.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.texonphoto.text.art.photomaker.R;

import app.editor.handlers.ClickDismissListener;
import app.dialog.DeleteTarget;

public final class PreviewDialogClickListener implements View.OnClickListener {
    public final EditorListAdapter host;
    public final int position;

    public PreviewDialogClickListener(EditorListAdapter host, int position) {
        this.host=host;
        this.position=position;

    }

    @Override
    public void onClick( View view) {
        Dialog dialog = new Dialog(host.activity);
        dialog.setContentView(R.layout.dialog_layout_sq_iv);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
        ImageView imageView =  dialog.findViewById(R.id.close_btn_sq_iv);
        ViewPager2 saveViewPager = dialog.findViewById(R.id.viewpager_dialog_saved);
        // The pager adapter shares the host's activity and item list and gets a DeleteTarget tied
        // to the host and this dialog.
        MediaAdapter pagerAdapter = new MediaAdapter(host.activity, host.items,new DeleteTarget(host, 1, dialog));
        saveViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        saveViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one built in advance.
        saveViewPager.setOffscreenPageLimit(1);
        saveViewPager.clearAnimation();
        // Set after the adapter is attached so the target position exists; false jumps there
        // without a scroll animation.
        saveViewPager.setCurrentItem(position, false);
        imageView.setOnClickListener(new ClickDismissListener(dialog, 3));
        dialog.show();
    }
}
