/*
 * Shows a colour palette for freehand drawing and sets the tapped colour as the PhotoEditor's
 * shape colour. Row 0 acts as a picker entry: it shows a picker icon over black and opens a
 * ColorPickerPopup that starts at white. Other rows show their model colour. A palette tap records
 * the position and colour and marks that row. A colour from the picker is applied but not
 * recorded, so the earlier mark stays. In both cases the colour reaches the editor only while a
 * drawing view exists with drawing enabled.
 */
package com.miberen.textonphoto.Adapters;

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

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

public class Adapter_Rv_handLinesFrag extends RecyclerView.Adapter<Adapter_Rv_handLinesFrag.ViewHolder> {
    private final List<selectColorModel> colorModelList;
    private final Activity context;
    /**
     * Colour of the last palette tap; 0 before any tap or after unSelectItem.
     */
    int selectedColor;
    /**
     * Never set to 0 by a tap, since row 0 opens the picker instead, so row 0 is never marked.
     */
    private int selected = -1;
    int pickerColor;
    private final PhotoEditor mPhotoEditor;
    private final ShapeBuilder mShapeBuilder;

    public Adapter_Rv_handLinesFrag(Activity context, List<selectColorModel> colorModelList, PhotoEditor mPhotoEditor, ShapeBuilder mShapeBuilder) {
        this.context = context;
        this.colorModelList = colorModelList;
        this.mPhotoEditor = mPhotoEditor;
        this.mShapeBuilder = mShapeBuilder;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void unSelectItem() {
        selected = -1;
        selectedColor = 0;
        if (null != colorModelList) this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Rv_handLinesFrag.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_text_color_small, parent, false);
        return new ViewHolder(view_row);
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Rv_handLinesFrag.ViewHolder holder, int position) {
        final selectColorModel model = colorModelList.get(position);
        // Row 0 keeps a black swatch, and its model colour is not shown.
        if (position == 0) {
            holder.button.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.iv_picker.setVisibility(View.VISIBLE);
        } else {
            holder.iv_picker.setVisibility(View.GONE);
            holder.button.setBackgroundColor(model.getColor());

        }
        if (selected == position) {
            holder.slv_view.setVisibility(View.VISIBLE);
        } else {
            holder.slv_view.setVisibility(View.GONE);
        }
        new SharedPreferenceManager(context, "slv");
        holder.itemView.setOnClickListener(view -> {
            // Position read at click time; only row 0 opens the picker.
            if (holder.getAdapterPosition() == 0) {
                // The rebind at the end of the click also hides this mark, because selected is
                // never 0.
                holder.slv_view.setVisibility(View.GONE);
                final ColorPickerPopup.ColorPickerObserver colorPickerObserver = new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        //This method is called whenever you pick color from color picker.
                        if (mPhotoEditor.getDrawingView() != null) {
                            // When drawing is not enabled, a picked colour is dropped.
                            if (mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                                mPhotoEditor.setShape(mShapeBuilder.withShapeColor(color));

                            }

                        }
                    }
                };
                ColorPickerPopup.Builder colorPickerBuilder = new ColorPickerPopup.Builder(context);
                // Starts from white, with a brightness control and no alpha control.
                colorPickerBuilder.initialColor(context.getResources().getColor(R.color.white))
                        .enableBrightness(true)
                        .enableAlpha(false)
                        .okTitle("Choose")
                        .cancelTitle("Cancel")
                        .showIndicator(true)
                        .showValue(false);
                ColorPickerPopup colorPickerPopup = colorPickerBuilder.build();
                // The popup is anchored to the tapped row, and the observer applies the colour
                // once one is chosen.
                colorPickerPopup.show(view, colorPickerObserver);
            } else {
                // Selection and colour are stored even when drawing is disabled and the editor is
                // left unchanged.
                selected = holder.getAdapterPosition();
                selectedColor = model.getColor();
                if (mPhotoEditor.getDrawingView() != null) {
                    if (mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                        mPhotoEditor.setShape(mShapeBuilder.withShapeColor(model.getColor()));

                    }

                }
            }
            // Runs right after the popup is shown, before any colour is picked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colorModelList.size();
    }
}
