/*
 * Binds each OrderNotice into an order-message row showing the related order number, the message
 * content and the creation time. Taps on the row, its delete text and its detail text go to the
 * shared item listener with the row's bean and position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderNotice;

import java.util.List;

public class OrderMessageAdapter extends BaseRecyclerAdapter<OrderNotice, OrderMessageAdapter.ViewHolder> {

    public OrderMessageAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderNotice bean = getDatas().get(position);
        // All three targets report to the same itemViewOnClickListener with this bean and
        // position. Listeners are set on each bind, so a recycled holder reports the notice it
        // currently shows.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_detail.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // Each field passes through getStr before display, and the order number gets a fixed label
        // prefix.
        holder.text_order_no.setText("订单号：" + getStr(bean.relationNo));
        holder.text_content.setText(getStr(bean.content));
        holder.text_time.setText(getStr(bean.createTime));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order_message;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_delete;
        TextView text_order_no, text_content, text_time, text_detail;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_delete = itemView.findViewById(R.id.text_delete);
            text_order_no = itemView.findViewById(R.id.text_order_no);
            text_content = itemView.findViewById(R.id.text_content);
            text_time = itemView.findViewById(R.id.text_time);
            text_detail = itemView.findViewById(R.id.text_detail);
        }
    }
}
