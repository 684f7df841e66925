/*
 * Lists wallet records for a date range page by page, with a total of spending and income above
 * them. InitLoad sets the range to the current month and makes the first request. Date picks and
 * pull-to-refresh reset pageNumber to 1, load-more raises it, and each then calls upmsbudgetpage
 * again. That method also asks for the totals whenever the page is 1. Responses arrive in
 * onNetSuccess by tag: page one replaces the list, and later pages are appended to it.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Calculate;
import com.rentera.jade.bean.WalletRecord;
import com.rentera.jade.ui.adapter.WalletDetailAdapter;
import com.rentera.jade.ui.dialog.SelectDatePop;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletDetailChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_start_time)
    TextView text_start_time;
    @BindView(R.id.text_end_time)
    TextView text_end_time;
    @BindView(R.id.text_expenditure)
    TextView text_expenditure;
    @BindView(R.id.text_income)
    TextView text_income;



    @OnClick({R.id.text_start_time, R.id.text_end_time})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_start_time:
                showSelectDate(0);
                break;
            case R.id.text_end_time:
                showSelectDate(1);
                break;
        }
    }

    private void showSelectDate(int type) {
        // Both date fields open the same picker. The picked value arrives as startTime, and type
        // says which bound it fills: 0 for start, 1 for end.
        new SelectDatePop().show(act, view, new SelectDatePop.ViewClick() {
            @Override
            public void onViewClick(View view, String startTime, String endTime) {
                if (type == 0) {
                    WalletDetailChildFgm.this.startTime = startTime;
                    text_start_time.setText(WalletDetailChildFgm.this.startTime);
                } else if (type == 1) {
                    WalletDetailChildFgm.this.endTime = startTime;
                    text_end_time.setText(WalletDetailChildFgm.this.endTime);
                }
                // Any date change goes back to page 1, so the list is replaced and the totals are
                // fetched again.
                pageNumber = 1;
                upmsbudgetpage();
            }
        });
    }

    private int type;
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Filter set by the parent fragment: 0, 1 or 2.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_wallet_detail_child;
    }

    private WalletDetailAdapter adapter;
    private List<WalletRecord> list = new ArrayList<>();

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is made once and wraps the fragment's own list, so later list changes only
        // need a notify.
        if (adapter == null)
            adapter = new WalletDetailAdapter(list);
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<WalletRecord>() {
            @Override
            public void onClick(View view, WalletRecord walletRecord, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    //下拉刷新和加载更多
    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        upmsbudgetpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // With nothing loaded yet, load-more asks for page 1 instead of page 2. showPage then
        // replaces the list rather than appending to it.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        upmsbudgetpage();
    }

    //第一次进入页面请求接口
    @Override
    public void InitLoad() {
        super.InitLoad();
        // The start is the first day of the current month. The end is the same month plus the
        // month's last day from DateUtils.
        startTime = DateUtils.millisToDate(System.currentTimeMillis(), "yyyy-MM-") + "01";
        endTime = DateUtils.millisToDate(System.currentTimeMillis(), "yyyy-MM-") + Result.getTwoNumber(DateUtils.getCurrentMonthLastDay());
        text_start_time.setText(startTime);
        text_end_time.setText(endTime);
        upmsbudgetpage();
    }

    private String startTime = "";
    private String endTime = "";
    private int pageNumber = 1;

    private void upmsbudgetpage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // Type 0 sends no genre. Type 1 sends "true", and any other type sends "false".
        if (type != 0)
            map.put("genre", type == 1 ? "true" : "false");
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        getHttpTool().getMine().upmsbudgetpage(map);
        // The totals use the same map, date range included, and are fetched only with the first
        // page.
        if (pageNumber == 1) {
            getHttpTool().getMine().upmsbudgetcalculate(map);
        }
    }

    @Override
    public void onNetSuccess(int tag, JsonElement object, String content, BaseBean basebean, boolean flag) {
        super.onNetSuccess(tag, object, content, basebean, flag);
        switch (tag) {
            case UrlId.upmsbudgetcalculate:
                // The totals are shown only when flag is true, while a page response is shown
                // whatever flag is.
                if (flag)
                    showCalculate(content);
                break;
            case UrlId.upmsbudgetpage:
                showPage(content);
                break;
        }
    }

    private void showPage(String content) {
        DataListBean bean = getBean(content, DataListBean.class, WalletRecord.class);
        if (pageNumber == 1) {
            list.clear();
        }
        // An empty or unparsable page adds nothing. After a page-1 clear this leaves the list
        // empty, and the adapter is notified either way.
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    private void showCalculate(String content) {
        DataBean bean = getBean(content, DataBean.class, Calculate.class);
        if (bean != null && bean.data != null) {
            Calculate calculate = (Calculate) bean.data;
            // Both amounts are formatted by StringUtils.reserve2 after a currency sign.
            text_expenditure.setText("支出¥" + StringUtils.reserve2(calculate.expenditure));
            text_income.setText("收入¥" + StringUtils.reserve2(calculate.income));
        }
    }

}
