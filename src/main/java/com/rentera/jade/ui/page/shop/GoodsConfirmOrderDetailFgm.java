/*
 * Shows a confirmation page for one order (type 0 or 1) or a set of per-store cart orders (type
 * 2). The user picks a delivery address, plus a coupon and a seller message for each order, and
 * then submits. InitData parses the incoming JSON, and InitView fills the shared list the adapter
 * shows while building storeIds and map. InitLoad requests the default address and the stores'
 * coupons. Coupon replies auto-select a coupon per order and recompute totalPrice, and a
 * successful create hands the order id and totalPrice to the payment page.
 */
package com.rentera.jade.ui.page.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateShopCart;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Address;
import com.rentera.jade.bean.ConfirmOrder;
import com.rentera.jade.bean.ConfirmOrderGoods;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.jade.ui.adapter.ConfirmOrderAdapter;
import com.rentera.jade.ui.page.JumpCode;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class GoodsConfirmOrderDetailFgm extends BaseControllerFragment {

    /**
     * linear_address_null and linear_address_data are toggled by showAddress so that exactly one
     * of them is visible after each call.
     */
    @BindView(R.id.linear_address_null)
    LinearLayout linear_address_null;

    @BindView(R.id.linear_address_data)
    LinearLayout linear_address_data;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_mobile)
    TextView text_mobile;

    @BindView(R.id.text_address)
    TextView text_address;

    /**
     * 合计价格
     */
    @BindView(R.id.text_total_price)
    TextView text_total_price;

    /**
     * 当前订单类型，0：普通购买，1：秒杀购买，2购物车
     */
    private int type;

    /**
     * 订单来源
     */
    private int source;

    /**
     * type为0，1时--》 ConfirmOrder
     */
    private ConfirmOrder confirmOrder;

    /**
     * type为2时 --》ConfirmOrder
     */
    private List<ConfirmOrder> confirmOrderList = new ArrayList<>();

    /**
     * 将所有店铺id，拼接字符串查询，满减时使用
     */
    private String storeIds;

    /**
     * 选中的地址
     */
    private Address selectAddress;

    /**
     * Created once in initRecycler around the list field itself, so every refresh is done by
     * refilling list and calling notifyDataSetChanged; list must be cleared and refilled, never
     * replaced.
     */
    private ConfirmOrderAdapter adapter;

    /**
     * key:店铺id、value:ConfirmOrder
     */
    private Map<Integer, ConfirmOrder> map = new HashMap<>();

    /**
     * 订单集合
     */
    private List<ConfirmOrder> list = new ArrayList<>();

    /**
     * 当前点击的订单（选优惠券、留言）
     */
    private ConfirmOrder selectConfirmOrder;

    /**
     * 合计价格
     */
    private double totalPrice;

    /**
     * Types 0 and 1 parse one ConfirmOrder and type 2 parses a list. With an empty data string,
     * confirmOrder stays null and confirmOrderList keeps its empty initial list, which showInit
     * then treats as bad input. For any other type, list stays empty and the page stays open.
     */
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        source = bundle.getInt("source");
        String data = bundle.getString("data");
        if (!StringUtils.isEmpty(data)) {
            switch (type) {
                case 0://普通
                case 1:
                    confirmOrder = getBean(data, ConfirmOrder.class);
                    break;
                case 2://购物车
                    confirmOrderList = getList(data, ConfirmOrder.class);
                    break;
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_confirm_order_detail;
    }

    @Override
    public void InitView() {
        // initRecycler must run before showInit, because showInit calls notifyDataSetChanged on
        // the adapter that initRecycler creates.
        setTitle("订单详情", "", true);
        initRecycler();
        showInit();
    }

    /**
     * Rebuilds list and sums the order totals before coupons. storeIds collects each store id with
     * a trailing comma, e.g. stores 3 and 7 give "3,7,", which shopcouponlistHave trims to "3,7".
     * map keeps one order per store id, so if two orders share a store, only the later one
     * receives coupons in showJSONObject. A missing order for types 0 and 1, or a null or empty
     * list for type 2, shows a toast and closes the page.
     */
    private void showInit() {
        storeIds = "";
        list.clear();
        switch (type) {
            case 0://普通
            case 1:
                if (confirmOrder == null) {
                    showToast("商品信息异常");
                    finish();
                    return;
                }
                list.add(confirmOrder);
                break;
            case 2://购物车
                if (confirmOrderList == null || confirmOrderList.size() == 0) {
                    showToast("商品信息异常");
                    finish();
                    return;
                }
                list.addAll(confirmOrderList);
                break;
        }
        adapter.notifyDataSetChanged();
        totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            ConfirmOrder confirmOrder = list.get(i);
            if (confirmOrder != null) {
                totalPrice += confirmOrder.total;
                storeIds += confirmOrder.storeId + ",";
                map.put(confirmOrder.storeId, confirmOrder);
            }
        }
        text_total_price.setText("¥" + StringUtils.reserve2(totalPrice));
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ConfirmOrderAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ConfirmOrder>() {
            @Override
            public void onClick(View v, ConfirmOrder bean, int position) {
                Bundle bundle = new Bundle();
                // Remember the tapped order. onActResult writes the returned message
                // (leave_message) or coupon (select_coupon) into it, so these request codes must
                // match the cases there.
                selectConfirmOrder = bean;
                switch (v.getId()) {
                    // Sends the order's pre-coupon total, its available coupons as JSON and the id
                    // of any coupon already chosen, so the coupon page can mark the current
                    // choice.
                    case R.id.linear_coupons:
                        bundle.putDouble("total", bean.total);
                        bundle.putString("data", toJson(bean.coupons));
                        if (bean.selectGoodCoupons != null) {
                            bundle.putInt("couponId", bean.selectGoodCoupons.id);
                        }
                        StartTool.INSTANCE.start(act, PageEnum.Coupons, bundle, JumpCode.select_coupon);
                        break;
                    case R.id.linear_leave_message:
                        bundle.putString("value", bean.desc);
                        StartTool.INSTANCE.start(act, PageEnum.LeaveMessageSeller, bundle, JumpCode.leave_message);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.frame_address, R.id.text_pay})
    public void ViewClick(View v) {
        // The address row opens the address page with type 1 and waits for select_address. Paying
        // is refused until an address is set, by either the default-address reply or the user,
        // because every create request reads selectAddress.id.
        switch (v.getId()) {
            case R.id.frame_address:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.Address, bundle, JumpCode.select_address);
                break;
            case R.id.text_pay:
                if (selectAddress == null) {
                    showToast("请设置收货地址");
                    return;
                }
                shopOrderCreate();
                break;
        }
    }

    /**
     * totalPrice already has coupons subtracted once showHaveCouponTotal has run. After starting
     * the payment page, this page finishes.
     */
    private void toPay(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putDouble("totalPrice", totalPrice);
        StartTool.INSTANCE.start(act, PageEnum.PayOrder, bundle);
        finish();
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Each result reads a JSON string under "data". An address result replaces the displayed
        // address and selectAddress. A message result updates only the tapped order, and only when
        // the text is non-empty.
        switch (requestCode) {
            case JumpCode.select_address://选择地址
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String value = bundle.getString("data");
                        if (!StringUtils.isEmpty(value)) {
                            showAddress(getBean(value, Address.class));
                        }
                    }
                }
                break;
            case JumpCode.leave_message://留言
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String value = bundle.getString("data");
                        if (!StringUtils.isEmpty(value)) {
                            selectConfirmOrder.desc = value;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case JumpCode.select_coupon://优惠券
                if (data != null) {
                    // The tapped order's coupon is cleared first, so a result without a parsable
                    // coupon removes the selection; the total is then recomputed. A null Intent
                    // leaves everything unchanged.
                    selectConfirmOrder.selectGoodCoupons = null;
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String value = bundle.getString("data");
                        if (!StringUtils.isEmpty(value)) {
                            GoodsCoupons bean = getBean(value, GoodsCoupons.class);
                            if (bean != null)
                                selectConfirmOrder.selectGoodCoupons = bean;
                        }
                    }
                    showHaveCouponTotal();
                }
                break;
        }
    }

    private void shopOrderCreate() {
        // Each type has its own create request and reply id; any other type sends nothing.
        switch (type) {
            case 0://普通
                shopordercreateOrdinary();
                break;
            case 1://秒杀
                shopordercreateSeckillOrder();
                break;
            case 2:
                shopordercreateCart();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The coupon query depends on storeIds having been filled by showInit; while storeIds is
        // empty, no coupon request is sent.
        upmsaddressgetDefault();
        shopcouponlistHave();
    }

    /**
     * 获取默认地址
     */
    private void upmsaddressgetDefault() {
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getAddress().upmsaddressgetDefault(params);
    }

    /**
     * 创建普通订单
     */
    private void shopordercreateOrdinary() {
        // Only the first entry of confirmOrder.goods is sent, together with source, the optional
        // message and the optional coupon id. Any exception while reading them, such as a null
        // order or an empty goods list, shows a toast and closes the page without sending a
        // request. selectAddress is non-null here because ViewClick checks it.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", "" + selectAddress.id);
        ConfirmOrderGoods goods;
        try {
            goods = confirmOrder.goods.get(0);
            params.put("goodsId", "" + goods.goodsId);
            params.put("num", "" + goods.num);
            if (!StringUtils.isEmpty(confirmOrder.desc)) {
                params.put("message", "" + confirmOrder.desc);
            }
            params.put("goodsSource", "" + source);
            if (confirmOrder.selectGoodCoupons != null) {
                params.put("couponId", "" + confirmOrder.selectGoodCoupons.id);
            }
        } catch (Exception e) {
            showToast("商品信息异常");
            finish();
            e.printStackTrace();
            return;
        }
        getHttpTool().getOrder().shopordercreateOrdinary(params);
    }

    /**
     * 创建秒杀订单
     */
    private void shopordercreateSeckillOrder() {
        // Builds the same parameters as shopordercreateOrdinary and differs only in the request it
        // sends.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", "" + selectAddress.id);
        ConfirmOrderGoods goods;
        try {
            goods = confirmOrder.goods.get(0);
            params.put("goodsId", "" + goods.goodsId);
            params.put("num", "" + goods.num);
            if (!StringUtils.isEmpty(confirmOrder.desc)) {
                params.put("message", "" + confirmOrder.desc);
            }
            params.put("goodsSource", "" + source);
            if (confirmOrder.selectGoodCoupons != null) {
                params.put("couponId", "" + confirmOrder.selectGoodCoupons.id);
            }
        } catch (Exception e) {
            showToast("商品信息异常");
            finish();
            e.printStackTrace();
            return;
        }
        getHttpTool().getOrder().shopordercreateSeckillOrder(params);
    }

    /**
     * 创建购物车订单，按店铺分组提交
     */
    private void shopordercreateCart() {
        // Sends one JSON array under cartJson, with one object per order holding storeId, message,
        // an optional couponId and a carts array of goodsId and num pairs. couponId is written as
        // a string and only when a coupon is selected. A JSONException leaves that order's object
        // partly filled, but it is still appended.
        Map<String, String> params = new HashMap<>();
        params.put("addressId", "" + selectAddress.id);
        JSONArray JSONArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            ConfirmOrder confirmOrder = list.get(i);
            if (confirmOrder != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("storeId", confirmOrder.storeId);
                    object.put("message", confirmOrder.desc);
                    if (confirmOrder.selectGoodCoupons != null) {
                        object.put("couponId", "" + confirmOrder.selectGoodCoupons.id);
                    }
                    JSONArray jsonArray = new JSONArray();
                    for (int j = 0; j < confirmOrder.goods.size(); j++) {
                        ConfirmOrderGoods goods = confirmOrder.goods.get(j);
                        if (goods != null) {
                            JSONObject gJSONObject = new JSONObject();
                            gJSONObject.put("goodsId", goods.goodsId);
                            gJSONObject.put("num", goods.num);
                            jsonArray.put(gJSONObject);
                        }
                    }
                    object.put("carts", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray.put(object);
            }
        }
        params.put("cartJson", JSONArray.toString());
        getHttpTool().getOrder().shopordercreateCart(params);
        System.out.println("hello..." + toJson(params));
    }

    /**
     * 查询店铺满返券
     */
    private void shopcouponlistHave() {
        // An empty storeIds means no stores were collected, so nothing is requested. The substring
        // drops the trailing comma left by showInit.
        if (StringUtils.isEmpty(storeIds)) return;
        storeIds = storeIds.substring(0, storeIds.length() - 1);
        Map<String, String> params = new HashMap<>();
        params.put("ids", storeIds);
        getHttpTool().getShop().shopcouponlistHave(params);
    }

    @Override
    public void onNetSuccess(int what, JsonElement jsonElement, String data, BaseBean bean, boolean ok) {
        super.onNetSuccess(what, jsonElement, data, bean, ok);
        // 405 is the default address, 529 the store coupons, and 701/703/704 order creation.
        // Creation moves on to payment only when ok is true; otherwise only the message is
        // shown.
        switch (what) {
            case UrlId.upmsaddressgetDefault://获取默认地址
                showAddressDefault(data);
                break;
            case UrlId.shopcouponlistHave://查询店铺满返券
                showListHave(jsonElement);
                break;
            case UrlId.shopordercreateOrdinary://普通创建单
            case UrlId.shopordercreateSeckillOrder://秒杀创建单
                showToast(bean.msg);
                if (ok)
                    showOrderCreate(data);
                break;
            case UrlId.shopordercreateCart://购物车创建单
                showToast(bean.msg);
                if (ok) {
                    // A successful cart order also posts an UpdateShopCart event through EventTool
                    // before moving to payment.
                    EventTool.getInstance().send(new UpdateShopCart());
                    showOrderCreate(data);
                }
                break;
        }
    }

    /**
     * 显示默认地址——服务器
     */
    private void showAddressDefault(String data) {
        // An unparsable reply changes nothing. A parsed reply without an address shows the
        // empty-address row and leaves selectAddress null, which blocks paying.
        DataBean bean = getBean(data, DataBean.class, Address.class);
        if (bean != null) {
            Address address = (Address) bean.data;
            if (address != null) {
                showAddress(address);
            } else {
                showAddress(null);
            }
        }
    }

    /**
     * 显示选择的地址
     */
    private void showAddress(Address selectAddress) {
        this.selectAddress = selectAddress;
        linear_address_data.setVisibility(View.GONE);
        linear_address_null.setVisibility(View.GONE);
        if (selectAddress != null) {
            linear_address_data.setVisibility(View.VISIBLE);
            text_name.setText(getStr(selectAddress.fullName));
            text_mobile.setText(getStr(selectAddress.mobile));
            // Region name and detailed address are joined with no separator.
            text_address.setText(getStr(selectAddress.regionName) + getStr(selectAddress.detailed));
        } else {
            linear_address_null.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示创建单
     */
    private void showOrderCreate(String data) {
        // The reply's data is read as an Integer order id; without one, the page stays open with
        // only the server message shown.
        DataBean bean = getBean(data, DataBean.class, Integer.class);
        if (bean != null) {
            Integer orderId = (Integer) bean.data;
            if (orderId != null)
                toPay(orderId);
        }
    }

    /**
     * 显示商铺优惠券——服务器
     */
    private void showListHave(JsonElement jsonElement) {
        try {
            // The Gson element is re-serialized and parsed with org.json so store ids can be
            // looked up as dynamic keys. A parse failure leaves the coupons and the total
            // unchanged.
            JSONObject object = new JSONObject(String.valueOf(jsonElement));
            showJSONObject(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showJSONObject(JSONObject root) {
        // Expects data to be an object keyed by store id as a string, each value an array of
        // coupons, e.g. {"data":{"3":[...],"7":[...]}}. Orders are reached through map, so the
        // coupons land on the same objects that list holds.
        JSONObject data = root.optJSONObject("data");
        if (data != null) {
            Set<Integer> keys = map.keySet();
            for (Integer storeId : keys) {
                ConfirmOrder confirmOrder = map.get(storeId);
                if (confirmOrder != null) {
                    JSONArray jsonArray = data.optJSONArray(String.valueOf(storeId));
                    if (jsonArray != null) {
                        List<GoodsCoupons> coupons = getList(jsonArray.toString(), GoodsCoupons.class);
                        if (coupons != null) {
                            confirmOrder.coupons = coupons;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < list.size(); i++) {
            ConfirmOrder confirmOrder = list.get(i);
            List<GoodsCoupons> coupons = confirmOrder.coupons;
            // Among coupons whose satisfyMoney is at most the order total, this picks the one with
            // the largest subtractMoney, and ties go to the later coupon. For a total of 120 with
            // coupons (100, 10), (50, 10) and (200, 30), the first is taken, the second replaces
            // it on the tie, and the third is out of reach. If none qualify, selectGoodCoupons
            // keeps its earlier value.
            if (coupons.size() > 0) {//有优惠券
                GoodsCoupons selectGoodCoupons = null;
                for (int j = 0; j < coupons.size(); j++) {
                    GoodsCoupons couponsi = coupons.get(j);
                    if (couponsi != null) {
                        double satisfyMoney = couponsi.satisfyMoney;//满减价格
                        double subtractMoney = couponsi.subtractMoney;//优惠价格

                        if ((confirmOrder.total >= satisfyMoney)) {//满足满减价格
                            // 取优惠金额不低于当前所选的券
                            if (selectGoodCoupons == null || !(selectGoodCoupons.subtractMoney > subtractMoney)) {
                                selectGoodCoupons = couponsi;
                                confirmOrder.selectGoodCoupons = couponsi;
                            }
                        }
                    }
                }
            }
        }
        showHaveCouponTotal();
    }

    /**
     * 显示总价格——优惠券
     */
    private void showHaveCouponTotal() {
        // Recomputes from scratch: each order adds its total minus the selected coupon's
        // subtractMoney, or its full total if it has no coupon. Orders of 120 with a 10 coupon and
        // 80 without give 190, which is the value toPay later sends.
        totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            ConfirmOrder confirmOrder = list.get(i);
            if (confirmOrder != null) {
                if (confirmOrder.selectGoodCoupons != null) {
                    totalPrice += confirmOrder.total - confirmOrder.selectGoodCoupons.subtractMoney;
                } else {
                    totalPrice += confirmOrder.total;
                }
            }
        }
        text_total_price.setText("¥" + StringUtils.reserve2(totalPrice));
        adapter.notifyDataSetChanged();
    }
}
