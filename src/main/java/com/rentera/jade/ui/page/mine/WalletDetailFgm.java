/*
 * Shows wallet details in three tabs, all, income and expense. Each tab is backed by a
 * WalletDetailChildFgm whose "type" argument is 0, 1 or 2 in tab order. initTab builds the
 * children and hands them to the ViewPager through BaseFragmentPageAdapter, then ties the
 * TabLayout to the pager. Tab text is restyled when a tab is selected or unselected. index records
 * the page last selected and is used to restore it at the end of initTab.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    @Override
    public void InitView() {
        setTitle("明细", "", true);
        showInit();
    }

    private void showInit() {
        initTab();
    }

    private List<Fragment> fragmentList = new ArrayList<>();
    private WalletDetailChildFgm one;
    private WalletDetailChildFgm two;
    private WalletDetailChildFgm three;
    /**
     * Defaults to 0 until a page is selected.
     */
    private int index;//当前选中项目

    private void initTab() {
        addTabTitle();
        one = new WalletDetailChildFgm();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        one.setArguments(bundle1);
        two = new WalletDetailChildFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        two.setArguments(bundle2);
        three = new WalletDetailChildFgm();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        three.setArguments(bundle3);
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        // The order of fragmentList decides which filter each tab shows, matched by position.
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        tab_layout.setupWithViewPager(view_pager);
        // 记录当前选中的页面
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the three titled tabs are
        // added again here. They stay matched to the pages by position.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text views get TabLayout_Normal_1. onTabUnselected switches
                // them back to TabLayout_Normal_2.
                TabLayout.TabView tabView = tab.view;
                int tabCount = tabView.getChildCount();
                for (int j = 0; j < tabCount; j++) {
                    View tabViewChild = tabView.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int tabCount = tabView.getChildCount();
                for (int i = 0; i < tabCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Restores the last selected page without animation, and moves the tab indicator to match.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0f, true);
    }

    private void addTabTitle() {
        // Clearing first keeps the second call from stacking duplicate tabs.
        tab_layout.removeAllTabs();
        // The first tab is styled as selected when it is made, because adding it to an empty
        // TabLayout selects it without firing the listener added later.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("全部");
        TabLayout.TabView tabView = tab.view;
        int tabCount = tabView.getChildCount();
        for (int j = 0; j < tabCount; j++) {
            View tabViewChild = tabView.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("收入"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("支出"));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_wallet_detail;
    }
}
