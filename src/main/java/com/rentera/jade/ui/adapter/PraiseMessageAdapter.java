/*
 * Binds each PraiseMessageDynamic into a like-notification row. The row shows the liker's avatar
 * and nickname, the time and the first image of the liked content. It also sets a selected state
 * on the type icon and picks a tip from the message type. Taps on the row, the delete text and the
 * avatar go to the shared item listener with the row's bean and position.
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
import com.rentera.jade.bean.PraiseMessageDynamic;

import java.util.List;

public class PraiseMessageAdapter extends BaseRecyclerAdapter<PraiseMessageDynamic, PraiseMessageAdapter.ViewHolder> {

    public PraiseMessageAdapter(List list) {
        super(list);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PraiseMessageDynamic bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // The content thumbnail is the single value Result.getStringOne derives from files,
        // resolved to an image address by Result.getImage.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(bean.files)), holder.image, R.drawable.place_holder_head);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image_head, R.drawable.place_holder);
        holder.text_nick.setText(getStr(bean.nickName));
        holder.text_time.setText(getStr(bean.createTime));
        // Selected only when dynamicType is 1; any other value clears the state, which also resets
        // a recycled holder.
        holder.image_dynamic_type.setSelected(bean.dynamicType == 1);
        // Type 4 gives the liked-your-work tip and 5 the liked-your-comment tip. Any other type
        // sets an empty tip, clearing a recycled row's old text.
        String tipStr = "";
        switch (bean.type){
            case 4:
                tipStr = "赞了你的作品";
                break;
            case 5:
                tipStr = "赞了你的评论";
                break;
        }
        holder.text_tip.setText(tipStr);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_praise_message;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_delete;
        ImageView image_head, image;
        ImageView image_dynamic_type;
        TextView text_nick, text_time, text_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_delete = itemView.findViewById(R.id.text_delete);
            image_head = itemView.findViewById(R.id.image_head);
            image = itemView.findViewById(R.id.image);
            image_dynamic_type = itemView.findViewById(R.id.image_dynamic_type);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_time = itemView.findViewById(R.id.text_time);
            text_tip = itemView.findViewById(R.id.text_tip);
        }
    }
}
