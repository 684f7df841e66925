/*
 * Lists blacklisted users with avatar, nickname and fan count. Three views in each row report
 * taps: the row, the avatar and the remove text. Each sends the same BlackUser and position, so
 * the listener set on the adapter tells them apart by the tapped view's id.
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
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.BlackUser;

import java.util.List;

/**
 * 描述：黑名单
 */
public class BlackListAdapter extends BaseRecyclerAdapter<BlackUser, BlackListAdapter.ViewHolder> {
    public BlackListAdapter(List<BlackUser> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_black_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BlackUser dataIndex = getDatas().get(position);

        // Each of the three views gets its own BaseItemViewOnClick built from the same listener,
        // item and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));
        holder.text_remove.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        // Avatars use place_holder_head as the placeholder instead of the general place_holder
        // used for goods images.
        GlideImage.INSTANCE.loadImage(context,Result.getImage(dataIndex.headImage),
                holder.image_head, R.drawable.place_holder_head);

        holder.text_nick.setText(getStr(dataIndex.nickName));
        // fansNum goes through Result.getNumberUnit before the label is added.
        holder.text_fans.setText("粉丝："+ Result.getNumberUnit(dataIndex.fansNum));

        // The VIP badge is hidden on every row, whatever the data. Because rows are recycled,
        // showing it for some users would need a per-bind choice here.
        holder.image_vip.setVisibility(View.GONE);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_head;
        ImageView image_vip;
        TextView text_remove;
        TextView text_nick;
        TextView text_fans;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            image_head = view.findViewById(R.id.image_head);
            image_vip = view.findViewById(R.id.image_vip);
            text_remove = view.findViewById(R.id.text_remove);
            text_nick = view.findViewById(R.id.text_nick);
            text_fans = view.findViewById(R.id.text_fans);
        }
    }
}
