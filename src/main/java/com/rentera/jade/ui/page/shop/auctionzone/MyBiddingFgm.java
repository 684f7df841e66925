/*
 * Shows bidding records split across four swipeable pages under a tab bar. InitView builds four
 * MyBiddingChildFgm pages, each given a "status" argument of -1, 0, 1 or 2, and hands them in that
 * order to a BaseFragmentPageAdapter on the ViewPager. The tab bar is linked to the pager, then
 * refilled with four titled tabs whose order matches the page order. Tab listeners switch the
 * title text between a selected style and an unselected style.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 我的拍卖
 */
public class MyBiddingFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Child pages kept as fields; each one gets its "status" argument in initTab before it is
     * added to fragmentList.
     */
    private MyBiddingChildFgm one;
    private MyBiddingChildFgm two;
    private MyBiddingChildFgm three;
    private MyBiddingChildFgm four;
    /**
     * Pages in tab order; initTab clears it first so a repeat call does not append a second set of
     * four.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Position of the last page selected, written only by onPageSelected.
     */
    private int index;


    @Override
    public void InitView() {

        initTab();
    }

    private void initTab() {
        fragmentList.clear();
        Bundle bundle = null;
        one = new MyBiddingChildFgm();
        bundle = new Bundle();
        // Status -1 goes with the first tab, and the values step 0, 1, 2 for the next three, so
        // list position and tab position line up.
        bundle.putInt("status", -1);
        one.setArguments(bundle);

        two = new MyBiddingChildFgm();
        bundle = new Bundle();
        bundle.putInt("status", 0);
        two.setArguments(bundle);

        three = new MyBiddingChildFgm();
        bundle = new Bundle();
        bundle.putInt("status", 1);
        three.setArguments(bundle);

        four = new MyBiddingChildFgm();
        bundle = new Bundle();
        bundle.putInt("status", 2);
        four.setArguments(bundle);

        // The order of adding fixes page position: one is page 0 and four is page 3, matching tags
        // 0 to 3 in addTabTitle.
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);

        addTabTitle();
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        //关联ViewPager和TabLayout
        tab_layout.setupWithViewPager(view_pager);

        // Only onPageSelected does work; it records the index whether the page was reached by a
        // swipe or by a tab tap.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // setupWithViewPager rebuilds the tabs from the adapter, so this second call replaces them
        // with the four titled tabs and restyles the first one.
        addTabTitle();
        // Restyles only the TextView children inside a tab's view: TabLayout_Normal_1 when
        // selected and TabLayout_Normal_2 when unselected; other children are left as they are.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中状态
                int tabChildCount;
                // The cast assumes tab.view is a ViewGroup, and the loop styles every TextView
                // child, not just the first.
                ViewGroup tabView = (ViewGroup) tab.view;
                tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //正常状态
                int tabChildCount;
                ViewGroup tabView = (ViewGroup) tab.view;
                tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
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

        // Starts on the first page without animation and snaps the indicator to tab 0, updating
        // which tab text shows as selected.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    /**
     * Clears the bar and adds four tabs tagged 0 to 3. The first tab gets the selected style up
     * front, because the selection listener that would style it is registered only after both
     * calls to this method.
     */
    private void addTabTitle() {
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("全部");
        //首个标签使用选中样式
        ViewGroup tabView = tab.view;
        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("竞拍中"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("竞拍成功"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("竞拍失败"));
    }

    @Override
    public int layoutId() {

        return R.layout.fragment_my_bidding;
    }
}
