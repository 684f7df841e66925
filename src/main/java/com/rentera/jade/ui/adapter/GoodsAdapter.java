/*
 * Lists the goods of an order, one row per item, with an image, a name, a type label, a ¥ price
 * and an x quantity. Only the whole row is clickable; a tap reports the item and its position to
 * itemViewOnClickListener.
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
import com.rentera.jade.bean.OrderGoods;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<OrderGoods, GoodsAdapter.ViewHolder> {

    public GoodsAdapter(List datas) {
        super(datas);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderGoods lists = getDatas().get(position);

        // The listener is rebuilt on each bind, so a recycled row reports the item it currently
        // shows.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));

        // Uses the generic goods placeholder rather than the head placeholder used for avatars.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(lists.image), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(lists.name));
        // The label depends on both goodsSource and type, which Result.getGoodsType combines.
        holder.text_goods_type.setText(Result.getGoodsType(lists.goodsSource, lists.type));
        // The price text is ¥ followed by whatever StringUtils.reserve2 returns for price.
        holder.text_price.setText("¥" + StringUtils.reserve2(lists.price));
        // Quantity shows as x followed by num, for example x2.
        holder.text_number.setText("x" + lists.num);
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_goods;
    }


    /**
     * Looks each child view up once per inflated row, so every later bind reuses the same
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_price;
        TextView text_number;
        TextView text_goods_type;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
            text_number = itemView.findViewById(R.id.text_number);
        }
    }

}
