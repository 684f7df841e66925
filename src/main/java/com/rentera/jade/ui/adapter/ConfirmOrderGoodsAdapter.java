/*
 * Binds each goods line of a confirmed order to item_confirm_order_goods, showing its image, name,
 * price and quantity. ConfirmOrderAdapter creates one instance per order row, and onBindViewHolder
 * here attaches no click listener of its own.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ConfirmOrderGoods;

import java.util.List;

/**
 * 确认订单商品适配器
 */
public class ConfirmOrderGoodsAdapter extends BaseRecyclerAdapter<ConfirmOrderGoods, ConfirmOrderGoodsAdapter.ViewHolder> {
    public ConfirmOrderGoodsAdapter(List<ConfirmOrderGoods> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_confirm_order_goods;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ConfirmOrderGoods item = getDatas().get(position);

        // The image field goes through Result.getImage before loading, with place_holder as the
        // fallback drawable.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.image), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(item.name));
        // Unit price shown as ¥ followed by StringUtils.reserve2 of the price.
        holder.text_price.setText("¥" + StringUtils.reserve2(item.price));
        // The quantity is concatenated as it is, so a num of 3 shows as x3.
        holder.text_number.setText("x" + item.num);
    }


    /**
     * Caches the goods row's views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_price;
        TextView text_number;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);
            text_number = itemView.findViewById(R.id.text_number);
        }
    }
}
