/*
 * Shows one paged list of orders for a single status filter, taken from the "type" argument, and
 * handles the actions on each order row. InitView sets up the RecyclerView and the refresh layout.
 * InitLoad, pull-to-refresh, load-more and UpdateOrder events all call shoporderpage; its response
 * arrives in onNetSuccess, and showPage merges it into list. A row click stores that order in
 * selectOrderList and then opens a page, shows a toast or opens confirmation dialogs. The cancel,
 * delivery-reminder and confirm-receipt requests later read the stored order.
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
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateOrder;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.ui.adapter.OrderAdapter;
import com.rentera.jade.ui.dialog.CancelOrderDialog;
import com.rentera.jade.ui.page.tip.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private OrderAdapter adapter;

    /**
     * Backing list shared with OrderAdapter; it is changed in place and never replaced, so the
     * adapter always sees the same instance.
     */
    private List<OrderList> list = new ArrayList<>();

    /**
     * 1-based page to request next; when it is 1, the next response replaces list instead of
     * extending it.
     */
    private int pageNumber = 1;
    /**
     * Set by every row click before any dialog opens; the cancel, remind and confirm requests read
     * its id, so they depend on a click having happened first.
     */
    private OrderList selectOrderList;
    private int selectPosition;

    /**
     * Status filter sent to the server; -1 sends no filter and lists all orders.
     */
    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_order_child;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);

        // getInt returns 0 if the key is absent, which is the awaiting-payment filter.
        type = bundle.getInt("type");

    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // Keeps the existing adapter when the view is rebuilt, so it stays bound to the same list.
        if (adapter == null) {
            adapter = new OrderAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderList>() {
            @Override
            public void onClick(View view, OrderList orderList, int position) {
                selectOrderList = orderList;
                selectPosition = position;
                // A refundStatus above 0 blocks applying for after-sales and reminding delivery;
                // exactly 1 turns confirm-receipt into an informational dialog.
                int status = orderList.refundStatus;
                Bundle bundle = new Bundle();
                bundle.putInt("status",position);
                bundle.putInt("id",orderList.id);
                switch (view.getId()){
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.OrderDetail,bundle);
                        break;
                    case R.id.linear_store:
                        bundle.putInt("storeId",orderList.storeId);
                        StartTool.INSTANCE.start(act, PageEnum.ShopPreview,bundle);
                        break;
                    case R.id.text_apply_refund://申请售后
                        if (status>0){
                            showToast("您的订单正在进行售后");
                            return;
                        }
                        toRefund(orderList);
                        break;
                    // Both branches lead to the same two-step confirmation (type 4, then type 3);
                    // only the first message differs, warning about the deposit unless goodsType
                    // is 1.
                    case R.id.text_cancel_order://取消订单
                        if (orderList.goodsType==1){
                            showTips("是否确定取消订单?","取消","确认",4);
                        }else {
                            showTips("取消订单属于违约行为，保证金将被扣除","取消","确认",4);
                        }
                        break;
                    case R.id.text_confirm_goods://确认收货
                        if (status==1){
                            showTips("您的订单正在进行售后，请处理完后再确认收货","取消","知道了",1);
                        }else {
                            showTips("确认收货后不可再申请退货，请确认商品没问题后再进行操作","取消","确认收货",2);
                        }
                        break;
                    case R.id.text_go_comment://去评价
                        bundle.putInt("storeId",orderList.storeId);
                        bundle.putString("storeLogo",orderList.storeLogo);
                        bundle.putString("storeName",orderList.storeName);
                        bundle.putString("data",orderList.goodsJson);
                        bundle.putInt("orderId",orderList.id);
                        StartTool.INSTANCE.start(act, PageEnum.CommentOrder,bundle);
                        break;
                    case R.id.text_logistics://查看物流
                        bundle.putInt("orderId",orderList.id);
                        StartTool.INSTANCE.start(act, PageEnum.LogisticsInfo,bundle);
                        break;
                    case R.id.text_look_refund://查看售后
                        bundle.putInt("id",orderList.id);
                        bundle.putInt("type",1);
                        StartTool.INSTANCE.start(act, PageEnum.RefundDetail,bundle);
                        break;
                    // Without an address, the user is sent to the order detail page instead of
                    // payment.
                    case R.id.text_pay://去支付
                        if (StringUtils.isEmpty(orderList.address)){
                            showToast("请先设置收货地址");
                            StartTool.INSTANCE.start(act, PageEnum.OrderDetail,bundle);
                            return;
                        }
                        toPay(orderList.id,orderList.actualPrice);
                        break;
                    case R.id.text_remind_delivery://提醒发货
                        if (orderList.refundStatus>0){
                            showToast("该订单正在售后中");
                            return;
                        }
                        shopordersendTip();
                        break;
                }
            }
        });
    }

    private void toPay(int orderId,double totalPrice){
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",orderId);
        bundle.putDouble("totalPrice",totalPrice);
        StartTool.INSTANCE.start(act, PageEnum.PayOrder,bundle);
    }

    /**
     * type decides what the right button does: 0 opens refund type selection, 2 confirms receipt,
     * 3 opens the cancel reason dialog, and 4 asks a second time using type 3. Other values, such
     * as 1, give the right button no action here, and the left button is not handled.
     */
    private void showTips(String content,String leftBtn,String rightBtn,int type){
        TipDialog dialog = TipDialog.newInstance(content,leftBtn,rightBtn);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.right:
                        switch (type){
                            case 0://退换货选择
                                StartTool.INSTANCE.start(act, PageEnum.SelectRefundType);
                                break;
                            case 2://确认收货
                                shopordersure();
                                break;
                            case 3://再次取消订单
                                showCancelOrder();
                                break;
                            case 4://取消订单确认
                                showTips("确认取消订单吗？","取消","确认",3);
                                break;
                        }
                        break;
                }
            }
        });
        dialog.show(getFragmentManager(),"dialog");
    }

    private void toRefund(OrderList orderList){
        TipDialog dialog = TipDialog.newInstance("一张订单只能申请一次退款，是否继续操作","取消","申请退款");
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.right:
                        Bundle bundle = new Bundle();
                        // The whole order is passed as JSON so the refund type page can read it.
                        bundle.putString("data",toJson(orderList));
                        StartTool.INSTANCE.start(act, PageEnum.SelectRefundType,bundle);
                        break;
                }
            }
        });
        dialog.show(getFragmentManager(),"dialog");
    }

    private void showCancelOrder(){
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.show(act);
        // Only the submit button sends the cancel request, with the reason text the user entered.
        dialog.setViewClick(new CancelOrderDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String content) {
                switch (view.getId()){
                    case  R.id.btn2://提交
                        shopordercancel(content);
                        break;
                }
            }
        });
    }

    /**
     * Reloads from page 1 when an UpdateOrder event arrives; the event is delivered on the main
     * thread, so the list and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateOrder eventData) {
        pageNumber = 1;
        shoporderpage();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shoporderpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances to the next page; if the list is empty it restarts at 1, so load-more on an
        // empty screen behaves like a refresh.
        pageNumber = pageNumber+1;
        if (list.size()==0){
            pageNumber = 1;
        }
        shoporderpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Fetches only when nothing has been loaded yet; otherwise it redraws the cached list, so
        // returning to this page does not send another request.
        if (list.size()==0){
            shoporderpage();
        }else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * status:0待支付1待发货2待收货，type为-1时不传，即全部
     */
    private void shoporderpage() {
        // Sends pageNumber and the shared page size; the status parameter is left out when type is
        // -1.
        Map<String, String> model = new HashMap<>();
        model.put("pageNumber", pageNumber+ "");
        model.put("pageSize", Result.pageSize);
        if (type!=-1){
            model.put("status", type+ "");
        }
        getHttpTool().getOrder().shoporderpage(model);
    }

    private void shopordercancel(String content) {
        Map<String, String> model = new HashMap<>();
        model.put("orderId", selectOrderList.id+"");
        model.put("reason",content);
        getHttpTool().getOrder().shopordercancel(model);
    }

    private  void shopordersendTip(){
        Map<String, String> model = new HashMap<>();
        model.put("orderId", selectOrderList.id+"");
        getHttpTool().getOrder().shopordersendTip(model);
    }

    private  void shopordersure(){
        Map<String, String> model = new HashMap<>();
        model.put("orderId", selectOrderList.id+"");
        getHttpTool().getOrder().shopordersure(model);
    }

    @Override
    public void onNetSuccess(int code, JsonElement obj,String data, BaseBean result, boolean isSuccess) {
        super.onNetSuccess(code, obj,data, result, isSuccess);
        switch (code){
            // The list response is shown whether or not isSuccess is set; showPage handles a
            // missing bean, data or list.
            case UrlId.shoporderpage:
                showPage(data);
                break;
            case UrlId.shopordercancel:
                if (isSuccess){
                    // On success, the row is updated locally by setting its status to 6, instead
                    // of fetching the page again.
                    selectOrderList.status = 6;
                    adapter.notifyDataSetChanged();
                }else {
                    showToast(result.msg);
                }
                break;
            case UrlId.shopordersendTip:
                showToast(result.msg);
                break;
            case UrlId.shopordersure:
                showToast(result.msg);
                if (isSuccess){
                    // Posts UpdateOrder, which onEventMainThread handles by reloading from page 1.
                    EventTool.getInstance().send(new UpdateOrder());
                }
                break;
        }
    }



    private void showPage(String data){
        DataListBean bean = getBean(data,DataListBean.class,OrderList.class);
        // Page 1 clears the list first, so a refresh replaces the rows while later pages append.
        // For example, if each page returns 10 rows, the list holds 20 after page 2, and a refresh
        // leaves only the 10 new rows.
        if (pageNumber==1){
            this.list.clear();
        }
        if (bean!=null){
            DataListDataBean dataBean = bean.data;
            if (dataBean!=null){
                List<OrderList> temp = dataBean.list;
                if (temp!=null){
                    list.addAll(temp);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty placeholder shows only when the list has no rows after merging.
        if (list.size()==0){
            linear_null.setVisibility(View.VISIBLE);
        }else {
            linear_null.setVisibility(View.GONE);
        }
    }

}
