/*
 * Binds a list of StoreCategory entries to store rows. Each row shows a title and four preview
 * images that Glide loads from the store assets, with a placeholder shown while each one loads.
 * Tapping a row passes the adapter and its category to an ActionClickListener with action 5.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import app.model.StoreCategory;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.texonphoto.text.art.photomaker.R;

import java.util.List;

public final class StoreListAdapter extends RecyclerView.Adapter {

  public final Context context;
  public final List items;
  public final FragmentManager fragmentManager;

  public StoreListAdapter(
          FragmentActivity context,
          List items,
          FragmentManager fragmentManager) {

    this.context=context;
    this.items=items;
    this.fragmentManager=fragmentManager;
  }

  @Override
  public long getItemId(final int i) {
    return i;
  }

  @Override
  public int getItemViewType(final int pos) {
    // Every position is its own view type, so holders are only reused at the same position;
    // onCreateViewHolder does not read viewType.
    return pos;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    final View view =
        ViewInflater.inflate(parent, R.layout.rv_row_store_fragment,
            parent, false);

    // The holder's views are looked up once here, because its constructor leaves them null.
    StoreItemViewHolder viewHolder = new StoreItemViewHolder(view);
    viewHolder.image1 =   view.findViewById(R.id.iv1_store);
    viewHolder.image2 =   view.findViewById(R.id.iv2_store);
    viewHolder.image3 =   view.findViewById(R.id.iv3_store);
    viewHolder.image4 =   view.findViewById(R.id.iv4_store);
    viewHolder.title =   view.findViewById(R.id.tv_title);


    return viewHolder;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

    final StoreItemViewHolder itemHolder = (StoreItemViewHolder) holder;
    // items must hold StoreCategory objects; a null entry leaves the row unbound.
    final StoreCategory category = (StoreCategory) items.get(position);
    if (category != null) {
      itemHolder.title.setText(category.title);
      // Each of the four image names is appended to the store asset folder path, and the
      // placeholder fills the view until Glide delivers the image.
      Glide.with(context)
          .load("file:///android_asset/store/"+category.image1)
          .placeholder(R.drawable.placeholder)
          .into(itemHolder.image1);
      Glide.with(context)
          .load("file:///android_asset/store/"+category.image2)
          .placeholder(R.drawable.placeholder)
          .into(itemHolder.image2);
      Glide.with(context)
          .load("file:///android_asset/store/"+category.image3)
          .placeholder(R.drawable.placeholder)
          .into(itemHolder.image3);
      Glide.with(context)
          .load("file:///android_asset/store/"+category.image4)
          .placeholder(R.drawable.placeholder)
          .into(itemHolder.image4);

      itemHolder.itemView.setOnClickListener(new ActionClickListener(this, 5, category));
    }
  }

}
