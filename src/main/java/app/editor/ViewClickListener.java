/*
 * Click listener that passes every click to CropImageFragment.handleButtonClick with its owner and
 * the clicked view. The mode value is stored, but onClick does not read it.
 */
package app.editor;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener{
    public final int mode;

    public final CropImageFragment owner;

    public ViewClickListener(CropImageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CropImageFragment.handleButtonClick(owner, view);
    }
}
