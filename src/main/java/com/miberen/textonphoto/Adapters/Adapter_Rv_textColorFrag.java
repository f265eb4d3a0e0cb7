/*
 * Shows colour swatches and applies the tapped colour to the text of the editor's current root
 * view. Position 0 is a picker cell, drawn black with a picker icon, that opens a
 * ColorPickerPopup; every other position shows its model colour and becomes the selected swatch
 * when tapped. The selection lives in selected and selectedColor, which onBindViewHolder reads to
 * show the mark. Every handled tap ends with notifyDataSetChanged so all rows redraw against the
 * new state, and unSelectItem clears both fields from outside.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class Adapter_Rv_textColorFrag extends RecyclerView.Adapter<Adapter_Rv_textColorFrag.ViewHolder> {
    private final Activity context;
    private final List<selectColorModel> colorModelList;
    private final FloatingActionButton fab_scrollTop;
    /**
     * selectedColor holds the last tapped swatch's colour and is 0 when none is chosen;
     * pickerColor only seeds the popup and is overwritten on each picker tap.
     */
    int selectedColor, pickerColor;
    /**
     * Adapter position of the marked swatch, or -1 for none; picker taps never change it, so it is
     * never 0.
     */
    private int selected = -1;
    private final PhotoEditor mPhotoEditor;

    public Adapter_Rv_textColorFrag(Activity context, List<selectColorModel> colorModelList, FloatingActionButton fab_scrollTop, PhotoEditor mPhotoEditor) {
        this.context = context;
        this.colorModelList = colorModelList;
        this.fab_scrollTop = fab_scrollTop;
        this.mPhotoEditor = mPhotoEditor;
    }

    /**
     * Returns 0 before any swatch is tapped and after unSelectItem.
     */
    public int getSelectedColor() {
        return selectedColor;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void unSelectItem() {
        selected = -1;
        selectedColor = 0;
        if (colorModelList != null) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_text_color, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        selectColorModel colorModel = colorModelList.get(position);
        // The model colour at position 0 is never shown; that cell is always black.
        if (position == 0) {
            holder.button.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.iv_picker.setVisibility(View.VISIBLE);
        } else {
            holder.iv_picker.setVisibility(View.GONE);
            holder.button.setBackgroundColor(colorModel.getColor());
        }

        // Example: with selected at 4, only row 4 shows slv_view; tapping row 6 sets selected to
        // 6, and the full refresh hides row 4's mark.
        if (selected == position) {
            holder.slv_view.setVisibility(View.VISIBLE);
        } else {
            holder.slv_view.setVisibility(View.GONE);
        }

        SharedPreferenceManager s = new SharedPreferenceManager(context, "slv");

        holder.button.setOnClickListener(clickedView -> {
            // With no root view, the tap does nothing, including no refresh.
            if (mPhotoEditor.getRootView() != null) {
                View view = mPhotoEditor.getRootView();
                if (holder.getAdapterPosition() == 0) {
                    holder.slv_view.setVisibility(View.GONE);
                    if (mPhotoEditor.getTextView(view) != null) {
                        // The popup starts at the text's current colour, or at white when the root
                        // view holds no text view.
                        pickerColor = mPhotoEditor.getTextView(view).getCurrentTextColor();
                    } else {
                        pickerColor = context.getResources().getColor(R.color.white);
                    }

                    new ColorPickerPopup.Builder(context).initialColor(pickerColor)
                            .enableBrightness(true)
                            .enableAlpha(false)
                            .okTitle("Choose")
                            .cancelTitle("Cancel")
                            .showIndicator(true)
                            .showValue(false)
                            .build()
                            .show(clickedView, new ColorPickerPopup.ColorPickerObserver() {
                                @Override
                                public void onColorPicked(int color) {
                                    // view is the root captured at tap time, so the picked colour
                                    // goes to that view even if the editor's root changes while
                                    // the popup is open.
                                    if (mPhotoEditor.getTextView(view) != null) {
                                        mPhotoEditor.getTextView(view).setTextColor(color);
                                    }
                                }
                            });
                } else {
                    selected = holder.getAdapterPosition();
                    // Stored so getSelectedColor can report it and the next bind can mark this
                    // row.
                    selectedColor = colorModel.getColor();
                    // A root view with no text, such as a sticker, keeps its look.
                    if (mPhotoEditor.getTextView(view) != null) {
                        mPhotoEditor.getTextView(view).setTextColor(colorModel.getColor());
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        View button;
        CardView slv_view;
        ImageView iv_picker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button_id_row_rv1);
            slv_view = itemView.findViewById(R.id.slv_icon);
            iv_picker = itemView.findViewById(R.id.iv_picker);
        }
    }
}
