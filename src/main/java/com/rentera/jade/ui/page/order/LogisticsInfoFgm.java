/*
 * Shows the carrier, tracking number and tracking entries for one order. The order id is read from
 * the arguments, and InitLoad requests the logistics data. onNetSuccess passes the reply to
 * showLogistics, which sets both labels and adds the entries to the list the adapter displays.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.LogisticsInfo;
import com.rentera.jade.bean.LogisticsInformation;
import com.rentera.jade.ui.adapter.LogisticsAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe：物流信息
 */

public class LogisticsInfoFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_logistics)
    TextView text_logistics;
    @BindView(R.id.text_logistics_no)
    TextView text_logistics_no;
    /**
     * Read with Bundle.getInt, so a missing key yields 0, and that 0 is sent in the request.
     */
    private int orderId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        orderId = bundle.getInt("orderId");
    }

    @Override
    public void InitView() {
        setTitle("物流信息", "", true);
        initRecyclerView();
    }

    private LogisticsAdapter adapter;

    /**
     * The adapter wraps the list field itself, so showLogistics updates the rows by adding to that
     * list and calling notifyDataSetChanged.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new LogisticsAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        // 点击
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LogisticsInformation>() {
            @Override
            public void onClick(View view, LogisticsInformation data, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shoporderlogistics();
    }

    /**
     * 获取物流信息
     */
    private void shoporderlogistics() {
        // Only orderId is sent; the reply is handled under UrlId.shoporderlogistics.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        getHttpTool().getOrder().shoporderlogistics(map);
    }

    @Override
    public void onNetSuccess(int reqId, JsonElement resultFul, String resultData, BaseBean resultBean, boolean isRight) {
        super.onNetSuccess(reqId, resultFul, resultData, resultBean, isRight);
        switch (reqId) {
            case UrlId.shoporderlogistics:
                showLogistics(resultData);
                break;
        }
    }

    private void showLogistics(String data) {
        // Entries are appended without clearing the list first. A null bean, info or entry list
        // leaves the labels as they were but still refreshes the adapter.
        DataBean<LogisticsInfo> infoDataBean = getBean(data, DataBean.class, LogisticsInfo.class);
        if (null != infoDataBean) {
            LogisticsInfo info = infoDataBean.data;
            if (null != info) {
                text_logistics.setText("物流公司：" + info.logisticsCompany);
                text_logistics_no.setText("物流单号：" + info.logisticsNo);
                List<LogisticsInformation> information = info.logisticsInformation;
                if (null != information) {
                    list.addAll(information);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Backing list of the adapter, filled only by showLogistics.
     */
    private List<LogisticsInformation> list = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_logistics_info;
    }
}
