package com.applovin.impl;

import android.content.Context;
import android.os.Handler;

import com.google.android.material.tabs.TabLayout.Tab;

import java.util.List;

import app.compat.BackgroundTask;
import app.editor.AsyncTabLoader;
import app.editor.NavbarFragment;

/**
 * Background work of a tab selection in the Emojis or Lines navbar (kind 6, the only one the app
 * builds): loads the strings of the selected tab's category, then posts the grid refresh to the
 * main thread.
 */
public final class TabCategoryLoadTask implements Runnable {
    public final AsyncTabLoader loader;
    public final Context context;
    public final Tab tab;
    public final Handler handler;
    public final int kind;

    public TabCategoryLoadTask(AsyncTabLoader loader, Context context, Tab tab, Handler handler, int kind) {
        this.loader = loader;
        this.context = context;
        this.tab = tab;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NavbarFragment owner = loader.owner;
        // Tab i was added for categories entry i, so the position names the key to load.
        List categoryList = NavbarFragment.loadStringArray(context, (String) owner.categories.get(tab.getPosition()));
        // Shown only if its tab is still selected, so a quicker later selection keeps its list.
        handler.post(() -> {
            if (tab.isSelected()) {
                owner.categoryList = categoryList;
                new BackgroundTask(owner, 13, null).run();
            }
        });
    }
}
