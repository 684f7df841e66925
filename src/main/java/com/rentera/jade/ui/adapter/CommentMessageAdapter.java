/*
 * Binds comment notifications to rows of the item_comment_message layout for a RecyclerView,
 * taking each entry from the list the base adapter holds. Each bind wires the row, its delete text
 * and its head image to one shared item click listener, which receives the clicked view along with
 * the entry and its position. It then loads two images through GlideImage, fills nickname and
 * time, picks a fixed tip from the numeric type and renders the content as HTML.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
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
import com.rentera.jade.bean.CommentMessageDynamic;

import java.util.List;

/**
 * 评论消息适配器
 */
public class CommentMessageAdapter extends BaseRecyclerAdapter<CommentMessageDynamic, CommentMessageAdapter.ViewHolder> {
    public CommentMessageAdapter(List<CommentMessageDynamic> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_comment_message;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every view below is set again on each bind, because the holder may have been showing
        // another position before being recycled.
        CommentMessageDynamic item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.text_delete.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // Result.getStringOne reduces the files field to one string, which Result.getImage then
        // turns into the source passed to loadImage.
        String imgs = Result.getStringOne(item.files);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(imgs), holder.image, R.drawable.place_holder_head);

        String headStr = Result.getImage(item.headImage);

        GlideImage.INSTANCE.loadImage(context, headStr, holder.image_head, R.drawable.place_holder);

        holder.text_nick.setText(getStr(item.nickName));

        holder.text_time.setText(getStr(item.createTime));

        // Selected only when dynamicType is 1; every other value, including 0, clears it, so a
        // recycled row never keeps the previous row's state.
        holder.image_dynamic_type.setSelected(item.dynamicType == 1 ? true : false);

        // Starting from an empty tip means a type outside 1 to 3 shows blank text instead of the
        // tip of whichever row the holder showed before.
        String tip = "";

        // For example, type 2 yields the reply tip, while type 4 matches no case and keeps the
        // empty string.
        switch (item.type) {
            case 1:
                tip = "评论了你的作品";
                break;
            case 2:
                tip = "回复了你的评论";
                break;
            case 3:
                tip = "在作品中提到你";
                break;
        }

        holder.text_tip.setText(tip);

        // getStr runs first on the raw content, then Result.getTextResult, and Html.fromHtml
        // parses the result, so markup in the content is rendered rather than shown as literal
        // text.
        holder.text_content.setText(Html.fromHtml(Result.getTextResult(getStr(item.content))));
    }


    /**
     * Holds the row's views, looked up once when the holder is created so that binding makes no
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        //删除
        TextView text_delete;
        //头像
        ImageView image_head;
        //图片
        ImageView image;
        //话题标识
        ImageView image_dynamic_type;
        //昵称
        TextView text_nick;
        //时间
        TextView text_time;
        //消息提示
        TextView text_tip;
        //消息内容
        TextView text_content;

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
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
