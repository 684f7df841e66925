/*
 * Fills refund and after-sale rows with the refund type text from Result.getRefundType, the refund
 * amount, and a status label that decides which of two buttons appears. Each row also holds a
 * nested list of the goods parsed from the order's JSON. Clicks on the row and on the confirm
 * button go to the shared itemViewOnClickListener with the order and its position. initRecycler
 * puts a new GoodsAdapter on the nested list for each bind that yields a non-null goods list.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.OrderList;

import java.util.List;

public class ShopOrderRefundAdapter extends BaseRecyclerAdapter<OrderList, ShopOrderRefundAdapter.ViewHolder> {

    public ShopOrderRefundAdapter(List<OrderList> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_order_refund;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ViewHolder(getView(parent, itemType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderList order = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));
        holder.text_confirm_refund.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));

        // handleType is turned into display text by Result.getRefundType. The refund amount comes
        // from totalPrice, formatted by StringUtils.reserve2.
        holder.text_refund_type.setText(Result.getRefundType(order.handleType));
        holder.text_refund_price.setText("退款￥" + StringUtils.reserve2(order.totalPrice));

        // Both buttons are reset to hidden for recycled holders. Status 1 re-shows the confirm
        // button, and statuses 2, 3 and 4 re-show the detail button.
        holder.text_look_detail.setVisibility(View.GONE);
        holder.text_confirm_refund.setVisibility(View.GONE);
        // With no default branch, status 0 or any value outside 1–4 keeps this initial label and
        // shows no button.
        String status = "待支付";
        switch (order.status) {
            case 1:
                status = "申请中";
                holder.text_confirm_refund.setVisibility(View.VISIBLE);
                break;
            case 2:
                status = "退款成功";
                holder.text_look_detail.setVisibility(View.VISIBLE);
                break;
            case 3:
                status = "售后失败";
                holder.text_look_detail.setVisibility(View.VISIBLE);
                break;
            case 4:
                status = "售后关闭";
                holder.text_look_detail.setVisibility(View.VISIBLE);
                break;
        }
        holder.text_status.setText(status);

        //商品列表
        String goodsJson = order.goodsJson;
        // num sums goods.num over the non-null entries; for example, quantities 1 and 4 give 5.
        int num = 0;
        // Clearing the adapter first matters when the new order's JSON is empty or parses to null.
        // The recycled nested list then shows no goods instead of the previous order's goods.
        holder.recycler_view_goods.setAdapter(null);
        if (!StringUtils.isEmpty(goodsJson)) {
            List<OrderGoods> goodsList = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    OrderGoods goods = goodsList.get(i);
                    if (goods != null) num += goods.num;
                }
                initRecycler(holder.recycler_view_goods, goodsList);
            }
        }
    }

    /**
     * Same setup as in the order list: a fresh layout manager and GoodsAdapter on each call, with
     * layout suppressed only after the adapter is set.
     */
    private void initRecycler(RecyclerView view, List<OrderGoods> list) {
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setHasFixedSize(true);
        GoodsAdapter adapter = new GoodsAdapter(list);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods data, int position) {
                switch (view.getId()) {
                    //如果子条目(item)中有多个控件可以点击
                    case R.id.layout_item:

                        break;
                }
            }
        });
        view.setAdapter(adapter);
        view.suppressLayout(true);
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_operation;
        RecyclerView recycler_view_goods;

        TextView text_look_detail, text_confirm_refund, text_status, text_refund_type, text_refund_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_operation = itemView.findViewById(R.id.linear_operation);

            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);

            text_look_detail = itemView.findViewById(R.id.text_look_detail);
            text_confirm_refund = itemView.findViewById(R.id.text_confirm_refund);
            text_status = itemView.findViewById(R.id.text_status);
            text_refund_type = itemView.findViewById(R.id.text_refund_type);
            text_refund_price = itemView.findViewById(R.id.text_refund_price);
        }
    }
}
