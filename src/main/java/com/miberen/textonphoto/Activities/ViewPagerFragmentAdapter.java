/*
 * Feeds a ViewPager2 with fragments from a list passed in at construction, and the page count is
 * the size of that list.
 */
package com.miberen.textonphoto.Activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    List<Fragment> fragmentList;

    public ViewPagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 and 1 return the list entries at those indexes, and any other position falls
        // back to entry 0.
        switch (position) {
            case 1:
                return fragmentList.get(1);
            case 0:
                return fragmentList.get(0);
        }
        return fragmentList.get(0);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
