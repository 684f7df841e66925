/*
 * Binds works the user has commented on to rows of item_my_comments: head image, nickname, time,
 * the work's text, the user's comment and one work image. The row and the head image both forward
 * clicks to the shared item click listener with the Article and its position. Two inner panels
 * split each row, one for an Article whose delFlag is set and one holding the normal data, and
 * exactly one of them is visible after every bind.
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
import com.rentera.jade.bean.Article;

import java.util.List;

/**
 * 与我评论的作品
 */
public class CommentsMeAdapter extends BaseRecyclerAdapter<Article, CommentsMeAdapter.ViewHolder> {
    public CommentsMeAdapter(List<Article> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_comments;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Article item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.headImage), holder.image_head, R.drawable.place_holder_head);

        holder.text_nick.setText(getStr(item.nickName));

        holder.text_time.setText(getStr(item.createTime));

        // The work's content goes through Result.getTopic, while the comment below goes through
        // getStr and Result.getTextResult; both results are then parsed as HTML.
        String content = Result.getTopic(item.content);

        holder.text_content.setText(Html.fromHtml(content));

        holder.text_comment_content.setText(Html.fromHtml(Result.getTextResult(getStr(item.commentContent))));

        // Result.getFileList turns the files field into a list, and the next line calls size() on
        // it, so a null return would throw a NullPointerException here.
        List<String> fileLists = Result.getFileList(item.files);

        // Only the first file is shown. When the list is empty, no load is started and the placeholder is shown.
        if (fileLists.size() != 0) {
            String img = fileLists.get(0);
            GlideImage.INSTANCE.loadImage(context, Result.getImage(img), holder.image, R.drawable.place_holder);
        } else {
            // The empty branch still calls loadImage, with a null source and the placeholder, so
            // the image view is handed to GlideImage on every bind whether or not the work has a
            // file.
            GlideImage.INSTANCE.loadImage(context, null, holder.image, R.drawable.place_holder);
        }


        // Hiding both panels first and then showing one leaves a single visible panel, whatever a
        // recycled holder showed: delFlag true shows linear_have_delete, and false shows
        // linear_data.
        holder.linear_have_delete.setVisibility(View.GONE);
        holder.linear_data.setVisibility(View.GONE);

        if (item.delFlag) {

            holder.linear_have_delete.setVisibility(View.VISIBLE);

        } else {

            holder.linear_data.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Caches the row's views once per holder, including the two panels that the delFlag check
     * toggles.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        //删除
        LinearLayout linear_have_delete;
        //数据
        LinearLayout linear_data;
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
        //评论内容
        TextView text_comment_content;
        //作品内容
        TextView text_content;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_have_delete = itemView.findViewById(R.id.linear_have_delete);
            linear_data = itemView.findViewById(R.id.linear_data);
            image_head = itemView.findViewById(R.id.image_head);
            image = itemView.findViewById(R.id.image);
            image_dynamic_type = itemView.findViewById(R.id.image_dynamic_type);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_time = itemView.findViewById(R.id.text_time);
            text_comment_content = itemView.findViewById(R.id.text_comment_content);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
