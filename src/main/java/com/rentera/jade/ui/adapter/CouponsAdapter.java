/*
 * Lists the coupons available for an order and marks the chosen one. The caller sets total and
 * couponId, then binds. Each row compares total with the coupon's satisfyMoney to show or hide its
 * select mark, and the row whose id equals couponId is drawn as selected and stored in
 * selectGoodsCoupons. Every row reports clicks on its whole layout to the shared item click
 * listener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.utils.DateUtils;

import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponsAdapter extends BaseRecyclerAdapter<GoodsCoupons, CouponsAdapter.ViewHolder> {
    /**
     * Assigned only while binding, when the row whose id matches couponId is bound; until then it
     * keeps its previous value, which starts as null.
     */
    public GoodsCoupons selectGoodsCoupons;
    //订单总价
    public double total;
    //已选择的ID
    public int couponId;

    public CouponsAdapter(List<GoodsCoupons> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_coupons;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodsCoupons item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        //订单总价未达到满减的最低条件

        if (total < item.satisfyMoney) {
            // The check is strict: a total of 80 against a satisfyMoney of 100 hides the mark and
            // selects the layout, while a total of exactly 100 shows the mark.
            holder.image_select.setVisibility(View.GONE);
            holder.layout_item.setSelected(true);
        } else {
            holder.image_select.setVisibility(View.VISIBLE);
            holder.layout_item.setSelected(false);
        }


        // With couponId left at its int default of 0, no row is marked unless some coupon has id
        // 0.
        holder.image_select.setSelected(item.id == couponId ? true : false);

        //俺已选的满减优惠券
        if (item.id == couponId) {
            selectGoodsCoupons = item;
        }

        //优惠减免的金额
        holder.text_subtract_money.setText(StringUtils.reserve2(item.subtractMoney));

        //满多少才能使用的提示
        holder.text_satisfy_tip.setText("新人优惠，新店大促\n满" + StringUtils.reserve2(item.satisfyMoney) + "使用");

        // The start and end dates are each formatted as yyyy-MM-dd and joined by a hyphen.
        holder.text_time.setText(DateUtils.dateToFormat(item.startTime, "yyyy-MM-dd") + "-" + DateUtils.dateToFormat(item.endTime, "yyyy-MM-dd"));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_select;
        TextView text_subtract_money;
        TextView text_satisfy_tip;
        TextView text_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_select = itemView.findViewById(R.id.image_select);
            text_subtract_money = itemView.findViewById(R.id.text_subtract_money);
            text_satisfy_tip = itemView.findViewById(R.id.text_satisfy_tip);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
