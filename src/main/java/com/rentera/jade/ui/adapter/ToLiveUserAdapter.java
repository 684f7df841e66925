/*
 * Binds LiveMember items into RecyclerView rows of avatar and nickname, using the same
 * item_to_user layout as ToUserAdapter. Only the whole row is clickable, and a click hands the
 * member and its position to the base adapter's shared listener.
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
import com.rentera.jade.bean.LiveMember;

import java.util.List;

public class ToLiveUserAdapter extends BaseRecyclerAdapter<LiveMember, ToLiveUserAdapter.ViewHolder> {

    public ToLiveUserAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveMember fr = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, fr, position));

        // The stored headImage goes through Result.getImage before loading, and the head
        // placeholder drawable is given for the avatar view.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(fr.headImage), holder.image_head, R.drawable.place_holder_head);

        // Only nickName feeds the label, and it passes through getStr before it is set.
        String remark = fr.nickName;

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
            // All three views are looked up once per holder; binding then only updates their
            // content and listener.
            layout_item = itemView.findViewById(R.id.layout_item);
            image_head = itemView.findViewById(R.id.image_head);

            text_nick = itemView.findViewById(R.id.text_nick);
        }
    }
}
