/*
 * Lists quote texts, each with a select button that copies its quote into the given EditText. A
 * tap stores the tapped row in selected, writes the quote into the field with the cursor at the
 * end, and rebinds every row. unSelectItem sets selected back to -1 and selectedColor back to 0.
 * Within this class selectedColor is only assigned 0, and getSelectedColor returns it.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Models.QuoItemModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class Adapter_Rv_TextQuotes extends RecyclerView.Adapter<Adapter_Rv_TextQuotes.ViewHolder> {
    private final List<QuoItemModel> quotesList;
    private final Activity context;
    int selectedColor;
    private final EditText mAddTextEditText;
    /**
     * -1 means no row is selected; otherwise it holds an adapter position taken at click time.
     */
    private int selected = -1;
    private final FloatingActionButton fab_scrollTop;

    public Adapter_Rv_TextQuotes(Activity context, List<QuoItemModel> quotesList, FloatingActionButton fab_scrollTop, EditText mAddTextEditText) {
        this.context = context;
        this.quotesList = quotesList;
        this.fab_scrollTop = fab_scrollTop;
        this.mAddTextEditText = mAddTextEditText;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Clears the selection and redraws only when a list was supplied to the constructor.
     */
    public void unSelectItem() {
        selected = -1;
        selectedColor = 0;
        if (null != quotesList) this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Rv_TextQuotes.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_add_text_dialog, parent, false);
        return new ViewHolder(view_row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MaterialButton btn_select;
        TextView tv_quote;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_select = itemView.findViewById(R.id.btn_select);
            tv_quote = itemView.findViewById(R.id.tv_quote);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // A distinct view type per position keeps each holder tied to one row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Rv_TextQuotes.ViewHolder holder, int position) {
        final QuoItemModel model = quotesList.get(position);
        new SharedPreferenceManager(context, "slv");
        // A null entry keeps the row blank and without a select action.
        if (model != null) {
            holder.tv_quote.setText(model.getText());
            holder.btn_select.setOnClickListener(view -> {
                // The position is read at click time, not taken from the bound position.
                selected = holder.getAdapterPosition();
                mAddTextEditText.setText(model.getText());
                // Setting the selection to the text length puts the cursor after the last
                // character, so further typing appends to the quote.
                mAddTextEditText.setSelection(mAddTextEditText.getText().length());
                // Every row is rebound because the previously selected row is not tracked
                // separately.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return quotesList.size();
    }
}
