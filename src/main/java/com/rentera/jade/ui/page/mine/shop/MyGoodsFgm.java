/*
 * Hosts four MyGoodsChildFgm pages for the same store in a ViewPager linked to a TabLayout.
 * initTab gives each child the storeId and a "status" argument of -1, 0, 1 or 2. It passes the
 * children to a paging adapter on the child fragment manager and wires up the tabs, and
 * addTabTitle then sets the four titles. Selected tab text gets one style and deselected tab text
 * another, and the page listener records the current page in index.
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

public class MyGoodsFgm extends BaseControllerFragment {

    /**
     * One child page per tab, in tab order.
     */
    private MyGoodsChildFgm one, two, three, four;
    private List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * The page last reported as selected by the pager listener.
     */
    private int index;
    private int storeId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt returns 0 when the key is absent, so the store id falls back to 0.
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_goods;
    }

    @Override
    public void InitView() {
        setTitle("我的商品","", true);
        initTab();
    }

    private void initTab(){
        // Clearing first keeps the list at exactly four pages if initTab runs again.
        fragmentList.clear();
        Bundle arg;
        one = new MyGoodsChildFgm();
        // Each child gets its own Bundle, so each keeps its own status value.
        arg = new Bundle();
        arg.putInt("status", -1);
        arg.putInt("storeId",storeId);
        one.setArguments(arg);
        two = new MyGoodsChildFgm();
        arg = new Bundle();
        arg.putInt("status", 0);
        arg.putInt("storeId",storeId);
        two.setArguments(arg);
        three = new MyGoodsChildFgm();
        arg = new Bundle();
        arg.putInt("status", 1);
        arg.putInt("storeId",storeId);
        three.setArguments(arg);
        four = new MyGoodsChildFgm();
        arg = new Bundle();
        arg.putInt("status", 2);
        arg.putInt("storeId",storeId);
        four.setArguments(arg);
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);
        addTabTitle();
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        // setupWithViewPager rebuilds the tabs from the pager adapter. That is why addTabTitle
        // runs again below, to restore the custom titles and the first tab's style.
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
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the tab's child views and restyles only the TextView that holds the title.
                final TabLayout.TabView tagView = tab.view;
                int tabCount = tagView.getChildCount();
                for (int j = 0; j < tabCount; j++) {
                    View child = tagView.getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Deselected tab text gets the second style, the opposite of onTabSelected.
                final TabLayout.TabView tagView = tab.view;
                int tabCount = tagView.getChildCount();
                for (int j = 0; j < tabCount; j++) {
                    View child = tagView.getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the first page without animation and moves the tab indicator to match.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    private void addTabTitle(){
        // Removing all tabs first means repeated calls still leave exactly four tabs.
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab();
        // The first tab is built by hand so its title gets the selected style before it is added,
        // because it starts out selected.
        tab.setTag(0).setText("一口");
        TabLayout.TabView tagView = tab.view;
        int tabCount = tagView.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tagView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("秒杀"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("拍卖"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("暗拍"));
    }
}
