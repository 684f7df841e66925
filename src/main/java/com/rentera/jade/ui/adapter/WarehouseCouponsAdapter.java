/*
 * Lists coupons with their discount, claimed-over-total count, name with minimum spend, and
 * validity range, plus a select marker that appears only in edit mode. The public isEdit flag and
 * the list_select list are state the caller owns. The caller toggles the flag, adds or removes
 * coupons, and must then have the rows rebound, because the marker's visibility and selected state
 * are read only inside onBindViewHolder.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.Coupon;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class WarehouseCouponsAdapter extends BaseRecyclerAdapter<Coupon, WarehouseCouponsAdapter.ViewHolder> {
    public boolean isEdit;
    public List<Coupon> list_select = new ArrayList<>();

    public WarehouseCouponsAdapter(List<Coupon> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Coupon t = getDatas().get(position);

        // Clicks on the row and on the marker both go to the same itemViewOnClickListener with the
        // same item and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));

        // Concatenating with an empty string passes setText a string, whatever the field's type.
        holder.text_price.setText("" + t.subtractMoney);
        holder.text_number.setText(t.receiveNum + "/" + t.totalNum);
        // Example: a name "A" and a satisfyMoney of 100 give "A" on one line and "满100使用" on the
        // next.
        holder.text_name_tip.setText(getStr(t.name) + "\n满" + t.satisfyMoney + "使用");
        // The hyphen is always shown, between whatever getStr returns for each end.
        holder.text_time.setText(getStr(t.startTime) + "-" + getStr(t.endTime));
        if (isEdit) {
            holder.image_select.setVisibility(View.VISIBLE);
        } else {
            holder.image_select.setVisibility(View.GONE);
        }
        // Membership uses Coupon's equals, so whether a rebuilt data list still marks the same
        // coupons depends on how Coupon defines equality. The selected state is set even while the
        // marker is hidden.
        holder.image_select.setSelected(list_select.contains(t));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_warehouse_coupons;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_select;
        TextView text_price, text_number, text_name_tip, text_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_select = itemView.findViewById(R.id.image_select);
            text_price = itemView.findViewById(R.id.text_price);
            text_number = itemView.findViewById(R.id.text_number);
            text_name_tip = itemView.findViewById(R.id.text_name_tip);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
