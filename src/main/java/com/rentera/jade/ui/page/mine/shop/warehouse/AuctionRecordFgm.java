/*
 * Hosts four AuctionRecordChildFgm pages for one store, filtered by type -1, 0, 1 and 2, under
 * tabs whose titles show counts. InitLoad requests the counts. When they arrive,
 * showGoodsAuctionNum stores them in goodsAuctionNum and calls initTab, which builds the pages,
 * the pager adapter, the titled tabs and the listeners. Nothing is built before that reply,
 * because addTabTitle reads goodsAuctionNum. The index field remembers the selected page, so a
 * rebuild opens the same page again.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsAuctionNum;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionRecordFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.view_pager) ViewPager view_pager;

    /**
     * index holds the pager position last selected, and initTab returns to it.
     */
    private int storeId, index;
    private List<Fragment> fragmentList = new ArrayList<>();
    private AuctionRecordChildFgm one, two, three, four;

    private GoodsAuctionNum goodsAuctionNum;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_auction_record;
    }

    /**
     * Left empty because the tabs and pages need the counts, so initTab builds them after the
     * reply.
     */
    @Override
    public void InitView() {

    }

    /**
     * Each call creates new child fragments, so a repeated count reply replaces all pages.
     */
    private void initTab() {
        one = new AuctionRecordChildFgm();
        two = new AuctionRecordChildFgm();
        three = new AuctionRecordChildFgm();
        four = new AuctionRecordChildFgm();

        Bundle bundle1 = new Bundle();
        bundle1.putInt("storeId", storeId);
        // A type of -1 makes this child send no status filter. The other three send 0, 1 and 2 as
        // status.
        bundle1.putInt("type", -1);
        one.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("storeId", storeId);
        bundle2.putInt("type", 0);
        two.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("storeId", storeId);
        bundle3.putInt("type", 1);
        three.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putInt("storeId", storeId);
        bundle4.putInt("type", 2);
        four.setArguments(bundle4);

        // Cleared first so a rebuild holds four pages, not eight.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);

        addTabTitle();

        // Old listeners are removed so repeated builds do not stack duplicate callbacks.
        view_pager.clearOnPageChangeListeners();
        tab_layout.clearOnTabSelectedListeners();
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Adds the count-titled tabs again, after setupWithViewPager has filled the tab strip from
        // the pager adapter.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text gets TabLayout_Normal_1 and unselected tabs get
                // TabLayout_Normal_2, applied to every TextView child of the tab view.
                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabChild = tabView.getChildAt(i);
                    if (tabChild instanceof TextView) {
                        ((TextView) tabChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TabLayout.TabView tabView = tab.view;
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabChild = tabView.getChildAt(i);
                    if (tabChild instanceof TextView) {
                        ((TextView) tabChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Returns to the stored page without animation, and moves the tab indicator to match.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0f, true);

    }

    private void addTabTitle() {
        // Rebuilds all four tabs from scratch. goodsAuctionNum must be set first, and
        // showGoodsAuctionNum sets it before calling initTab.
        tab_layout.removeAllTabs();
        TabLayout.Tab tab1 = tab_layout.newTab().setTag(0).setText("全部(" + goodsAuctionNum.num + ")");

        // Only the first tab gets the selected text style when it is created; the listener styles
        // the others as selection changes.
        TabLayout.TabView tabView1 = tab1.view;
        int tabChildCount1 = tabView1.getChildCount();
        for (int i = 0; i < tabChildCount1; i++) {
            View tabChild = tabView1.getChildAt(i);
            if (tabChild instanceof TextView) {
                ((TextView) tabChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }

        tab_layout.addTab(tab1);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("竞拍中(" + goodsAuctionNum.num0 + ")"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("已截拍(" + goodsAuctionNum.num1 + ")"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("已流拍(" + goodsAuctionNum.num2 + ")"));
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodsauctionNum();
    }

    private void managergoodsauctionNum() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getStore().managergoodsauctionNum(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement resp, String result, BaseBean base, boolean success) {
        super.onNetSuccess(code, resp, result, base, success);
        switch (code) {
            case UrlId.managergoodsauctionNum:
                showGoodsAuctionNum(result);
                break;
        }
    }

    private void showGoodsAuctionNum(String result) {
        DataBean bean = getBean(result, DataBean.class, GoodsAuctionNum.class);
        // A reply without data leaves goodsAuctionNum and the pages as they were.
        if (bean != null && bean.data != null) {
            goodsAuctionNum = (GoodsAuctionNum) bean.data;
            initTab();
        }
    }


}
