/*
 * Binds the invalid cart items into rows that show the main image and the name, plus a select box
 * drawn from list_select and shown only while isEdit is true. Only taps on the select box are
 * forwarded to the inherited listener, with the item and its position. The adapter never changes
 * list_select itself, so the host must toggle entries and rebind.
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
import com.rentera.jade.bean.Carts;

import java.util.List;

/**
 * 类描述：失效商品列表
 */
public class ShoppingCartFailureGoodsAdapter extends BaseRecyclerAdapter<Carts, ShoppingCartFailureGoodsAdapter.ViewHolder> {
    /**
     * Must be set before the first bind, because every bind calls contains on it; the host owns
     * the list and changes its contents.
     */
    public List<Carts> list_select;
    /**
     * Read at bind time, so toggling edit mode needs a rebind before the boxes appear or hide.
     */
    public boolean isEdit;

    public ShoppingCartFailureGoodsAdapter(List<Carts> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shopping_failure_goods;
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

        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(info.majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(info.name));

        // A box only appears selected if the same Carts, by equality, is in list_select.
        holder.image_select.setSelected(list_select.contains(info));
        // INVISIBLE rather than GONE keeps the box's space, so the row layout does not shift when
        // edit mode is left.
        if (isEdit) holder.image_select.setVisibility(View.VISIBLE);
        else holder.image_select.setVisibility(View.INVISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image, image_select;
        TextView text_name;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_select = itemView.findViewById(R.id.image_select);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }
}
