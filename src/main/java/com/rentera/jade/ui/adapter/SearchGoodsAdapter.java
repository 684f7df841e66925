/*
 * Binds GoodsList items into search result rows that show an image, a status label, the name and a
 * price. For each row, majorImgs goes through Result.getStringOne and then Result.getImage, and
 * the result is loaded with a placeholder. A click anywhere on the row reports the bean and
 * position to the shared item listener, and the type field decides where the status label's value
 * comes from.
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
import com.rentera.jade.bean.GoodsList;

import java.util.List;

public class SearchGoodsAdapter extends BaseRecyclerAdapter<GoodsList, SearchGoodsAdapter.ViewHolder> {

    /**
     * Controls the status label. 100 means each row uses its own item's type, and any other value
     * is shown on every row. As an int field it starts at 0, so until it is set every row shows
     * Result.getGoodsType(0).
     */
    public int type;

    public SearchGoodsAdapter(List<GoodsList> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchGoodsAdapter.ViewHolder holder, int position) {
        GoodsList bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        String images = bean.majorImgs;
        String imageUrl = Result.getStringOne(images);
        imageUrl = Result.getImage(imageUrl);
        GlideImage.INSTANCE.loadImage(context, imageUrl, holder.image, R.drawable.place_holder);
        if (type == 100) {
            holder.text_status.setText(Result.getGoodsType(bean.type));
        } else {
            holder.text_status.setText(Result.getGoodsType(type));
        }
        holder.text_name.setText(getStr(bean.name));
        // The price is formatted by StringUtils.reserve2 and prefixed with the yuan sign.
        holder.text_price.setText("¥" + StringUtils.reserve2(bean.price));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_goods;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_status;
        TextView text_name;
        TextView text_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_status = itemView.findViewById(R.id.text_status);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);
        }
    }
}
