/*
 * Binds HotSubject items into rows that show the subject name wrapped in '#' marks, such as
 * #name#. A click on the row is passed to the shared item listener along with the bean and
 * position.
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
import com.rentera.jade.bean.HotSubject;

import java.util.List;

public class SearchHotAdapter extends BaseRecyclerAdapter<HotSubject, SearchHotAdapter.ViewHolder> {

    public SearchHotAdapter(List<HotSubject> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotAdapter.ViewHolder holder, int position) {
        HotSubject bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // The marks are added only to the displayed text, so the bean handed to the click handler
        // keeps its name unchanged.
        holder.text.setText("#" + getStr(bean.name) + "#");
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_hot;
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
