/*
 * Shows the bid list for one auctioned item, with one row per Offer, and each card of the auction
 * record list builds one of these. Row order carries meaning: position 0 is shown as the leading
 * bid and every later row as outbid, so callers must pass the offers with the leading bid first.
 * Each row shows the bidder's avatar, a masked number, the amount and the time. A row tap goes to
 * the listener set on the adapter, along with the offer and its position.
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
import com.rentera.jade.bean.Offer;

import java.util.List;

public class AuctionOfferAdapter extends BaseRecyclerAdapter<Offer, AuctionOfferAdapter.ViewHolder> {
    public AuctionOfferAdapter(List<Offer> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auction_offer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Offer dataIndex = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        // Only the first row stays unselected, so the layout's selected state can style outbid
        // rows apart from the leader; the status text below uses the same position test, so the
        // two always agree.
        holder.layout_item.setSelected(position != 0);

        holder.text_status.setText(position != 0 ? "出局":"领先");

        GlideImage.INSTANCE.loadImage(context,Result.getImage(dataIndex.headImage),
                holder.image_head, R.drawable.place_holder);

        // The number is masked to its first and last characters with five stars between, whatever
        // its length: "A123456" becomes "A*****6", and "7" becomes "7*****7". An empty value skips
        // masking and goes straight to getStr.
        String no = dataIndex.no;
        if (!StringUtils.isEmpty(no)){
            String nFirst = no.substring(0,1);
            String nEnd = no.substring(no.length()-1,no.length());
            no = nFirst+"*****"+nEnd;
        }
        holder.text_no.setText("玉和里号："+getStr(no));
        // The amount goes through StringUtils.reserve2 before the yuan sign is added.
        holder.text_price.setText("出价：¥"+ StringUtils.reserve2(dataIndex.money));
        holder.text_time.setText(getStr(dataIndex.createTime));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_status;
        ImageView image_head;
        TextView text_no;
        TextView text_price;
        TextView text_time;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            text_status = view.findViewById(R.id.text_status);
            image_head = view.findViewById(R.id.image_head);
            text_no = view.findViewById(R.id.text_no);
            text_price = view.findViewById(R.id.text_price);
            text_time = view.findViewById(R.id.text_time);
        }
    }
}
