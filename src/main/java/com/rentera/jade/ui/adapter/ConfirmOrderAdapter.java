/*
 * Builds the order confirmation list with one row per ConfirmOrder: a store header, a nested list
 * of that order's goods, freight, a description, the chosen coupon and the amount to pay. The row,
 * the leave-message area and the coupon area all report clicks to the shared item click listener
 * with the order and its position. initRecycler gives each row's inner RecyclerView a fresh
 * ConfirmOrderGoodsAdapter filled from the order's goods. The payable amount is the order's total
 * minus the subtractMoney of selectGoodCoupons, or the full total when no coupon is set.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ConfirmOrder;
import com.rentera.jade.bean.ConfirmOrderGoods;
import com.rentera.jade.bean.GoodsCoupons;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单适配器
 */
public class ConfirmOrderAdapter extends BaseRecyclerAdapter<ConfirmOrder, ConfirmOrderAdapter.ViewHolder> {
    public ConfirmOrderAdapter(List<ConfirmOrder> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_confirm_order;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ConfirmOrder item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.linear_leave_message.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.linear_coupons.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.storeHead), holder.image_store_head, R.drawable.place_holder_head);

        holder.text_store_name.setText(getStr(item.storeName));

        // Freight is prefixed with ¥ and formatted by StringUtils.reserve2; the payable total
        // below uses the same format.
        holder.text_freight.setText("¥" + StringUtils.reserve2(item.freight));

        holder.text_desc.setText(getStr(item.desc));

        // Runs on every bind, so a recycled row's inner list is replaced with this order's goods
        // instead of being updated in place.
        initRecycler(holder.recycler_view, item);


        //商品满减优惠券

        double subtractMoney = 0;
        String couponStr = "";

        // selectGoodCoupons is only read during binding, so a change to it on the order shows up
        // only after this row is bound again.
        GoodsCoupons goodsCoupons = item.selectGoodCoupons;

        // With no coupon, couponStr stays empty and subtractMoney stays 0, so the full total is
        // shown.
        if(goodsCoupons != null){
            // The threshold and discount are concatenated from the raw field values, not through
            // reserve2, so their text follows Java's string conversion of those fields.
            couponStr = "满" + goodsCoupons.satisfyMoney + "减" + goodsCoupons.subtractMoney;
            subtractMoney = goodsCoupons.subtractMoney;
        }

        // Example for the total set below: a total of 150 with a subtractMoney of 20 gives ¥ plus
        // reserve2(130), and with no coupon it gives ¥ plus reserve2(150).
        holder.text_coupon.setText(getStr(couponStr));
        //实际付款 总金额 - 优惠券减免的钱

        holder.text_total.setText("¥" + StringUtils.reserve2(item.total - subtractMoney));

    }


    /**
     * Creates a new layout manager and adapter on each call and attaches the goods list while it
     * is still empty, so the notifyDataSetChanged at the end is what makes the rows added
     * afterwards appear; setHasFixedSize(true) tells RecyclerView that adapter changes do not
     * alter its own size.
     */
    private void initRecycler(RecyclerView recyclerView, ConfirmOrder confirmOrder) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        List<ConfirmOrderGoods> goodsDatas = new ArrayList<>();
        ConfirmOrderGoodsAdapter datasAdapter = new ConfirmOrderGoodsAdapter(goodsDatas);
        datasAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<ConfirmOrderGoods>() {
            @Override
            public void onClick(View view, ConfirmOrderGoods item, int position) {
                switch (view.getId()) {

                }
            }
        });
        recyclerView.setAdapter(datasAdapter);

        List<ConfirmOrderGoods> goods = confirmOrder.goods;

        // A null goods field leaves the inner list empty; passing null to ArrayList.addAll would
        // throw.
        if (goods != null) {
            goodsDatas.addAll(goods);
        }
        datasAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the store row's views, including the inner recycler_view that initRecycler sets up on
     * each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        //留言
        LinearLayout linear_leave_message;
        //优惠券
        LinearLayout linear_coupons;

        RecyclerView recycler_view;

        ImageView image_store_head;

        TextView text_store_name;

        TextView text_freight;

        TextView text_desc;

        TextView text_total;

        TextView text_coupon;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_leave_message = itemView.findViewById(R.id.linear_leave_message);
            linear_coupons = itemView.findViewById(R.id.linear_coupons);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_freight = itemView.findViewById(R.id.text_freight);
            text_desc = itemView.findViewById(R.id.text_desc);
            text_total = itemView.findViewById(R.id.text_total);
            text_coupon = itemView.findViewById(R.id.text_coupon);
        }
    }
}
