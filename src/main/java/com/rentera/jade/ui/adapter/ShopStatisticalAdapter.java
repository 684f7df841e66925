/*
 * Binds a list of goods into rows that show the main image, the name, the price with a yuan sign,
 * and one counter whose source is chosen by the public type field: 0 for views, 1 for favourites,
 * 2 for cart adds. The host sets type before the rows bind, and each counter value goes through
 * Result.getNumberUnit before display. A tap on a row goes to the inherited item click listener,
 * together with the goods entry and its position.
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
 * 商品统计
 */
public class ShopStatisticalAdapter extends BaseRecyclerAdapter<Goods, ShopStatisticalAdapter.ViewHolder> {

    /**
     * Read on every bind, so changing it only affects rows bound afterwards; rows already on
     * screen keep their old counter until the adapter is refreshed.
     */
    public int type;

    public ShopStatisticalAdapter(List<Goods> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_statistical;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Goods info = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));

        // Only one picture is shown, the one Result.getStringOne picks from majorImgs, with
        // place_holder passed as the placeholder drawable.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(info.majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(info.name));
        // StringUtils.reserve2 formats the price to two decimals, as the other cart adapters do.
        holder.text_price.setText("¥" + StringUtils.reserve2(info.price));

        // There is no default branch: for a type outside 0 to 2 neither counter view is written,
        // so a recycled holder keeps the text of the row it last showed.
        switch (type) {
            //浏览量
            case 0:
                holder.text_people.setText(Result.getNumberUnit(info.browseNum));
                holder.text_people_tip.setText("人查看过");
                break;
            //收藏量
            case 1:
                holder.text_people.setText(Result.getNumberUnit(info.collectNum));
                holder.text_people_tip.setText("人已收藏");
                break;
            //加购次数
            case 2:
                holder.text_people.setText(Result.getNumberUnit(info.cartNum));
                holder.text_people_tip.setText("人已添加");
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name, text_price, text_people, text_people_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);
            text_people = itemView.findViewById(R.id.text_people);
            text_people_tip = itemView.findViewById(R.id.text_people_tip);
        }
    }
}
