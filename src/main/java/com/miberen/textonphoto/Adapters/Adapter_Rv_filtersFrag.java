/*
 * Shows filter choices as thumbnails and applies the tapped filter to the PhotoEditor. Each bind
 * takes the bitmap shown in the editor's source image and hands it to the shared ImageFilterView.
 * Rows other than 0 then show that view's bitmap as their thumbnail, and row 0 shows a disable
 * icon on black. A tap reports the position through onItemClicked, marks the row as selected, maps
 * its name to a PhotoFilter constant, applies that filter, and rebinds every row so the bottom
 * line and tint follow the selection.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Fragments.FiltersFragment;
import com.miberen.textonphoto.Interfaces.onItemClicked;
import com.miberen.textonphoto.Models.FiltersModel;
import com.miberen.textonphoto.R;

import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;

import java.util.List;

public class Adapter_Rv_filtersFrag extends RecyclerView.Adapter<Adapter_Rv_filtersFrag.ViewHolder> {
    /**
     * chosenFilter keeps the last matched filter across clicks. A name with no matching case
     * applies the previous filter again.
     */
    PhotoFilter chosenFilter, photoFilter;

    /**
     * Each name must match a case label exactly, including upper case and underscores, to choose a
     * filter.
     */
    private final List<FiltersModel> filtersList;
    private final Activity context;
    private final PhotoEditor mPhotoEditor;
    private final ImageFilterView mImageFilterView;
    /**
     * -1 means no row is highlighted.
     */
    private int selected = -1;
    /**
     * Receives the click-time position before the selection is stored and the filter is applied.
     */
    private final onItemClicked onItemClicked;

    public Adapter_Rv_filtersFrag(Activity context, List<FiltersModel> filtersList, PhotoEditor mPhotoEditor, ImageFilterView mImageFilterView, onItemClicked onItemClicked) {
        this.context = context;
        this.filtersList = filtersList;
        this.mPhotoEditor = mPhotoEditor;
        this.mImageFilterView = mImageFilterView;
        this.onItemClicked = onItemClicked;
    }

    @NonNull
    @Override
    public Adapter_Rv_filtersFrag.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_filters_fragment, parent, false);
        return new ViewHolder(view_row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_disable;
        public FilterImageView iv_filters_frag;
        TextView tv_filters_frag;
        View bottom_line;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            iv_disable = itemView.findViewById(R.id.iv_disable);
            iv_filters_frag = itemView.findViewById(R.id.iv_filters_frag);
            tv_filters_frag = itemView.findViewById(R.id.tv_filters_frag);
            bottom_line = itemView.findViewById(R.id.bottom_line);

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
    public void onBindViewHolder(@NonNull Adapter_Rv_filtersFrag.ViewHolder holder, int position) {
        final FiltersModel model = filtersList.get(position);
        holder.tv_filters_frag.setText(model.getName());
        // The editor's source image must hold a BitmapDrawable, or the cast throws
        // ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) mPhotoEditor.getPhotoEditorView().getSource().getDrawable();
        final Bitmap bmp = drawable.getBitmap();
        // Runs on every bind, so each thumbnail is built from the editor's current source bitmap.
        mImageFilterView.setSourceBitmap(bmp);
        // Row 0 gets no thumbnail bitmap, only the disable icon over black.
        if (position == 0) {
            holder.iv_disable.setVisibility(View.VISIBLE);
            holder.iv_filters_frag.setBackgroundResource(R.color.black);
        } else {
            holder.iv_disable.setVisibility(View.GONE);
            holder.iv_filters_frag.setBackgroundResource(android.R.color.transparent);

            holder.iv_filters_frag.setImageBitmap(mImageFilterView.getBitmap());

            if (photoFilter != null) {
                System.out.println("ffffffffffffffffffltr01-=" + photoFilter);
            }
        }
        // Both branches set every state, because rebinding a holder must clear a highlight left
        // from an earlier selection; INVISIBLE keeps the line's space so row heights stay equal.
        if (selected == position) {
            holder.bottom_line.setVisibility(View.VISIBLE);
            holder.iv_filters_frag.setColorFilter(context.getResources().getColor(R.color.material_on_surface_stroke));
        } else {
            holder.bottom_line.setVisibility(View.INVISIBLE);
            holder.iv_filters_frag.clearColorFilter();

        }
        holder.itemView.setOnClickListener(view -> {
            // Adapter position at click time; the callback sees it before the selected field
            // changes.
            onItemClicked.position(holder.getAdapterPosition());
            selected = holder.getAdapterPosition();
            // Switching on a String throws NullPointerException when the name is null. Example:
            // tapping "SEPIA" applies PhotoFilter.SEPIA, and a later tap on a row named "Sepia"
            // applies SEPIA again.
            switch (model.getName()) {
                case "LOMISH":
                    chosenFilter = PhotoFilter.LOMISH;
                    break;
                case "AUTO_FIX":
                    chosenFilter = PhotoFilter.AUTO_FIX;
                    break;
                case "BRIGHTNESS":
                    chosenFilter = PhotoFilter.BRIGHTNESS;
                    break;

                case "BLACK_WHITE":
                    chosenFilter = PhotoFilter.BLACK_WHITE;
                    break;
                case "CONTRAST":
                    chosenFilter = PhotoFilter.CONTRAST;
                    break;
                case "SEPIA":
                    chosenFilter = PhotoFilter.SEPIA;
                    break;
                case "VIGNETTE":
                    chosenFilter = PhotoFilter.VIGNETTE;
                    break;
                case "GRAY_SCALE":
                    chosenFilter = PhotoFilter.GRAY_SCALE;
                    break;
                case "SATURATE":
                    chosenFilter = PhotoFilter.SATURATE;
                    break;
                case "SHARPEN":
                    chosenFilter = PhotoFilter.SHARPEN;
                    break;

                case "GRAIN":
                    chosenFilter = PhotoFilter.GRAIN;
                    break;
                case "CROSS_PROCESS":
                    chosenFilter = PhotoFilter.CROSS_PROCESS;
                    break;
                case "NEGATIVE":
                    chosenFilter = PhotoFilter.NEGATIVE;
                    break;

                case "FISH_EYE":
                    chosenFilter = PhotoFilter.FISH_EYE;
                    break;
                case "TINT":
                    chosenFilter = PhotoFilter.TINT;
                    break;
                case "POSTERIZE":
                    chosenFilter = PhotoFilter.POSTERIZE;
                    break;
                case "NONE":
                    chosenFilter = PhotoFilter.NONE;
                    break;

                case "DOCUMENTARY":
                    chosenFilter = PhotoFilter.DOCUMENTARY;
                    break;
                case "DUE_TONE":
                    chosenFilter = PhotoFilter.DUE_TONE;
                    break;
                case "TEMPERATURE":
                    chosenFilter = PhotoFilter.TEMPERATURE;
                    break;

            }
            // chosenFilter is null only until some click has matched a name.
            if (chosenFilter != null)
                mPhotoEditor.setFilterEffect(chosenFilter);
            FiltersFragment filtersFragment = new FiltersFragment();
            // Rebinding all rows also repeats the source-bitmap fetch for each visible row.
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return filtersList.size();
    }
}
