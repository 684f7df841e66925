/*
 * Shows one status tab of a store's order list with paging, an empty-state view and per-order
 * actions. InitData reads the status code, store id, logo and name; logo and name go to the
 * adapter and into the bundle of every page an order action opens. InitLoad, refresh, load-more
 * and the UpdateShopOrder event all go through managerorderpage, and responses return through
 * onNetSuccess keyed by request code. Tapping any part of an order stores it in selectOrderList,
 * which the later delivery and contact-buyer responses read. A successful delivery posts
 * UpdateShopOrder, which onEventMainThread answers by reloading from page 1.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateShopOrder;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.ui.adapter.ShopOrderAdapter;
import com.rentera.jade.ui.dialog.TheDeliveryDialog;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表--子页面
 */
public class ShopOrderChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private ShopOrderAdapter adapter;
    /**
     * Passed to the adapter and changed in place; notifyDataSetChanged follows each change.
     */
    private List<OrderList> list = new ArrayList<>();
    private int pageNumber = 1;
    private int storeId;
    /**
     * Status code for this tab; -1 sends no status, so the server is asked for orders of every
     * status.
     */
    private int type;
    private String storeLogo;
    private String storeName;

    /**
     * Order tapped last, null before the first tap. The delivery request and the chat response
     * read it, so another tap before they finish changes which order they use.
     */
    private OrderList selectOrderList;
    private int selectPosition;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for an absent key, so a missing type requests status 0 rather
        // than no filter.
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
        storeLogo = bundle.getString("storeLogo");
        storeName = bundle.getString("storeName");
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

        if (adapter == null) adapter = new ShopOrderAdapter(list);
        // Logo and name are reassigned on every call, even when the adapter already exists.
        adapter.storeLogo = storeLogo;
        adapter.storeName = storeName;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderList>() {
            @Override
            public void onClick(View v, OrderList bean, int position) {
                selectOrderList = bean;
                selectPosition = position;
                // The bundle is built before the switch, so each opened page receives storeId, the
                // order id, logo and name; some cases add one more key.
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", storeId);
                bundle.putInt("id", bean.id);
                bundle.putString("storeLogo", storeLogo);
                bundle.putString("storeName", storeName);
                switch (v.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.ShopOrderDetail, bundle);
                        break;
                    case R.id.text_contact_buyer://联系买家
                        // The buyer's account id is sent, and the response opens the chat for
                        // selectOrderList.
                        managerchatcheckCustomer(bean.accountId);
                        break;
                    case R.id.text_the_delivery://立即配送
                        // The dialog collects company and tracking number; the order comes from
                        // selectOrderList, set just above.
                        showTheDelivery();
                        break;
                    case R.id.linear_user://用户
                        bundle.putInt("accountId", bean.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.text_logistics://查看物流
                        // The order id goes in under both id and orderId for the logistics page.
                        bundle.putInt("orderId", bean.id);
                        StartTool.INSTANCE.start(act, PageEnum.LogisticsInfo, bundle);
                        break;
                }
            }
        });
    }

    private void showTheDelivery() {
        TheDeliveryDialog dialog = new TheDeliveryDialog();
        dialog.show(act);
        dialog.setViewClick(new TheDeliveryDialog.ViewClick() {
            @Override
            public void onViewClick(View v, String company, String orderNo) {
                switch (v.getId()) {
                    // Only btn2 sends the delivery request; other dialog buttons cause no request
                    // here.
                    case R.id.btn2:
                        managerorderdeliver(company, orderNo);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch the list; page 1 makes the response replace the
     * current items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShopOrder event) {
        pageNumber = 1;
        managerorderpage();
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        managerorderpage();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        pageNumber++;
        // An empty list restarts paging: pageNumber 1 becomes 2 and is reset to 1, so the response
        // replaces the list.
        if (list.size() == 0) pageNumber = 1;
        managerorderpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerorderpage();
    }

    private void managerorderpage() {
        Map<String, String> map = new HashMap<>();
        // A status of -1 leaves the key out entirely rather than sending it.
        if (type != -1) map.put("status", type + "");
        map.put("storeId", storeId + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managerorderpage(map);
    }

    private void managerorderdeliver(String company, String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        // Uses the order stored on the last tap, not one passed in.
        map.put("orderId", selectOrderList.id + "");
        map.put("logisticsCompany", company);
        map.put("logisticsNo", orderNo);
        getHttpTool().getStore().managerorderdeliver(map);
    }

    private void managerchatcheckCustomer(int targetId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("targetAccountId", targetId + "");
        getHttpTool().getStore().managerchatcheckCustomer(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String data, BaseBean baseBean, boolean isOK) {
        super.onNetSuccess(requestCode, result, data, baseBean, isOK);
        switch (requestCode) {
            case UrlId.managerorderpage://订单列表
                showPage(data);
                break;
            case UrlId.managerchatcheckCustomer://联系买家
                // On success the response holds the id used to open the chat.
                if (isOK) showChatCheckStore(data);
                else showToast(baseBean.msg);
                break;
            case UrlId.managerorderdeliver://发货
                // The server message is shown for both outcomes; only success triggers the list
                // reload.
                showToast(baseBean.msg);
                if (isOK) EventTool.getInstance().send(new UpdateShopOrder());
                break;
        }
    }

    private void showPage(String json) {
        DataListBean bean = getBean(json, DataListBean.class, OrderList.class);
        // Clearing happens before the null checks, so a failed first page empties the list and
        // shows the empty state.
        if (pageNumber == 1) list.clear();
        if(bean != null){
            DataListDataBean data = bean.data;
            if (data != null) {
                List<OrderList> beans = data.list;
                if (beans != null) list.addAll(beans);
            }
        }
        adapter.notifyDataSetChanged();

        // The empty view follows the whole list after merging, so an empty later page leaves
        // earlier orders visible.
        if (list.size() == 0) linear_null.setVisibility(View.VISIBLE);
        else linear_null.setVisibility(View.GONE);
    }

    private void showChatCheckStore(String json) {
        // The response body is a single string, used as the group conversation id.
        DataBean bean = getBean(json, DataBean.class, String.class);
        if (bean != null) {
            String data = (String) bean.data;
            if (data != null) {
                String nickName = selectOrderList != null ? selectOrderList.nickName : "";
                // Puts the buyer's nickname and avatar in RongIM's group info cache under that id,
                // so the conversation shows them.
                RongIM.getInstance().refreshGroupInfoCache(new Group(data,
                        selectOrderList.nickName, Uri.parse(Result.getImage(selectOrderList.headImage))));
                // Opens a group conversation titled with the buyer's nickname, or an empty title
                // when no order was selected.
                RongImTool.startConversation(act, Conversation.ConversationType.GROUP, data, nickName);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_order_child;
    }

}
