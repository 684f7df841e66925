/*
 * Binds LiveGoods into rows that show the image, name, goods type label, stock, sold count, price
 * and publish time. The type label comes from Result.getGoodsType with a fixed first argument of 1
 * and the item's type. The price comes from getStr with "0.00" as the second argument and is
 * prefixed with a yuan sign. A row tap is forwarded with the item and position to the base
 * adapter's listener.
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
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.live.LiveGoods;

import java.util.List;

/**
 * Adapter for ordinary goods on the open-live screen. The row layout and the holder lookups must
 * agree on view ids.
 */
public class OpenLiveOrdinaryGoodsAdapter extends BaseRecyclerAdapter<LiveGoods, OpenLiveOrdinaryGoodsAdapter.ViewHolder> {

    /**
     * Public and mutable; it defaults to 0 until a caller assigns it.
     */
    public int type;

    public OpenLiveOrdinaryGoodsAdapter(List<LiveGoods> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_open_live_ordinary_goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row value is read from this item on each bind, so nothing is left over from a
        // recycled row.
        LiveGoods item = getDatas().get(position);

        // The listener gets the item and the position it was bound at.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        //图片
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.image), holder.image, R.drawable.place_holder);
        //名称
        holder.text_name.setText(getStr(item.name));
        //类型
        holder.text_goods_type.setText(Result.getGoodsType(1, item.type));
        //库存
        holder.text_inventory.setText("库存：" + item.stock);
        //已售
        holder.text_sell_num.setText("已售：" + item.sellNum);
        //价格
        holder.text_price.setText("¥" + getStr(item.price, "0.00"));
        //时间
        holder.text_time.setText("发布时间：" + getStr(item.createTime));
    }


    /**
     * Looks up the row's image and six text views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_goods_type;
        TextView text_inventory;
        TextView text_sell_num;
        TextView text_price;
        TextView text_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_inventory = itemView.findViewById(R.id.text_inventory);
            text_sell_num = itemView.findViewById(R.id.text_sell_num);
            text_price = itemView.findViewById(R.id.text_price);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
