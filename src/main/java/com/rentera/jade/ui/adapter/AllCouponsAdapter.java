/*
 * Shows one row per store from a list of AllCoupons: logo, name, store type text and, inside the
 * row, a nested vertical list of that store's coupons. Each bind builds a fresh child adapter and
 * layout manager for the row's inner RecyclerView, so a recycled row never keeps the previous
 * store's coupons. The row and its to-shop text share the outer item listener, which receives the
 * AllCoupons item and its position.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.AllCoupons;
import com.rentera.jade.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class AllCouponsAdapter extends BaseRecyclerAdapter<AllCoupons, AllCouponsAdapter.ViewHolder> {


    public AllCouponsAdapter(List<AllCoupons> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_all_coupons;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AllCoupons allCoupons = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, allCoupons, position));
        holder.text_to_shop.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, allCoupons, position));

        // Runs on every bind, so the nested list is rebuilt each time the row is shown rather than
        // reused.
        initRecycler(holder.recycler_view, allCoupons.coupons);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(allCoupons.logo), holder.image_store_head, R.drawable.place_holder_head);
        holder.text_store_name.setText(getStr(allCoupons.name));
        holder.text_store_type.setText(Result.getStoreType(allCoupons.type));
    }

    /**
     * A null coupon list becomes an empty list, so the child adapter always receives a non-null
     * list and the nested view simply shows no rows.
     */
    private void initRecycler(RecyclerView recyclerView, List<Coupon> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells RecyclerView that changes to the nested items do not alter the
        // nested view's own size.
        recyclerView.setHasFixedSize(true);
        AllCouponsChildAdapter childAdapter = new AllCouponsChildAdapter(list);
        recyclerView.setAdapter(childAdapter);
        // Coupon clicks inside the nested list reach this listener, not the outer adapter's
        // listener.
        childAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<Coupon>() {
            @Override
            public void onClick(View view, Coupon coupon, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        RecyclerView recycler_view;
        TextView text_to_shop;
        ImageView image_store_head;
        TextView text_store_name;
        TextView text_store_type;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            text_to_shop = itemView.findViewById(R.id.text_to_shop);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_store_type = itemView.findViewById(R.id.text_store_type);
        }
    }
}
