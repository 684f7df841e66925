/*
 * Binds SwitchCity entries into RecyclerView rows using a separate hot-list layout, showing only
 * each entry's text. It has no letter headers and no type switch. A click on a row hands the item
 * and its position to the base adapter's shared listener.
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
import com.rentera.jade.bean.thisbean.SwitchCity;

import java.util.List;

public class SwitchLocationHotAdapter extends BaseRecyclerAdapter<SwitchCity, SwitchLocationHotAdapter.ViewHolder> {

    public SwitchLocationHotAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SwitchCity sc = getDatas().get(position);
        // A new listener object is made on every bind, so the click carries the item now at this
        // position and not the one the row held before it was recycled.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sc, position));

        holder.text.setText(sc.text);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_switch_location_hot;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;

        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);

            text = itemView.findViewById(R.id.text);
        }
    }
}
