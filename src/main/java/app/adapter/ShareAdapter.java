/*
 * Lists share targets from three parallel arrays, one row per label, each with its own icon and
 * background resource. Row clicks go to ActionClickListener kind 9 with the row's holder. shareTo
 * sends shareUri as a PNG through an ACTION_SEND chooser, which can be narrowed to one package.
 * isPackageInstalled and showMessage are public helpers on the same activity.
 */
package app.adapter;
import app.util.ViewInflater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.miberen.textonphoto.Ads.App;
import com.texonphoto.text.art.photomaker.R;

public final class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All three arrays are read at the same index. labels sets the row count, so iconIds and
     * backgroundIds must be at least as long as labels.
     */
    public final String[] labels;
    public final int[] iconIds;
    public final int[] backgroundIds;
    public final Activity activity;
    /**
     * Placed in EXTRA_STREAM of every share intent that shareTo builds.
     */
    public final Uri shareUri;

    public ShareAdapter(FragmentActivity activity, String[] labels, int[] iconIds, int[] backgroundIds, Uri uri) {
        this.activity = activity;
        this.labels = labels;
        this.iconIds = iconIds;
        this.backgroundIds = backgroundIds;
        this.shareUri = uri;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.rv_row_share_options, parent, false);
        ShareOptionHolder holder = new ShareOptionHolder(view);
        holder.label = view.findViewById(R.id.tv_title);
        holder.background = view.findViewById(R.id.bg_view);
        holder.icon = view.findViewById(R.id.iv_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ShareOptionHolder optionHolder = (ShareOptionHolder) holder;
        String label = labels[position];
        int iconId = iconIds[position];
        int backgroundId = backgroundIds[position];
        activity.getSharedPreferences("slv", Context.MODE_PRIVATE).edit();
        optionHolder.label.setText(label);
        optionHolder.icon.setImageResource(iconId);
        optionHolder.background.setBackgroundResource(backgroundId);
        optionHolder.itemView.setOnClickListener(new ActionClickListener(this, 9, optionHolder));
    }

    /**
     * Returns true when the package manager has info for packageName; NameNotFoundException is the
     * not-installed signal and yields false.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the image, limited to the given package when it is not null.
     *
     * @param packageName Package name
     */
    public void shareTo(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The intent is still wrapped in a chooser, so the system chooser appears even when one
        // package is set, listing only that package's targets.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        String shareText = App.shareText;
        // The MIME type is always image/png, whatever file shareUri points to.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
        Intent chooser = Intent.createChooser(intent, "Share to");

        activity.startActivity(chooser);

    }

    /**
     * Shows a short toast and posts a ToastCanceler with kind 0, which cancels it after 1500 ms.
     */
    public void showMessage(String message) {
        Handler handler=new Handler();
        Toast toast=Toast.makeText(activity, message,Toast.LENGTH_SHORT);
        handler.postDelayed(new ToastCanceler(toast,0), 1500);
        if (toast!=null){
            toast.show();
        }
    }

    /**
     * Returning the position as the view type gives every row its own type, the same scheme
     * MediaAdapter uses.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The row count comes from labels alone.
     */
    @Override
    public int getItemCount() {
        return this.labels.length;
    }

}
