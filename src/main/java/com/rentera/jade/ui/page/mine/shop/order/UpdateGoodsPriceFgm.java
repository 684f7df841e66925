/*
 * Lets the store edit the item prices and freight of one order and submit them to the server.
 * InitData reads the order id, store id, current freight and a JSON list of order goods from the
 * arguments. InitView copies those goods into the adapter's list, so it shows them only if
 * InitData ran first. On submit, managerorderupdatePrice sends a parameter map through the store
 * HTTP tool; onNetSuccess shows the server message and, when its flag is true, broadcasts
 * UpdateShopOrder and closes the page.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateShopOrder;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.ui.adapter.UpdateGoodsPriceAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名描述：修改商品价格
 */

public class UpdateGoodsPriceFgm extends BaseControllerFragment {

    @BindView(R.id.edit_freight)
    EditText edit_freight;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private UpdateGoodsPriceAdapter adapter;

    /**
     * The order's current freight, used as the field hint and as the value sent when the freight
     * field is left blank.
     */
    private double freight;
    private int orderId;
    private int storeId;
    /**
     * orderGoodsList holds the goods parsed from the arguments; list is the adapter's backing
     * list, filled from it in initRecycler, and submission reads edited prices from list.
     */
    private List<OrderGoods> orderGoodsList = new ArrayList<>();
    private List<OrderGoods> list = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        orderId = bundle.getInt("orderId");
        storeId = bundle.getInt("storeId");

        freight = bundle.getDouble("freight");
        String data = bundle.getString("data");
        // Without a data argument orderGoodsList stays empty and no goods are shown.
        if (!StringUtils.isEmpty(data)) {
            orderGoodsList = getList(data, OrderGoods.class);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_update_goods_price;
    }

    @Override
    public void InitView() {
        setTitle("修改商品费用", "", true);

        initRecycler();
        // The freight appears only as a hint, so the field text stays empty unless the user types
        // a value.
        edit_freight.setHint("¥" + StringUtils.reserve2(freight));
    }

    @OnClick(R.id.button_submit)
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                managerorderupdatePrice();
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layout);
        recycler_view.setHasFixedSize(true);
        // The adapter is built once around list by reference, so rows added to list later appear
        // after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new UpdateGoodsPriceAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods orderGoods, int position) {
                switch (view.getId()) {

                }
            }
        });
        // Guards against getList yielding null, which would make addAll throw.
        if (orderGoodsList != null) {
            list.addAll(orderGoodsList);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();

    }

    /**
     * 店铺管理修改商品价格
     */
    private void managerorderupdatePrice() {
        String freightStr = getText(edit_freight);

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        map.put("storeId", storeId + "");
        // A blank freight field falls back to the original freight, so freightPrice is present in
        // every request.
        if (StringUtils.isEmpty(freightStr)) {
            map.put("freightPrice", freight + "");
        } else {
            map.put("freightPrice", freightStr + "");
        }

        JSONArray array = new JSONArray();
        boolean edited = false;
        // Every goods row is sent, using its editPrice when non-empty and its original price
        // otherwise, and edited records whether any row changed. Example: goods priced 10 and 20
        // with only the second edited to 15 give an array holding prices 10 and 15, with edited
        // true.
        for (int i = 0; i < list.size(); i++) {
            OrderGoods goods = list.get(i);
            String editPrice = goods.editPrice;

            JSONObject object = new JSONObject();
            try {
                object.put("goodsId", goods.goodsId);
                if (!StringUtils.isEmpty(editPrice)) {
                    object.put("price", editPrice);
                    edited = true;
                } else {
                    object.put("price", goods.price);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        String goodsJson = array.toString();
        // The request is skipped only when no price was edited and the freight field is blank. A
        // typed freight alone is enough to submit.
        if (!edited && StringUtils.isEmpty(freightStr)) {
            showToast("请输入修改信息");
            return;
        }
        // goodsJson is left out only when the order has no goods.
        if (array.length() != 0) {
            map.put("goodsJson", goodsJson);
        }

        getHttpTool().getStore().managerorderupdatePrice(map);
    }


    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String data2, BaseBean baseBean, boolean b) {
        super.onNetSuccess(requestCode, data, data2, baseBean, b);

        switch (requestCode) {
            case UrlId.managerorderupdatePrice:
                showToast(baseBean.msg);
                // The message is shown either way, but only a true flag broadcasts UpdateShopOrder
                // and closes the page; otherwise the page stays open with the user's edits.
                if (b) {
                    EventTool.getInstance().send(new UpdateShopOrder());
                    finish();
                }
                break;
        }
    }

}
