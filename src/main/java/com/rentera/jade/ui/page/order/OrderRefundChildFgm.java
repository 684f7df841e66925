/*
 * Shows a paged list of refund orders and lets the user open one or cancel its refund. InitView
 * sets up the recycler and the refresh layout. InitLoad, pull-to-refresh, load-more and an
 * UpdateRefund event each send a page request built from pageNumber, and the reply returns through
 * onNetSuccess, keyed by request id. showPage replaces the list on page 1 and appends on later
 * pages. An item click stores the chosen item in selectOrderList, which both the cancel request
 * and its success handler later read.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateRefund;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.ui.adapter.OrderRefundAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRefundChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private OrderRefundAdapter adapter;
    private List<OrderList> list = new ArrayList<>();
    /**
     * Page index sent to the server, starting at 1; a reply for page 1 replaces the list and any
     * other page appends to it.
     */
    private int pageNumber=1;

    /**
     * Set on every item click and read when the cancel request is built and when its reply
     * arrives, so a click must come before showCancel.
     */
    private OrderList selectOrderList;
    private int selectPosition;

    @Override
    public int layoutId() {
        return R.layout.fragment_order_child;
    }

    @Override
    public void InitView() {

        initRecycler();

        InitRefreshLayout();
    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The adapter is created once and reused if InitView runs again, keeping the list it was
        // given.
        if (adapter == null) {
            adapter = new OrderRefundAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderList>() {
            @Override
            public void onClick(View view, OrderList item, int position) {

                selectPosition = position;
                selectOrderList = item;

                Bundle bundle = new Bundle();
                bundle.putInt("id", item.id);

                // Both the row and the detail link open the detail page with the order id under
                // "id"; the cancel link asks for confirmation first, and other ids do nothing.
                switch (view.getId()) {
                    case R.id.layout_item:
                    case R.id.text_look_detail:

                        StartTool.INSTANCE.start(act, PageEnum.RefundDetail, bundle);

                        break;
                    case R.id.text_cancel_refund://取消售后

                        showCancel();

                        break;
                }
            }
        });
    }

    /**
     * 取消售后
     */
    private void showCancel() {

        TipDialog dialog = new TipDialog();
        dialog.setText("售后取消后不可再发起申请，是否继续操作？");
        dialog.setLeftRight("取消", "取消售后");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {

                // Only the second button sends the cancel request; any other tap sends nothing.
                if (view.getId() == R.id.btn2) {

                    shoprefundcancel();

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateRefund event) {

        // Any UpdateRefund event reloads from the first page on the main thread, replacing the
        // whole list.
        pageNumber = 1;
        shoprefundpage();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);

        pageNumber = 1;
        shoprefundpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);

        // Example: with 10 items loaded from page 1, this requests page 2. With an empty list the
        // counter falls back to 1, so a load on an empty screen fetches the first page again.
        pageNumber++;

        if (list.size() == 0) {
            pageNumber = 1;
        }

        shoprefundpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        shoprefundpage();

    }

    /**
     * 页面
     */
    private void shoprefundpage() {

        Map map = new HashMap<>();
        // The page number is sent as a string.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);

        getHttpTool().getOrder().shoprefundpage(map);
    }

    /**
     * 取消退款
     */
    private void shoprefundcancel() {

        Map map = new HashMap<>();
        // Uses the id of the item last clicked, so the request depends on selectOrderList having
        // been set.
        map.put("refundId", selectOrderList.id + "");

        getHttpTool().getOrder().shoprefundcancel(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, data, jsonString, bean, isSuccess);

        switch (code) {
            case UrlId.shoprefundpage://售后列表

                showPage(jsonString);

                break;
            case UrlId.shoprefundcancel://撤销退款

                // The server message is shown whether or not the cancel succeeded.
                showToast(bean.msg);

                if (isSuccess) {
                    // On success only the selected item changes, to status 4, and the list is
                    // redrawn without fetching the page again.
                    selectOrderList.status=4;
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    private void showPage(String msg) {

        DataListBean bean = getBean(msg, DataListBean.class, OrderList.class);
        // Page 1 clears the list first, so a refresh replaces rows instead of duplicating them.
        if (pageNumber == 1) {
            list.clear();
        }
        // A missing bean, data or list adds nothing, so a failed parse on page 1 leaves the list
        // empty and the empty view shown.
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }

        adapter.notifyDataSetChanged();

        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        }else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
