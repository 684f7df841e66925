/*
 * Binds follower notification rows. Each row shows an avatar, a nickname, a region and a creation
 * time, plus an attention button whose look Result.setUserAttention sets from the item's status.
 * Taps on the row, the button and the avatar all reach itemViewOnClickListener with the same item
 * and position, so the receiver tells them apart by view id.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.FansMessage;

import java.util.List;

/**
 * <粉丝消息>
 */
public class FansListAdapter extends BaseRecyclerAdapter<FansMessage, FansListAdapter.ViewHolder> {

    /**
     * The list is untyped, but each element is read back as a FansMessage when its row binds.
     */
    public FansListAdapter(List datas) {
        super(datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FansMessage lists = getDatas().get(position);

        // Listeners are rebuilt on each bind, so recycled rows report the item they currently
        // show.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.text_attention.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        // A status of 1 maps to code 2, and every other value, including 0, maps to 0. As a result
        // setUserAttention only ever receives 0 or 2 from this adapter.
        int status = lists.status == 1 ? 2 : 0;
        Result.setUserAttention(holder.text_attention, status);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(lists.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(lists.nickName));
        holder.text_address.setText(getStr(lists.regionName));
        // createTime is shown exactly as given, without the relative formatting that the comment
        // adapters apply.
        holder.text_time.setText(getStr(lists.createTime));
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_fans_list;
    }


    /**
     * Looks each child view up once per inflated row, so every later bind reuses the same
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_attention;
        ImageView image_head;
        TextView text_nick;
        TextView text_address;
        TextView text_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_attention = itemView.findViewById(R.id.text_attention);
            image_head = itemView.findViewById(R.id.image_head);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_address = itemView.findViewById(R.id.text_address);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
