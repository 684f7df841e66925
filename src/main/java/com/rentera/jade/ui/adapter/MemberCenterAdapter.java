/*
 * Shows membership plans as selectable rows, each with its length in days and a price prefixed
 * with the yuan sign. The highlighted row is whichever index the owner stores in selectPosition.
 * The adapter reads it only while binding, so a change shows after the rows are bound again.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.VipList;

import java.util.List;

public class MemberCenterAdapter extends BaseRecyclerAdapter<VipList, MemberCenterAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; -1 matches no position, so no row is selected.
     */
    public int selectPosition = -1;

    public MemberCenterAdapter(List<VipList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int item_type) {
        return R.layout.item_member_center;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(getView(parent, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        VipList bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_tip.setText(bean.day+"天");
        holder.text_price.setText("¥"+bean.price);

        // Set on every bind, true or false, so a recycled row drops a highlight it had for an
        // earlier position.
        holder.layout_item.setSelected(position == selectPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_tip;
        TextView text_price;
        ImageView image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_tip = itemView.findViewById(R.id.text_tip);
            text_price = itemView.findViewById(R.id.text_price);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
