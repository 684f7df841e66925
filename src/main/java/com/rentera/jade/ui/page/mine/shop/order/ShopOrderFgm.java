/*
 * Builds a five-page order screen in which a ViewPager of child fragments is kept in step with a
 * TabLayout of fixed titles. InitData copies the store id, logo and name from the arguments.
 * InitView then runs initTab, which passes those three values to every child page, attaches the
 * adapter, links the tabs to the pager and swaps text styles as tabs change. The field index holds
 * the last selected page, so a later initTab call on the same instance reopens that page instead
 * of the first.
 */
package com.rentera.jade.ui.page.mine.shop.order;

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

public class ShopOrderFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Holds the pages in pager order, so positions 0 to 4 match the tab tags 0 to 4 that
     * addTabTitle sets.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private ShopOrderChildFgm one;
    private ShopOrderChildFgm two;
    private ShopOrderChildFgm three;
    private ShopOrderChildFgm four;
    private ShopOrderRefundChildFgm five;

    /**
     * Written by the page listener on every page change and read at the end of initTab; it starts
     * at 0, the first page.
     */
    private int index;
    private int storeId;

    private String storeLogo;
    private String storeName;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A key missing from the arguments reads as 0 for storeId and null for the two strings,
        // and these values pass unchanged into each child's arguments.
        storeId=bundle.getInt("storeId");
        storeLogo=bundle.getString("storeLogo");
        storeName=bundle.getString("storeName");
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    public void InitView() {
        setTitle("我的订单","",true);

        showInit();
    }

    private void showInit(){
        initTab();
    }

    private void initTab(){
        // These first tabs do not last, because setupWithViewPager below rebuilds the tabs from
        // the adapter; the second addTabTitle call after it is the one whose tabs remain.
        addTabTitle();
        one=new ShopOrderChildFgm();
        two=new ShopOrderChildFgm();
        three=new ShopOrderChildFgm();
        four=new ShopOrderChildFgm();
        five=new ShopOrderRefundChildFgm();
        // The first four pages are the same list fragment, told apart only by the type argument
        // (-1, 0, 1 and 2 in pager order); the refund page gets no type.
        Bundle bundle=new Bundle();
        bundle.putInt("type",-1);
        bundle.putInt("storeId",storeId);
        bundle.putString("storeLogo",storeLogo);
        bundle.putString("storeName",storeName);
        one.setArguments(bundle);
        Bundle bundle2=new Bundle();
        bundle2.putInt("type",0);
        bundle2.putInt("storeId",storeId);
        bundle2.putString("storeLogo",storeLogo);
        bundle2.putString("storeName",storeName);
        two.setArguments(bundle2);
        Bundle bundle3=new Bundle();
        bundle3.putInt("type",1);
        bundle3.putInt("storeId",storeId);
        bundle3.putString("storeLogo",storeLogo);
        bundle3.putString("storeName",storeName);
        three.setArguments(bundle3);
        Bundle bundle4=new Bundle();
        bundle4.putInt("type",2);
        bundle4.putInt("storeId",storeId);
        bundle4.putString("storeLogo",storeLogo);
        bundle4.putString("storeName",storeName);
        four.setArguments(bundle4);
        Bundle bundle5=new Bundle();
        bundle5.putInt("storeId",storeId);
        bundle5.putString("storeLogo",storeLogo);
        bundle5.putString("storeName",storeName);
        five.setArguments(bundle5);

        // Clearing first keeps the list at exactly five pages if initTab runs again on this
        // instance, instead of growing to ten.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);
        fragmentList.add(five);
        // The child fragment manager nests the pages under this fragment rather than under the
        // activity.
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));

        // setupWithViewPager replaces the current tabs with ones built from the adapter and keeps
        // tab and page selection in sync in both directions.
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is recorded; the two scroll callbacks are left empty.
                index=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Puts the fixed titles and tags back over the adapter-built tabs; this call must stay
        // after setupWithViewPager, or its tabs would be replaced.
        addTabTitle();

        // A selected tab's text gets TabLayout_Normal_1 and an unselected one gets
        // TabLayout_Normal_2. Each handler walks the tab's child views and restyles only those
        // that are TextViews. Because this listener is added after the tabs exist, the starting
        // selection fires no callback, which is why addTabTitle styles the first tab itself.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(ShopOrderFgm.this.getActivity(),R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextAppearance(ShopOrderFgm.this.getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // On a first run index is 0, so this keeps the first page. Passing false jumps without
        // animation, and setScrollPosition moves the tab indicator to the same position, with true
        // also updating the selected state.
        view_pager.setCurrentItem(index,false);
        tab_layout.setScrollPosition(index,0,true);
    }

    /**
     * Removing all tabs first makes the method repeatable: each call leaves exactly five tabs,
     * tagged 0 to 4 in pager order.
     */
    private void addTabTitle(){
        tab_layout.removeAllTabs();
        // Only the first tab is styled here, because it is the one selected when added and no
        // selection listener exists yet to style it.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("全部");
        TabLayout.TabView tabView = tab.view;
        int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTextAppearance(getActivity(),R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("待付款"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("待发货"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("待收货"));
        tab_layout.addTab(tab_layout.newTab().setTag(4).setText("退款/售后"));
    }


}
