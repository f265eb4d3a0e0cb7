/*
 * Shows a palette of ColorItem swatches in one of two layouts, chosen by the constructor. Mode 0
 * rows are color buttons whose clicks go to ButtonClickHandler along with a PreferenceStore. Mode
 * 1 rows are small cards; the first is painted black with a picker image, and clicks go to
 * PreviewClickListener. In both modes, selectedPosition decides which row shows its selection
 * card.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.brush.BrushSettings;
import app.canvas.CanvasEditor;
import androidx.fragment.app.FragmentActivity;
import app.editor.handlers.ButtonClickHandler;
import app.model.ColorItem;
import app.compat.PreferenceStore;
import app.util.ViewInflater;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.List;

public final class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The first constructor sets 0 and the second sets 1; any non-zero value takes the default
     * branches.
     */
    public final int mode;
    /**
     * -1 means no row is selected, so no selection card shows until this is changed.
     */
    public int selectedPosition;
    public final Context context;
    public final List colors;
    /**
     * Stays null in mode 0; holds the BrushSettings in mode 1.
     */
    public Object callback;
    /**
     * Holds the extended FAB in mode 0 and the CanvasEditor in mode 1.
     */
    public final Object extra;
    public int selectedColor;

    /**
     * Mode 0; callback is not set and stays null.
     */
    public SwatchAdapter(Context context, ExtendedFloatingActionButton fabExtendedMain, ArrayList colors) {
        this.mode = 0;
        this.selectedPosition = -1;
        this.context = context;
        this.colors = colors;
        this.extra = fabExtendedMain;
    }

    /**
     * Mode 1. extra holds the CanvasEditor and callback holds the BrushSettings.
     */
    public SwatchAdapter(FragmentActivity activity, List colorItems,CanvasEditor editor, BrushSettings callback) {
        mode = 1;
        selectedPosition = -1;
        this.context = activity;
        this.colors = colorItems;
        this.extra = editor;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Both modes count every entry in colors, including position 0 in mode 1.
     */
    @Override
    public int getItemCount() {
        switch (this.mode) {
            default:
                return colors.size();
            case 0:
                return colors.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // Mode 0 stores the button and the selection card; mode 1 also stores the picker
                // image.
                View view = ViewInflater.inflate(parent, R.layout.row_item_recyclerview1_dsh, parent, false);
                ColorHolder holder = new ColorHolder(view);
                holder.colorButton = view.findViewById(R.id.button_id_row_rv1);
                holder.selectedCard = view.findViewById(R.id.slv_icon);
                return holder;
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.rv_row_text_color_small, parent, false);
                CardViewHolder holder = new CardViewHolder(view);
                holder.frame = view.findViewById(R.id.button_id_row_rv1);
                holder.card = view.findViewById(R.id.slv_icon);
                holder.image = view.findViewById(R.id.iv_picker);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                ColorHolder colorHolder = (ColorHolder) holder;
                // The cast requires every element of colors to be a ColorItem.
                ColorItem item = (ColorItem)this.colors.get(position);
                colorHolder.colorButton.setBackgroundColor(item.color);
                // Only the row at selectedPosition shows its card, so with -1 none of them do.
                if (selectedPosition == position) colorHolder.selectedCard.setVisibility(View.VISIBLE);
                else colorHolder.selectedCard.setVisibility(View.GONE);

                // A new PreferenceStore over the slv preferences is made on every bind and handed
                // to the click handler with the item, as kind 2.
                final PreferenceStore prefs = new PreferenceStore(this.context, "slv");
                colorHolder.colorButton.setOnClickListener(new ButtonClickHandler(this, colorHolder, prefs, item, 2));

            }
                break;
            default: {
                CardViewHolder colorHolder = (CardViewHolder) holder;
                final ColorItem item = (ColorItem)this.colors.get(position);
                // Row 0 ignores its item's color. It is painted black and shows the iv_picker
                // image, while every other row hides the image and uses item.color.
                if (position == 0) {
                    colorHolder.frame.setBackgroundColor(context.getResources().getColor(R.color.black));
                    colorHolder.image.setVisibility(View.VISIBLE);
                } else {
                    colorHolder.image.setVisibility(View.GONE);
                    colorHolder.frame.setBackgroundColor(item.color);
                }
                if (selectedPosition == position) colorHolder.card.setVisibility(View.VISIBLE);
                else colorHolder.card.setVisibility(View.GONE);
                context.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
                // Clicks go to PreviewClickListener kind 5 with the holder and the item, including
                // on row 0.
                colorHolder.itemView.setOnClickListener(new PreviewClickListener(this, colorHolder, item, 5));
                break;
            }
        }
    }
}
