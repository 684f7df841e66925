/*
 * Binds SystemNotice items into RecyclerView rows, each showing the notice's creation time and its
 * content. Every row forwards both a click and a long click, with the notice and its position, to
 * listeners held by the base adapter, so the screen using it decides what each press does.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.BaseItemViewOnLongClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.SystemNotice;

import java.util.List;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemNotice, SystemMessageAdapter.ViewHolder> {

    public SystemMessageAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemNotice sn = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sn, position));
        // The long press reports through its own listener field, separate from the one plain
        // clicks use, but with the same notice and position.
        holder.layout_item.setOnLongClickListener(new BaseItemViewOnLongClick(itemViewOnLongClickListener,sn,position));

        // The time is shown as it arrives, with no parsing or reformatting; both texts pass
        // through the base adapter's getStr first.
        holder.text_time.setText(getStr(sn.createTime));
        holder.text_content.setText(getStr(sn.content));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_system_message;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;

        TextView text_time, text_content;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);

            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
