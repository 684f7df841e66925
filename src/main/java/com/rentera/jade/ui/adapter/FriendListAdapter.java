/*
 * Binds user rows for friend lists: an avatar, a name, a follower count, a store badge and an
 * attention button. The button code comes from the item's nullable status. That status is first
 * remapped when accountId is nonzero, then folded through the adapter's type. Both public fields
 * are read on each bind, so changing them only shows after the rows rebind. Taps on the row, the
 * avatar and the button reach itemViewOnClickListener with the item and position.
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
import com.rentera.jade.bean.Friend;

import java.util.List;

public class FriendListAdapter extends BaseRecyclerAdapter<Friend, FriendListAdapter.ViewHolder> {

    public FriendListAdapter(List datas) {
        super(datas);
    }

    /**
     * Selects how status turns into the button code. Only 0, 1 and 2 have branches; any other
     * value leaves the code at 0.
     */
    public int type;
    /**
     * A nonzero value triggers the status remap in onBindViewHolder.
     */
    public int accountId;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Friend lists = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));
        holder.text_status.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, lists, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(lists.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_name.setText(getStr(lists.nickName));

        Integer status = lists.status;

        // Viewing another account: map its relation status onto the attention state
        if (accountId != 0) {
            // null becomes 0, 0 becomes 1, and 1 becomes 2. Any other value passes through
            // unchanged.
            if (status == null) {
                status = 0;
            } else if (status == 0) {
                status = 1;
            } else if (status == 1) {
                status = 2;
            }
        }

        // status can still be null here only when accountId is 0.
        status = status == null ? 0 : status;
        int result = 0;
        // Example: with accountId 5, status null and type 1, status becomes 0, so the code is 1.
        // With accountId 0, status 1 and type 0, the code is 2.
        if (type != 0) {
            if (type == 1) {
                result = status == 0 ? 1 : 2;
            } else if (type == 2) {
                result = 2;
            }
        } else {
            result = status == 0 ? 0 : 2;
        }
        Result.setUserAttention(holder.text_status, result);
        holder.text_fans_number.setText("粉丝：" + lists.fansNum);
        Integer storeId = lists.storeId;
        // A null storeId counts as 0, which hides the store badge; any other value shows it.
        storeId = storeId == null ? 0 : storeId;
        if (storeId == 0) {
            holder.text_store.setVisibility(View.GONE);
        } else {
            holder.text_store.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_friend_list;
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout layout_item;
        ImageView image_head;
        TextView text_name;
        TextView text_fans_number;
        TextView text_store;
        TextView text_status;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_fans_number = itemView.findViewById(R.id.text_fans_number);
            text_store = itemView.findViewById(R.id.text_store);
            text_status = itemView.findViewById(R.id.text_status);
        }
    }

}
