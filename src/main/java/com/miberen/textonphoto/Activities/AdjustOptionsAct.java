/*
 * Shows the activity_adjust_options layout after MainActivity's onCreate has run; the screen adds
 * no behavior of its own here.
 */
package com.miberen.textonphoto.Activities;

import android.os.Bundle;

import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

public class AdjustOptionsAct extends MainActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_options);
    }
}
