/*
 * Serves the given list of fragments to a ViewPager by position, using the adapter behaviour in
 * which only the current page reaches RESUMED.
 */
package com.rentera.frame.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器。只有当前页进入 RESUMED，
 * 因此 BaseControllerFragment 的 visibleToUser/goneToUser 随翻页触发。
 */
public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public BaseFragmentPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance already in the list rather than creating a new one.
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }
}
