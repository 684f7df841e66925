/*
 * Lists goods classification labels as selectable rows and highlights the one at selectPosition.
 * The adapter never changes selectPosition itself. The caller handling the row tap must set it and
 * refresh the rows for the highlight to move.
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

public class GoodsClassifyAdapter extends BaseRecyclerAdapter<Label, GoodsClassifyAdapter.ViewHolder> {

    public GoodsClassifyAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    /**
     * -1 matches no adapter position, so no row starts out selected.
     */
    public int selectPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Label lists = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));

        // name goes straight to setText instead of through getStr as in the other adapters.
        holder.text.setText(lists.name);
        // Set on every bind, so a recycled row drops a stale highlight.
        holder.layout_item.setSelected(position == selectPosition);
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_goods_classify;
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
