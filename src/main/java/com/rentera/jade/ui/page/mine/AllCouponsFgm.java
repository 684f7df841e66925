/*
 * Coupon screen that hosts three AllCouponsChildFgm pages in a ViewPager linked to a TabLayout.
 * The pages are given type 0, 1 and 2 so each lists one status. initTab builds the pages and the
 * pager adapter and links the tabs. It records the selected page in index and restyles tab text as
 * tabs are selected and unselected. addTabTitle removes every tab and adds the three fixed titles,
 * and initTab calls it both before and after linking the pager.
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

public class AllCouponsFgm extends BaseControllerFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private AllCouponsChildFgm one;
    private AllCouponsChildFgm two;
    private AllCouponsChildFgm three;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Updated by onPageSelected and used at the end of initTab to choose the starting page. It is
     * 0 on first setup, which opens the first tab.
     */
    private int index;

    @Override
    public void InitView() {
        setTitle("优惠券", "", true);

        showInit();
    }

    private void showInit() {
        initTab();
    }


    /***
     * 初始化TAB
     */
    private void initTab() {
        //1 给TabLayout设置内容
        addTabTitle();
        //2 初始化三个fragment，将它们添加到集合里
        one = new AllCouponsChildFgm();
        // Each status gets its own page instance and its own argument bundle, read in that page's
        // InitData.
        two = new AllCouponsChildFgm();
        three = new AllCouponsChildFgm();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        one.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        two.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        three.setArguments(bundle3);

        // Clearing first keeps a repeated setup from adding the pages twice.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);

        //3 初始化适配器，并将fragment集合传入，设置给ViewPager
        BaseFragmentPageAdapter pagerAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);

        view_pager.setAdapter(pagerAdapter);
        // setupWithViewPager fills the tabs from the pager adapter. addTabTitle below then
        // replaces them with the three titled tabs.
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int j) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        addTabTitle();

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //onTabSelected   选中
                TabLayout.TabView view1 = tab.view;
                // The tab's TextView is found by walking the TabView's children, because the style
                // is applied to the label directly. A selected tab gets the selected style.
                int childCount = view1.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = view1.getChildAt(i);
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //onTabUnselected  非选中
                TabLayout.TabView view1 = tab.view;
                int childCount = view1.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = view1.getChildAt(i);
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        // An unselected tab gets the plain style.
                        textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_4);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //onTabReselected  重选，又选中
            }
        });

        // Jumps without animation to the recorded page and moves the tab indicator to match.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0, true);
    }


    /**
     * 添加TAB标题项
     */
    private void addTabTitle() {
        tab_layout.removeAllTabs();

        // The first tab is added while the selection listener is not yet registered, so its
        // selected style is applied by hand here.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("未使用");
        TabLayout.TabView tabView = tab.view;

        int childCount = tabView.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View child = tabView.getChildAt(j);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_1);
            }
        }
        tab_layout.addTab(tab);
        // The tab tags 0 to 2 follow the same order as the type values given to the pages.
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("已使用"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("已过期"));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_all_coupons;
    }
}
