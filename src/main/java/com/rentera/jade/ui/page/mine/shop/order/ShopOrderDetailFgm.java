/*
 * Shows one shop order from the seller's side. It reads the order and store ids from the
 * arguments, requests the order detail, and fills in the address, amounts, timestamps, goods list
 * and the action buttons that depend on the status. Control runs through InitData, then InitView
 * (title and goods list), then InitLoad. The detail request made in InitLoad returns through
 * onNetSuccess to showDetail, which parses the data, rebuilds the shared goods list and calls
 * showStatus. The delivery and delete actions each open a confirmation dialog and then send a
 * store request; on success the page reloads or closes and posts UpdateShopOrder. An unpaid order
 * runs a one-second countdown that reloads the detail when it ends.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.rentera.frame.tool.event.UpdateShopOrder;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderDetail;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.ui.adapter.GoodsAdapter;
import com.rentera.jade.ui.dialog.TheDeliveryDialog;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ShopOrderDetailFgm_ViewBinding assigns the bound view fields below and sets them back to null in
 * its unbind, so they are usable only between those two points.
 */
public class ShopOrderDetailFgm extends BaseControllerFragment {
    @BindView(R.id.linear_operation)
    LinearLayout linear_operation;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;//未付款时间容器
    @BindView(R.id.text_residue_time)
    TextView text_residue_time;//剩余时间显示
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;
    @BindView(R.id.text_status)
    TextView text_status;//订单状态显示
    @BindView(R.id.text_cancel_reason)
    TextView text_cancel_reason;//取消原因显示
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
    @BindView(R.id.text_the_delivery)
    TextView text_the_delivery;
    @BindView(R.id.text_logistics)
    TextView text_logistics;
    @BindView(R.id.text_update_goods_fee)
    TextView text_update_goods_fee;
    @BindView(R.id.text_contact_buyer)
    TextView text_contact_buyer;
    @BindView(R.id.text_delete_order)
    TextView text_delete_order;
    @BindView(R.id.text_leave_message)
    TextView text_leave_message;
    @BindView(R.id.linear_coupons)
    LinearLayout linear_coupons;
    @BindView(R.id.view_coupons)
    View view_coupons;
    /**
     * Backing list handed to the adapter once. showDetail clears and refills this same instance
     * and then notifies the adapter, so the field must never be replaced by another list.
     */
    private List<OrderGoods> list=new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * id is the order id, sent as orderId with every store request and passed as "orderId" to the
     * pages opened from here. storeId is sent with every store request. Both are 0 when the
     * argument is missing, because Bundle.getInt returns 0 for absent keys.
     */
    private int id,storeId;
    private String storeLogo,storeName;
    /**
     * Last parsed detail. It is null until the first successful load, which is why the price-edit
     * click checks it.
     */
    private OrderDetail orderDetail;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id=bundle.getInt("id");
        storeId=bundle.getInt("storeId");
        storeLogo=bundle.getString("storeLogo");
        storeName=bundle.getString("storeName");
    }

    @Override
    public void InitView() {
        setTitle("订单详情","",true);
        initRecycler();
    }
    private void showInit(){
        GlideImage.INSTANCE.loadImage(act, Result.getImage(storeLogo),image_store_head,R.drawable.place_holder_head);
        text_store_name.setText(getStr(storeName));
    }
    @OnClick({R.id.text_the_delivery,R.id.text_logistics,R.id.text_update_goods_fee,
            R.id.text_contact_buyer,R.id.text_delete_order})
    public void ViewClick(View view){
        // A bundle is built on every click, but only the logistics and price-edit branches pass it
        // on.
        Bundle bundle=new Bundle();
        bundle.putInt("orderId",id);
        switch (view.getId()){
            case R.id.text_the_delivery://发货
                showTheDelivery();
                break;
            case R.id.text_logistics://查看物流
                StartTool.INSTANCE.start(act,PageEnum.LogisticsInfo,bundle);
                break;
            case R.id.text_update_goods_fee://修改价格
                // Price editing needs the loaded detail, so a click before the first response does
                // nothing. The storeId put into this bundle comes from the detail, not from the
                // arguments.
                if (orderDetail==null)return;
                bundle.putString("data",orderDetail.goodsJson);
                bundle.putDouble("freight",orderDetail.freightPrice);
                bundle.putInt("storeId",orderDetail.storeId);
                StartTool.INSTANCE.start(act,PageEnum.UpdateGoodsPrice,bundle);
                break;
            case R.id.text_delete_order://删除订单
                showDelete();
                break;

        }
    }
    //发货弹窗
    private void showTheDelivery(){
        // Only the dialog's btn2 sends the delivery request, with the company and number as the
        // dialog supplies them. Any other button sends nothing.
        TheDeliveryDialog dialog=new TheDeliveryDialog();
        dialog.show(act);
        dialog.setViewClick(new TheDeliveryDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String company, String number) {
                if (view.getId()==R.id.btn2){
                    managerorderdeliver(company,number);
                }
            }
        });
    }
    //删除订单弹窗
    private void showDelete(){
        // The delete request goes out only when btn2 is pressed. Other buttons send nothing.
        TipDialog dialog=new TipDialog();
        dialog.setText("确定删除该订单吗？");
        dialog.setLeftRight("取消","确定");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId()==R.id.btn2){
                    managerorderdelete();
                }
            }
        });
    }

    //初始化列表
    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(manager);
        recycler_view_goods.setHasFixedSize(true);
        // The adapter is created only once over list, so a repeated InitView reattaches the same
        // adapter and keeps its data.
        if (adapter==null){
            adapter=new GoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods orderGoods, int position) {
                if (view.getId()==R.id.layout_item){
                    //按商品类型打开对应的详情页
                    int type = orderGoods.type;
                    Bundle bundle=new Bundle();
                    bundle.putInt("id",orderGoods.goodsId);
                    FragmentActivity activity = requireActivity();
                    switch (type) {
                        case 0://商品详情
                            StartTool.INSTANCE.start(activity,PageEnum.GoodsDetail,bundle);
                            break;
                        case 1://秒杀详情
                            StartTool.INSTANCE.start(activity,PageEnum.GoodsDetailSecKill,bundle);
                            break;
                        case 2:
                        case 3://竞拍详情
                            StartTool.INSTANCE.start(activity,PageEnum.GoodsDetailAuction,bundle);
                            break;

                    }
                }

            }
        });
    }
    /**
     * 根据订单状态显示不同的按钮和文字
     * @param status 订单状态
     *
    0-未付款
    1-待发货
    2-卖家已发货
    3-待评价
    4-已完成
    5、6、8-交易关闭
    7-售后成功
     */
    private void showStatus(int status,boolean isBuyer){

        // Every button and timestamp is hidden first, so a repeated call (after a reload or an
        // expired countdown) leaves only the views the new status turns on. linear_time becomes
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        linear_operation.setVisibility(View.VISIBLE);
        text_the_delivery.setVisibility(View.GONE);
        text_logistics.setVisibility(View.GONE);
        text_update_goods_fee.setVisibility(View.GONE);
        text_contact_buyer.setVisibility(View.GONE);
        text_delete_order.setVisibility(View.GONE);
        // showDetail sets the cancel-reason visibility before calling this method, so this method
        // has the final say. For statuses 0–4 the reason stays hidden whatever it holds. For 5–8
        // it is shown even if showDetail hid it because the reason was empty.
        text_cancel_reason.setVisibility(View.GONE);
        text_pay_time.setVisibility(View.GONE);
        text_delivery_time.setVisibility(View.GONE);
        text_goods_time.setVisibility(View.GONE);
        text_comment_time.setVisibility(View.GONE);
        linear_time.setVisibility(View.INVISIBLE);
        // A status outside the switch keeps this default text and shows no buttons or timestamps.
        String str="等待买家付款";
        switch (status){
            case 0://未付
                str="等待买家付款";
                linear_time.setVisibility(View.VISIBLE);
                text_update_goods_fee.setVisibility(View.VISIBLE);
                text_contact_buyer.setVisibility(View.VISIBLE);
                break;
            case 1://待发货
                str="等待卖家发货";
                text_pay_time.setVisibility(View.VISIBLE);
                text_the_delivery.setVisibility(View.VISIBLE);
                break;
            case 2://已发货
                str="卖家已发货";
                text_logistics.setVisibility(View.VISIBLE);
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_logistics.setVisibility(View.VISIBLE);
                text_contact_buyer.setVisibility(View.VISIBLE);
                break;
            case 3://待评价
                str="待评价";
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_goods_time.setVisibility(View.VISIBLE);
                text_contact_buyer.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
                str="已完成";
                text_pay_time.setVisibility(View.VISIBLE);
                text_delivery_time.setVisibility(View.VISIBLE);
                text_goods_time.setVisibility(View.VISIBLE);
                text_comment_time.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 5: case 6: case 8://已关闭
                str="交易关闭";
                text_cancel_reason.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 7://售后
                str="售后成功";
                text_cancel_reason.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;

        }
        text_status.setText(str);
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_shop_order_detail;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShopOrder event){
        // Each UpdateShopOrder delivered on the main thread requests the detail again, so the page
        // follows the latest order state.
        managerorderdetail();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // This is the first detail request. The reply is handled in onNetSuccess.
        managerorderdetail();

    }
    /**
     * The reply arrives in onNetSuccess under UrlId.managerorderdetail. Calls from the event
     * handler, the delivery success path and the timer end all come through here.
     */
    private void managerorderdetail(){
        Map<String,String> map=new HashMap<>();
        map.put("storeId",storeId+"");
        map.put("orderId",id+"");
        getHttpTool().getStore().managerorderdetail(map);
    }
    /**
     * The logistics company and number are sent exactly as the dialog gave them. The reply arrives
     * under UrlId.managerorderdeliver.
     */
    private void managerorderdeliver(String company, String number){
        Map<String,String> map=new HashMap<>();
        map.put("storeId",storeId+"");
        map.put("orderId",id+"");
        map.put("logisticsCompany",company);
        map.put("logisticsNo",number);
        getHttpTool().getStore().managerorderdeliver(map);
    }

    /**
     * The reply arrives under UrlId.managerorderdelete, where only a valid result closes the page.
     */
    private void managerorderdelete(){
        Map<String,String> map=new HashMap<>();
        map.put("storeId",storeId+"");
        map.put("orderId",id+"");
        getHttpTool().getStore().managerorderdelete(map);
    }

    @Override
    public void onNetSuccess(int type, JsonElement json, String data, BaseBean bean, boolean isValid) {
        super.onNetSuccess(type, json, data, bean, isValid);
        switch (type){
            case UrlId.managerorderdetail://订单详情
                // A failed detail load shows the server message and closes the page, because there
                // is nothing to display.
                if (isValid){
                    showDetail(data);
                }else {
                    showToast(bean.msg);
                    finish();
                }
                break;
            case UrlId.managerorderdelete://成功后通知刷新并关闭页面
                // The message is shown whether or not the delete succeeded. Only a valid result
                // broadcasts the refresh event and closes the page.
                showToast(bean.msg);
                if (isValid){
                    EventTool.getInstance().send(new UpdateShopOrder());
                    finish();
                }
                break;
            case UrlId.managerorderdeliver://成功后重新加载详情并通知刷新
                showToast(bean.msg);
                if (isValid){
                    // After a successful delivery the detail is reloaded so the new status and
                    // buttons appear, and the event tells other listeners to refresh.
                    managerorderdetail();
                    EventTool.getInstance().send(new UpdateShopOrder());
                }
                break;
        }
    }
    private void showDetail(String data){
        // The list is cleared before parsing so a reload does not append duplicates. A failed
        // parse therefore leaves the list empty.
        list.clear();
        DataBean bean=getBean(data,DataBean.class,OrderDetail.class);
        // orderDetail is reassigned only when bean is non-null. A bean whose data is null sets it
        // to null, after which price editing is ignored.
        if (bean!=null && (orderDetail=(OrderDetail) bean.data)!=null){
            showGoodsList();
            text_full_name.setText(getStr(orderDetail.fullName));
            text_mobile.setText(getStr(orderDetail.mobile));
            text_address.setText(getStr(orderDetail.address));
            // The header image and name shown earlier are replaced with the order's headImage and
            // nickName.
            GlideImage.INSTANCE.loadImage(act,Result.getImage(orderDetail.headImage),image_store_head,R.drawable.place_holder_head);
            text_store_name.setText(getStr(orderDetail.nickName));
            text_bond.setText("¥"+StringUtils.reserve2(orderDetail.bondPrice));
            text_freight.setText("¥"+StringUtils.reserve2(orderDetail.freightPrice));
            text_coupon.setText("-¥"+StringUtils.reserve2(orderDetail.couponPrice));
            // The coupon line is hidden only when couponPrice is exactly 0. For example, 5 is
            // shown as "-¥" followed by StringUtils.reserve2 of 5.
            if (orderDetail.couponPrice==0){
                text_coupon.setVisibility(View.GONE);
            }else {
                text_coupon.setVisibility(View.VISIBLE);
            }

            text_total.setText("¥"+StringUtils.reserve2(orderDetail.actualPrice));

            text_order_no.setText("订单号："+getStr(orderDetail.orderNo));
            String create_time = orderDetail.createTime;
            text_create_time.setText("下单时间："+getStr(create_time));
            text_pay_time.setText("支付时间："+getStr(orderDetail.payTime));
            text_delivery_time.setText("发货时间："+getStr(orderDetail.deliverTime));
            text_goods_time.setText("确认收货时间："+getStr(orderDetail.confirmTime));
            text_comment_time.setText("评价时间："+getStr(orderDetail.evaluateTime));
            String reason=orderDetail.cancelReason;
            if (StringUtils.isEmpty(reason)){
                text_cancel_reason.setVisibility(View.GONE);
            }else {
                text_cancel_reason.setVisibility(View.VISIBLE);
                text_cancel_reason.setText(getStr(reason));
            }
            int status = orderDetail.status;
            // This call runs after the cancel-reason visibility is set above, so its per-status
            // rules override that choice.
            showStatus(status,false);
            //未付款显示剩余时间
            if (status==0){
                // createTime is parsed by DateUtils.dateToMillis with an empty pattern. 86,400,000
                // ms is 24 hours. An order placed 23 hours ago has 3,600,000 ms (one hour) left.
                // One placed 25 hours ago gets a negative value, which startTimer treats as a
                // closed order.
                long millis = DateUtils.dateToMillis(create_time,"");
                long residue=86400000-(System.currentTimeMillis()-millis);
                startTimer(residue);
            }
            text_leave_message.setText("留言:"+ getStr(orderDetail.message));
        }

        // The adapter is notified even when parsing fails, so the list is redrawn empty instead of
        // showing old rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses goodsJson into OrderGoods items with GsonTool and appends the parsed list to list in
     * its original order. If goodsJson is empty or the parse returns null, it returns early and
     * list stays as showDetail left it, which is empty.
     */
    private void showGoodsList(){
        String orderGoods = orderDetail.goodsJson;
        if (StringUtils.isEmpty(orderGoods))return;
        List goodsList = GsonTool.INSTANCE.getList(orderGoods, OrderGoods.class);
        if (goodsList==null)return;
        for (int i = 0; i < goodsList.size(); i++) {
            OrderGoods goods1 = (OrderGoods) goodsList.get(i);
            if (goods1==null)continue;
            int count = goods1.num;

        }
        list.addAll(goodsList);

    }
    /**
     * At most one countdown is live at a time: startTimer cancels the previous one and stopTimer
     * clears it.
     */
    private CountDownTimer timer;
    private void startTimer(long time){
        // A time that is zero or negative shows the closed status locally, without another
        // request.
        if (time<=0){
            showStatus(5,false);
            return;
        }
        // The previous timer is cancelled first, so repeated detail loads of an unpaid order do
        // not leave two timers writing to the same text.
        stopTimer();
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms left gives 3,725 seconds, so hh = 1, mm = (3725 − 3600) /
                // 60 = 2 and ss = 5. Each value passes through Result.getTwoNumber and they are
                // joined with full-width colons.
                int second = (int) (millisUntilFinished / 1000);
                int ss = second % 60;
                int hh = second / 3600;
                int mm = (second - hh * 3600) / 60;
                text_residue_time.setText(Result.getTwoNumber(hh)+"："+Result.getTwoNumber(mm)+"："+Result.getTwoNumber(ss));
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the detail is reloaded so the server's status replaces
                // the countdown.
                managerorderdetail();
            }
        };
        timer.start();
    }
    private void stopTimer(){
        if (timer!=null){
            // Setting timer to null lets stopTimer be called any number of times and lets
            // startTimer create a fresh timer.
            timer.cancel();
            timer=null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped so its ticks and its final reload do not run after the fragment is
        // destroyed.
        stopTimer();
    }
}
