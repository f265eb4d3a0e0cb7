package app.editor;

import app.adapter.CategoryAdapter;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;

import java.util.ArrayList;

/**
 * Tab listener whose reaction depends on kind: kind 0 ignores every selection, and any other kind
 * treats target as a TextStylesFragment.
 */
public final class FilterTabListener implements OnTabSelectedListener {

    public final int kind;

    public final Object target;

    public FilterTabListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        switch (kind) {
            case 0:
                break;
            default:
                int position = tab.getPosition();
                Object target = this.target;
                // Only positions 0 and 1 do anything. 0 shows fontList and 1 shows styleList, each
                // labelled with the tabNames entry at that same index, so tabNames needs at least
                // two entries.
                if (position != 0) {
                    // The style list is null until its loader hands it over, which then shows it.
                    if (position != 1 || ((TextStylesFragment) target).styleList == null) {
                        return;
                    } else {
                        // A target that isn't a TextStylesFragment throws ClassCastException here.
                        TextStylesFragment fragment = (TextStylesFragment) target;
                        ArrayList styles = fragment.styleList;
                        String tabName = (String) fragment.tabNames.get(position);
                        CategoryAdapter styleAdapter = new CategoryAdapter(fragment.getActivity(), styles, fragment.editor, tabName);
                        fragment.recyclerView.setAdapter(styleAdapter);
                        return;
                    }
                }
                TextStylesFragment fragment = (TextStylesFragment) target;
                ArrayList fonts = fragment.fontList;
                String tabName = (String) fragment.tabNames.get(position);
                CategoryAdapter fontAdapter = new CategoryAdapter(fragment.getActivity(), fonts, fragment.editor, tabName);
                fragment.recyclerView.setAdapter(fontAdapter);
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }
}
