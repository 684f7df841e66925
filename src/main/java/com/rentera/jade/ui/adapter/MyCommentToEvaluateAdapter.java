/*
 * Binds MyToEvaluate records into rows that show store info, the goods parsed from the record's
 * goodsJson in a nested list run by GoodsEvaluateAdapter, and a price summary. The row and its "go
 * comment" text both pass the item and position to the base adapter's listener. That listener
 * receives the clicked view and tells the two apart by its id. The goods count and total price are
 * computed afresh on each bind from the parsed goods: quantities are summed, num times price is
 * summed, freight is added, the coupon is subtracted, and the result is clamped at zero.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.MyToEvaluate;
import com.rentera.jade.bean.OrderGoods;

import java.util.List;

/**
 * Row adapter for orders still awaiting evaluation. Nothing is cached between binds, and every
 * figure is derived from the bound item.
 */
public class MyCommentToEvaluateAdapter extends BaseRecyclerAdapter<MyToEvaluate, MyCommentToEvaluateAdapter.ViewHolder> {


    public MyCommentToEvaluateAdapter(List<MyToEvaluate> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_comment_to_evaluate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyToEvaluate item = getDatas().get(position);

        // The row tap and the go-comment tap share one listener, so its handler must branch on the
        // view it gets to react differently.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_go_comment.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        List<OrderGoods> goods;
        // Both accumulators reset to zero on each bind, so totals never carry over from a recycled
        // row.
        double price = 0;//所有商品价格
        int num = 0;
        String goodsJson = item.goodsJson;
        // If goodsJson is missing or empty, count and price stay 0, so the total is freight minus
        // coupon and the nested list is left empty.
        holder.recycler_view_goods.setAdapter(null);
        if (!StringUtils.isEmpty(goodsJson)) {
            // The JSON is reparsed on every bind. A null result skips both the totals and the
            // nested list.
            goods = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (goods != null) {
                for (int i = 0; i < goods.size(); i++) {
                    OrderGoods goodsBean = goods.get(i);
                    // Null entries add nothing to the count or the price, but they are still
                    // handed to the nested adapter below.
                    if (goodsBean != null) {
                        num = num + goodsBean.num;
                        // Quantity times unit price per entry. Example: entries {num 2, price
                        // 15.5} and {num 1, price 9} give num 3 and price 40.0.
                        price = price + goodsBean.num * goodsBean.price;
                    }
                }
                // Built only when parsing yields a list. Otherwise the nested list keeps the null
                // adapter set just before this block.
                initRecycler(holder.recycler_view_goods, goods);
            }
        }

        //门店logo
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.storeLogo), holder.image_store_head, R.drawable.place_holder_head);
        //门店名称
        holder.text_store_name.setText(getStr(item.storeName));

        //运费，优惠券
        holder.text_freight.setText("运费:￥" + StringUtils.reserve2(item.freightPrice));//运费金额
        // The coupon amount is shown with a leading minus because it is subtracted from the total
        // below.
        holder.text_coupon.setText("优惠券:-¥" + StringUtils.reserve2(item.couponPrice));//优惠券

        // Shows the summed quantities, not the number of goods entries. Two entries with num 2 and
        // 1 read as 3 items.
        holder.text_total.setText("共" + num + "件商品 合计:");//数量
        //优惠券不为0的时候显示优惠券
        if (item.couponPrice == 0) {
            // Hidden only when the coupon is exactly 0.
            holder.text_coupon.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly in both branches because a recycled row may still carry
            // GONE from a previous record.
            holder.text_coupon.setVisibility(View.VISIBLE);
        }

        //总计,实际支付
        double totalPrice = price + item.freightPrice - item.couponPrice;
        // Clamps a negative total to zero. Example: goods 10, freight 5, coupon 20 give -5, which
        // shows as 0.
        if (totalPrice < 0) totalPrice = 0;
        holder.text_total_price.setText(StringUtils.reserve2(totalPrice));
    }

    /**
     * Rebuilds the nested goods list on each bind with a new layout manager and adapter. It then
     * suppresses the nested list's layout and scrolling, so scrolling is left to the outer list.
     */
    private void initRecycler(RecyclerView recyclerView, List<OrderGoods> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the full parsed list, including any null entries.
        GoodsEvaluateAdapter goodsAdapter = new GoodsEvaluateAdapter(list);
        goodsAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View v, OrderGoods data, int position) {
                switch (v.getId()) {
                }
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.suppressLayout(true);
    }

    /**
     * Caches the row's child views once per holder, so binds never search the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        RecyclerView recycler_view_goods;
        TextView text_status;
        TextView text_time;
        LinearLayout linear_fee;
        LinearLayout linear_total;
        TextView text_go_comment;

        ImageView image_store_head;
        TextView text_store_name;
        TextView text_freight;
        TextView text_coupon;
        TextView text_total;
        TextView text_total_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);
            text_status = itemView.findViewById(R.id.text_status);
            text_time = itemView.findViewById(R.id.text_time);
            linear_fee = itemView.findViewById(R.id.linear_fee);
            linear_total = itemView.findViewById(R.id.linear_total);
            text_go_comment = itemView.findViewById(R.id.text_go_comment);

            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_freight = itemView.findViewById(R.id.text_freight);
            text_coupon = itemView.findViewById(R.id.text_coupon);
            text_total = itemView.findViewById(R.id.text_total);
            text_total_price = itemView.findViewById(R.id.text_total_price);
        }
    }
}
