/*
 * Shows the shopping cart as valid items grouped in EffectiveList entries, plus a separate list of
 * invalid items. The user can change quantities, select items, delete them or go to checkout. Both
 * adapters share the same list_select, so a selection made here or in an adapter shows everywhere,
 * and it drives the select-all buttons and the total through showIsSelectAll and showTotal. Each
 * server call goes through getHttpTool and returns in onNetSuccess, keyed by request code, and add
 * and reduce replies are matched to their items through two first-in-first-out queues. Edit mode,
 * toggled by the title's right button, swaps the bottom bar and lets invalid items be selected.
 */
package com.rentera.jade.ui.page.mine.cart;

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
import com.rentera.frame.tool.event.SelectCarts;
import com.rentera.frame.tool.event.UpdateShopCart;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Carts;
import com.rentera.jade.bean.ConfirmOrder;
import com.rentera.jade.bean.ConfirmOrderGoods;
import com.rentera.jade.bean.EffectiveList;
import com.rentera.jade.bean.ShopCart;
import com.rentera.jade.ui.adapter.ShoppingCartAdapter;
import com.rentera.jade.ui.adapter.ShoppingCartFailureGoodsAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.recycler_view_failure)
    RecyclerView recycler_view_failure;

    @BindView(R.id.text_fail_number)
    TextView text_fail_number;

    @BindView(R.id.text_title_right)
    TextView text_title_right;

    @BindView(R.id.linear_noraml)
    LinearLayout linear_noraml;

    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;

    @BindView(R.id.linear_failure)
    LinearLayout linear_failure;

    @BindView(R.id.text_select_all_normal)
    TextView text_select_all_normal;

    @BindView(R.id.text_select_all)
    TextView text_select_all;

    @BindView(R.id.text_total)
    TextView text_total;

    private ShoppingCartAdapter adapter;
    private ShoppingCartFailureGoodsAdapter adapter_failure;
    /**
     * True while in edit mode; invalid items can join the selection only then.
     */
    private boolean isEdit = false;
    /**
     * Shared by reference with both adapters, which read it to draw each item's selected state, so
     * clearing it here also clears what they show.
     */
    private List<Carts> list_select = new ArrayList<>();
    /**
     * Valid items grouped per EffectiveList, where each entry's carts list holds the Carts shown
     * under it.
     */
    private List<EffectiveList> list = new ArrayList<>();
    private List<Carts> list_failure=new ArrayList<>();
    /**
     * The cart items of the add and reduce requests still out, in the order sent; each 521 or 523
     * response changes the num of the item it was sent for.
     */
    private final ArrayDeque<Carts> pendingAddCarts = new ArrayDeque<>();
    /**
     * Each reply takes the head of its queue, so the matching relies on replies coming back in the
     * order the requests were sent.
     */
    private final ArrayDeque<Carts> pendingReduceCarts = new ArrayDeque<>();

    @Override
    public void InitView() {
        setTitle("购物车","管理",true);

        initRecycler();
        initRecyclerFailure();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        isEdit = !isEdit;
        linear_edit.setVisibility(View.GONE);
        linear_noraml.setVisibility(View.GONE);
        adapter_failure.isEdit = isEdit;
        list_select.clear();
        adapter.notifyDataSetChanged();
        adapter_failure.notifyDataSetChanged();
        showIsSelectAll();
        if (isEdit) {
            text_title_right.setText("完成");
            linear_edit.setVisibility(View.VISIBLE);
        } else{
            text_title_right.setText("编辑");
            linear_noraml.setVisibility(View.VISIBLE);
        }

    }

    /**
     * All four bottom-bar buttons land here, and the action that runs depends only on the clicked
     * view's id.
     */
    @OnClick({R.id.text_select_all_normal,R.id.text_select_all,R.id.text_delete,R.id.text_to_pay})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.text_select_all:
            case R.id.text_select_all_normal:
                // Outside edit mode only valid items can be selected, so an empty valid list makes
                // the button do nothing; in edit mode it still works when only invalid items
                // exist.
                if (!isEdit){
                    if (list.size() == 0){
                        return;
                    }
                }
                if (list.size() == 0 && list_failure.size()==0){
                    return;
                }
                // The button's selected state comes from showIsSelectAll, so one click clears the
                // selection and the next selects every valid item plus, in edit mode, every invalid one.
                if (v.isSelected()){
                    list_select.clear();
                }else{
                    list_select.clear();
                    for (int i = 0;i<list.size();i++){
                        EffectiveList l = list.get(i);
                        if (l!=null){
                            // Adds each store group's carts in one step, and null entries are
                            // skipped.
                            list_select.addAll(l.carts);
                        }
                    }
                    if (isEdit){
                        list_select.addAll(list_failure);
                    }
                }
                adapter.notifyDataSetChanged();
                adapter_failure.notifyDataSetChanged();
                showIsSelectAll();
                break;
            case R.id.text_delete:
                showDelete();
                break;
            case R.id.text_to_pay:
                toPay();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shopping_cart;
    }

    private void toPay(){
        if (list_select.size() == 0){
            showToast("请先选择结算商品");
            return;
        }
        // Groups the selected items by storeId into one ConfirmOrder per store. The orders list
        // keeps the stores in first-seen order, while the map finds an order that already exists.
        // Example: price 10, freight 2 and num 3 add 6 to freight and 36 to total.
        Map<Integer,ConfirmOrder> map = new HashMap<>();
        List<ConfirmOrder>orders = new ArrayList<>();

        for (int i = 0;i<list_select.size();i++){
            Carts carts = list_select.get(i);
            if (carts!=null) {
                int storeId = carts.storeId;
                ConfirmOrder order;
                if (map.containsKey(storeId)){
                    order = map.get(storeId);
                }else {
                    order = new ConfirmOrder();
                    orders.add(order);
                    order.storeHead = carts.storeLogo;
                    order.storeName = carts.storeName;
                    order.storeId = carts.storeId;
                    map.put(carts.storeId,order);
                }
                order.freight = order.freight + (carts.freight*carts.num);
                // Each selected item becomes one goods line carrying the store id, the item id, an
                // image string taken from majorImgs by Result.getStringOne, the name, the price
                // and the quantity.
                ConfirmOrderGoods g = new ConfirmOrderGoods(carts.storeId,carts.id, Result.getStringOne(carts.majorImgs),carts.name,carts.price,carts.num);
                order.goods.add(g);
                order.total = order.total+(carts.price*carts.num)+(carts.freight*carts.num);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("data",toJson(orders));
        bundle.putInt("type",2);
        StartTool.INSTANCE.start(act,PageEnum.GoodsConfirmOrderDetail,bundle);

    }

    private void showDelete(){
        if (list_select.size() == 0){
            showToast("请先选择删除的商品");
            return;
        }
        // Deletion runs only when the dialog's btn2 is clicked, and this listener does nothing for
        // any other button.
        TipDialog dialog = new TipDialog();
        dialog.setText("确定删除选中商品？");
        dialog.setLeftRight("取消","确认");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()){
                    case R.id.btn2:
                        //确认
                        shopcartdelete();
                        break;
                }
            }
        });
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShoppingCartAdapter(list);
        }
        // The adapter gets the same list object rather than a copy, so its checks see every change
        // made here.
        adapter.list_select = list_select;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<EffectiveList>() {
            @Override
            public void onClick(View v, EffectiveList effectiveList, int position) {
                List<Carts>carts = effectiveList.carts;
                switch (v.getId()){
                    case R.id.image_select:
                        // Removing the group's carts first and re-adding them only when the icon
                        // was not selected makes one tap toggle the whole store group without
                        // adding duplicates.
                        list_select.removeAll(carts);
                        if (!v.isSelected()) {
                            list_select.addAll(carts);
                        }
                        adapter.notifyDataSetChanged();
                        showIsSelectAll();
                        break;
                }
            }
        });

        adapter.setViewClick(new ShoppingCartAdapter.ViewClick() {
            @Override
            public void add(Carts carts) {
                // A stock of exactly 0 stops the request before it is sent, and any other value is
                // left for the server to judge.
                if (carts.stock == 0){
                    showToast("库存不足");
                    return;
                }
                // Queued before the request is sent so that the reply handler can find which item
                // to change.
                pendingAddCarts.add(carts);
                shopcartadd(carts.id);
            }

            @Override
            public void less(Carts carts) {
                // Reduce has no local stock or minimum check, so the reply alone decides the
                // outcome.
                pendingReduceCarts.add(carts);
                shopcartreduce(carts.id);
            }
        });
    }

    private void initRecyclerFailure(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_failure.setLayoutManager(manager);
        recycler_view_failure.setHasFixedSize(true);
        if (adapter_failure == null) {
            adapter_failure = new ShoppingCartFailureGoodsAdapter(list_failure);
        }
        adapter_failure.isEdit = isEdit;
        adapter_failure.list_select = list_select;
        recycler_view_failure.setAdapter(adapter_failure);

        adapter_failure.setItemViewOnClickListener(new ItemViewOnClickListener<Carts>() {
            @Override
            public void onClick(View v, Carts carts, int position) {
                switch (v.getId()){
                    case R.id.image_select:
                        // Outside edit mode invalid items can't be selected, so taps on their icon
                        // are ignored.
                        if (!isEdit){
                            return;
                        }
                        list_select.remove(carts);
                        if (!v.isSelected()) {
                            list_select.add(carts);
                        }
                        adapter_failure.notifyDataSetChanged();
                        showIsSelectAll();
                        break;
                }
            }
        });
    }

    private void showIsSelectAll() {
        // Builds the selectable items for the current mode and compares only the sizes with
        // list_select, and select-all shows as on when the counts match. Example: groups of 2 and
        // 1 carts with 3 selected turns both buttons on, and with no items and no selection 0
        // equals 0, so they turn on too.
        List<Carts>carts = new ArrayList<>();
        for (int i = 0;i<list.size();i++){
            EffectiveList eff = list.get(i);
            if (eff!=null){
                carts.addAll(eff.carts);
            }
        }
        if (isEdit){
            carts.addAll(list_failure);
        }
        if (list_select.size() == carts.size()){
            text_select_all_normal.setSelected(true);
            text_select_all.setSelected(true);
        }else{
            text_select_all_normal.setSelected(false);
            text_select_all.setSelected(false);
        }
        showTotal();
    }

    private void showTotal(){
        double total = 0;
        for (int i = 0;i<list_select.size();i++){
            Carts carts = list_select.get(i);
            // Invalid items can be in the selection in edit mode but never count toward the total,
            // which sums price times num for the rest; for example, 12.5 x 2 and 3 x 1 sum to 28.
            if (list_failure.contains(carts))continue;
            total = total + carts.price*carts.num;
        }
        text_total.setText("¥"+ StringUtils.reserve2(total));
    }

    /**
     * 选中商品变化,刷新全选状态和合计
     * @param updateShopCart
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCarts updateShopCart){
        showIsSelectAll();
    }

    /**
     * 修改购物车  成功,请重新查询购物车
     * @param updateShopCart
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateShopCart updateShopCart){
        //刷新购物车
        list_select.clear();
        shopcartdata();
        // Once the cart reloads, the selection, the shown total and both select-all states are reset.
        text_total.setText("￥0.00");
        text_select_all_normal.setSelected(false);
        text_select_all.setSelected(false);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopcartdata();
    }

    /**
     *  购物车查询
     */
    private void shopcartdata(){
        Map<String,String> map = new HashMap<>();
        // The cart query sends an empty parameter map.
        getHttpTool().getShop().shopcartdata(map);
    }

    /**
     * 购物车添加
     * @param goodsId
     */
    private void shopcartadd(int goodsId){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId+"");
        getHttpTool().getShop().shopcartadd(map);
    }

    /**
     * 购物车减少
     * @param goodsId
     */
    private void shopcartreduce(int goodsId){
        Map<String,String> map = new HashMap<>();
        map.put("goodsId",goodsId+"");
        getHttpTool().getShop().shopcartreduce(map);
    }

    /**
     * 购物车删除
     */
    private void shopcartdelete(){
        // Builds a comma-separated id list, so ids 5 and 9 give "5,9", and the trailing comma is
        // cut only when at least one id was added. In edit mode this also includes any selected
        // invalid items.
        String ids = "";
        for (int i = 0;i<list_select.size();i++){
            Carts carts = list_select.get(i);
            ids = ids + carts.id +",";
        }
        if (!StringUtils.isEmpty(ids)){
            ids = ids.substring(0,ids.length()-1);
        }
        Map<String,String> map = new HashMap<>();
        map.put("goodsIds",ids);
        getHttpTool().getShop().shopcartdelete(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestCode, result, json, bean, isSuccess);
        switch (requestCode){
            case UrlId.shopcartdata:
                showCartData(json);
                break;
            case UrlId.shopcartadd:
                // The head of the queue is taken whether or not the call succeeded, so each reply
                // uses up exactly one pending item.
                Carts addedCarts = pendingAddCarts.poll();
                if (isSuccess){
                    // On success the count changes locally, without reloading the cart.
                    addedCarts.num = addedCarts.num+1;
                    adapter.notifyDataSetChanged();
                    showTotal();
                }else{
                    showToast(bean.msg);
                }
                break;
            case UrlId.shopcartreduce:
                Carts reducedCarts = pendingReduceCarts.poll();
                if (isSuccess){
                    reducedCarts.num = reducedCarts.num-1;
                    // When a count reaches 0, the selection is cleared and the whole cart is
                    // reloaded instead of just redrawn.
                    if (reducedCarts.num == 0){
                        list_select.clear();
                        shopcartdata();
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    showTotal();
                }else{
                    showToast(bean.msg);
                }
                break;
            case UrlId.shopcartdelete:
                if (isSuccess){
                    list_select.clear();
                    shopcartdata();
                }else{
                    showToast(bean.msg);
                }
                // showTotal runs before the reload arrives, and on success the cleared selection
                // makes it show zero.
                showTotal();
                break;
        }
    }

    private void showCartData(String json){
        DataBean<ShopCart> bean = getBean(json,DataBean.class,ShopCart.class);
        // Both lists are cleared before they are filled, so a reply without data leaves the cart
        // shown empty.
        list.clear();
        list_failure.clear();
        if (bean!=null && bean.data!=null ){
            ShopCart shopCart = bean.data;
            List<EffectiveList> effectiveList = shopCart.effectiveList;
            List<Carts>invalid = shopCart.invalid;
            if (effectiveList!=null){
                list.addAll(effectiveList);
            }
            if (invalid!=null){
                list_failure.addAll(invalid);
            }
        }
        adapter.notifyDataSetChanged();
        adapter_failure.notifyDataSetChanged();
        // The number of invalid items appears in parentheses, for example (3), and the invalid
        // section is hidden when there are none.
        text_fail_number.setText("("+list_failure.size()+")");
        if (list_failure.size() == 0){
            linear_failure.setVisibility(View.GONE);
        }else{
            linear_failure.setVisibility(View.VISIBLE);
        }
    }

}
