/*
 * Hosts two flash-sale list tabs in a pager, each a SecKillChildFgm with type 0 or 1, under a
 * header with back, search, reminder and message buttons. Two badges are kept current. The message
 * dot follows the shared Constants.isNoReadRed flag on resume and on UpdateMsgRedOther events. The
 * flash-sale count is fetched from the server on first load and on UpdateMsgRedGoods events, and
 * its reply arrives in onNetSuccess. The last count reply is kept in shopMsgNum so the reminder
 * button can tell the next page whether to clear read marks.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.UpdateMsgRedGoods;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopMsgNum;
import com.rentera.utils.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecKillFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.image_msg_red)
    ImageView image_msg_red;
    @BindView(R.id.text_kill_red)
    TextView text_kill_red;
    /**
     * Position of the selected pager page, updated by the page-change listener.
     */
    private int index;
    private List<Fragment> fragmentList = new ArrayList<>();
    private SecKillChildFgm one, two;
    /**
     * Null until the first count reply has been parsed.
     */
    private ShopMsgNum shopMsgNum;

    @Override
    public void InitView() {
        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        showNoReadRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther updateMsgRedOther) {
        showNoReadRed();
    }

    /**
     * 显示未读红点
     */
    private void showNoReadRed() {
        if (Constants.isNoReadRed) {
            image_msg_red.setVisibility(View.VISIBLE);
        } else {
            image_msg_red.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.image_back, R.id.linear_search, R.id.frame_remind, R.id.frame_message})
    public void ViewClick(View view) {
        int viewId = view.getId();
        Bundle bundle = new Bundle();
        switch (viewId) {
            case R.id.image_back:
            finish();
            break;
            case R.id.linear_search:
            bundle.putInt("type", 1);
            StartTool.INSTANCE.start(act, PageEnum.SearchShopGoods, bundle);
            break;
            case R.id.frame_remind:
            // Before any count reply arrives, no "clearRead" key is put, so the reminder page gets
            // a bundle without it.
            if (shopMsgNum != null)
                bundle.putBoolean("clearRead", shopMsgNum.seckillNum > 0);
            StartTool.INSTANCE.start(act, PageEnum.ShopRemind, bundle);
            break;
            case R.id.frame_message:
            StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
            break;
        }
    }

    private void initTab() {
        // Clearing first keeps the list at exactly two fragments if initTab runs again.
        fragmentList.clear();
        Bundle bundle;
        bundle = new Bundle();
        one = new SecKillChildFgm();
        // Each child reads its own "type" in InitData, so each gets its own bundle: 0 for the
        // first tab and 1 for the second.
        bundle.putInt("type", 0);
        one.setArguments(bundle);
        two = new SecKillChildFgm();
        bundle = new Bundle();
        bundle.putInt("type", 1);
        two.setArguments(bundle);
        fragmentList.add(one);
        fragmentList.add(two);
        addTabTitle();
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        tab_layout.setupWithViewPager(view_pager);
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
        // Called again after setupWithViewPager, which rebuilds the tabs from the pager adapter,
        // so the two custom titles and the first tab's style are restored.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text children get the TabLayout_Normal_1 style; unselected
                // tabs get TabLayout_Normal_2 below.
                TabLayout.TabView tabView = tab.view;
                for (int k = 0; k < tabView.getChildCount(); k++) {
                    View localTextView = tabView.getChildAt(k);
                    if ((localTextView instanceof TextView)) {
                        ((TextView) localTextView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                for (int k = 0; k < tabView.getChildCount(); k++) {
                    View localTextView = tabView.getChildAt(k);
                    if ((localTextView instanceof TextView)) {
                        ((TextView) localTextView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);

                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Starts on page 0 without animation and moves the indicator to it, which matches the
        // first tab that addTabTitle already styled as selected.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0f, true);
    }

    private void addTabTitle() {
        // Removing existing tabs first keeps exactly two, tagged 0 and 1 to match the pager
        // positions.
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("限时热抢");
        TabLayout.TabView tabView = tab.view;
        for (int k = 0; k < tabView.getChildCount(); k++) {
            View localTextView = tabView.getChildAt(k);
            if ((localTextView instanceof TextView)) {
                ((TextView) localTextView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("即将开始"));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedGoods msgRedGoods) {
        shopgoodsmsgNum();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodsmsgNum();
    }

    /**
     * 未读商品消息数量
     */
    private void shopgoodsmsgNum() {
        // The count request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getShop().shopgoodsmsgNum(params);
    }

    @Override
    public void onNetSuccess(int type, final JsonElement data, final String result, final BaseBean baseBean, final boolean isHttpSuccess) {
        super.onNetSuccess(type, data, result, baseBean, isHttpSuccess);
        switch (type) {
            case UrlId.shopgoodsmsgNum:
            showMsgNum(result);
            break;
        }
    }

    private void showMsgNum(String result) {
        DataBean dataBean = getBean(result, DataBean.class, ShopMsgNum.class);
        // If the reply cannot be parsed or has no data, the badge and shopMsgNum keep their
        // earlier state.
        if (dataBean != null && dataBean.data != null) {
            final ShopMsgNum msgNum = (ShopMsgNum) dataBean.data;
            shopMsgNum = msgNum;
            // The count is formatted by Result.getNumber99, and the badge is hidden when the count
            // is 0.
            text_kill_red.setText(Result.getNumber99(msgNum.seckillNum));
            text_kill_red.setVisibility(msgNum.seckillNum == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_seckill;
    }
}
