/*
 * Shows each Label as a single text row of item_shop_label_select that holds only its name, and
 * forwards row taps with the label and its position to the shared itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.Label;

import java.util.List;

public class ShopLabelSelectAdapter extends BaseRecyclerAdapter<Label, ShopLabelSelectAdapter.ViewHolder> {

    public ShopLabelSelectAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Label bean = getDatas().get(position);
        // Re-set on every bind because holders are recycled and the listener must receive this
        // row's label.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        // The name is set as is, without the getStr wrapper that the other label adapters use.
        holder.text.setText(bean.name);
    }

    @Override
    public int layoutId(int viewType) {
        // The same row layout serves every view type.
        return R.layout.item_shop_label_select;
    }

    /**
     * Keeps the row container and its text view, both found once by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_item;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
        }
    }
}
