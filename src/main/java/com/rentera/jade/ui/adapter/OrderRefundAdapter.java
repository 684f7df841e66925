/*
 * Binds each OrderList that represents an after-sale request into a refund row. The row shows a
 * store header, the refund type, the refund amount, and a status label with the buttons that
 * status allows. It also holds a nested read-only list of the goods parsed from goodsJson.
 * onBindViewHolder hides the optional views first, then reveals them per status. It clears the
 * nested list before rebuilding it, because holders are recycled between rows. initRecycler
 * attaches a GoodsRefundAdapter and suppresses the nested list's layout and scrolling.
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
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.OrderList;

import java.util.List;

public class OrderRefundAdapter extends BaseRecyclerAdapter<OrderList, OrderRefundAdapter.ViewHolder> {

    public OrderRefundAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderList bean = getDatas().get(position);
        // The row body, cancel-refund and view-detail all report to the shared
        // itemViewOnClickListener with this bean and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_cancel_refund.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_look_detail.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.storeLogo), holder.image_store_head, R.drawable.place_holder);
        holder.text_store_name.setText(getStr(bean.storeName));
        // handleType is turned into the refund type text by Result.getRefundType.
        holder.text_refund_type.setText(Result.getRefundType(bean.handleType));
        holder.text_refund_price.setText("退款￥" + StringUtils.reserve2(bean.totalPrice));
        // Both amount lines use totalPrice; the status only decides whether the success line is
        // visible.
        holder.text_refund_success_price.setText("退款成功￥" + StringUtils.reserve2(bean.totalPrice));
        // Hide the success line and both buttons before the switch, so a recycled holder does not
        // keep those of an earlier request.
        holder.text_refund_success_price.setVisibility(View.GONE);
        holder.text_cancel_refund.setVisibility(View.GONE);
        holder.text_look_detail.setVisibility(View.GONE);
        // The label starts as the in-progress text, so statuses other than 1 to 4 show that label
        // with no buttons.
        String status = "申请中";
        // 1 (in progress) shows the cancel button. 2 (refunded) shows the success amount and
        // details. 3 (failed) and 4 (closed) show details only.
        switch (bean.status){
            case 1:
                status = "申请中";
                holder.text_cancel_refund.setVisibility(View.VISIBLE);
                break;
            case 2:
                status = "退款成功";
                holder.text_refund_success_price.setVisibility(View.VISIBLE);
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
        String goodsJson = bean.goodsJson;
        int num = 0;
        // Detach the previous adapter first. When goodsJson is empty or getList returns null, the
        // nested list is then left empty instead of showing a recycled row's goods.
        holder.recycler_view_goods.setAdapter(null);
        if (!StringUtils.isEmpty(goodsJson)) {
            List<OrderGoods> list = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    OrderGoods orderGoods = list.get(i);
                    if (orderGoods != null) {
                        num += orderGoods.num;
                    }
                }
                initRecycler(holder.recycler_view_goods, list);
            }
        }
    }

    /**
     * Same setup as for orders but with GoodsRefundAdapter: vertical layout, fixed size, and
     * layout and scrolling suppressed after the adapter is set.
     */
    private void initRecycler(RecyclerView recyclerView, List<OrderGoods> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        GoodsRefundAdapter adapter = new GoodsRefundAdapter(list);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods bean, int position) {
                switch (view.getId()) {
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.suppressLayout(true);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_refund;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_operation;
        TextView text_status, text_refund_success_price;
        TextView text_cancel_refund, text_look_detail;
        RecyclerView recycler_view_goods;
        ImageView image_store_head;
        TextView text_store_name, text_refund_type, text_refund_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_operation = itemView.findViewById(R.id.linear_operation);
            text_status = itemView.findViewById(R.id.text_status);
            text_refund_success_price = itemView.findViewById(R.id.text_refund_success_price);
            text_cancel_refund = itemView.findViewById(R.id.text_cancel_refund);
            text_look_detail = itemView.findViewById(R.id.text_look_detail);
            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_refund_type = itemView.findViewById(R.id.text_refund_type);
            text_refund_price = itemView.findViewById(R.id.text_refund_price);
        }
    }
}
