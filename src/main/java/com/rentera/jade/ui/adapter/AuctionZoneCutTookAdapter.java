/*
 * Shows auction goods as cards with one image, the name, the price and a bidder count, and sends
 * card taps to the item listener with the GoodsList item and its position. The image and price
 * follow the same path as the auction zone cards, but the layout is item_auction_zone_cut_took.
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

public class AuctionZoneCutTookAdapter extends BaseRecyclerAdapter<GoodsList, AuctionZoneCutTookAdapter.ViewHolder> {
    public AuctionZoneCutTookAdapter(List<GoodsList> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auction_zone_cut_took;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsList dataIndex = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        // majorImgs is reduced to one string by Result.getStringOne before Result.getImage.
        // place_holder is the placeholder drawable.
        GlideImage.INSTANCE.loadImage(context,Result.getImage(Result.getStringOne(dataIndex.majorImgs)),holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(dataIndex.name));

        holder.text_price.setText("¥"+ StringUtils.reserve2(dataIndex.price));
        // offerNum is joined straight onto "人出价" (people bid), with no formatting: an offerNum of
        // 5 shows "5人出价".
        holder.text_people_number.setText(dataIndex.offerNum+"人出价");

    }

    /**
     * Adds text_people_number to the zone card's views. All are looked up once when the row is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_price;
        TextView text_people_number;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            image = view.findViewById(R.id.image);
            text_name = view.findViewById(R.id.text_name);
            text_price = view.findViewById(R.id.text_price);
            text_people_number = view.findViewById(R.id.text_people_number);
        }
    }
}
