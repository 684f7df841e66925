/*
 * Pages through a list of fragments by passing the manager and list to BaseFragmentPageAdapter,
 * adding no behaviour of its own.
 */
package com.rentera.jade.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rentera.frame.base.BaseFragmentPageAdapter;

import java.util.List;

public class MainPagerAdapter extends BaseFragmentPageAdapter {

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, fragmentList);
    }
}
