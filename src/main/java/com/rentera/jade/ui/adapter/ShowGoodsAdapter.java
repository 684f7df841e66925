/*
 * Shows the goods of an order as plain rows of image, name, goods-type label and price. Binding
 * reads only OrderGoods fields and sets no click listeners on the rows.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;

import java.util.ArrayList;
import java.util.List;

public class ShowGoodsAdapter extends BaseRecyclerAdapter<OrderGoods, ShowGoodsAdapter.ViewHolder> {

    public ShowGoodsAdapter(List<OrderGoods> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderGoods info = getDatas().get(position);

        // The stored image value goes through Result.getImage before Glide loads it, with
        // place_holder as the placeholder image.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(info.image), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(info.name));
        holder.text_goods_type.setText(Result.getGoodsType(info.type));
        // The price is prefixed with ¥ and formatted by StringUtils.reserve2.
        holder.text_price.setText("¥" + StringUtils.reserve2(info.price));
    }

    /**
     * Sets up a three-column grid backed by a ShowImageAdapter over a new, empty list.
     */
    private void initRecyclerImage(RecyclerView recyclerView) {
        List<String> datas = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        ShowImageAdapter adapter = new ShowImageAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String info, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        break;
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_show_goods;
    }

    /**
     * Holds the five views of a row; no listener is attached to layout_item in this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_goods_type;
        TextView text_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
