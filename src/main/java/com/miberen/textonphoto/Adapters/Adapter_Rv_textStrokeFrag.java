/*
 * Shows a row of colour swatches and applies the tapped colour to the editor's current
 * MagicTextView, as a stroke, a shadow or a neon glow, depending on the fragmentType string given
 * at construction. Each bind fetches the text view from PhotoEditor's root view into a shared
 * field, and click handlers later read that field. Row 0 opens a ColorPickerPopup instead of using
 * a fixed colour. Tapping any other row records it as selected, and notifyDataSetChanged then
 * redraws every row so only that one shows its selection marker.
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

import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Adapter whose rows are colour swatches; what a tap changes is decided by fragmentType, not by
 * the row.
 */
public class Adapter_Rv_textStrokeFrag extends RecyclerView.Adapter<Adapter_Rv_textStrokeFrag.ViewHolder>
{
    private final Activity context;
    /**
     * Shadow values read from the text view on each tap; kept as fields only because the click
     * lambdas and the popup callback both assign them.
     */
    float radius=0, xValue=0,yValue=0;
    /**
     * pickerColor seeds the popup's initial colour; selectedColor is set to the last swatch chosen
     * from a fixed row.
     */
    int selectedColor, pickerColor;
    /**
     * Refreshed on every bind, so click handlers act on whichever text view the most recent bind
     * found, not one tied to their own row.
     */
    MagicTextView customTextView;
    private final List<selectColorModel> colorModelList;
    private final PhotoEditor mPhotoEditor;
    private final String fragmentType;
    /**
     * Adapter position of the chosen fixed swatch; -1 means none, so no row shows the marker until
     * a tap.
     */
    private int selected=-1;

    public Adapter_Rv_textStrokeFrag(Activity context, List<selectColorModel> colorModelList, PhotoEditor mPhotoEditor, String fragmentType)
    {
        this.context = context;
        this.colorModelList = colorModelList;
        this.mPhotoEditor = mPhotoEditor;
        this.fragmentType = fragmentType;
     }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View v = inflater.inflate(R.layout.rv_row_text_color_small, parent, false);
        return new ViewHolder(v);
    }

   @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Row 0 ignores its model's colour: it is painted black and shows the picker icon, while
        // every other row is painted with its model colour.
        selectColorModel colorModel= colorModelList.get(position);
        if (position==0)
        {
            holder.button.setBackgroundColor(context.getResources().getColor(R.color.black));
            holder.iv_picker.setVisibility(View.VISIBLE);
        }else{
            holder.iv_picker.setVisibility(View.GONE);
            holder.button.setBackgroundColor(colorModel.getColor());
        }
        // Only the row matching selected shows the marker; the explicit GONE branch clears markers
        // on rows that were selected before.
        if (selected==position)
        {
            holder.slv_view.setVisibility(View.VISIBLE);
        }else{holder.slv_view.setVisibility(View.GONE);}

        if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
            customTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
        }
        // getAdapterPosition is read at click time rather than using the captured position, which
        // can be stale after the list changes.
        holder.button.setOnClickListener(view -> {
            if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                final View rootView= mPhotoEditor.getRootView();
                if (holder.getAdapterPosition()==0){
                    holder.slv_view.setVisibility(View.GONE);
                    // The popup starts from the text view's current text colour, or white when no
                    // text view is found.
                    if (mPhotoEditor.getTextView(rootView) != null) {
                        pickerColor = mPhotoEditor.getTextView(rootView).getCurrentTextColor();

                    } else {
                        pickerColor = context.getResources().getColor(R.color.white);

                    }
                    new ColorPickerPopup.Builder(context)
                            .initialColor(pickerColor) // Set initial color
                            .enableBrightness(true) // Enable brightness slider or not
                            .enableAlpha(false) // Enable alpha slider or not
                            .okTitle("Choose")
                            .cancelTitle("Cancel")
                            .showIndicator(true)
                            .showValue(false)
                            .build()
                            .show(view, new ColorPickerPopup.ColorPickerObserver() {
                                @Override
                                public void onColorPicked(int color) {
                                    // Any fragmentType other than these three cases applies
                                    // nothing, but the popup still closes normally.
                                    switch (fragmentType){
                                        case "StrokeFragment":
                                            if (mPhotoEditor.getRootView()!=null && customTextView!=null){
                                                customTextView.setStroke(customTextView.getStrokeWidth(),color);
                                            }
                                            break;
                                        case "TextShadow":
                                            if (mPhotoEditor.getRootView()!=null && customTextView!=null){

                                                // Zero shadow values are bumped to 1; for example
                                                // radius 0, dx 0, dy 3 becomes setShadowLayer(1, 1,
                                                // 3, color), so the shadow is visible instead of
                                                // collapsing to nothing.
                                                radius= customTextView.getShadowRadius();
                                                xValue= customTextView.getShadowDx();
                                                yValue= customTextView.getShadowDy();
                                                if (xValue==0){
                                                    xValue=1;
                                                }
                                                if (yValue==0){
                                                    yValue=1;
                                                }
                                                if (radius==0){
                                                    radius=1;
                                                }
                                                customTextView.setShadowLayer(radius,xValue,yValue,color);

                                            }
                                            break;
                                        case "TextNeon":
                                            if (mPhotoEditor.getRootView()!=null && customTextView!=null){
                                                // Neon keeps the existing radius (or 1 if zero) with
                                                // a zero offset, so the glow sits evenly around the
                                                // glyphs, and adds a 1-wide stroke in the same
                                                // colour.
                                                radius= customTextView.getShadowRadius();
                                                if (radius==0){
                                                    radius=1;
                                                }
                                                System.out.println("rrrrrrrrrrrrrrrrrrrrrrds02-="+radius);
                                                customTextView.setShadowLayer(radius,0,0,color);
                                                customTextView.setStroke(1,color);
                                            }
                                            break;
                                    }
                                }

                            });


                }else {
                    // Same three effects as the popup callback, but using this row's fixed model
                    // colour.
                    switch (fragmentType) {
                        case "StrokeFragment":
                            if (mPhotoEditor.getRootView() != null && customTextView != null) {
                                customTextView.setStroke(customTextView.getStrokeWidth(), colorModel.getColor());
                            }
                            break;
                        case "TextShadow":
                            if (mPhotoEditor.getRootView() != null) {
                                if (customTextView != null) {
                                    radius = customTextView.getShadowRadius();
                                    xValue = customTextView.getShadowDx();
                                    yValue = customTextView.getShadowDy();
                                    if (xValue == 0) {
                                        xValue = 1;
                                    }
                                    if (yValue == 0) {
                                        yValue = 1;
                                    }
                                    if (radius == 0) {
                                        radius = 1;
                                    }
                                    customTextView.setShadowLayer(radius, xValue, yValue, colorModel.getColor());
                                }
                            }
                            break;
                        case "TextNeon":
                            if (mPhotoEditor.getRootView() != null) {
                                if (customTextView != null) {
                                    radius = customTextView.getShadowRadius();
                                    if (radius == 0) {
                                        radius = 1;
                                    }
                                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrds02-="+radius);
                                    customTextView.setShadowLayer(radius, 0, 0, colorModel.getColor());
                                    customTextView.setStroke(1, colorModel.getColor());

                                }
                            }
                            break;
                    }
                    // Only fixed swatches update selected; a tap on the picker row leaves the
                    // previous selection in place, so its marker reappears after the refresh.
                    selected= holder.getAdapterPosition();
                    selectedColor=colorModel.getColor();
                }
                // Rebinds every row, so marker visibility is recomputed and customTextView is
                // fetched again.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Stable IDs equal positions, which holds only while the list is not reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a row's view for a
        // different position.
        return position;
    }

    @Override
    public int getItemCount() {
        return colorModelList.size();
    }

    /**
     * Holds the three child views of rv_row_text_color_small that binding changes: the swatch, the
     * selection marker and the picker icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        View button;
        CardView slv_view;
        ImageView iv_picker;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            button=itemView.findViewById(R.id.button_id_row_rv1);
            slv_view=itemView.findViewById(R.id.slv_icon);
            iv_picker=itemView.findViewById(R.id.iv_picker);
        }
    }

}
