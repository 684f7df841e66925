/*
 * Binds each GoodsList into a goods preview card with its first major image, goods type text, name
 * and price. A pin button's visibility follows the adapter-wide type field and its label follows
 * the goods' topFlag. Taps on the card and on the pin button both go to the shared item listener
 * with the row's bean and position.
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
import com.rentera.jade.bean.GoodsList;

import java.util.List;

public class PreViewGoodsAdapter extends BaseRecyclerAdapter<GoodsList, PreViewGoodsAdapter.ViewHolder> {

    public PreViewGoodsAdapter(List list) {
        super(list);
    }

    /**
     * Read on each bind, so after changing it the bound rows must be refreshed for the pin button
     * to appear or disappear.
     */
    public int type;//1-显示置顶按钮,0-不显示


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsList bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_top.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // Only the single value Result.getStringOne derives from majorImgs is loaded, with the
        // generic placeholder.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(bean.majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_goods_type.setText(Result.getGoodsType(bean.type));
        holder.text_name.setText(getStr(bean.name));
        holder.text_price.setText("¥" + StringUtils.reserve2(bean.price));
        // Hidden first and shown only for type 1, so a recycled holder cannot keep a visible
        // button when type is 0.
        holder.text_top.setVisibility(View.GONE);
        if(type==1){
            holder.text_top.setVisibility(View.VISIBLE);
        }
        // The label is set whether or not the button is visible: topFlag true gives the unpin
        // text, false the pin text.
        if(bean.topFlag){
            holder.text_top.setText("取消置顶");
        }else{
            holder.text_top.setText("置顶");
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_preview_goods;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_top, text_goods_type, text_name, text_price;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_top = itemView.findViewById(R.id.text_top);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
