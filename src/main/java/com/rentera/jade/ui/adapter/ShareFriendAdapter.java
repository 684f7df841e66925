/*
 * Lists friends as rows with a head image and a nickname. The stored head image value is passed
 * through Result.getImage and then loaded by GlideImage with place_holder_head as the placeholder.
 * A click on a row sends the Friend and its position to the adapter's item listener.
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

public class ShareFriendAdapter extends BaseRecyclerAdapter<Friend,ShareFriendAdapter.ViewHolder > {

    public ShareFriendAdapter(List<Friend> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_share_friend;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Friend item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // headImage is not loaded as stored: Result.getImage turns it into the value GlideImage
        // receives, and place_holder_head fills the view until the image arrives.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.headImage), holder.image_head, R.drawable.place_holder_head);
        // The nickname goes through the base adapter's getStr, as the reason text does.
        holder.text_name.setText(getStr(item.nickName));
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        ImageView image_head;
        TextView text_name;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            image_head=view.findViewById(R.id.image_head);
            text_name=view.findViewById(R.id.text_name);
        }
    }
}
