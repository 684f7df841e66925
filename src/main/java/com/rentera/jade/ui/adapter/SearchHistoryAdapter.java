/*
 * Binds HistoryBean entries into rows that show each entry's text, and hands a row click to the
 * shared item listener together with the bean and its position. Each bind creates a fresh click
 * listener, so a recycled view always reports the item it currently shows.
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
import com.rentera.utils.history.HistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<HistoryBean, SearchHistoryAdapter.ViewHolder> {

    public SearchHistoryAdapter(List<HistoryBean> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryAdapter.ViewHolder holder, int position) {
        HistoryBean bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        holder.text.setText(getStr(bean.text));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_history;
    }

    /**
     * Caches the row and text views once per inflated layout, so binding does not repeat
     * findViewById.
     */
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
