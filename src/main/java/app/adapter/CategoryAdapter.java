/*
 * Binds a list of FontItem rows into single-label rows, where category decides whether the label
 * shows the item's style text, its name, or its name drawn in a typeface loaded from assets. Each
 * tap on a non-null item is passed to an ActionClickListener built from the adapter, the code 7
 * and the item.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import app.canvas.CanvasEditor;
import androidx.fragment.app.FragmentActivity;
import app.model.FontItem;
import app.util.ViewInflater;
import java.util.List;

/**
 * Lists font or text-style rows, and category picks what each row shows.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the AssetManager that the Fonts category loads typefaces from during binding.
     */
    public final Activity context;
    public final String category;
    /**
     * Elements must be FontItem or null; a null element leaves its row's text and click listener
     * unset.
     */
    public final List items;
    public final CanvasEditor editor;

    public CategoryAdapter(FragmentActivity hostActivity, List list, CanvasEditor editor, String category) {
        this.context = hostActivity;
        this.items = list;
        this.editor = editor;
        this.category = category;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same row;
     * onCreateViewHolder ignores the type and always builds the same layout.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleTextHolder styleHolder = (StyleTextHolder) holder;
        FontItem font = (FontItem) this.items.get(position);

        Context context = this.context;
        context.getSharedPreferences("style", Context.MODE_PRIVATE).edit();
        if (font != null) {
            styleHolder.label.setText(font.name);
            String category = this.category;
            category.getClass();
            // category must be non-null. "Text Styles" shows style. "Fonts" also loads the
            // typeface from assets under fonts/. Any other type shows only the name.
            if (category.equals("Text Styles")) {
                styleHolder.label.setText(font.style);
            } else if (category.equals("Fonts")) {
                styleHolder.label.setText(font.name);
                // In Fonts the item name doubles as the asset file name, e.g. a name of a.ttf
                // loads fonts/a.ttf; a missing file makes createFromAsset throw during binding.
                styleHolder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font.name));
            }
            styleHolder.itemView.setOnClickListener(new ActionClickListener(this, 7, font));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.rv_row_text_styles, parent, false);
        StyleTextHolder holder = new StyleTextHolder(view);
        // Must be set here because onBindViewHolder writes to label for every non-null item.
        holder.label = view.findViewById(R.id.tv_font);
        return holder;
    }
}
