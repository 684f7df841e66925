/*
 * Shows a store's visitor counts for four periods and a paged list of visitors for the selected
 * period. InitData reads the store id, InitView adds a footer and the list adapter, and InitLoad
 * requests the counts and the first list page together. Period tab clicks, pull-to-refresh and
 * load-more all change pageNumber or type and then call managerstorestatisticslistVisit, which
 * sends storeId, pageNumber and type. Both responses come back through onNetSuccess, told apart by
 * request code: counts fill the four text views, and list pages replace or extend the list the
 * adapter shows.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.VisitData;
import com.rentera.jade.bean.VisitUser;
import com.rentera.jade.ui.adapter.ShopVisitorsRecordAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺--访客记录
 */
public class ShopVisitorsRecordFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;
    @BindView(R.id.text_today)
    TextView text_today;
    @BindView(R.id.text_yesterday)
    TextView text_yesterday;
    @BindView(R.id.text_week)
    TextView text_week;
    @BindView(R.id.text_month)
    TextView text_month;
    private ShopVisitorsRecordAdapter adapter;
    /**
     * Passed to the adapter and changed in place; every change is followed by notifyDataSetChanged
     * so the adapter redraws.
     */
    private List<VisitUser> list = new ArrayList<>();
    /**
     * Page to request next; when a list response arrives while this is 1, the list is replaced
     * instead of appended.
     */
    private int pageNumber = 1;

    /**
     * Starts at 2, so the first list request is for today until a tab is clicked.
     */
    private int type = 2;//时间类型(1:昨天 2:今天;3:最近七天 4:最近一个月)
    private int storeId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so both requests would then send storeId
        // 0.
        storeId = bundle.getInt("storeId");
    }

    @Override
    public void InitView() {
        setTitle("访客记录", "", true);
        addFooter();
        initRecycler();

        InitRefreshLayout();
    }

    private void addFooter() {
        // Emptying the footer container first keeps a second InitView call from stacking two
        // footers.
        recycler_view.getFooterContainer().removeAllViews();
        View v = LayoutInflater.from(act).inflate(R.layout.include_visitors_record_bottom, null);
        recycler_view.addFooterView(v);
    }

    /**
     * Each tab sets the period code the server expects: yesterday 1, today 2, last seven days 3,
     * last month 4. The page goes back to 1 so the new period's list replaces the old one. Only
     * the list is requested again; the four counts are not refetched.
     */
    @OnClick({R.id.frame_today, R.id.linear_yesterday, R.id.linear_week, R.id.linear_month})
    public void ViewClick(View view) {
        pageNumber = 1;
        switch (view.getId()) {
            case R.id.frame_today://今天
                type = 2;
                break;
            case R.id.linear_month://最近一个月
                type = 4;
                break;
            case R.id.linear_week://最近七天
                type = 3;
                break;
            case R.id.linear_yesterday://昨天
                type = 1;
                break;
        }
        managerstorestatisticslistVisit();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The adapter is created once and reused, so it keeps pointing at the same list when the
        // view is rebuilt.
        if (adapter == null) adapter = new ShopVisitorsRecordAdapter(list);
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<VisitUser>() {
            @Override
            public void onClick(View v, VisitUser bean, int position) {
                switch (v.getId()) {
                    // Tapping a row is currently handled with no action.
                    case R.id.layout_item://item
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        managerstorestatisticslistVisit();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Moves to the next page, but an empty list restarts paging: with no items, pageNumber 1
        // becomes 2 and is reset to 1, so the response replaces the list.
        pageNumber++;
        if (list.size() == 0) pageNumber = 1;
        managerstorestatisticslistVisit();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstorestatisticsvisitData();
        managerstorestatisticslistVisit();
    }

    private void managerstorestatisticsvisitData() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        getHttpTool().getStore().managerstorestatisticsvisitData(map);
    }

    private void managerstorestatisticslistVisit() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("pageNumber", pageNumber + "");
        map.put("type", type + "");
        getHttpTool().getStore().managerstorestatisticslistVisit(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String data, BaseBean baseBean, boolean isOK) {
        super.onNetSuccess(requestCode, result, data, baseBean, isOK);
        switch (requestCode) {
            case UrlId.managerstorestatisticsvisitData://访客统计
                // Counts are shown only on success; on failure the server message is shown
                // instead.
                if (isOK) showData(data);
                else showToast(baseBean.msg);
                break;
            case UrlId.managerstorestatisticslistVisit://访客列表
                // List responses are handled whether or not isOK is set; showListVisit copes with
                // a missing body.
                showListVisit(data);
                break;
        }
    }

    private void showData(String json) {
        DataBean bean = getBean(json, DataBean.class, VisitData.class);
        if (bean != null) {
            VisitData data = (VisitData) bean.data;
            if (data != null) {
                // Each count is formatted through Result.getNumberUnit before display.
                text_today.setText(Result.getNumberUnit(data.today));
                text_yesterday.setText(Result.getNumberUnit(data.yesterday));
                text_week.setText(Result.getNumberUnit(data.week));
                text_month.setText(Result.getNumberUnit(data.month));
            }
        }
    }

    private void showListVisit(String json) {
        ListBean bean = getBean(json, ListBean.class, VisitUser.class);
        // Clearing happens before the null checks, so a failed or empty first page still empties
        // the list.
        if (pageNumber == 1) list.clear();
        if (bean != null) {
            List<VisitUser> beans = bean.data;
            if (beans != null) {
                list.addAll(beans);
                int size = beans.size();
                // Load-more stays on only when the page held more than 20 visitors; 20 or fewer
                // turn it off. When the data list is null the previous setting is left unchanged.
                if (size > 20) getRefresh_layout().setEnableLoadMore(true);
                else getRefresh_layout().setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_visitors_record;
    }
}
