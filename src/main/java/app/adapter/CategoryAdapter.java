package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
    public final Activity context;
    public final String category;
    public final List items;
    public final CanvasEditor editor;

    public CategoryAdapter(FragmentActivity hostActivity, List list, CanvasEditor hostView, String pos) {
        this.context = hostActivity;
        this.items = list;
        this.editor = hostView;
        this.category = pos;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position doubles as view type, so a holder is recycled only into the same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleTextHolder holder2 = (StyleTextHolder) holder;
        FontItem f = (FontItem) this.items.get(position);

        Context context = this.context;
        SharedPreferences sp = context.getSharedPreferences("style", 0);
        sp.edit();
        // A null item skips binding and leaves the row without a click listener.
        if (f != null) {
            holder2.label.setText(f.name);
            String str = this.category;
            str.getClass();
            // category must be non-null. "Text Styles" shows style. "Fonts" also loads the
            // typeface from assets under fonts/. Any other type shows only the name.
            if (str.equals("Text Styles")) {
                holder2.label.setText(f.style);
            } else if (str.equals("Fonts")) {
                holder2.label.setText(f.name);
                holder2.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + f.name));
            }
            holder2.itemView.setOnClickListener(new ActionClickListener(this, 7, f));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.rv_row_text_styles, parent, false);
        StyleTextHolder holder = new StyleTextHolder(view);
        TextView label = view.findViewById(R.id.tv_font);
        holder.label = label;
        return holder;
    }
}
