/*
 * Binds HotSubject items into RecyclerView rows that show each topic name wrapped in hash signs. A
 * tap on a row passes the subject and its position to the base adapter's shared listener.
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
import com.rentera.jade.bean.HotSubject;

import java.util.List;

public class TopicSearchAdapter extends BaseRecyclerAdapter<HotSubject, TopicSearchAdapter.ViewHolder> {

    public TopicSearchAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotSubject sc = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sc, position));

        // Wraps the name in hash signs, so a name of travel shows as #travel#.
        holder.text.setText("#"+sc.name+"#");
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_topic_search;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;

        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so later binds only update them.
            layout_item = itemView.findViewById(R.id.layout_item);

            text = itemView.findViewById(R.id.text);
        }
    }
}
