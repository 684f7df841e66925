/*
 * Shows Reason entries as single text rows, and each row sends its Reason and position to the
 * adapter's item listener when clicked. The holder keeps the row container and text view found
 * once at creation, so binding does no view lookups.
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
import com.rentera.jade.bean.Reason;

import java.util.List;

public class SelectReasonAdapter extends BaseRecyclerAdapter<Reason,SelectReasonAdapter.ViewHolder > {

    public SelectReasonAdapter(List<Reason> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_select_reason;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Reason item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // The reason text passes through the base adapter's getStr before display instead of being
        // set directly, unlike the share adapters.
        holder.text.setText(getStr(item.text));
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            text=view.findViewById(R.id.text);
        }
    }
}
