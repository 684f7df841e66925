/*
 * Store statistics screen. The header shows store totals and the sales of a chosen period, and a
 * ViewPager holds three ShopStatisticalChildFgm tabs that list goods with types 0, 1 and 2. The
 * day, month and year buttons call chageTime, which sets type to 1, 2 or 3 and relabels the
 * header. The custom popup sets type 4 with a start and an end date.
 * managerstorestatisticsstatisticsDate sends the current type, plus the dates for type 4. InitLoad
 * requests both the totals and the period sales, and onNetSuccess sends each reply by its UrlId to
 * the method that fills its text views. The right title button opens the visitor record page for
 * this store.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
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
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.StatisticsStore;
import com.rentera.jade.bean.StoreSalesStats;
import com.rentera.jade.ui.dialog.SelectDatePop;
import com.rentera.jade.ui.dialog.SelectPeriodTimePop;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopStatisticalFgm extends BaseControllerFragment {

    //成员变量
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The three children built in initTab. Each one gets this storeId and its own list type.
     */
    private ShopStatisticalChildFgm one,two,three;

    /**
     * Set in showCustomSearch just before showSelectDate, so the next date picked goes to the
     * right field.
     */
    private int selectDateType; //选择时间类型，0开始，1结束
    /**
     * Sent only when type is 4.
     */
    private String startDate,endDate;

    @BindView(R.id.text_not_account)         TextView text_not_account;      //未入账金额
    @BindView(R.id.text_month_price_tip)     TextView text_month_price_tip;  //本月出售额
    @BindView(R.id.text_month_price)         TextView text_month_price;  //出售额
    @BindView(R.id.text_month_number_tip)    TextView text_month_number_tip;  //本月出售
    @BindView(R.id.text_month_number)        TextView text_month_number;
    @BindView(R.id.text_refund_number_tip)   TextView text_refund_number_tip;  //本月退货
    @BindView(R.id.text_refund_number)       TextView text_refund_number;
    @BindView(R.id.text_all_price)           TextView text_all_price;      //累计销售额

    @BindView(R.id.view_pager)               ViewPager view_pager;
    @BindView(R.id.tab_layout)               TabLayout tab_layout;
    /**
     * The last page selected in the pager. The end of initTab uses it as the page to show, and it
     * is 0 on the first call.
     */
    private int index;

    //选择日期
    private TextView text_select_date;

    private int storeId;
    /**
     * The default of 2 matches chageTime(1,false) in showInit, so the first period request asks
     * for the month.
     */
    private int type=2; //1 本日统计，2本月统计，3本年统计，4自定义

    @BindView(R.id.text_day)                 TextView text_day;
    @BindView(R.id.text_month)               TextView text_month;
    @BindView(R.id.text_year)                TextView text_year;
    @BindView(R.id.text_custom_search)       TextView text_custom_search;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Passed to the children and put in every request and in the visitor page bundle.
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_statistical;
    }

    @Override
    public void InitView() {
        setTitle("店铺统计","访客",true);
        showInit();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("storeId",storeId);
        StartTool.INSTANCE.start(act, PageEnum.ShopVisitorsRecord,bundle);
    }

    private void showInit(){
        initTab();
        // isLoad is false here because InitLoad sends the period request, so no second request is
        // made.
        chageTime(1,false);
    }

    @OnClick({R.id.text_day,R.id.text_month,R.id.text_year,R.id.text_custom_search})
    public void ViewClick(View view){
        switch (view.getId()){
            //读取本日数据
            case R.id.text_day: chageTime(0,true); break;
            case R.id.text_month: chageTime(1,true); break;
            case R.id.text_year: chageTime(2,true); break;
            case R.id.text_custom_search: showCustomSearch(); break; //自定义时间
        }
    }

    //自定义时间
    private void showCustomSearch(){
        SelectPeriodTimePop pop  = new SelectPeriodTimePop();
        // The popup reports clicks on its start and end fields through onViewClick, and the
        // confirmed range through onSelect.
        pop.show(act, view, new SelectPeriodTimePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_start:
                        // Keeps the tapped field so showSelectDate can write the picked date into
                        // it.
                        text_select_date = (TextView) view; //0开始，1结束
                        selectDateType = 0;
                        showSelectDate();
                        break;
                    case R.id.text_end:
                        text_select_date = (TextView) view;
                        selectDateType = 1;
                        showSelectDate();
                        break;
                }
            }

            @Override
            public void onSelect(String start, String end) {
                // Type 4 makes managerstorestatisticsstatisticsDate add startDate and endDate. The
                // day, month and year buttons lose their highlight only when chageTime runs.
                type = 4;
                startDate = start;
                endDate = end;
                text_custom_search.setText(start+"-"+end);
                managerstorestatisticsstatisticsDate();
            }
        });
    }

    //选择日期
    private void showSelectDate(){
        SelectDatePop pop = new SelectDatePop();
        pop.show(act, view, new SelectDatePop.ViewClick() {
            @Override
            public void onViewClick(View view, String start, String end) {
                // Only the first string from SelectDatePop is used. selectDateType decides whether
                // it is saved as startDate or endDate.
                text_select_date.setText(start);
                switch (selectDateType){
                    case 0: startDate = start; break;
                    case 1: endDate = start; break;
                }
            }
        });
    }

    private void chageTime(int index,boolean isLoad){
        // All three are cleared first, so only the chosen button is highlighted after the switch.
        text_day.setSelected(false);
        text_month.setSelected(false);
        text_year.setSelected(false);
        switch (index){
            case 0:
                text_day.setSelected(true);
                type = 1;
                text_month_price_tip.setText("本日出售额");
                text_month_number_tip.setText("本日出售");
                text_refund_number_tip.setText("本日退货");
                break;
            case 1:
                text_month.setSelected(true);
                type = 2;
                text_month_price_tip.setText("本月出售额");
                text_month_number_tip.setText("本月出售");
                text_refund_number_tip.setText("本月退货");
                break;
            case 2:
                text_year.setSelected(true);
                type = 3;
                text_month_price_tip.setText("本年出售额");
                text_month_number_tip.setText("本年出售");
                text_refund_number_tip.setText("本年退货");
                break;
        }
        // A preset period replaces any custom range shown on the button.
        text_custom_search.setText("自定义查询");
        if(isLoad) managerstorestatisticsstatisticsDate();
    }

    private void initTab(){
        // setupWithViewPager below fills the tabs again from the pager adapter. The second
        // addTabTitle call at the end replaces them with these three tabs, which have tags.
        addTabTitle();
        one = new ShopStatisticalChildFgm();
        two = new ShopStatisticalChildFgm();
        three = new ShopStatisticalChildFgm();
        Bundle bundle = new Bundle();
        bundle.putInt("storeId",storeId);
        // Types 0, 1 and 2 pick the child's HotGoods, CollectGoods and CartGoods endpoints.
        bundle.putInt("type",0);
        one.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("storeId",storeId);
        bundle1.putInt("type",1);
        two.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("storeId",storeId);
        bundle2.putInt("type",2);
        three.setArguments(bundle2);

        // The list is cleared first so that calling initTab again still leaves exactly three
        // pages.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);

        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(),fragmentList));
        tab_layout.setupWithViewPager(view_pager);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                index =position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's text takes the Normal_1 style, and onTabUnselected sets
                // Normal_2, so the styles follow the selection.
                TabLayout.TabView tabView = tab.view;
                for (int i = 0;i<tabView.getChildCount();i++){
                    View view = tabView.getChildAt(i);
                    if(view instanceof TextView){
                        ((TextView) view).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                for (int i = 0;i<tabView.getChildCount();i++){
                    View view = tabView.getChildAt(i);
                    if(view instanceof TextView){
                        ((TextView) view).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Shows the page held in index with no animation and moves the tab indicator to match.
        view_pager.setCurrentItem(index,false);
        tab_layout.setScrollPosition(index,0,true);
    }

    //添加tab标题
    private void addTabTitle(){
        // Removes every tab first, so each call leaves exactly three tabs.
        tab_layout.removeAllTabs();
        TabLayout.Tab one = tab_layout.newTab()
                .setTag(0)
                .setText("商品热度");
        //初始化样式
        TabLayout.TabView tabView = one.view;
        // The first tab gets the selected style before it is added, so its look matches the
        // selected state from the start.
        for (int i = 0;i<tabView.getChildCount();i++){
            View view = tabView.getChildAt(i);
            if(view instanceof TextView){
                ((TextView) view).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(one);
        tab_layout.addTab(tab_layout.newTab()
                .setTag(1)
                .setText("商品收藏"));
        tab_layout.addTab(tab_layout.newTab()
                .setTag(2)
                .setText("购物车数"));
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Two separate requests. Their replies come back through onNetSuccess and are told apart
        // by code.
        managerstorestatisticsstatisticsStore();
        managerstorestatisticsstatisticsDate();
    }

    /****************获取数据************************/

    //合计金额
    private void managerstorestatisticsstatisticsStore(){
        Map<String,String> map = new HashMap<>();
        map.put("storeId",""+storeId);
        getHttpTool().getStore().managerstorestatisticsstatisticsStore(map);
    }

    //销售额
    private void managerstorestatisticsstatisticsDate(){
        Map<String,String> map = new HashMap<>();
        map.put("storeId",""+storeId);
        map.put("type",""+type);
        if (type==4){
            map.put("startDate",startDate);
            map.put("endDate",endDate);
        }

        // If there is no HTTP tool, the map built above is dropped and no request is sent.
        if(getHttpTool()==null)     return;
        getHttpTool().getStore().managerstorestatisticsstatisticsDate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, result, jsonString, bean, ok);
        switch (code){
            //读取销售额
            case UrlId.managerstorestatisticsstatisticsDate: showSalesStats(jsonString); break;
            //读取合计金额
            case UrlId.managerstorestatisticsstatisticsStore: showStoreTotals(jsonString); break;
        }
    }

    //展示合计金额
    private void showStoreTotals(String msg){
        // If the reply fails to parse or has no data, the previous text stays on screen.
        DataBean<StatisticsStore> dataBean = getBean(msg,DataBean.class,StatisticsStore.class);
        if(dataBean!=null&&dataBean.data!=null){
            StatisticsStore totals = dataBean.data;
            // doneAmount fills the total sales field and waitAmount fills the field for amounts
            // not yet credited. Both are formatted with reserve2 and prefixed with the yen sign.
            text_all_price.setText("¥"+ StringUtils.reserve2(totals.doneAmount));
            text_not_account.setText("¥"+ StringUtils.reserve2(totals.waitAmount));
        }
    }

    //展示销售额
    private void showSalesStats(String msg){
        DataBean<StoreSalesStats> dataBean = getBean(msg,DataBean.class,StoreSalesStats.class);
        if(dataBean!=null&&dataBean.data!=null){
            StoreSalesStats stats = dataBean.data;
            text_month_price.setText("¥"+ StringUtils.reserve2(stats.sellAmount));
            // Both counts are shown as numbers followed by the unit character.
            text_month_number.setText(stats.sellNum+"件");
            text_refund_number.setText(stats.refundNum+"件");
        }
    }

}
