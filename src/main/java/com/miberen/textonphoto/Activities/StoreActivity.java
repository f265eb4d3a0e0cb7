package com.miberen.textonphoto.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

import app.gallery.BackPressHandler;
import app.gallery.DownloadedFragment;
import app.gallery.StoreOnlineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Background store: an Online page (categories, then a category's search results, added over the
 * pages in frameLayout_store) and a Downloaded page. The pages read "isEdit" from this
 * activity's intent: in edit mode a chosen image goes back as the "uri" result.
 */
public class StoreActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        TabLayout tabLayout = findViewById(R.id.tabLayout_store);
        ViewPager2 viewPager = findViewById(R.id.viewPager_store);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StoreOnlineFragment());
        fragments.add(new DownloadedFragment());
        viewPager.setAdapter(new ViewPagerFragmentAdapter(this, fragments));
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(position == 0 ? "Online" : "Downloaded")).attach();
    }

    /**
     * Saves bitmap as externalCacheDir/downloads/<id>.JPG, then in edit mode returns its path as
     * the "uri" result and finishes activity, else opens the editor with it.
     */
    public void saveDownloadedImage(Activity activity, Bitmap bitmap, String id, boolean isEdit) {
        File folder = new File(activity.getExternalCacheDir(), "downloads");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, id + ".JPG");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isEdit) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("uri", file.getPath());
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } else {
            Intent editIntent = new Intent(activity, EditPhotoActivity.class);
            editIntent.putExtra("uri", file.getPath());
            activity.startActivity(editIntent);
        }
    }

    /**
     * An open category (the fragment on top of frameLayout_store) closes first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout_store);
        if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
