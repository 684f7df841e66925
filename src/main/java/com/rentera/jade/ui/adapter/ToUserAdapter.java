/*
 * Binds Friend items into RecyclerView rows of avatar and nickname using the item_to_user layout.
 * A tap on the whole row and a tap on the avatar both go to the base adapter's shared listener
 * with the same friend and position.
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
import com.rentera.jade.bean.Friend;

import java.util.List;

public class ToUserAdapter extends BaseRecyclerAdapter<Friend, ToUserAdapter.ViewHolder> {

    public ToUserAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Friend fr = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, fr, position));

        // The avatar gets its own listener object, built with the same listener, friend and
        // position as the row's.
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, fr, position));

        // The stored headImage goes through Result.getImage before loading, and the head
        // placeholder drawable is the fallback for the avatar.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(fr.headImage), holder.image_head, R.drawable.place_holder_head);

        String remark = fr.nickName;

        // Only nickName is shown, passed through getStr before it is set.
        holder.text_nick.setText(getStr(remark));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_to_user;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;

        ImageView image_head;

        TextView text_nick;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_head = itemView.findViewById(R.id.image_head);

            text_nick = itemView.findViewById(R.id.text_nick);
        }
    }
}
