/*
 * Review-management page: a TabLayout linked to a ViewPager of three ShopCommentChildFgm pages.
 * Each child gets the same store id, logo and name and differs only in type: -1 for all reviews, 0
 * and 1 for the two reply-status tabs. initTab builds the tabs, the children and the pager
 * adapter, then selects the page stored in index, which a page-change listener keeps current. Tab
 * listeners switch a tab's text between two styles when it is selected or unselected.
 */
package com.rentera.jade.ui.page.mine.shop;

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

//评价管理
public class ShopCommentManagerFgm extends BaseControllerFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private int storeId;
    private String storeLogo;
    private String storeName;
    /**
     * Current page position, starting at 0. onPageSelected updates it, and the end of initTab
     * reads it to select the page and the tab together.
     */
    private int index;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Pager children in tab order: all reviews, then the status-0 and status-1 filters.
     */
    private ShopCommentChildFgm one;
    private ShopCommentChildFgm two;
    private ShopCommentChildFgm three;

    @Override
    protected void InitData(Bundle b) {
        super.InitData(b);
        storeId = b.getInt("storeId");
        storeLogo = b.getString("storeLogo");
        storeName = b.getString("storeName");
    }

    @Override
    public void InitView() {
        setTitle("评价管理", "", true);

        showInit();
    }

    private void showInit() {
        initTab();
    }

    private void initTab() {
        addTabTitle();
        one = new ShopCommentChildFgm();
        two = new ShopCommentChildFgm();
        three = new ShopCommentChildFgm();
        Bundle bundle = new Bundle();
        // With type -1 the child omits the status parameter and lists every review.
        bundle.putInt("type", -1);
        bundle.putInt("storeId", storeId);
        bundle.putString("storeLogo", storeLogo);
        bundle.putString("storeName", storeName);
        one.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 0);
        bundle1.putInt("storeId", storeId);
        bundle1.putString("storeLogo", storeLogo);
        bundle1.putString("storeName", storeName);
        two.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        bundle2.putInt("storeId", storeId);
        bundle2.putString("storeLogo", storeLogo);
        bundle2.putString("storeName", storeName);
        three.setArguments(bundle2);
        // Clearing first means a repeated initTab does not add the children to the pager list
        // twice.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        tab_layout.setupWithViewPager(view_pager);
        // Only onPageSelected is used, to record the current position; the other two callbacks are
        // empty.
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
        // setupWithViewPager fills the tabs from the pager adapter, so the tabs are rebuilt here
        // to restore the fixed titles, the tags 0 to 2 and the first tab's style.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab exposes no text view directly, so the tab view's children are searched for
                // TextViews and given the selected style.
                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int j = 0; j < tabChildCount; j++) {
                    View tabChildAt = tabView.getChildAt(j);
                    if (tabChildAt instanceof TextView) {
                        ((TextView) tabChildAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab's text gets the second style, so only the current tab keeps
                // the first.
                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int j = 0; j < tabChildCount; j++) {
                    View tabChildAt = tabView.getChildAt(j);
                    if (tabChildAt instanceof TextView) {
                        ((TextView) tabChildAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // false switches off the scroll animation; on first entry index is 0, so the all-reviews
        // page shows.
        view_pager.setCurrentItem(index, false);
        // This moves the indicator to the same position, and true also updates which tab text
        // appears selected.
        tab_layout.setScrollPosition(index, 0, true);
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        // The first tab is selected by default, so its text gets the selected style directly and
        // looks selected without waiting for a tab event.
        TabLayout.Tab tabA = tab_layout.newTab().setTag(0).setText("全部");
        TabLayout.TabView tabViewA = tabA.view;
        int tabChildCountA = tabViewA.getChildCount();
        for (int j = 0; j < tabChildCountA; j++) {
            View tabChildAt = tabViewA.getChildAt(j);
            if (tabChildAt instanceof TextView) {
                ((TextView) tabChildAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tabA);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("未回复"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("已回复"));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_comment_manager;
    }
}
