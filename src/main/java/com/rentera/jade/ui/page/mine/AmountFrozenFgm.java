/*
 * Shows a frozen-amount screen with three tabs backed by a ViewPager of child fragments, plus a
 * bond total fetched from the server. InitView builds the tabs and pages through initTab. InitLoad
 * sends the bond request, whose reply comes back through onNetSuccess into showBond. showBond
 * writes the formatted bond into text_bond and hands the whole AmountFrozen object to the third
 * page's fragment. The pager and tab listeners share the index field and swap text styles so the
 * selected tab looks different from the others.
 */
package com.rentera.jade.ui.page.mine;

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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.AmountFrozen;
import com.rentera.jade.ui.page.mine.wallet.WalletInitiateFgm;
import com.rentera.jade.ui.page.mine.wallet.WalletMarginFgm;
import com.rentera.jade.ui.page.mine.wallet.WalletTheAuctionFgm;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//冻结金额
public class AmountFrozenFgm extends BaseControllerFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.text_bond)
    TextView text_bond;

    /**
     * Position of the last page selected in the pager; starts at 0 and is written only by
     * onPageSelected.
     */
    private int index;
    //拍卖
    private WalletTheAuctionFgm one;
    //发起
    private WalletInitiateFgm two;
    //保证
    private WalletMarginFgm three;

    @Override
    public void InitView() {
        AmountFrozenFgm.this.setTitle("冻结金额", "", true);
        showInit();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_amount_frozen;
    }

    private void showInit() {
        initTab();
    }

    /**
     * Pages in tab order: auction, initiate, margin. This order must match the tabs added in
     * addTabTitle, since tab i and page i are linked only by position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private void initTab() {
        addTabTitle();
        one = new WalletTheAuctionFgm();
        two = new WalletInitiateFgm();
        three = new WalletMarginFgm();
        // Cleared before filling so a repeat call to initTab does not append a second set of three
        // pages.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));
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
        // setupWithViewPager rebuilds the tab row from the adapter's page titles, so the three
        // titled tabs are put back here, replacing the ones it created.
        addTabTitle();
        // Added after the tabs exist, so the initial selection of the first tab never reaches this
        // listener; addTabTitle styles that tab by hand instead.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int count = tabView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = tabView.getChildAt(i);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        //设置选中
                        textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int count = tabView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = tabView.getChildAt(i);
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        //设置未选中
                        textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With index still 0 on the first run, this shows the first page without animation and
        // moves the tab indicator to match.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0, true);
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();

        // The first tab added becomes the selected one, so it gets the selected text style up
        // front; the other two keep their default style until a selection event restyles them.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("拍卖商品");
        TabLayout.TabView tabView = tab.view;
        int count = tabView.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabView.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                //设置选中
                textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("发起商品"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("店铺保证金"));
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountbonddata();
    }

    /**
     * Sends an empty parameter map; the reply arrives later in onNetSuccess under
     * UrlId.upmsaccountbonddata.
     */
    private void upmsaccountbonddata() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountbonddata(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String result, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(code, data, result, b, isSuccess);
        // Replies are told apart by their UrlId code; any other code is handled only by the base
        // class call above.
        switch (code) {
            case UrlId.upmsaccountbonddata:
                showBond(result);
                break;
        }
    }

    private void showBond(String result) {


        DataBean bean = getBean(result, DataBean.class, AmountFrozen.class);
        // If parsing fails or the payload has no data, the bond text and the margin page are left
        // unchanged.
        if (bean != null) {
            AmountFrozen frozen = (AmountFrozen) bean.data;
            if (frozen != null) {
                text_bond.setText(StringUtils.reserve2(frozen.bond));
                //子数据
                WalletMarginFgm marginFgm = three;
                if (marginFgm != null) {
                    marginFgm.setFroze(frozen);
                }

            }


        }

    }

}
