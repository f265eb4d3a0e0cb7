/*
 * Lists text color swatches for a CanvasEditor in a RecyclerView. Position 0 is drawn black with
 * the picker icon visible, and every other position is filled with its ColorItem's color. The
 * selection card appears only on the row equal to selectedSwatch. A tap passes this adapter, the
 * holder and the color item to a PreviewClickListener of kind 6.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import androidx.fragment.app.FragmentActivity;
import app.canvas.CanvasEditor;
import app.model.ColorItem;
import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {
    public final List colors;
    public final Activity activity;
    public int pickerColor;
    public int selectedSwatch;
    public final CanvasEditor controller;
    public ColorSwatchAdapter(FragmentActivity hostActivity, ArrayList colors, CanvasEditor canvasController) {
        // -1 matches no position, so every selection card stays hidden until a swatch is chosen.
        this.selectedSwatch = -1;
        this.activity = hostActivity;
        this.colors = colors;
        this.controller = canvasController;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type, and with it its own holder.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) viewHolder;
        ColorItem colorItem = (ColorItem) this.colors.get(i);
        // Row 0 ignores its ColorItem's color and always shows black behind the picker icon; rows
        // 1 and up show their own color.
        if (i == 0) {
            colorPickerViewHolder.pickerView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            colorPickerViewHolder.pickerImage.setVisibility(View.VISIBLE);
        } else {
            colorPickerViewHolder.pickerImage.setVisibility(View.GONE);
            colorPickerViewHolder.pickerView.setBackgroundColor(colorItem.color);
        }
        // Visibility is set again on each bind, so after selectedSwatch changes the marker moves
        // only once the old and new rows are rebound.
        if (this.selectedSwatch == i) {
            colorPickerViewHolder.pickerCard.setVisibility(View.VISIBLE);
        } else {
            colorPickerViewHolder.pickerCard.setVisibility(View.GONE);
        }
        this.activity.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
        colorPickerViewHolder.pickerView.setOnClickListener(new PreviewClickListener(this, colorPickerViewHolder,colorItem,6));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.rv_row_text_color, viewGroup, false);
        ColorPickerViewHolder pickerViewHolder = new ColorPickerViewHolder(view);
        pickerViewHolder.pickerView = view.findViewById(R.id.button_id_row_rv1);
        pickerViewHolder.pickerCard = view.findViewById(R.id.slv_icon);
        pickerViewHolder.pickerImage = view.findViewById(R.id.iv_picker);
        return pickerViewHolder;
    }
}
