/*
 * Binds a list of DynamicCategories into RecyclerView rows that show the category name and
 * highlight at most one row. For each position, onBindViewHolder fetches the bean, hands a row
 * click to the shared item listener with that bean and position, and sets the row's selected state
 * by comparing the position with selectPosition.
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
import com.rentera.jade.bean.DynamicCategories;

import java.util.List;

public class ReleaseClassifyAdapter extends BaseRecyclerAdapter<DynamicCategories, ReleaseClassifyAdapter.ViewHolder> {

    /**
     * Index of the highlighted row. The default of -1 matches no position, so no row starts
     * selected, and rows only show a new value once they are bound again.
     */
    public int selectPosition = -1;

    public ReleaseClassifyAdapter(List<DynamicCategories> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseClassifyAdapter.ViewHolder holder, int position) {
        DynamicCategories bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        holder.text.setText(getStr(bean.name));
        // This is set on every bind, to true or false, so a recycled row never keeps the highlight
        // of the item it showed before.
        holder.layout_item.setSelected(position == selectPosition);
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_release_classify;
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
