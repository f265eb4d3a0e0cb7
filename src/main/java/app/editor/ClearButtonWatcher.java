package app.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Keeps the clear button visible only while the field has text. A hidden button is GONE, so it
 * takes no layout space.
 */
public final class ClearButtonWatcher implements TextWatcher {
    public final ImageView clearButton;

    public ClearButtonWatcher(ImageView imageView) {
        this.clearButton = imageView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean hasText = charSequence.length() > 0;
        ImageView imageView = this.clearButton;
        if (hasText) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
