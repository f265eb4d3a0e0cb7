package com.miberen.textonphoto.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a background grid cell (item_gridview_layout).
 */
public class CustomImageView extends AppCompatImageView {

    /**
     * Set by the grid adapters on every cell they create. Nothing here reads it.
     */
    public boolean gridMode;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
