package com.miberen.textonphoto;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Lets the user pick a picture; it comes back to the activity's onActivityResult under
     * request code 53.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 53);
    }
}
