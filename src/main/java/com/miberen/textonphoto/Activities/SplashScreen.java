/*
 * Sets the splash layout, then queues a SplashRunnable on the main thread's looper to run two
 * seconds later; goToDashboard opens the home screen.
 */
package com.miberen.textonphoto.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

import app.editor.handlers.SplashRunnable;

/**
 * The launcher: shows the app's name for a moment, then the home screen.
 */
public class SplashScreen extends MainActivity {
    public static final long DELAY_MILLIS = 2000L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 0), DELAY_MILLIS);
    }

    public final void goToDashboard() {
        startActivity(new Intent(this, Dashboard.class));
        // Finishing takes the splash off the back stack, so Back on the home screen does not
        // return to it.
        finish();
    }
}
