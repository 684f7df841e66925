/*
 * Buyer order detail page. InitLoad requests the order by id, and the reply becomes orderDetail,
 * which fills the goods list, address, amounts and times; showStatus then hides every action and
 * reveals those that fit the status. Taps go through ViewClick, which ignores them until
 * orderDetail exists, and risky actions pass through showTips, whose type code picks the follow-up
 * request. Each successful change other than delete broadcasts UpdateOrder, which this page also
 * receives and answers by reloading, and an unpaid order runs a countdown that reloads when it
 * ends.
 */
package com.rentera.jade.ui.page.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateOrder;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Address;
import com.rentera.jade.bean.OrderDetail;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.ui.adapter.GoodsAdapter;
import com.rentera.jade.ui.dialog.CancelOrderDialog;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家订单详情：按 id 取订单（Order #706），显示商品、收货地址、金额和时间，
 * 按状态给出付款、取消、改地址、提醒发货、退款、物流、确认收货、评价、看评价、删除、申诉，
 * 以及进店和联系商家。
 */
public class OrderDetailFgm extends BaseControllerFragment {

    /**
     * 选择收货地址的请求码
     */
    private static final int REQUEST_ADDRESS = 1;

    @BindView(R.id.linear_operation)
    LinearLayout linear_operation;
    @BindView(R.id.linear_status)
    LinearLayout linear_status;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;//未付款剩余时间
    @BindView(R.id.text_residue_time)
    TextView text_residue_time;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_logistics)
    TextView text_logistics;
    @BindView(R.id.text_apply_refund)
    TextView text_apply_refund;
    @BindView(R.id.text_remind_delivery)
    TextView text_remind_delivery;
    @BindView(R.id.text_confirm_goods)
    TextView text_confirm_goods;
    @BindView(R.id.text_update_address)
    TextView text_update_address;
    @BindView(R.id.text_cancel_order)
    TextView text_cancel_order;
    @BindView(R.id.text_pay)
    TextView text_pay;
    @BindView(R.id.text_go_comment)
    TextView text_go_comment;
    @BindView(R.id.text_complaint)
    TextView text_complaint;
    @BindView(R.id.text_cancel_reason)
    TextView text_cancel_reason;
    @BindView(R.id.text_delete_order)
    TextView text_delete_order;
    @BindView(R.id.text_look_comment)
    TextView text_look_comment;
    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    @BindView(R.id.text_delivery_time)
    TextView text_delivery_time;
    @BindView(R.id.text_goods_time)
    TextView text_goods_time;
    @BindView(R.id.text_comment_time)
    TextView text_comment_time;
    @BindView(R.id.text_full_name)
    TextView text_full_name;
    @BindView(R.id.text_mobile)
    TextView text_mobile;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.text_bond)
    TextView text_bond;
    @BindView(R.id.text_freight)
    TextView text_freight;
    @BindView(R.id.text_coupon)
    TextView text_coupon;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.text_order_no)
    TextView text_order_no;
    @BindView(R.id.text_create_time)
    TextView text_create_time;
    @BindView(R.id.linear_address_data)
    LinearLayout linear_address_data;
    @BindView(R.id.linear_address_null)
    LinearLayout linear_address_null;
    @BindView(R.id.text_leave_message)
    TextView text_leave_message;
    @BindView(R.id.linear_coupons)
    LinearLayout linear_coupons;
    /**
     * Shown and hidden together with linear_coupons, only when the coupon amount is above zero.
     */
    @BindView(R.id.view_coupons)
    View view_coupons;

    /**
     * Backs the goods adapter. It is cleared and refilled on every detail reply, so the adapter
     * shows the latest order.
     */
    private final List<OrderGoods> list = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Order id from the bundle. Every request builds its map through orderMap with this id, not
     * with orderDetail.id.
     */
    private int id;
    private String storeName;
    /**
     * Null until the first successful detail reply. ViewClick and showChatCheckStore check it
     * before using it.
     */
    private OrderDetail orderDetail;
    /**
     * 最后一件商品的类型（0 普通 1 秒杀 2/3 竞拍），取消订单的提示按它区分
     */
    private int goodsType;
    /**
     * At most one countdown runs: showDetail stops any running timer before it starts a new one,
     * and onDestroy stops it.
     */
    private CountDownTimer timer;

    @Override
    public int layoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
        storeName = bundle.getString("storeName");
    }

    @Override
    public void InitView() {
        setTitle("订单详情", "", true);
        // The bundle's store name fills the label before the detail arrives; showDetail then
        // overwrites it.
        text_store_name.setText(getStr(storeName));
        // 详情到达之前不显示任何操作
        linear_operation.setVisibility(View.GONE);
        linear_time.setVisibility(View.GONE);
        initRecycler();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shoporderdetail();
    }

    /**
     * ButterKnife routes all fourteen ids here. linear_address_null and text_update_address lead
     * to the same address picker.
     */
    @OnClick({R.id.text_logistics, R.id.text_apply_refund, R.id.text_remind_delivery, R.id.text_confirm_goods,
            R.id.text_update_address, R.id.text_cancel_order, R.id.text_pay, R.id.text_go_comment,
            R.id.text_complaint, R.id.text_delete_order, R.id.text_look_comment, R.id.linear_address_null,
            R.id.linear_store, R.id.textChat})
    public void ViewClick(View view) {
        // 所有操作都要等详情加载完
        if (orderDetail == null) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.text_pay://去支付
                // Payment needs an address. An order without one goes to address selection
                // instead, and the chosen address comes back through onActResult.
                if (StringUtils.isEmpty(orderDetail.address)) {
                    showToast("请先设置收货地址");
                    toSelectAddress();
                    return;
                }
                bundle.putInt("orderId", orderDetail.id);
                bundle.putDouble("totalPrice", orderDetail.actualPrice);
                StartTool.INSTANCE.start(act, PageEnum.PayOrder, bundle);
                break;
            case R.id.text_cancel_order://取消订单
                // Only a goodsType of 1 gets the plain prompt; other types warn that the deposit
                // is taken. Either way, type 4 leads to a second confirmation and then to the
                // reason dialog.
                if (goodsType == 1) {
                    showTips("是否确定取消订单?", "取消", "确认", 4);
                } else {
                    showTips("取消订单属于违约行为，保证金将被扣除", "取消", "确认", 4);
                }
                break;
            case R.id.linear_address_null:
            case R.id.text_update_address://修改收货地址
                toSelectAddress();
                break;
            case R.id.text_remind_delivery://提醒发货
                // Any refundStatus above 0 blocks reminders and refund requests; confirming
                // receipt checks only for exactly 1.
                if (orderDetail.refundStatus > 0) {
                    showToast("该订单正在售后中");
                    return;
                }
                shopordersendTip();
                break;
            case R.id.text_apply_refund://申请售后
                if (orderDetail.refundStatus > 0) {
                    showToast("您的订单正在进行售后");
                    return;
                }
                // The right button leads through type 0 to SelectRefundType, with the whole order
                // passed as JSON.
                showTips("一张订单只能申请一次退款，是否继续操作", "取消", "申请退款", 0);
                break;
            case R.id.text_logistics://查看物流
                bundle.putInt("orderId", orderDetail.id);
                StartTool.INSTANCE.start(act, PageEnum.LogisticsInfo, bundle);
                break;
            case R.id.text_confirm_goods://确认收货
                // With refundStatus 1 the dialog uses type 1, whose right button does nothing, so
                // receipt cannot be confirmed from here.
                if (orderDetail.refundStatus == 1) {
                    showTips("您的订单正在进行售后，请处理完后再确认收货", "取消", "知道了", 1);
                } else {
                    showTips("确认收货后不可再申请退货，请确认商品没问题后再进行操作", "取消", "确认收货", 2);
                }
                break;
            case R.id.text_go_comment://去评价
                bundle.putInt("storeId", orderDetail.storeId);
                bundle.putString("storeLogo", orderDetail.storeLogo);
                bundle.putString("storeName", orderDetail.storeName);
                bundle.putString("data", orderDetail.goodsJson);
                bundle.putInt("orderId", orderDetail.id);
                StartTool.INSTANCE.start(act, PageEnum.CommentOrder, bundle);
                break;
            case R.id.text_look_comment://查看评价
                bundle.putInt("orderId", orderDetail.id);
                StartTool.INSTANCE.start(act, PageEnum.GoodsMyComment, bundle);
                break;
            case R.id.text_delete_order://删除订单
                // Delete and appeal each ask once, then send their request through types 5 and 6.
                showTips("确定删除该订单吗？", "取消", "确定", 5);
                break;
            case R.id.text_complaint://申诉
                showTips("确定对该订单发起申诉吗？", "取消", "申诉", 6);
                break;
            case R.id.linear_store://进店
                bundle.putInt("storeId", orderDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                break;
            case R.id.textChat://联系商家
                // The chat first needs a group id from the server; the reply is handled in
                // showChatCheckStore.
                rtpchatcheckStore();
                break;
        }
    }

    private void toSelectAddress() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // REQUEST_ADDRESS routes the picker's result to onActResult, which sends the chosen
        // address id to the server.
        StartTool.INSTANCE.start(act, PageEnum.Address, bundle, REQUEST_ADDRESS);
    }

    /**
     * 只有右边按钮（btn2）起作用，按 type 决定做什么：0 申请售后，2 确认收货，3 填写取消原因，
     * 4 再次确认取消，5 删除，6 申诉；1 只是提示
     */
    private void showTips(String content, String leftBtn, String rightBtn, final int type) {
        TipDialog dialog = new TipDialog();
        dialog.setText(content);
        dialog.setLeftRight(leftBtn, rightBtn);
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() != R.id.btn2) return;
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // The order is turned into JSON at the moment of the tap, so the refund
                        // page gets the latest loaded detail.
                        bundle.putString("data", toJson(orderDetail));
                        StartTool.INSTANCE.start(act, PageEnum.SelectRefundType, bundle);
                        break;
                    case 2:
                        shopordersure();
                        break;
                    case 3:
                        showCancelOrder();
                        break;
                    case 4:
                        // Cancelling takes three steps: the first prompt (type 4), this second
                        // prompt (type 3), and then CancelOrderDialog, which asks for a reason.
                        showTips("确认取消订单吗？", "取消", "确认", 3);
                        break;
                    case 5:
                        shoporderdelete();
                        break;
                    case 6:
                        shoporderappeal();
                        break;
                }
            }
        });
    }

    private void showCancelOrder() {
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.show(act);
        dialog.setViewClick(new CancelOrderDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String content) {
                // Only btn2 sends the cancel, using whatever reason text the dialog hands back.
                if (view.getId() == R.id.btn2) {
                    shopordercancel(content);
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(manager);
        recycler_view_goods.setHasFixedSize(true);
        // The adapter is created once and kept, so a rebuilt view reuses the same list.
        if (adapter == null) {
            adapter = new GoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods orderGoods, int position) {
                // Only taps on the whole row open a goods page. The page depends on the item type,
                // and a type outside 0–3 does nothing.
                if (view.getId() != R.id.layout_item) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", orderGoods.goodsId);
                switch (orderGoods.type) {
                    case 0://商品详情
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                        break;
                    case 1://秒杀详情
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                        break;
                    case 2:
                    case 3://竞拍详情
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 买家订单状态：0 待付款，1 待发货，2 待收货，3 待评价，4 已完成，5/6/8 交易关闭，7 售后成功
     */
    private void showStatus(int status) {
        // Everything is hidden first and then only the controls for this status are shown, so a
        // reload after a status change hides the old status's buttons. An unknown status keeps the
        // default text 待付款 with no action buttons.
        linear_operation.setVisibility(View.VISIBLE);
        linear_status.setVisibility(View.VISIBLE);
        text_logistics.setVisibility(View.GONE);
        text_apply_refund.setVisibility(View.GONE);
        text_remind_delivery.setVisibility(View.GONE);
        text_confirm_goods.setVisibility(View.GONE);
        text_update_address.setVisibility(View.GONE);
        text_cancel_order.setVisibility(View.GONE);
        text_pay.setVisibility(View.GONE);
        text_go_comment.setVisibility(View.GONE);
        text_delete_order.setVisibility(View.GONE);
        text_look_comment.setVisibility(View.GONE);
        text_cancel_reason.setVisibility(View.GONE);
        text_pay_time.setVisibility(View.GONE);
        text_delivery_time.setVisibility(View.GONE);
        text_goods_time.setVisibility(View.GONE);
        text_comment_time.setVisibility(View.GONE);
        linear_time.setVisibility(View.GONE);
        String str = "待付款";
        switch (status) {
            case 0:
                str = "等待买家付款";
                linear_time.setVisibility(View.VISIBLE);
                text_cancel_order.setVisibility(View.VISIBLE);
                text_update_address.setVisibility(View.VISIBLE);
                text_pay.setVisibility(View.VISIBLE);
                break;
            case 1:
                str = "等待卖家发货";
                text_pay_time.setVisibility(View.VISIBLE);
                text_update_address.setVisibility(View.VISIBLE);
                text_apply_refund.setVisibility(View.VISIBLE);
                text_remind_delivery.setVisibility(View.VISIBLE);
                break;
            case 2:
                str = "卖家已发货";
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_logistics.setVisibility(View.VISIBLE);
                text_apply_refund.setVisibility(View.VISIBLE);
                text_confirm_goods.setVisibility(View.VISIBLE);
                break;
            case 3:
                str = "待评价";
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_goods_time.setVisibility(View.VISIBLE);
                text_logistics.setVisibility(View.VISIBLE);
                text_go_comment.setVisibility(View.VISIBLE);
                break;
            case 4:
                str = "已完成";
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_goods_time.setVisibility(View.VISIBLE);
                text_comment_time.setVisibility(View.VISIBLE);
                text_look_comment.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 6:
            case 8:
                str = "交易关闭";
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 7:
                str = "售后成功";
                text_delete_order.setVisibility(View.VISIBLE);
                break;
        }
        // 申诉只在服务器允许时出现
        text_complaint.setVisibility(orderDetail != null && orderDetail.canAppeal ? View.VISIBLE : View.GONE);
        // The cancel-reason line appears for any status whenever the server supplies a reason.
        if (orderDetail != null && !StringUtils.isEmpty(orderDetail.cancelReason)) {
            text_cancel_reason.setVisibility(View.VISIBLE);
            text_cancel_reason.setText("取消原因：" + orderDetail.cancelReason);
        }
        text_status.setText(str);
    }

    private void showDetail(String data) {
        // The list is cleared even if parsing fails, so a reply without data empties the goods
        // shown while the rest keeps its old values.
        list.clear();
        DataBean bean = getBean(data, DataBean.class, OrderDetail.class);
        if (bean != null && bean.data != null) {
            orderDetail = (OrderDetail) bean.data;
            showGoodsList();
            showAddress();
            GlideImage.INSTANCE.loadImage(act, Result.getImage(orderDetail.storeLogo), image_store_head, R.drawable.place_holder_head);
            text_store_name.setText(getStr(orderDetail.storeName));
            text_bond.setText("¥" + StringUtils.reserve2(orderDetail.bondPrice));
            text_freight.setText("¥" + StringUtils.reserve2(orderDetail.freightPrice));
            text_coupon.setText("-¥" + StringUtils.reserve2(orderDetail.couponPrice));
            // The coupon row and its divider appear only when couponPrice is above zero.
            int coupons = orderDetail.couponPrice > 0 ? View.VISIBLE : View.GONE;
            linear_coupons.setVisibility(coupons);
            view_coupons.setVisibility(coupons);
            text_total.setText("¥" + StringUtils.reserve2(orderDetail.actualPrice));
            text_order_no.setText("订单号：" + getStr(orderDetail.orderNo));
            text_create_time.setText("下单时间：" + getStr(orderDetail.createTime));
            text_pay_time.setText("支付时间：" + getStr(orderDetail.payTime));
            text_delivery_time.setText("发货时间：" + getStr(orderDetail.deliverTime));
            text_goods_time.setText("确认收货时间：" + getStr(orderDetail.confirmTime));
            text_comment_time.setText("评价时间：" + getStr(orderDetail.evaluateTime));
            text_leave_message.setText("留言:" + getStr(orderDetail.message));
            showStatus(orderDetail.status);
            // The old timer is stopped on every reload, so a status change away from unpaid ends
            // the countdown.
            stopTimer();
            if (orderDetail.status == 0) {
                // 下单后 24 小时内付款
                long millis = DateUtils.dateToMillis(orderDetail.createTime, DateUtils.DEFAULT);
                // Example: an order created 23 hours ago leaves 86400000 − 82800000 = 3600000 ms,
                // one hour. An order older than 24 hours gets a negative time, which shows zeros
                // and starts no timer.
                startTimer(86400000 - (System.currentTimeMillis() - millis));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showAddress() {
        if (StringUtils.isEmpty(orderDetail.address)) {
            linear_address_data.setVisibility(View.GONE);
            linear_address_null.setVisibility(View.VISIBLE);
        } else {
            linear_address_data.setVisibility(View.VISIBLE);
            linear_address_null.setVisibility(View.GONE);
            text_full_name.setText(getStr(orderDetail.fullName));
            text_mobile.setText(getStr(orderDetail.mobile));
            text_address.setText(getStr(orderDetail.address));
        }
    }

    private void showGoodsList() {
        // Null items are skipped and do not change goodsType. An empty or unparsed goodsJson
        // leaves the list empty.
        String goodsJson = orderDetail.goodsJson;
        if (StringUtils.isEmpty(goodsJson)) return;
        List<OrderGoods> goodsList = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
        if (goodsList == null) return;
        for (OrderGoods goods : goodsList) {
            if (goods != null) {
                goodsType = goods.type;
                list.add(goods);
            }
        }
    }

    private void startTimer(long time) {
        // A deadline that has already passed shows zeros and starts no timer, so no reload follows
        // from the countdown in that case.
        if (time <= 0) {
            text_residue_time.setText("00：00：00");
            return;
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725000 ms gives 3725 s, so hh is 1, mm is (3725 − 3600) / 60 = 2 and
                // ss is 5, before getTwoNumber formats each part.
                int second = (int) (millisUntilFinished / 1000);
                int ss = second % 60;
                int hh = second / 3600;
                int mm = (second - hh * 3600) / 60;
                text_residue_time.setText(Result.getTwoNumber(hh) + "：" + Result.getTwoNumber(mm) + "：" + Result.getTwoNumber(ss));
            }

            @Override
            public void onFinish() {
                // 到期后由服务器给出新状态
                shoporderdetail();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its onFinish cannot request a reload after the page is gone.
        stopTimer();
    }

    /**
     * 其它页面改了订单（评价、退款、付款）后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateOrder event) {
        shoporderdetail();
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Only the address picker's result is handled. Its data extra is read as an Address, only
        // its id is sent to the server, and the UpdateOrder reload that follows success shows the
        // new address.
        if (requestCode == REQUEST_ADDRESS && data != null && data.getExtras() != null) {
            String value = data.getExtras().getString("data");
            if (!StringUtils.isEmpty(value)) {
                Address address = getBean(value, Address.class);
                if (address != null) {
                    shopordereditAddress(address.id);
                }
            }
        }
    }

    //----------------------------------------------------------------------------------- 请求

    private Map<String, String> orderMap() {
        // Each request starts from a fresh map holding orderId, so fields added for one call never
        // carry over to another.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "" + id);
        return map;
    }

    /**
     * Called for the first load, when the countdown ends, and on every UpdateOrder event.
     */
    private void shoporderdetail() {
        getHttpTool().getOrder().shoporderdetail(orderMap());
    }

    /**
     * The reason is the text returned by CancelOrderDialog.
     */
    private void shopordercancel(String reason) {
        Map<String, String> map = orderMap();
        map.put("reason", reason);
        getHttpTool().getOrder().shopordercancel(map);
    }

    private void shoporderdelete() {
        getHttpTool().getOrder().shoporderdelete(orderMap());
    }

    private void shopordereditAddress(int addressId) {
        Map<String, String> map = orderMap();
        map.put("addressId", "" + addressId);
        getHttpTool().getOrder().shopordereditAddress(map);
    }

    private void shopordersendTip() {
        getHttpTool().getOrder().shopordersendTip(orderMap());
    }

    private void shopordersure() {
        getHttpTool().getOrder().shopordersure(orderMap());
    }

    private void shoporderappeal() {
        getHttpTool().getOrder().shoporderappeal(orderMap());
    }

    private void rtpchatcheckStore() {
        Map<String, String> map = new HashMap<>();
        // Reads orderDetail, so it may run only after the detail has arrived, which ViewClick
        // ensures.
        map.put("storeId", "" + orderDetail.storeId);
        getHttpTool().getShop().rtpchatcheckStore(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String data, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, json, data, bean, ok);
        switch (code) {
            case UrlId.shoporderdetail://订单详情
                if (ok) {
                    showDetail(data);
                } else {
                    // A failed detail load closes the page, since no action works without
                    // orderDetail.
                    showToast(bean.msg);
                    finish();
                }
                break;
            case UrlId.shopordercancel://取消
            case UrlId.shopordereditAddress://改地址
            case UrlId.shopordersure://确认收货
            case UrlId.shoporderappeal://申诉
                // The server message is shown whether the change succeeded or not.
                showToast(bean.msg);
                if (ok) {
                    // 列表页和本页都收到，本页随之重新加载
                    EventTool.getInstance().send(new UpdateOrder());
                }
                break;
            case UrlId.shoporderdelete://删除
                showToast(bean.msg);
                if (ok) {
                    // 本页先退订，不再重新加载已删除的订单
                    EventBus.getDefault().unregister(this);
                    EventTool.getInstance().send(new UpdateOrder());
                    finish();
                }
                break;
            case UrlId.shopordersendTip://提醒发货
                // A reminder changes nothing shown on this page, so no reload follows.
                showToast(bean.msg);
                break;
            case UrlId.rtpchatcheckStore://联系商家
                if (ok) {
                    showChatCheckStore(data);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    /**
     * 返回的是商家群聊 id：登记群信息后打开群聊
     */
    private void showChatCheckStore(String data) {
        // The reply's data is read as a plain-string group id. Nothing happens if that id or the
        // order is missing.
        DataBean bean = getBean(data, DataBean.class, String.class);
        if (bean == null || bean.data == null || orderDetail == null) return;
        String groupId = (String) bean.data;
        String name = getStr(orderDetail.storeName);
        Group group = new Group(groupId, name, Uri.parse(Result.getImage(orderDetail.storeLogo)));
        // The store's name and logo are registered as the group's info in both IM caches before
        // the conversation opens.
        RongIM.getInstance().refreshGroupInfoCache(group);
        RongUserInfoManager.getInstance().setGroupInfo(group);
        RongImTool.startConversation(act, Conversation.ConversationType.GROUP, groupId, name);
    }
}
