/*
 * Shows a store's warehouse as three pages with tabs: MyInventoryFgm, AuctionRecordFgm and
 * WareHouseCouponsFgm, all given the same storeId. The right-hand title button is visible only
 * while the third page is selected. Tapping it toggles edit mode on the coupons page and relabels
 * the button from the result. addTabTitle builds the tab titles, and the tabs are restyled on
 * selection and deselection.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.mine.shop.warehouse.AuctionRecordFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.MyInventoryFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.WareHouseCouponsFgm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWarehouseFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Title-bar button area; its visibility follows the selected page.
     */
    @BindView(R.id.frame_title_right)
    FrameLayout frame_title_right;
    @BindView(R.id.text_title_right)
    TextView text_title_right;

    private MyInventoryFgm myInventoryFgm;
    private AuctionRecordFgm auctionRecordFgm;
    private WareHouseCouponsFgm wareHouseCouponsFgm;
    private List<Fragment> fragmentList = new ArrayList<>();

    private int index;//0 我的库存  1 拍卖商品记录 2 优惠券
    private int storeId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_warehouse;
    }

    @Override
    public void InitView() {
        setTitle("我的仓库","",true);
        // Starting label for the button; after the first tap ViewClick replaces it with one of its
        // two labels.
        text_title_right.setText("管理");
        initTab();
    }

    @OnClick({R.id.frame_title_right})
    public void ViewClick(View v){
        if (v.getId() == R.id.frame_title_right){
            // Nothing happens before initTab has created the coupons page. The boolean returned by
            // changeEdit picks the label: true gives the first label, false the second.
            if (wareHouseCouponsFgm != null){
                if (wareHouseCouponsFgm.changeEdit()){
                    text_title_right.setText("完成");
                }else {
                    text_title_right.setText("编辑");
                }
            }
        }
    }

    private void initTab(){
        myInventoryFgm = new MyInventoryFgm();
        auctionRecordFgm = new AuctionRecordFgm();
        wareHouseCouponsFgm = new WareHouseCouponsFgm();
        // One Bundle is shared by all three pages because it only carries the storeId they all
        // need.
        Bundle bundle = new Bundle();
        bundle.putInt("storeId",storeId);
        myInventoryFgm.setArguments(bundle);
        auctionRecordFgm.setArguments(bundle);
        wareHouseCouponsFgm.setArguments(bundle);
        fragmentList.clear();
        fragmentList.add(myInventoryFgm);
        fragmentList.add(auctionRecordFgm);
        fragmentList.add(wareHouseCouponsFgm);
        addTabTitle();
        // Pages go to this fragment's child FragmentManager.
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(),fragmentList));
        // setupWithViewPager rebuilds the tabs from the pager adapter, so addTabTitle runs again
        // afterwards to restore the custom titles.
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                // Only page 2, the coupons page, shows the title button. Other pages use GONE, so
                // the hidden button takes up no space.
                if (i == 2){
                    frame_title_right.setVisibility(View.VISIBLE);
                }else {
                    frame_title_right.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the TextView holding the title is restyled; the other child views of the
                // tab are left alone.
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
        // index is still 0 unless the pager has already reported a selection, so this normally
        // opens the first page without animation.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    private void addTabTitle(){
        // Removing all tabs first means repeated calls still leave exactly three tabs.
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab();
        // The first tab starts out selected, so its title gets the selected style before the tab
        // is added.
        tab.setTag(0).setText("　我的库存　");
        TabLayout.TabView tagView = tab.view;
        int tabCount = tagView.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tagView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("拍卖商品记录"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("　优惠券　"));
    }
}
