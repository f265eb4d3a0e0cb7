/*
 * Shows ToolbarItem rows with a name and an optional icon from the editor asset folder, in one of
 * two row layouts picked by mode: 0 gives adjust rows, any other value gives black-and-white rows.
 * onCreateViewHolder and onBindViewHolder switch on the same final mode, so the holder a bind
 * casts is always the type that create built. Taps go to a PreviewClickListener with mode 0 or 1,
 * which passes the item on to the ViewCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import app.model.ToolbarItem;
import app.ui.ViewCallback;
import app.util.ViewInflater;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; layout, holder type and click mode all follow it, and only 0 is told
     * apart from every other value.
     */
    public final int mode;
    /**
     * Typed as Object but always the ViewCallback handed to the constructor; PreviewClickListener
     * casts it back to ViewCallback.
     */
    public final Object listener;
    public final Context context;
    /**
     * Every element must be a ToolbarItem whose icon is non-null, because binding calls equals on
     * it.
     */
    public final List items;

    public FilterAdapter(Context context, List<ToolbarItem> list, ViewCallback listener, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        List items = this.items;
        // Both modes count rows the same way; the switch does not change the result.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    /**
     * Per-position view types mean a holder is rebound only to its own row.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        Context context = this.context;
        List items = this.items;
        switch (mode) {
            case 0:
                {
                    AdjustHolder adjustHolder = (AdjustHolder) holder;
                    ToolbarItem item = (ToolbarItem) items.get(position);
                    adjustHolder.label.setText(item.name);
                    if (!item.icon.equals("") && item.icon.length() > 3) {
                        String path = new StringBuilder()
                                .append("file:///android_asset/editor/")
                                .append(item.icon)
                                .toString();
                        Glide.with(context).load(path).into(adjustHolder.icon);
                    }
                    // Mode 0 of PreviewClickListener casts this third argument to AdjustHolder, so
                    // the two must stay paired.
                    adjustHolder.itemView.setOnClickListener(new PreviewClickListener(this, item, adjustHolder, 0));
                    return;
                }
            default:
                {
                    BlackWhiteHolder blackWhiteHolder = (BlackWhiteHolder) holder;
                    ToolbarItem item = (ToolbarItem) items.get(position);
                    blackWhiteHolder.title.setText(item.name);
                    if (!item.icon.equals("") && item.icon.length() > 3) {
                        String path = new StringBuilder()
                                .append("file:///android_asset/editor/")
                                .append(item.icon)
                                .toString();
                        Glide.with(context).load(path).into(blackWhiteHolder.icon);
                    }
                    // PreviewClickListener mode 1 casts the payload to BlackWhiteHolder, which
                    // only this branch creates.
                    blackWhiteHolder.itemView.setOnClickListener(new PreviewClickListener(this, item, blackWhiteHolder, 1));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                {
                    // Both row layouts use the ids iv_row_adjust and tv_row_adjust, so the same
                    // lookups fill either holder type.
                    View view = ViewInflater.inflate(parent, R.layout.rv_row_adjust_options, parent, false);
                    AdjustHolder adjustHolder = new AdjustHolder(view);
                    adjustHolder.icon = view.findViewById(R.id.iv_row_adjust);
                    adjustHolder.label = view.findViewById(R.id.tv_row_adjust);
                    return adjustHolder;
                }
            default:
                {
                    View view = ViewInflater.inflate(parent, R.layout.rv_row_black_n_white, parent, false);
                    BlackWhiteHolder blackWhiteHolder = new BlackWhiteHolder(view);
                    blackWhiteHolder.icon = view.findViewById(R.id.iv_row_adjust);
                    blackWhiteHolder.title = view.findViewById(R.id.tv_row_adjust);
                    return blackWhiteHolder;
                }
        }
    }
}
