/*
 * Hosts three pages in a ViewPager with a matching TabLayout: two AuctionZoneChildFgm lists, told
 * apart by a "type" argument of 2 and 3, and one MyBiddingFgm. initTab builds the fragment list,
 * attaches the pager adapter and links the tabs to the pager. It then replaces the tab titles with
 * fixed labels and restyles the tab text whenever selection changes. The header's back control
 * closes the page, and the search control opens the goods search page with type 2.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.shop.auctionzone.AuctionZoneChildFgm;
import com.rentera.jade.ui.page.shop.auctionzone.MyBiddingFgm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AuctionZoneFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * The order of adds sets the page order: positions 0 and 1 are the two child lists, and
     * position 2 is the bidding page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private AuctionZoneChildFgm one, two;
    private MyBiddingFgm myBiddingFgm;
    /**
     * The current pager position, updated in onPageSelected.
     */
    private int index;

    @Override
    public int layoutId() {
        return R.layout.fragment_auction_zone;
    }

    @Override
    public void InitView() {
        initTab();
    }

    @OnClick({R.id.back_view, R.id.linear_search})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.linear_search:
                Bundle bundle = new Bundle();
                // Type 2 is passed to the search page, the same value given to the first tab's
                // child list.
                bundle.putInt("type", 2);
                StartTool.INSTANCE.start(act, PageEnum.SearchShopGoods, bundle);
                break;
        }
    }

    private void initTab() {
        // Cleared first so that running initTab again does not stack duplicate pages.
        fragmentList.clear();

        Bundle bundle1 = new Bundle();
        one = new AuctionZoneChildFgm();
        // The "type" argument is the only thing that distinguishes the two AuctionZoneChildFgm
        // instances.
        bundle1.putInt("type", 2);
        one.setArguments(bundle1);

        two = new AuctionZoneChildFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 3);
        two.setArguments(bundle2);

        myBiddingFgm = new MyBiddingFgm();

        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(myBiddingFgm);

        addTabTitle();

        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);

        // setupWithViewPager links tab selection and page selection in both directions.
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // This runs after setupWithViewPager, so these fixed labels replace whatever tabs the link
        // created. The tab listener below is added only after this call.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the tab view's children and applies the selected style to each TextView
                // found among them.
                TabLayout.TabView tabView = tab.view;
                int tabNum = tabView.getChildCount();
                for (int i = 0; i < tabNum; i++) {
                    View tabHolderView = tabView.getChildAt(i);
                    if (tabHolderView instanceof TextView) {
                        TextView holderTextView = (TextView) tabHolderView;
                        holderTextView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The mirror of onTabSelected: it applies the unselected style to the tab's text
                // views.
                TabLayout.TabView tabView2 = tab.view;
                int tabNum2 = tabView2.getChildCount();
                for (int i2 = 0; i2 < tabNum2; i2++) {
                    View tabHolderView2 = tabView2.getChildAt(i2);
                    if (tabHolderView2 instanceof TextView) {
                        TextView holderTextView2 = (TextView) tabHolderView2;
                        holderTextView2.setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Starts on the first page without animation and moves the tab indicator to match.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    private void addTabTitle() {
        // Removing the existing tabs first means any call leaves exactly three tabs.
        tab_layout.removeAllTabs();
        // The first tab is given the selected style here because the selection listener is not
        // registered yet when this runs.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("拍卖专区");
        TabLayout.TabView tabView = tab.view;
        int tabNum = tabView.getChildCount();
        for (int i = 0; i < tabNum; i++) {
            View tabHolderView = tabView.getChildAt(i);
            if (tabHolderView instanceof TextView) {
                TextView holderTextView = (TextView) tabHolderView;
                holderTextView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);

        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("暗拍专区"));
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("我的竞拍"));
    }
}
