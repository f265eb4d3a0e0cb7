/*
 * Shows the background-store categories, each as a title with four thumbnail images loaded from
 * the app's store assets. Tapping a category increases a counter saved as "pr" in the "count"
 * preferences and adds a StoreImgsFragment for that category's title to R.id.frameLayout_store.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.BgStore.StoreImgsFragment;
import com.miberen.textonphoto.Models.StoreCatModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class Adapter_Rv_Store extends RecyclerView.Adapter<Adapter_Rv_Store.ViewHolder> {
    private final Context context;
    private final List<StoreCatModel> catModelList;
    /**
     * Shared by all rows and reloaded from preferences on every bind, so a tap increments whatever
     * value the last bind read.
     */
    int countClick;
    private final FragmentManager fragmentManager;
    private ExtendedFloatingActionButton fab_next;

    /**
     * The fragment manager must host R.id.frameLayout_store, because each tap adds a fragment to
     * it.
     */
    public  Adapter_Rv_Store(Context context, List<StoreCatModel> catModelList, FragmentManager fragmentManager) {
        this.context = context;
        this.catModelList = catModelList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_store_fragment, parent, false);
        return new ViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StoreCatModel storeCatModel = catModelList.get(position);

        if (storeCatModel != null) {
            final SharedPreferenceManager sp = new SharedPreferenceManager(context, "count");

            // Example: if 4 is stored, this bind reads 4 and the next tap writes 5.
            countClick = sp.getIntValue("pr", 0);

            holder.tv_title.setText(storeCatModel.getTitle());

            // Each thumbnail shows the placeholder drawable until Glide finishes loading the
            // asset.
            Glide.with(context)
                    .load("file:///android_asset/store/" + storeCatModel.getImage1())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.iv1_store);

            Glide.with(context)
                    .load("file:///android_asset/store/" + storeCatModel.getImage2())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.iv2_store);

            Glide.with(context)
                    .load("file:///android_asset/store/" + storeCatModel.getImage3())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.iv3_store);

            Glide.with(context)
                    .load("file:///android_asset/store/" + storeCatModel.getImage4())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.iv4_store);





            // The listener captures this bind's model and preference manager, so each row opens
            // its own category.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    countClick++;
                    sp.setValue("pr",countClick);

                                StoreImgsFragment storeImgsFragment = new StoreImgsFragment(storeCatModel.getTitle());
                                // Adds the fragment rather than replacing, with tag "online" and
                                // no back stack, so each tap stacks another StoreImgsFragment in
                                // the container.
                                fragmentManager.beginTransaction()
                                        .add(R.id.frameLayout_store, storeImgsFragment, "online")
                                        .commit();

                }
            });

        }

    }



    @Override
    public int getItemCount() {
        return catModelList.size();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between rows.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView  iv1_store,iv2_store,iv3_store,iv4_store;
        TextView tv_title;

        public ViewHolder(final View itemView) {
            super(itemView);

            iv1_store = itemView.findViewById(R.id.iv1_store);
            iv2_store = itemView.findViewById(R.id.iv2_store);
            iv3_store = itemView.findViewById(R.id.iv3_store);
            iv4_store = itemView.findViewById(R.id.iv4_store);
            tv_title = itemView.findViewById(R.id.tv_title);



        }
    }
}
