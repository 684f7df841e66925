/*
 * Hands the fragments of a given list to a ViewPager2 by position.
 */
package com.rentera.frame.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面适配器
 */
public class BaseFragmentPageTwoAdapter extends FragmentStateAdapter {

    private final List<Fragment> list;

    public BaseFragmentPageTwoAdapter(FragmentActivity act, List<Fragment> list) {
        super(act);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already in the list rather than creating a new one on each call.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }
}
