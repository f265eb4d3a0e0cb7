/*
 * Binds crop shapes or quotes in a single RecyclerView adapter. The mode given at construction
 * picks the layout inflated in onCreateViewHolder and the holder and item types cast in
 * onBindViewHolder, so the list must hold CropOption objects for mode 0 and Quote objects
 * otherwise. In crop mode, selectedCrop decides which entry is tinted as chosen, a card can be
 * resized to its option's ratio size, and taps on the whole row go to a PreviewClickListener. In
 * quote mode only each row's select button gets the listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import app.model.CropOption;
import app.model.Quote;
import app.util.ViewInflater;

import java.util.List;

/**
 * One adapter serves two lists: mode 0 shows crop shapes, and any other value shows quotes
 * with a select button.
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter {
    public final ImageView imageView;
    public final Object owner;
    public final List items;
    public final Context context;

    /**
     * Holds the highlighted crop position; the first crop bind replaces its starting -1.
     */
    public int selectedCrop;

    public final int mode;

    public MultiTypeListAdapter(Context context, List arraylist,ImageView imageView, Object owner, int mode) {
        super();
        this.mode=mode;
        this.context=context;
        this.selectedCrop=-1;
        this.items=arraylist;
        this.imageView=imageView;
        this.owner=owner;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the count does not depend on mode.
        switch (mode){
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (mode){
            case 0:
                return i;
            default:
                return i;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // View type equals position, so holders are not reused across positions. The layout itself
        // is chosen by the mode field.
        return i;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode){
            case 0:
                CropViewHolder cropViewHolder = (CropViewHolder) viewHolder;
                CropOption item = (CropOption) items.get(i);
                cropViewHolder.cropTitle.setText(item.title);
                // An entry whose icon name is exactly ".png" loads no image.
                if (!item.icon.equals(".png")) {
                    Glide.with(context).load("file:///android_asset/crop/" + item.icon).into(cropViewHolder.cropImage);
                }
                // The card is resized only when both ratioWidth and ratioHeight are nonzero, and
                // those values then become its layout width and height in pixels; an option with
                // ratioWidth 0, for example, keeps the inflated card size.
                if (item.ratioWidth != 0 && item.ratioHeight != 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cropViewHolder.cropCard.getWidth(), cropViewHolder.cropCard.getHeight());
                    layoutParams.height = item.ratioHeight;
                    layoutParams.width = item.ratioWidth;
                    cropViewHolder.cropCard.setLayoutParams(layoutParams);
                }
                // With no choice yet, position 1 is marked rather than 0, so on a fresh list the
                // second crop entry is the highlighted one.
                if (selectedCrop == -1) {
                    selectedCrop = 1;
                }
                // In both branches the card background and the title text share one color; the
                // icon tint is white for the chosen entry and crop_icon_color for the others.
                if (selectedCrop == i) {
                    int color=context.getResources().getColor(R.color.light_blue_600);
                    cropViewHolder.cropCard.setCardBackgroundColor(color);
                    cropViewHolder.cropTitle.setTextColor(color);
                    // SRC_IN keeps the icon's shape from its alpha and replaces its colors with
                    // the tint.
                    cropViewHolder.cropImage.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                } else {
                    int color=context.getResources().getColor(R.color.crop_text_color);
                    cropViewHolder.cropCard.setCardBackgroundColor(color);
                    cropViewHolder.cropTitle.setTextColor(color);
                    cropViewHolder.cropImage.setColorFilter(ContextCompat.getColor(context, R.color.crop_icon_color), PorterDuff.Mode.SRC_IN);
                }
                // Only a title exactly equal to Circle rounds the card, with a 52-pixel corner
                // radius.
                if (item.title.equals("Circle")) {
                    cropViewHolder.cropCard.setRadius(52.0f);
                }
                context.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
                // Crop clicks use kind 2 with the CropOption and its holder.
                cropViewHolder.itemView.setOnClickListener(new PreviewClickListener(this,item,cropViewHolder,2));
                return;
            default:
                // Any mode other than 0 expects a ButtonTextViewHolder and Quote items.
                ButtonTextViewHolder quoteHolder = (ButtonTextViewHolder) viewHolder;
                Quote quote = (Quote) items.get(i);
                context.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
                // A null quote leaves the row with its inflated text and no click listener on its
                // button.
                if (quote != null) {
                    quoteHolder.title.setText(quote.text);
                    // Quote taps pass the holder before the item under kind 3, the reverse of the
                    // crop listener's argument order.
                    quoteHolder.button.setOnClickListener(new PreviewClickListener(this,viewHolder,quote,3));
                }

                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        // Layouts follow mode, matching the holder casts in onBindViewHolder.
        switch (mode){
            case 0:
                View view = ViewInflater.inflate(viewGroup, R.layout.rv_row_crop_fragment, viewGroup, false);
                CropViewHolder cropViewHolder = new CropViewHolder(view);
                cropViewHolder.cropImage =  view.findViewById(R.id.iv_bg_row_crop);
                cropViewHolder.cropCard = view.findViewById(R.id.cv_bg_row_crop);
                cropViewHolder.cropTitle =  view.findViewById(R.id.tv_bg_row_crop);
                return cropViewHolder;
            default:
                View view1 = ViewInflater.inflate(viewGroup, R.layout.rv_row_add_text_dialog, viewGroup, false);
                ButtonTextViewHolder quoteViewHolder = new ButtonTextViewHolder(view1);
                quoteViewHolder.button =  view1.findViewById(R.id.btn_select);
                quoteViewHolder.title =  view1.findViewById(R.id.tv_quote);
                return quoteViewHolder;
        }

    }

}
