package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.texonphoto.text.art.photomaker.R;

import compat.AlertParams;

public final class MaterialAlertDialog extends MaterialAlertDialogBuilder {

    public Drawable background;
    public final AlertParams params = new AlertParams();

    public final void markAsAlert() {
        setTitle("Alert");
    }

    /**
     * Puts the message, the two buttons and the background into the builder, then builds the
     * dialog. A null background keeps the builder's own surface background.
     */
    @Override
    public final AlertDialog create() {
        setMessage(params.message);
        setPositiveButton(params.positiveText, params.positiveListener);
        setNegativeButton(params.negativeText, params.negativeListener);
        if (this.background != null) {
            setBackground(this.background);
        }
        return super.create();
    }

    public MaterialAlertDialog(Context context) {
        super(context, R.style.AlertDialogMaterialTheme);
    }
}
