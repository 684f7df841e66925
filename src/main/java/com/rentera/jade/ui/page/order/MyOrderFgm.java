/*
 * Shows the user's orders as five swipeable pages under a tab strip: all, awaiting payment,
 * awaiting shipment, awaiting receipt, and refund/after-sales. InitView sets the title and calls
 * initTab. initTab attaches MyAdapter to the ViewPager, links the TabLayout to it, adds the titled
 * tabs again and registers listeners that swap the tab text style when the selection changes.
 * MyAdapter creates each page fragment the first time it is needed, keeps it in a field, and
 * passes that page's order status filter as the "type" argument.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Page fragments cached by MyAdapter, so repeated getItem calls for one position return the
     * same instance; the fifth page uses a separate fragment class for refunds.
     */
    private OrderChildFgm child_one;
    private OrderChildFgm child_two;
    private OrderChildFgm child_three;
    private OrderChildFgm child_four;
    private OrderRefundChildFgm child_five;

    /**
     * toIndex is the page initTab opens first; index records the position most recently selected
     * in the pager.
     */
    private int toIndex;
    private int index;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void InitView() {
        setTitle("我的订单","",true);
        initTab();
    }

    private void initTab(){
        addTabTitle();

        //viewpage和adapter关联，通过setAdapter
        view_pager.setAdapter(new MyAdapter(getChildFragmentManager()));

        //tabLayout和viewpage关联
        tab_layout.setupWithViewPager(view_pager);

        //viewpager滚动和切换监听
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
        // setupWithViewPager rebuilds the tab strip from the adapter, and MyAdapter supplies no
        // page titles, so the five titled tabs are added again here, after linking.
        addTabTitle();
        //监听选中
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get the TabLayout_Normal_1 text style and unselected tabs get
                // TabLayout_Normal_2, applied to whichever child of the tab view is a TextView.
                TabLayout.TabView  tabView = tab.view;

                //设置字体
                int tabNum = tabView.getChildCount();
                for (int j = 0; j < tabNum; j++) {
                    View child = tabView.getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView  tabView = tab.view;

                //设置字体
                int tabNum = tabView.getChildCount();
                for (int j = 0; j < tabNum; j++) {
                    View child = tabView.getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens page toIndex without a scroll animation and places the tab indicator on the first
        // tab.
        view_pager.setCurrentItem(toIndex,false);
        tab_layout.setScrollPosition(0,0,true);
    }

    private void addTabTitle(){
        // Clears the existing tabs first, so calling this more than once still leaves exactly five
        // tabs; the tags 0 to 4 match the pager positions.
        tab_layout.removeAllTabs();
        TabLayout.Tab all = tab_layout.newTab().setTag(0).setText("全部");
        // The first tab starts out selected, so its text gets the selected style before it is
        // added; the other tabs keep the default style until the selection listener restyles them.
        TabLayout.TabView  tabView = all.view;

        //设置字体
        int tabNum = tabView.getChildCount();
        for (int j = 0; j < tabNum; j++) {
            View child = tabView.getChildAt(j);
            if (child instanceof TextView) {
                ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(all);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("待支付"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("待发货"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("待收货"));
        tab_layout.addTab(tab_layout.newTab().setTag(4).setText("退款/售后"));
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps a pager position to the type argument that OrderChildFgm reads: 0→-1 (no status
            // filter), 1→0, 2→1, 3→2, and 4→4 for the refund page. For example, the
            // awaiting-shipment tab at position 2 loads orders with status 1.
            Bundle bundle = new Bundle();
            BaseControllerFragment fragment = null;
            int type = 0;
            switch (position){
                case 0:
                    if (child_one==null){
                        child_one = new OrderChildFgm();
                    }
                    type = -1;
                    bundle.putInt("type",type);
                    fragment = child_one;
                    break;
                case 1:
                    if (child_two==null){
                        child_two = new OrderChildFgm();
                    }
                    type = 0;
                    bundle.putInt("type",type);
                    fragment = child_two;
                    break;
                case 2:
                    if (child_three==null){
                        child_three = new OrderChildFgm();
                    }
                    type = 1;
                    bundle.putInt("type",type);
                    fragment = child_three;
                    break;
                case 3:
                    if (child_four==null){
                        child_four = new OrderChildFgm();
                    }
                    type = 2;
                    bundle.putInt("type",type);
                    fragment = child_four;
                    break;
                case 4:
                    if (child_five==null){
                        child_five = new OrderRefundChildFgm();
                    }
                    type = 4;
                    bundle.putInt("type",type);
                    fragment = child_five;
                    break;
            }
            // Each call sets a new Bundle, replacing any earlier arguments; fragment is non-null
            // because getCount limits positions to 0–4.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

    }
}
