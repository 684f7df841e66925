/*
 * Lists the current user's own bids on an item as numbered lines, each with its amount. As in the
 * item bid list, position 0 stays unselected so it can be styled apart from later bids. The
 * numbering comes only from the position, so the order of the passed list decides which bid is
 * labelled first.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Offer;

import java.util.List;

public class AuctionOfferMyAdapter extends BaseRecyclerAdapter<Offer, AuctionOfferMyAdapter.ViewHolder> {
    public AuctionOfferMyAdapter(List<Offer> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_offer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Offer dataIndex = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        holder.layout_item.setSelected(position != 0);

        // The label counts from one: position 0 shows "第1次出价：" and position 2 shows "第3次出价：".
        holder.text_index.setText("第"+(position+1)+"次出价：");
        holder.text_money.setText("¥"+ StringUtils.reserve2(dataIndex.money));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_index;
        TextView text_money;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            text_index = view.findViewById(R.id.text_index);
            text_money = view.findViewById(R.id.text_money);
        }
    }
}
