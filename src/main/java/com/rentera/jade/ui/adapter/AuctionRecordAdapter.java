/*
 * Shows auction records as cards, one per GoodsAction, each with image, name, status, goods type,
 * deposit, start and current price, and a nested list of bids. Each bind fills the card from the
 * item and hands the item's offerList to a new AuctionOfferAdapter in the card's inner
 * RecyclerView. The card, the bids area and the more icon all report taps to one item listener,
 * with the item and its position. Whether the bid records are expanded is read from the item's
 * showOffer flag on every bind, so a toggle must change that flag and rebind the row before it
 * shows.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsAction;
import com.rentera.jade.bean.Offer;

import java.util.List;

/**
 * 描述：竞拍记录
 */
public class AuctionRecordAdapter extends BaseRecyclerAdapter<GoodsAction, AuctionRecordAdapter.ViewHolder> {
    public AuctionRecordAdapter(List<GoodsAction> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_auction_record;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsAction dataIndex = getDatas().get(position);

        // Three views share the same listener. The listener's onClick receives the tapped view, so
        // it can tell them apart by view id.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));
        holder.linear_bids.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));
        holder.image_more.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        GlideImage.INSTANCE.loadImage(context,Result.getImage(dataIndex.image),holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(dataIndex.name));

        // Stock always shows the literal 1; no field of the item is read for it.
        holder.text_stock.setText("库存："+1);

        // Codes 0, 1 and 2 map to the in-auction, closed and unsold labels. Any other code sets an
        // empty label rather than leaving text from a recycled card.
        String status = "";
        switch (dataIndex.status){
            case 0:
                status = "竞拍中";
                break;
            case 1:
                status = "已截拍";
                break;
            case 2:
                status = "已流拍";
                break;
        }
        holder.text_status.setText(status);

        int type = dataIndex.type;
        holder.text_goods_type.setText("商品类型："+ Result.getGoodsType(type));

        double bond = dataIndex.bond;
        // A zero deposit shows as "none". Otherwise the raw double is appended without reserve2,
        // so a deposit of 100 displays as "¥100.0".
        if (bond == 0){
            holder.text_bond.setText("保证金：无");
        }else{
            holder.text_bond.setText("保证金：¥"+bond);
        }

        holder.text_start_price.setText("¥"+ StringUtils.reserve2(dataIndex.startPrice));

        // currentPrice is a boxed Double and may be null. Null is treated as 0, which hides the
        // current-price row below.
        Double currentPrice = dataIndex.currentPrice;
        double nowPrice = (currentPrice == null ? 0 : currentPrice);
        holder.text_now_price.setText("¥"+ StringUtils.reserve2(nowPrice));
        if (nowPrice == 0){
            holder.linear_now_price.setVisibility(View.GONE);
        }else{
            holder.linear_now_price.setVisibility(View.VISIBLE);
        }

        List<Offer> offers = dataIndex.offerList;
        // The bid section follows the current price, not the offer list. A nonzero price shows it
        // even when offers is empty, and a zero price hides it even when offers holds bids.
        if (nowPrice == 0){
            holder.linear_record.setVisibility(View.GONE);
        }else{
            holder.linear_record.setVisibility(View.VISIBLE);
        }
        // The nested list is rebuilt on every bind, hidden sections included, so a recycled card
        // never keeps the previous item's bids.
        initRecyclerOffer(holder.recycler_view_record,offers);

        // True expands the price records and sets the tip to "收起" (collapse) with the alternate
        // arrow icon. False hides them and shows "出价记录" (bid record) with the plain arrow.
        boolean showOffer = dataIndex.showOffer;
        if (showOffer){
            holder.linear_record_price.setVisibility(View.VISIBLE);
            holder.text_record_tip.setText("收起");
            holder.image_record_tip.setImageResource(R.mipmap.xiala_org_icon_1);
        }else{
            holder.linear_record_price.setVisibility(View.GONE);
            holder.text_record_tip.setText("出价记录");
            holder.image_record_tip.setImageResource(R.mipmap.xiala_org_icon);
        }

    }

    /**
     * Sets a new vertical LinearLayoutManager and a new AuctionOfferAdapter on every call,
     * replacing whatever the recycled view held. setHasFixedSize tells RecyclerView that changes
     * to the adapter's contents do not change the inner list's own size.
     */
    private void initRecyclerOffer(RecyclerView recyclerView, List<Offer>dateList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);

        AuctionOfferAdapter adapter = new AuctionOfferAdapter(dateList);
        //点击事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Offer>(){
            @Override
            public void onClick(View view, Offer o, int position) {
                switch (view.getId()){

                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Looks up every child view once when the card is created, so binds only set values.
     * text_create_time is looked up here as well.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        LinearLayout linear_now_price;
        ImageView image;
        ImageView image_more;
        TextView text_status;
        TextView text_name;
        TextView text_stock;
        TextView text_goods_type;
        TextView text_bond;
        TextView text_start_price;
        TextView text_now_price;
        TextView text_create_time;
        RecyclerView recycler_view_record;
        LinearLayout linear_record;
        LinearLayout linear_bids;
        LinearLayout linear_record_price;

        TextView text_record_tip;
        ImageView image_record_tip;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            linear_now_price = view.findViewById(R.id.linear_now_price);
            image = view.findViewById(R.id.image);
            image_more = view.findViewById(R.id.image_more);
            text_status = view.findViewById(R.id.text_status);
            text_name = view.findViewById(R.id.text_name);
            text_stock = view.findViewById(R.id.text_stock);
            text_goods_type = view.findViewById(R.id.text_goods_type);
            text_bond = view.findViewById(R.id.text_bond);
            text_start_price = view.findViewById(R.id.text_start_price);
            text_now_price = view.findViewById(R.id.text_now_price);
            text_create_time = view.findViewById(R.id.text_create_time);
            recycler_view_record = view.findViewById(R.id.recycler_view_record);
            linear_record = view.findViewById(R.id.linear_record);
            linear_bids = view.findViewById(R.id.linear_bids);
            linear_record_price = view.findViewById(R.id.linear_record_price);
            text_record_tip = view.findViewById(R.id.text_record_tip);
            image_record_tip = view.findViewById(R.id.image_record_tip);
        }
    }
}
