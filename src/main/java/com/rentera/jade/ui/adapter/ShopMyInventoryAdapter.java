/*
 * Binds each Goods item to a row of item_shop_my_inventory showing the main image, name, stock,
 * goods type, price and a set of action buttons. Which actions appear depends on the goods status,
 * so onBindViewHolder first hides all three status buttons and then shows the ones for the current
 * status. Taps on the row, on the three actions and on the more icon all go to the shared
 * itemViewOnClickListener with the goods and its position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Goods;

import java.util.List;

public class ShopMyInventoryAdapter extends BaseRecyclerAdapter<Goods, ShopMyInventoryAdapter.ViewHolder> {

    public ShopMyInventoryAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Goods bean = getDatas().get(position);
        // Set on every bind because holders are recycled, which ties each of the five tappable
        // views to the goods currently shown.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.text_shelves.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.text_the_shelves.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.image_more.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));

        String urlStr = bean.majorImgs;
        // Only the value that Result.getStringOne picks from majorImgs is loaded into the
        // thumbnail, with place_holder as the placeholder drawable.
        String url = Result.getStringOne(urlStr);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(url), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(bean.name));
        // Each label is a fixed prefix joined to the raw value, so a stock of 5 shows the prefix
        // followed by 5.
        holder.text_stock.setText("库存："+bean.stock);
        int type = bean.type;
        holder.text_goods_type.setText("商品类型："+ Result.getGoodsType(type));
        // The price is formatted by StringUtils.reserve2 and shown after a currency sign.
        holder.text_price.setText("¥"+ StringUtils.reserve2(bean.price));
        // All three action buttons are hidden first so a recycled row never keeps buttons left
        // over from another item's status.
        holder.text_shelves.setVisibility(View.GONE);
        holder.text_the_shelves.setVisibility(View.GONE);
        holder.text_edit.setVisibility(View.GONE);
        int status = bean.status;
        // Status 0 shows only text_the_shelves, status 1 shows text_shelves and text_edit, and any
        // other value leaves all three hidden.
        switch (status){
            case 0:
                holder.text_the_shelves.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.text_shelves.setVisibility(View.VISIBLE);
                holder.text_edit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_my_inventory;
    }

    /**
     * Holds the row's image, text and action views, each looked up once when the holder is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_item;
        ImageView image;
        ImageView image_more;
        TextView text_name;
        TextView text_stock;
        TextView text_goods_type;
        TextView text_price;
        TextView text_shelves;
        TextView text_the_shelves;
        TextView text_edit;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_more = itemView.findViewById(R.id.image_more);
            text_name = itemView.findViewById(R.id.text_name);
            text_stock = itemView.findViewById(R.id.text_stock);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
            text_shelves = itemView.findViewById(R.id.text_shelves);
            text_the_shelves = itemView.findViewById(R.id.text_the_shelves);
            text_edit = itemView.findViewById(R.id.text_edit);
        }
    }
}
