/*
 * Binds one store's cart items into rows with the image, the name, the price with a yuan sign and
 * two decimals, the quantity, and a select box. Taps on the select box, minus and plus are each
 * forwarded to the item click listener with the item and its position. ShoppingCartAdapter
 * installs that listener and tells the three apart by view id. Selection state comes from
 * list_select, which this adapter only reads.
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
import com.rentera.jade.bean.Carts;

import java.util.List;

/**
 * 类描述：购物车商品列表
 */
public class ShoppingCartGoodsAdapter extends BaseRecyclerAdapter<Carts, ShoppingCartGoodsAdapter.ViewHolder> {

    /**
     * ShoppingCartAdapter assigns its own list here, so the store rows and the item rows read the
     * same selection; it must be set before binding.
     */
    public List<Carts> list_select;

    public ShoppingCartGoodsAdapter(List<Carts> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shopping_goods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Carts info = getDatas().get(position);
        holder.image_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));
        holder.text_less.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));
        // The adapter does not change the quantity on these taps; the outer adapter passes them on
        // to its ViewClick.
        holder.text_add.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(info.majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(info.name));
        holder.text_price.setText("¥" + StringUtils.reserve2(info.price));
        // Concatenating with an empty string hands setText text; an int argument would pick
        // TextView's resource-id overload.
        holder.text_number.setText(info.num + "");

        // Equality decides the box state, the same test the store row uses, so the item box and
        // the store box stay consistent.
        holder.image_select.setSelected(list_select.contains(info));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image, image_select;
        TextView text_less, text_add;
        TextView text_name, text_goods_type, text_price, text_number;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_select = itemView.findViewById(R.id.image_select);
            text_less = itemView.findViewById(R.id.text_less);
            text_add = itemView.findViewById(R.id.text_add);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
            text_number = itemView.findViewById(R.id.text_number);
        }
    }
}
