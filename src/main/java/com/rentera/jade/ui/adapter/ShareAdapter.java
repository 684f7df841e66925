/*
 * Lists share targets as an icon and a label inflated from item_share. Each bind takes the icon
 * from a drawable resource id stored on the Share and sets the label directly. It attaches a click
 * wrapper that carries the item and position to the adapter's listener.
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
import com.rentera.jade.bean.Share;

import java.util.List;

public class ShareAdapter extends BaseRecyclerAdapter<Share,ShareAdapter.ViewHolder > {

    public ShareAdapter(List<Share> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_share;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Share item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // item.image is an Android resource id, not a path or URL, so no GlideImage load is
        // involved, unlike the friend and account rows.
        holder.image.setImageResource(item.image);
        // The label is set without getStr, so whatever the Share holds is shown as is.
        holder.text.setText(item.text);
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        ImageView image;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            image=view.findViewById(R.id.image);
            text=view.findViewById(R.id.text);
        }
    }
}
