/*
 * Binds the filter strip: each row shows a FilterItem's name and, except row 0, a 128-pixel-wide
 * preview of its effect drawn on the editor's current picture through FilterRenderer. Every bind
 * first loads the editor's picture into the shared renderer, then previews from the renderer's
 * bitmap. selectedPosition marks one row with a bottom line and tint, and each row's click is
 * handed to PreviewClickListener with this adapter, the holder and the item.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import app.canvas.CanvasEditor;
import app.canvas.FilterEffect;
import app.canvas.FilterRenderer;
import app.dialog.DeleteTarget;
import app.model.FilterItem;
import app.util.ViewInflater;

import java.util.List;

/**
 * Rows for the filter strip. Row 0 is the "no filter" row, shown as a disable icon on black. Every
 * other row previews its effect on renderer's picture.
 */
public final class FilterEffectAdapter extends RecyclerView.Adapter {
    public final List filters;
    public final Activity activity;
    public final CanvasEditor editor;
    public final FilterRenderer renderer;
    /**
     * -1 matches no position, so no row is highlighted until a selection is stored.
     */
    public int selectedPosition = -1;
    public FilterEffect selectedEffect;
    public final DeleteTarget callback;

    public FilterEffectAdapter(androidx.fragment.app.FragmentActivity activity, List filters, CanvasEditor editor, FilterRenderer renderer, DeleteTarget callback) {
        this.activity = activity;
        this.filters = filters;
        this.editor = editor;
        this.renderer = renderer;
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child views are found once here and kept on the holder, so binding never searches
        // the row layout.
        View view = ViewInflater.inflate(parent, R.layout.rv_row_filters_fragment, parent, false);
        FilterHolder viewHolder = new FilterHolder(view);
        viewHolder.disableIcon = view.findViewById(R.id.iv_disable);
        viewHolder.filterImage = view.findViewById(R.id.iv_filters_frag);
        viewHolder.title = view.findViewById(R.id.tv_filters_frag);
        viewHolder.bottomLine = view.findViewById(R.id.bottom_line);
        return viewHolder;
    }



    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterHolder adapterHolder = (FilterHolder) holder;
        FilterItem item = (FilterItem) filters.get(position);
        adapterHolder.title.setText(item.name);
         // Each bind re-reads the editor's current source drawable, so previews follow the image
         // now loaded (a picture filtered from this list is previewed unfiltered). The cast needs
         // that drawable to be a BitmapDrawable.
         Bitmap originalBitmap = ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
        renderer.setSourceBitmap(originalBitmap);
        if (position == 0) {
            adapterHolder.disableIcon.setVisibility(View.VISIBLE);
            adapterHolder.filterImage.setBackgroundResource(R.color.black);
        } else {
            adapterHolder.disableIcon.setVisibility(View.GONE);
            adapterHolder.filterImage.setBackgroundResource(android.R.color.transparent);
            // The row previews its own effect, drawn on a small copy of the picture.
            Bitmap source = renderer.getBitmap();
            // Width is fixed at 128 and height keeps the aspect ratio with integer math, e.g.
            // 1024x768 gives 128x96; a very wide picture such as 3000x20 gives 0, raised to 1 by
            // Math.max.
            Bitmap small = Bitmap.createScaledBitmap(source, 128, Math.max(1, 128 * source.getHeight() / source.getWidth()), true);
            // FilterEffect.valueOf needs each item name to equal an enum constant exactly, or it
            // throws IllegalArgumentException; row 0 skips this, so its name need not match.
            adapterHolder.filterImage.setImageBitmap(FilterRenderer.render(small, FilterEffect.valueOf(item.name)));
        }
        // The selected row gets a visible bottom line and a tint; all others hide the line and
        // clear the tint, which resets rows rebound after a selection change.
        if (selectedPosition == position) {
            adapterHolder.bottomLine.setVisibility(View.VISIBLE);
            adapterHolder.filterImage.setColorFilter(activity.getResources().getColor(R.color.material_on_surface_stroke));
        } else {
            adapterHolder.bottomLine.setVisibility(View.INVISIBLE);
            adapterHolder.filterImage.clearColorFilter();
        }
        adapterHolder.itemView.setOnClickListener(new PreviewClickListener(this, adapterHolder,item, 4));

    }



    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView never
        // reuses one row's holder for another position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public final int getItemCount() {
        return filters.size();
    }
}
