/*
 * Shows small color swatches for one text effect, named by effectName, on the text of the
 * CanvasEditor's selected view. Each bind refreshes magicText from the selected view and hands
 * taps to a PreviewClickListener of kind 7. TextEffectColorListener later reads effectName,
 * magicText and the shadow fields from this adapter to apply a picked color.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import androidx.fragment.app.FragmentActivity;
import app.canvas.CanvasEditor;
import app.model.ColorItem;
import app.util.ViewInflater;

import ja.burhanrashid52.photoeditor.MagicTextView;

import java.util.ArrayList;
import java.util.List;

public final class TextEffectAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Activity activity;
    public final CanvasEditor controller;
    public final String effectName;
    /**
     * Text of the selected view, refreshed on each bind and left unchanged when no view is
     * selected.
     */
    public MagicTextView magicText;
    public int pickerColor;
    public int selectedPosition;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;


    public TextEffectAdapter(FragmentActivity hostActivity, ArrayList colors, CanvasEditor canvasController, String effectName) {
        // -1 matches no position, so every selection card starts hidden.
        this.selectedPosition = -1;
        // Shadow values stay 0 until a color pick reads them from the text.
        this.shadowRadius = 0.0f;
        this.shadowDx = 0.0f;
        this.shadowDy = 0.0f;
        this.activity = hostActivity;
        this.items = colors;
        this.controller = canvasController;
        this.effectName = effectName;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Position doubles as view type, which gives each row its own holder.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SmallColorViewHolder smallViewHolder = (SmallColorViewHolder) viewHolder;
        ColorItem colorItem = (ColorItem) this.items.get(i);
        // Row 0 is always black with the picker icon; later rows show their own ColorItem color.
        if (i == 0) {
            smallViewHolder.swatchView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            smallViewHolder.swatchImage.setVisibility(View.VISIBLE);
        } else {
            smallViewHolder.swatchImage.setVisibility(View.GONE);
            smallViewHolder.swatchView.setBackgroundColor(colorItem.color);
        }
        if (this.selectedPosition == i) {
            smallViewHolder.swatchCard.setVisibility(View.VISIBLE);
        } else {
            smallViewHolder.swatchCard.setVisibility(View.GONE);
        }
        final CanvasEditor canvasController = this.controller;
        // With no controller or no selected view, magicText keeps whatever an earlier bind stored,
        // which may be null.
        if (canvasController != null && canvasController.getSelectedView() != null) {
            this.magicText = canvasController.getTextView(canvasController.getSelectedView());
        }
        smallViewHolder.swatchView.setOnClickListener(new PreviewClickListener(this,smallViewHolder,colorItem,7));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.rv_row_text_color_small, viewGroup, false);
        SmallColorViewHolder smallViewHolder = new SmallColorViewHolder(view);
        smallViewHolder.swatchView = view.findViewById(R.id.button_id_row_rv1);
        smallViewHolder.swatchCard =  view.findViewById(R.id.slv_icon);
        smallViewHolder.swatchImage =  view.findViewById(R.id.iv_picker);
        return smallViewHolder;
    }
}
