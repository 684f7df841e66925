/*
 * Shows each Label as a row of item_shop_label with its name and goods count, and marks the row
 * selected when the label's topFlag is set. Taps on the row and on its select icon both go to the
 * shared itemViewOnClickListener with the label and its position.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.Label;

import java.util.List;

public class ShopLabelAdapter extends BaseRecyclerAdapter<Label, ShopLabelAdapter.ViewHolder> {

    public ShopLabelAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Label bean = getDatas().get(position);
        // Set on every bind because holders are recycled, so each tap reports the label currently
        // shown.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));

        // Renders as name(count): a label named Rings with goodsNum 12 shows Rings(12); only the
        // name goes through getStr, while goodsNum is appended directly.
        holder.text.setText(getStr(bean.name)+"("+bean.goodsNum+")");
        // Set on every bind, whether true or false, so a recycled row never keeps another label's
        // selection; ViewGroup.setSelected also passes the state to the row's children.
        holder.layout_item.setSelected(bean.topFlag);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_label;
    }

    /**
     * Looks up the row, text and select icon once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_item;
        TextView text;
        ImageView image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
