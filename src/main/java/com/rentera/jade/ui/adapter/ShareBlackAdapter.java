/*
 * Binds Share entries exactly as ShareAdapter does, with the same holder fields, click wrapper and
 * binding steps; only the row layout differs. Both layouts must therefore provide views with the
 * ids layout_item, image and text.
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

public class ShareBlackAdapter extends BaseRecyclerAdapter<Share,ShareBlackAdapter.ViewHolder > {

    public ShareBlackAdapter(List<Share> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        // This layout is the only difference from ShareAdapter; removing one of the three ids from
        // it leaves the matching holder field null and breaks binding.
        return R.layout.item_share_black;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Share item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // As in ShareAdapter, the icon is a drawable resource id and the label is set directly.
        holder.image.setImageResource(item.image);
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
