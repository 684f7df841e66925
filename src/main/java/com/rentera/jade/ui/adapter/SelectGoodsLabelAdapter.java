/*
 * Binds Label items into rows that display the label name, and passes a row click to the shared
 * item listener along with the bean and position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.Label;

import java.util.List;

public class SelectGoodsLabelAdapter extends BaseRecyclerAdapter<Label, SelectGoodsLabelAdapter.ViewHolder> {

    public SelectGoodsLabelAdapter(List<Label> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGoodsLabelAdapter.ViewHolder holder, int position) {
        Label bean = getDatas().get(position);
        // A new listener is built on every bind, so the reported bean and position match the row's
        // current item after recycling.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        holder.text.setText(getStr(bean.name));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_select_goods_label;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layout_item must exist in item_select_goods_label, because binding uses it without a
         * null check.
         */
        LinearLayout layout_item;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
        }
    }
}
