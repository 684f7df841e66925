/*
 * Binds SwitchCity entries into RecyclerView rows, showing each entry's text and, when the entry
 * has a letter, a letter header above it. The public type field is set by the caller and, when it
 * equals 1, turns every header off, so one adapter serves both a grouped and a plain list. Row
 * clicks go to the base adapter's shared listener with the item and its position.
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
import com.rentera.jade.bean.thisbean.SwitchCity;

import java.util.List;

public class SwitchLocationAdapter extends BaseRecyclerAdapter<SwitchCity, SwitchLocationAdapter.ViewHolder> {

    /**
     * Display mode read on every bind: 1 hides all letter headers, and any other value (0 by
     * default) shows them for entries that carry a letter. A change only affects rows bound after
     * it.
     */
    public int type;

    public SwitchLocationAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SwitchCity sc = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sc, position));

        holder.text.setText(sc.text);

        /**
         * 字母说明
         */
        String letter = sc.letter;
        // Both branches set visibility because rows are recycled; without the GONE branch, a row
        // that once showed a header would keep it for an entry with no letter.
        if (!StringUtils.isEmpty(letter) && type != 1) {
            holder.linear_letter.setVisibility(View.VISIBLE);
            holder.text_letter.setText(letter);
        } else {
            holder.linear_letter.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_switch_location;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item, linear_letter;

        TextView text , text_letter;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);

            text = itemView.findViewById(R.id.text);

            linear_letter = itemView.findViewById(R.id.linear_letter);
            text_letter = itemView.findViewById(R.id.text_letter);
        }
    }
}
