/*
 * Holds the MaterialButton and TextView of one RecyclerView row in public fields; the constructor
 * leaves both null, so whoever creates the holder must assign them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextViewHolder extends RecyclerView.ViewHolder {

    public MaterialButton button;
    public TextView title;

    public ButtonTextViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
