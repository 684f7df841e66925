/*
 * Binds each OrderList into an order card row of a RecyclerView. The card shows a store header, a
 * nested read-only list of the order's goods parsed from JSON, and freight, coupon and total
 * lines. It also shows a status label and the action buttons that status allows. onBindViewHolder
 * first wires every clickable view to the shared item listener. It then parses goodsJson to count
 * the items and fill the nested list through initRecycler. Last, it hides every action button
 * before the status switch turns on the ones that apply.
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

/**
 * Rows are OrderList items; getDatas, context, getStr and itemViewOnClickListener used below come
 * from BaseRecyclerAdapter, which receives the raw list.
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderList, OrderAdapter.ViewHolder> {

    public OrderAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderList bean = getDatas().get(position);
        // Every tappable view of the row reports to the same itemViewOnClickListener with this
        // row's bean and position. The receiver has to tell the ten targets apart by the clicked
        // view. Listeners are replaced on every bind, so a recycled holder never reports an old
        // order.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.linear_store.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_logistics.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_apply_refund.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_remind_delivery.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_confirm_goods.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_cancel_order.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_pay.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_go_comment.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_look_refund.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // num totals the quantities of all non-null goods entries, for example entries with num 2
        // and 3 give 5, shown below in the item count text. It stays 0 when goodsJson is empty or
        // getList returns null.
        int num = 0;
        String goodsJson = bean.goodsJson;
        if (!StringUtils.isEmpty(goodsJson)) {
            List<OrderGoods> list = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    OrderGoods orderGoods = list.get(i);
                    if (orderGoods != null) {
                        num += orderGoods.num;
                        // Overwritten for each non-null entry, so after the loop the bean holds
                        // the type of the last non-null goods entry. Because the bean is the
                        // list's own object, the value stays on the order after binding.
                        bean.goodsType = orderGoods.type;
                    }
                }
                // A fresh nested adapter is built on every bind, so a recycled holder shows this
                // order's goods whenever the list parses.
                initRecycler(holder.recycler_view_goods, list);
            }
        }
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.storeLogo), holder.image_store_head, R.drawable.place_holder_head);
        holder.text_store_name.setText(getStr(bean.storeName));
        holder.text_freight.setText("运费:¥" + StringUtils.reserve2(bean.freightPrice));
        // The coupon line appears only for a positive couponPrice; the else branch clears and
        // hides it so a recycled row does not keep an earlier order's discount.
        if (bean.couponPrice > 0) {
            holder.text_coupon.setVisibility(View.VISIBLE);
            holder.text_coupon.setText("优惠券：-¥" + StringUtils.reserve2(bean.couponPrice));
        } else {
            holder.text_coupon.setText("");
            holder.text_coupon.setVisibility(View.GONE);
        }
        holder.text_total.setText("共" + num + "件商品 合计:");
        holder.text_price.setText("¥" + StringUtils.reserve2(bean.actualPrice));
        // Reset the operation row to visible and every action button to hidden before the switch;
        // without this, buttons shown for a previous order in a recycled holder would remain.
        holder.linear_operation.setVisibility(View.VISIBLE);
        holder.text_logistics.setVisibility(View.GONE);
        holder.text_apply_refund.setVisibility(View.GONE);
        holder.text_remind_delivery.setVisibility(View.GONE);
        holder.text_confirm_goods.setVisibility(View.GONE);
        holder.text_cancel_order.setVisibility(View.GONE);
        holder.text_pay.setVisibility(View.GONE);
        holder.text_go_comment.setVisibility(View.GONE);
        holder.text_look_refund.setVisibility(View.GONE);
        int refundStatus = bean.refundStatus;
        // The label defaults to the pending-payment text, so a status outside 0 to 8 shows that
        // label with the operation row visible but no action buttons.
        String statusStr = "待支付";
        // 0 shows cancel and pay, 1 shows refund and remind delivery, 2 shows logistics, refund
        // and confirm receipt, and 3 shows comment. 4 through 8 hide the whole operation row, and
        // 5, 6 and 8 share the closed label.
        switch (bean.status){
            case 0:
                statusStr = "待支付";
                holder.text_cancel_order.setVisibility(View.VISIBLE);
                holder.text_pay.setVisibility(View.VISIBLE);
                break;
            case 1:
                statusStr = "待发货";
                holder.text_apply_refund.setVisibility(View.VISIBLE);
                holder.text_remind_delivery.setVisibility(View.VISIBLE);
                break;
            case 2:
                statusStr = "待收货";
                holder.text_logistics.setVisibility(View.VISIBLE);
                holder.text_apply_refund.setVisibility(View.VISIBLE);
                holder.text_confirm_goods.setVisibility(View.VISIBLE);
                break;
            case 3:
                statusStr = "待评价";
                holder.text_go_comment.setVisibility(View.VISIBLE);
                break;
            case 4:
                statusStr = "已完成";
                holder.linear_operation.setVisibility(View.GONE);
                break;
            case 5:
                statusStr = "交易关闭";
                holder.linear_operation.setVisibility(View.GONE);
                break;
            case 6:
                statusStr = "交易关闭";
                holder.linear_operation.setVisibility(View.GONE);
                break;
            case 7:
                statusStr = "申请售后成功";
                holder.linear_operation.setVisibility(View.GONE);
                break;
            case 8:
                statusStr = "交易关闭";
                holder.linear_operation.setVisibility(View.GONE);
                break;
        }
        holder.text_status.setText(statusStr);
        // Checked after the switch, so a positive refundStatus turns on the refund-view button
        // whatever the order status.
        if (refundStatus > 0) {
            holder.text_look_refund.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the nested goods list a vertical LinearLayoutManager and a GoodsOrderAdapter over the
     * parsed list. It then suppresses layout and scrolling on the list after the adapter is
     * attached, so the goods list does not scroll on its own inside the card.
     */
    private void initRecycler(RecyclerView recyclerView, List<OrderGoods> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        GoodsOrderAdapter adapter = new GoodsOrderAdapter(list);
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


    /**
     * Every view type uses the same item_order layout.
     */
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_order;
    }

    /**
     * Looks up the row's views once per created holder; onBindViewHolder uses every field here, so
     * item_order has to contain each of these ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_store, linear_operation;
        TextView text_logistics, text_apply_refund, text_remind_delivery, text_confirm_goods, text_go_comment;
        TextView text_cancel_order, text_pay, text_status, text_look_refund;
        RecyclerView recycler_view_goods;
        ImageView image_store_head;
        TextView text_store_name, text_freight, text_coupon, text_total, text_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_operation = itemView.findViewById(R.id.linear_operation);
            linear_store = itemView.findViewById(R.id.linear_store);
            text_status = itemView.findViewById(R.id.text_status);
            text_logistics = itemView.findViewById(R.id.text_logistics);
            text_apply_refund = itemView.findViewById(R.id.text_apply_refund);
            text_remind_delivery = itemView.findViewById(R.id.text_remind_delivery);
            text_confirm_goods = itemView.findViewById(R.id.text_confirm_goods);
            text_cancel_order = itemView.findViewById(R.id.text_cancel_order);
            text_pay = itemView.findViewById(R.id.text_pay);
            text_go_comment = itemView.findViewById(R.id.text_go_comment);
            text_look_refund = itemView.findViewById(R.id.text_look_refund);
            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_freight = itemView.findViewById(R.id.text_freight);
            text_coupon = itemView.findViewById(R.id.text_coupon);
            text_total = itemView.findViewById(R.id.text_total);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
