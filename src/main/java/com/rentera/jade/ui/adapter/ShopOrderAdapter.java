/*
 * Fills each order row with the buyer's avatar and nickname, a nested list of the order's goods
 * parsed from its JSON field, the freight, coupon and total lines, and a status label with the
 * action buttons that status allows. onBindViewHolder parses the goods once per bind and sums
 * their quantities for the item count. It then hands the list to initRecycler, which puts a new
 * GoodsAdapter on the nested RecyclerView. Clicks on the row, on the three action buttons and on
 * the buyer block all go to the base adapter's shared itemViewOnClickListener, each carrying the
 * same order and position.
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
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.OrderList;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseRecyclerAdapter<OrderList, ShopOrderAdapter.ViewHolder> {

    public String storeName, storeLogo;

    /**
     * The list passed in is handed to BaseRecyclerAdapter, and each bind reads rows back through
     * getDatas().
     */
    public ShopOrderAdapter(List<OrderList> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_order;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ViewHolder(getView(parent, itemType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderList order = getDatas().get(position);
        // Five views get separate BaseItemViewOnClick wrappers built from the same listener, order
        // and position, so one listener serves every clickable part of the row.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));
        holder.text_the_delivery.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));
        holder.text_logistics.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));
        holder.text_contact_buyer.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));
        holder.linear_user.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, order, position));


        GlideImage.INSTANCE.loadImage(context, Result.getImage(order.headImage), holder.image_store_head,
                R.drawable.place_holder_head);
        holder.text_store_name.setText(getStr(order.nickName));

        //商品列表
        String goodsJson = order.goodsJson;
        // num adds up goods.num over the non-null entries rather than counting entries. For
        // example, two goods with num 2 and 3 give "共5件商品". An empty JSON string, or a null list
        // from GsonTool, leaves num at 0 and leaves goodsList null.
        int num = 0;
        List<OrderGoods> goodsList = null;
        if (!StringUtils.isEmpty(goodsJson)) {
            goodsList = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    OrderGoods goods = goodsList.get(i);
                    if (goods != null) num += goods.num;
                }
            }
        }
        // The goods list is rebuilt on every bind, and is empty when the JSON yields no list.
        initRecycler(holder.recycler_view_goods, goodsList != null ? goodsList : new ArrayList<OrderGoods>());

        //运费
        holder.text_freight.setText("运费:¥" + StringUtils.reserve2(order.freightPrice));
        //优惠券
        holder.text_coupon.setText("优惠券：-¥" + StringUtils.reserve2(order.couponPrice));
        // The coupon line shows only when couponPrice is not exactly 0. The text is set before
        // this check either way.
        if (order.couponPrice == 0) {
            holder.text_coupon.setVisibility(View.GONE);
        } else {
            holder.text_coupon.setVisibility(View.VISIBLE);
        }
        //共*件商品
        holder.text_total.setText("共" + num + "件商品 合计:");
        //价格
        holder.text_price.setText("¥" + StringUtils.reserve2(order.actualPrice));

        // Holders are recycled, so all three buttons are hidden first and each status case
        // re-shows only its own. Without this, a holder last bound at status 2 would keep its
        // logistics button on a status 4 order.
        holder.text_the_delivery.setVisibility(View.GONE);
        holder.text_logistics.setVisibility(View.GONE);
        holder.text_contact_buyer.setVisibility(View.GONE);

        // The switch has no default branch, so this initial label also stays for any status
        // outside 0–8.
        String status = "待支付";
        switch (order.status) {
            case 1:
                status = "待发货";
                holder.text_the_delivery.setVisibility(View.VISIBLE);
                break;
            case 0:
                status = "待支付";
                holder.text_contact_buyer.setVisibility(View.VISIBLE);
                break;
            case 2:
                status = "待收货";
                holder.text_logistics.setVisibility(View.VISIBLE);
                holder.text_contact_buyer.setVisibility(View.VISIBLE);
                break;
            case 3:
                status = "待评价";
                break;
            case 4:
                status = "已完成";
                break;
            // Statuses 5, 6 and 8 share one closed label. Statuses 3, 4, 5, 6, 7 and 8 show no
            // action buttons.
            case 5:
            case 6:
            case 8:
                status = "交易关闭";
                break;
            case 7:
                status = "申请售后成功";
                break;
        }
        holder.text_status.setText(status);
    }

    /**
     * Runs on every bind, so the nested list gets a new layout manager and a new GoodsAdapter each
     * time instead of an update of the old one.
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
        // Called after setAdapter, so the goods are attached before layout and scroll requests on
        // the nested list are suppressed.
        view.suppressLayout(true);
    }


    /**
     * Looks up every child view once per inflated row, so binds only set content and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_operation, linear_user;
        RecyclerView recycler_view_goods;

        TextView text_the_delivery, text_status, text_logistics, text_contact_buyer, text_store_name,
                text_freight, text_coupon, text_total, text_price;
        ImageView image_store_head;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_operation = itemView.findViewById(R.id.linear_operation);

            linear_user = itemView.findViewById(R.id.linear_user);


            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);

            text_the_delivery = itemView.findViewById(R.id.text_the_delivery);
            text_status = itemView.findViewById(R.id.text_status);
            text_logistics = itemView.findViewById(R.id.text_logistics);
            text_contact_buyer = itemView.findViewById(R.id.text_contact_buyer);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);

            text_freight = itemView.findViewById(R.id.text_freight);
            text_coupon = itemView.findViewById(R.id.text_coupon);

            text_total = itemView.findViewById(R.id.text_total);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
