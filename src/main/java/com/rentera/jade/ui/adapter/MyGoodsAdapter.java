/*
 * Binds Goods into rows that show the first major image, the name, the stock and the price. The
 * image path is the majorImgs value reduced by Result.getStringOne and then resolved by
 * Result.getImage. The price is formatted by StringUtils.reserve2 behind a yuan sign. A row tap is
 * forwarded with the item and position to the base adapter's listener.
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Goods;

import java.util.List;

/**
 * Adapter for the user's goods list. Binds hold no state of their own, and every value is read
 * from the current item.
 */
public class MyGoodsAdapter extends BaseRecyclerAdapter<Goods, MyGoodsAdapter.ViewHolder> {

    public MyGoodsAdapter(List<Goods> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_goods;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position must be valid for the base adapter's current list, so that list should only
        // change together with a notify call.
        Goods item = getDatas().get(position);

        // A new click forwarder is made per bind, so the listener always gets the item and
        // position this row was bound with.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        //第一张图片
        String majorImgs = item.majorImgs;
        // Glide falls back to the placeholder when the resolved path cannot be loaded.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(majorImgs)), holder.image, R.drawable.place_holder);
        //名称
        holder.text_name.setText(getStr(item.name));
        //库存
        holder.text_stock.setText("库存：" + item.stock);
        //价格
        holder.text_price.setText("¥" + StringUtils.reserve2(item.price));
    }


    /**
     * Looks up the row's image and text views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_stock;
        TextView text_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_stock = itemView.findViewById(R.id.text_stock);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
