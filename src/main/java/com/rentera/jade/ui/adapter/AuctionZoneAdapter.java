/*
 * Shows auction zone goods as cards, each with one image, the name and the price. A card tap goes
 * to the item listener with the GoodsList item and its position.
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

/**
 * 描述：拍卖专区
 */
public class AuctionZoneAdapter extends BaseRecyclerAdapter<GoodsList, AuctionZoneAdapter.ViewHolder> {
    public AuctionZoneAdapter(List<GoodsList> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auction_zone;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsList dataIndex = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        // Only one image is used: majorImgs goes through Result.getStringOne, the result goes
        // through Result.getImage, and place_holder is the placeholder drawable.
        GlideImage.INSTANCE.loadImage(context,Result.getImage(Result.getStringOne(dataIndex.majorImgs)),holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(dataIndex.name));

        // The price goes through StringUtils.reserve2 and then gets the yuan sign in front.
        holder.text_price.setText("¥"+ StringUtils.reserve2(dataIndex.price));


    }

    /**
     * Holds the row's four views, each looked up once when the row view is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_price;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            image = view.findViewById(R.id.image);
            text_name = view.findViewById(R.id.text_name);
            text_price = view.findViewById(R.id.text_price);
        }
    }
}
