/*
 * Lists sharing targets and sends the saved image, by its Uri, to the target that is tapped. Each
 * row takes its title, icon and background from three parallel arrays at the same index. A tap
 * dispatches on the row's adapter position to a fixed target: 0 opens the plain system chooser, 1
 * to 5 each aim at one app, and 6 builds a mail intent. Every app-specific row first checks with
 * isAppInstalled that the package exists, and shows a brief toast instead when it doesn't. Rows 0
 * to 5 all go through shareIntent, which builds the ACTION_SEND intent and opens the chooser.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import java.util.List;

public class Adapter_Rv_shareOptions extends RecyclerView.Adapter<Adapter_Rv_shareOptions.ViewHolder> {
    /**
     * The three arrays are read at the same index, so iconsList and bg_colors must be at least as
     * long as titlesList, which alone sets the row count.
     */
    private final String[] titlesList;
    private final int[] iconsList, bg_colors;
    private final Activity context;
    /**
     * Content Uri of the saved image, attached as EXTRA_STREAM to every intent built here.
     */
    private final Uri mSaveImageUri;

    public Adapter_Rv_shareOptions(Activity context, String[] titlesList, int[] iconsList, int[] bg_colors, Uri mSaveImageUri) {
        this.context = context;
        this.titlesList = titlesList;
        this.iconsList = iconsList;
        this.bg_colors = bg_colors;
        this.mSaveImageUri = mSaveImageUri;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_row_share_options, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String title = titlesList[position];

        int icon = iconsList[position];

        int bg_color = bg_colors[position];

        SharedPreferenceManager s = new SharedPreferenceManager(context, "slv");

        holder.tv_title.setText(title);
        holder.iv_icon.setImageResource(icon);
        holder.bg_view.setBackgroundResource(bg_color);

        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, so the case
            // numbers must follow the order of the titles array; NO_POSITION (-1) matches no case
            // and does nothing.
            switch (holder.getAdapterPosition()) {

                case 0:
                    // A null package leaves the intent unrestricted, so the chooser lists every
                    // app that accepts the image.
                    shareIntent(null);
                    break;

                case 1:
                    if (isAppInstalled("com.instagram.android")) {
                        shareIntent("com.instagram.android");
                    } else {
                        showToast("Failed! Instagram app not installed");
                    }
                    break;

                case 2:
                    if (isAppInstalled("com.whatsapp")) {
                        shareIntent("com.whatsapp");
                    } else {
                        showToast("Failed! Whatsapp app not installed");
                    }
                    break;

                case 3:
                    if (isAppInstalled("com.facebook.android")) {
                        shareIntent("com.facebook.android");
                    } else {
                        showToast("Failed! Facebook app not installed");
                    }
                    break;

                case 4:
                    if (isAppInstalled("com.facebook.orca")) {
                        shareIntent("com.facebook.orca");
                    } else {
                        showToast("Failed! Messenger app not installed");
                    }
                    break;

                case 5:
                    if (isAppInstalled("com.twitter.android")) {
                        shareIntent("com.twitter.android");
                    } else {
                        showToast("Failed! Twitter app not installed");
                    }
                    break;

                case 6:
                    if (isAppInstalled("com.google.android.gm")) {
                        // This intent declares image/jpeg and adds a subject and body text; no
                        // package is set, so the chooser lists every app that handles ACTION_SEND
                        // for that type.
                        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                        emailIntent.setType("image/jpeg");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Invitation for TextOnPhoto App");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                        emailIntent.putExtra(Intent.EXTRA_STREAM, mSaveImageUri);

                        context.startActivity(Intent.createChooser(emailIntent, "Sharing Options"));
                    } else {
                        showToast("Failed! Gmail app not installed");
                    }
                    break;

            }
        });
    }

    /**
     * Walks the full list of installed packages looking for an exact name match, and returns false
     * when none matches.
     */
    private boolean isPackageInstalled(String targetPackage) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        boolean installed = false;
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(targetPackage)) {
                installed = true;
                break;
            }
        }

        return installed;
    }

    /**
     * Asks for the one package directly; getPackageInfo throws NameNotFoundException when the
     * package isn't found, and that maps to false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * A non-null name goes to setPackage, which limits the chooser to that app's matching
     * activities; the stream is declared image/png.
     */
    private void shareIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        boolean isInAppPurchased = App.isInAppPurchased;
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, mSaveImageUri);

        context.startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * The toast uses LENGTH_SHORT and is cancelled 1500 ms later by a Handler tied to the calling
     * thread's Looper, so this must run on a thread that has a Looper, such as the main thread.
     */
    public void showToast(String msg) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        new Handler().postDelayed(() -> {
            if (toast != null)
                toast.cancel();
        }, 1500);
        if (toast != null)
            toast.show();
    }

    @Override
    public int getItemCount() {
        return titlesList.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same row.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        ImageView iv_icon;
        View bg_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            bg_view = itemView.findViewById(R.id.bg_view);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
