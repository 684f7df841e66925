/*
 * Binds MyComment records into list rows that show a store's logo, name and evaluation time, with
 * the record's Evaluates entries in a nested vertical list run by GoodsCommentAdapter. Each bind
 * wires two clicks. The delete text forwards the item and its position to the listener held by the
 * base adapter. The row itself opens the order detail page with the record's id. The nested list
 * gets a new layout manager and adapter on every bind, so a recycled row never keeps the entries
 * of the record it showed before.
 */
package com.rentera.jade.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Evaluates;
import com.rentera.jade.bean.MyComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for evaluated comments. The layout id and the ViewHolder lookups must name the same
 * child views of the item layout.
 */
public class MyCommentHaveEvaluateAdapter extends BaseRecyclerAdapter<MyComment, MyCommentHaveEvaluateAdapter.ViewHolder> {

    public MyCommentHaveEvaluateAdapter(List<MyComment> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_comment_have_evaluate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes straight into the base adapter's list, so that list must not change
        // between notify calls and binds.
        MyComment item = getDatas().get(position);

        // This adapter does not handle delete itself. The tap, with its item and position, goes to
        // whatever listener is registered on the adapter.
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Bundle is built per click, and it reads item at click time, so it carries
                // the id of the record bound to this row.
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.id);
                // The cast requires the adapter's context to be an Activity. Any other context
                // makes the click throw ClassCastException.
                StartTool.INSTANCE.start((Activity) context, PageEnum.OrderDetail, bundle);
            }
        });

        List<Evaluates> evaluates = item.evaluates;
        // When evaluations is null, this bind sets up the nested list with no items.
        if (evaluates != null) {
            initRecycler(holder.recycler_view_goods, evaluates);
        } else {
            initRecycler(holder.recycler_view_goods, new ArrayList<>());
        }

        //门店logo
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.storeLogo), holder.image_store_head, R.drawable.place_holder_head);
        //门店名称
        holder.text_store_name.setText(getStr(item.storeName));
        //评价时间
        holder.text_time.setText(getStr(item.evaluateTime));
    }

    /**
     * Builds the nested goods list from scratch. onBindViewHolder calls it on every bind.
     */
    private void initRecycler(RecyclerView recyclerView, List<Evaluates> list) {
        if (list == null) list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The nested adapter's item changes are declared not to change the nested list's own size,
        // so RecyclerView can skip a full relayout of it.
        recyclerView.setHasFixedSize(true);
        // A new adapter per bind ties the nested list to the current record's entries only.
        // Reusing one would mean updating its data and notifying it instead.
        GoodsCommentAdapter goodsAdapter = new GoodsCommentAdapter(list);
        goodsAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<Evaluates>() {
            @Override
            public void onClick(View v, Evaluates data, int position) {
                switch (v.getId()) {
                }
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        // Set after the adapter, so the nested list has its adapter before layout and scroll
        // requests are suppressed. After this it ignores its own scrolling and leaves scrolling to
        // the outer list.
        recyclerView.suppressLayout(true);
    }

    /**
     * Looks up each child view once when the holder is created, so binds only set values on cached
     * views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        RecyclerView recycler_view_goods;
        TextView text_time;
        TextView text_delete;

        ImageView image_store_head;
        TextView text_store_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);
            text_time = itemView.findViewById(R.id.text_time);
            text_delete = itemView.findViewById(R.id.text_delete);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
        }
    }
}
