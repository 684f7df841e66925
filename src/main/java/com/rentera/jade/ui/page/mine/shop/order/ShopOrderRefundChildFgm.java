/*
 * Shows a store's refund requests as a paged list and lets the store confirm a single refund.
 * InitLoad, pull-to-refresh, load-more and an UpdateShopRefund event each call managerrefundpage
 * with the current pageNumber. onNetSuccess hands the reply to showPage, which replaces the rows
 * for page 1 and appends them for later pages. Tapping a row opens the ShopRefund page; tapping
 * its confirm button opens a dialog, and its second button sends the confirmation for the tapped
 * row.
 */
package com.rentera.jade.ui.page.mine.shop.order;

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
import com.rentera.frame.tool.event.UpdateShopRefund;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.ui.adapter.ShopOrderRefundAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderRefundChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @BindView(R.id.linear_null)
    LinearLayout linear_null;


    private ShopOrderRefundAdapter adapter;
    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged runs.
     */
    private List<OrderList> list = new ArrayList<>();

    /**
     * The 1-based page to request next; showPage reads it to decide whether to replace or append.
     */
    private int pageNumber = 1;

    private int storeId;
    private String storeLogo;
    private String storeName;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        storeId=bundle.getInt("storeId");
        storeLogo=bundle.getString("storeLogo");
        storeName=bundle.getString("storeName");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_order_child;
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
        // The adapter is kept across view rebuilds so rows already loaded survive; only the
        // RecyclerView is attached again.
        if (adapter == null) {
            adapter = new ShopOrderRefundAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderList>() {
            @Override
            public void onClick(View v, OrderList bean, int position) {
                // Set on every tap before the switch, so managerrefundexamine later acts on the
                // row whose confirm button was tapped.
                selectOrderList=bean;
                selectPosition=position;
                Bundle bundle=new Bundle();
                bundle.putInt("id",bean.id);
                bundle.putInt("storeId",storeId);
                bundle.putString("storeLogo",storeLogo);
                bundle.putString("storeName",storeName);
                switch (v.getId()){
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.ShopRefund,bundle);
                        break;
                    case R.id.text_confirm_refund:
                        showConfirmRefund();
                        break;
                }
            }
        });
    }

    private void showConfirmRefund() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确认退款吗？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only the second button sends a request; any other click in the dialog sends
                // nothing.
                switch (view.getId()) {
                    case R.id.btn2:
                        managerrefundexamine();
                        break;
                }
            }
        });
    }

    private OrderList selectOrderList;
    private int selectPosition;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShopRefund bean) {
        // A posted UpdateShopRefund is handled on the main thread and reloads from the first page,
        // replacing the rows shown.
        pageNumber = 1;
        managerrefundpage();
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        managerrefundpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Example: with 10 rows loaded from page 1, this requests page 2. If the list is still
        // empty, pageNumber goes back to 1, so load-more fetches the first page again instead of
        // skipping it.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        managerrefundpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerrefundpage();

    }

    private void managerrefundpage() {
        // Every value is sent as a string, so the ints are joined to an empty string.
        final Map map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managerrefundpage(map);
    }

    private void managerrefundexamine() {
        final Map map = new HashMap<>();
        map.put("storeId", storeId + "");
        // Needs selectOrderList from an earlier row tap; the request only ever sends result as
        // true.
        map.put("refundId", selectOrderList.id + "");
        map.put("result", "true");
        getHttpTool().getStore().managerrefundexamine(map);
    }


    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String data, BaseBean bean, boolean ok) {
        super.onNetSuccess(requestCode, result, data, bean, ok);
        switch (requestCode) {

            // refund list page
            case UrlId.managerrefundpage:
                showPage(data);
                break;
            // refund confirmation result
            case UrlId.managerrefundexamine:
                // The server message is shown whether or not ok is true.
                showToast(bean.msg);
                // When ok is true, the row is marked with status 2 locally and redrawn without
                // fetching the list again.
                if(ok){
                    selectOrderList.status=2;
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }


    private void showPage(String data) {
        DataListBean<OrderList> pageOfCommission = getBean(data, DataListBean.class,OrderList.class);
        // Page 1 replaces the rows, so refresh and the update event never keep old rows; later
        // pages append.
        if (pageNumber == 1) {
            list.clear();
        }
        // A null bean, data or list adds nothing, but the redraw and the empty-view update below
        // still run.
        if (pageOfCommission != null) {
            if (pageOfCommission.data != null) {
                if (pageOfCommission.data.list != null) {
                    this.list.addAll(pageOfCommission.data.list);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows remain after this reply, for example when the
        // first page comes back with no data.
        if (list.size()==0){
            linear_null.setVisibility(View.VISIBLE);
        }else {
            linear_null.setVisibility(View.GONE);
        }
    }

}
