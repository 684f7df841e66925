/*
 * Lists Label rows for editing, each showing its name and goods count. The selected state comes
 * from the adapter's own list_select rather than from the label. Code outside this class fills or
 * clears list_select, and a row reflects such a change only after it is rebound, for example once
 * the adapter is notified. Taps on the row and on its select icon reach the shared listener with
 * the label and its position.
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

import java.util.ArrayList;
import java.util.List;

public class ShopLabelEditAdapter extends BaseRecyclerAdapter<Label, ShopLabelEditAdapter.ViewHolder> {

    /**
     * Holds the labels currently chosen; it is public so callers can add and remove entries, and
     * onBindViewHolder reads it through List.contains, which compares entries using Label's
     * equals.
     */
    public List<Label> list_select = new ArrayList<>();

    public ShopLabelEditAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Label bean = getDatas().get(position);
        // Re-set on every bind so a recycled holder reports the label it now shows.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean, position));

        // Shows name(count): a label Rings with 12 goods gives Rings(12).
        holder.text.setText(getStr(bean.name)+"("+bean.goodsNum+")");
        // Recomputed on every bind so recycled rows match list_select; a label counts as selected
        // only if list_select holds an equal entry.
        holder.layout_item.setSelected(list_select.contains(bean));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_label_edit;
    }

    /**
     * Finds the row's views once when the holder is created.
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
