/*
 * Lists order notices in pages with pull-to-refresh and load-more. The user can open a notice's
 * order, delete one notice, or clear them all after a confirm dialog. Every server reply arrives
 * in onNetSuccess, keyed by request id: a page reply refills or extends list, while delete and
 * clear replies edit list locally instead of reloading it. The adapter wraps that same list
 * object, so each change is followed by notifyDataSetChanged and showNull. clearRead is sent with
 * page requests until the first page reply, which also fires UpdateMsgRed if it was true.
 */
package com.rentera.jade.ui.page.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRed;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderNotice;
import com.rentera.jade.ui.adapter.OrderMessageAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderMessageFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private List<OrderNotice> list = new ArrayList<>();
    private OrderMessageAdapter adapter;
    private OrderNotice selectOrderNotice;
    /**
     * Set only at confirm time, and the delete reply removes this notice by equals, not by
     * position.
     */
    private OrderNotice deleteOrderNotice;

    /**
     * Page to request next; 1 makes the reply replace list instead of extending it.
     */
    private int pageNumber = 1;
    /**
     * Comes from the clearRead argument and is sent with page requests until the first page reply,
     * then false.
     */
    private boolean clearRead;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing clearRead key reads as false.
        clearRead = bundle.getBoolean("clearRead");
    }

    @Override
    public void InitView() {
        // The right title button calls onRightClick, which asks before clearing all notices.
        setTitle("订单消息", "清空", true);
        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        showClear();
    }

    private void initRecycler() {
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(act);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once and kept on the fragment, so a rebuilt view still shows the
        // same list object.
        if (adapter == null)
            adapter = new OrderMessageAdapter(list);
        recycler_view.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(act));
        recycler_view.setAdapter(adapter);
        adapter
                .setItemViewOnClickListener(new ItemViewOnClickListener<OrderNotice>() {
                    @Override
                    public void onClick(View v, OrderNotice value, int position) {
                        // Remembered as the last clicked notice.
                        selectOrderNotice = value;
                        Bundle bundle = new Bundle();
                        switch (v.getId()) {
                            case R.id.text_detail:
                                // relationType 100 or above (e.g. 120) opens the shop order page
                                // with store id, logo and name; lower values such as 5 open the
                                // plain order page with only relationId.
                                if (value.relationType >= 100){
                                    bundle.putInt("storeId", value.storeId);
                                    bundle.putInt("id", value.relationId);
                                    bundle.putString("storeLogo", value.storeLogo);
                                    bundle.putString("storeName", value.storeName);
                                    StartTool.INSTANCE.start(act, PageEnum.ShopOrderDetail, bundle);
                                }else {
                                    bundle.putInt("id", value.relationId);
                                    StartTool.INSTANCE.start(act, PageEnum.OrderDetail, bundle);
                                }
                                break;
                            case R.id.text_delete:
                                showDelete(value);
                                break;
                        }
                    }
                });
    }

    private void showDelete(OrderNotice orderNotice) {
        final TipDialog td = new TipDialog();
        td.setText("确定删除订单消息？");
        td.setLeftRight("取消", "确认");
        td.show(act);
        td.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        // Captured in the dialog callback, so the reply removes the notice the
                        // user confirmed rather than one tapped later.
                        deleteOrderNotice = orderNotice;
                        shopordernoticedeleteZan(orderNotice.id);
                        break;
                }
            }
        });
    }

    private void showClear() {
        final TipDialog td = new TipDialog();
        td.setText("确定清空所有订单消息？");
        td.setLeftRight("取消", "确认");
        td.show(act);
        td.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        shopordernoticeclearZan();
                        break;
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order_message;
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        this.pageNumber = 1;
        shopordernoticepage();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Advances to the next page, but with an empty list (say after a clear) it falls back to
        // 1, so the reply fills from the start instead of asking for page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopordernoticepage();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        shopordernoticepage();
    }

    private void shopordernoticepage() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        map.put("clearRead", clearRead + "");
        getHttpTool().getMessage().shopordernoticepage(map);
    }

    private void shopordernoticeclearZan() {
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getMessage().shopordernoticeclearZan(params);
    }

    private void shopordernoticedeleteZan(int id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNoticeId", id + "");
        getHttpTool().getMessage().shopordernoticedeleteZan(map);
    }


    @Override
    public void onNetSuccess(int code, JsonElement rj, String json, BaseBean bean, boolean whatSuccess) {
        super.onNetSuccess(code, rj, json, bean, whatSuccess);
        switch (code) {
            case UrlId.shopordernoticepage:
                // UpdateMsgRed goes out only when the first page requested with clearRead=true
                // answers, and resetting the flag keeps refresh and load-more from sending it
                // again.
                if (clearRead) {
                    EventTool.getInstance().send(new UpdateMsgRed());
                }
                clearRead = false;
                // Runs whether or not the call succeeded, so a failed reply on page 1 still
                // empties list.
                showPage(json);
                break;
            case UrlId.shopordernoticeclearZan:
                if (whatSuccess) {
                    // The list is cleared locally rather than reloaded, so the empty view shows at
                    // once.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    showNull();
                } else {
                    // On failure the server message is shown and list is left as it is.
                    showToast(bean.msg);
                }
                break;
            case UrlId.shopordernoticedeleteZan:
                if (whatSuccess) {
                    // Removes the notice whose delete was last confirmed.
                    list.remove(deleteOrderNotice);
                    adapter.notifyDataSetChanged();
                    showNull();
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showPage(String json) {
        DataListBean bean = getBean(json, DataListBean.class, OrderNotice.class);
        // Page 1 replaces list and any other page appends; a reply with no bean, data or list adds
        // nothing, and on page 1 the list is already emptied by then.
        if (pageNumber == 1)
            list.clear();
        if (bean != null) {
            DataListDataBean data = bean.data;
            if (data != null) {
                List v = data.list;
                if (v != null) {
                    list.addAll(v);
                }
            }
        }
        adapter.notifyDataSetChanged();
        showNull();
    }

    private void showNull() {
        // Called after every change to list so the placeholder follows its size.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

}
