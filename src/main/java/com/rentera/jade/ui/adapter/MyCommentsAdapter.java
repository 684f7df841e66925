/*
 * Binds Article records into rows for the signed-in account's comments. The avatar and nickname
 * come from Account.getInstance() on every row, not from the article. The time, article text,
 * comment text and first file come from the item. The article text goes through Result.getTopic
 * and the comment through getStr and Result.getTextResult, and both are then rendered with
 * Html.fromHtml. Exactly one of two panels is visible, chosen by the item's delFlag. A row tap is
 * forwarded with the item and position.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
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
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Article;

import java.util.List;

/**
 * Adapter for the user's own comments on articles. Every row shows the same avatar and nickname,
 * so they change only when the account data changes and the list is rebound.
 */
public class MyCommentsAdapter extends BaseRecyclerAdapter<Article, MyCommentsAdapter.ViewHolder> {


    public MyCommentsAdapter(List<Article> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is read by position from the base adapter's list. Clicks below capture this
        // position as it was at bind time.
        Article item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        //头像图片
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Account.getInstance().headImage), holder.image_head, R.drawable.place_holder_head);
        //昵称
        holder.text_nick.setText(getStr(Account.getInstance().nickName));
        //发布时间
        holder.text_time.setText(getStr(item.createTime));
        //内容
        String content = Result.getTopic(item.content);
        // The topic-processed content is parsed as HTML, so markup in it is rendered rather than
        // shown as text.
        holder.text_content.setText(Html.fromHtml(content));
        //评论内容
        holder.text_comment_content.setText(Html.fromHtml(Result.getTextResult(getStr(item.commentContent))));

        //文件,图片1张,视频1个(只显示第一张图片或视频封面)
        List<String> files = Result.getFileList(item.files);
        // Only the first file is loaded. With no files, the image view shows the placeholder.
        if (files.size() != 0) {
            // Only index 0 is used, so later files never load for this row.
            String result = files.get(0);
            //文件路径
            GlideImage.INSTANCE.loadImage(context, Result.getImage(result), holder.image, R.drawable.place_holder);
        } else {
            // The load is still issued, with a null path, so every bind sets this view and it
            // never keeps the image of a recycled row.
            GlideImage.INSTANCE.loadImage(context, null, holder.image, R.drawable.place_holder);
        }

        // Both panels are hidden first and then exactly one is shown, so a recycled row never
        // shows both or neither.
        holder.linear_have_delete.setVisibility(View.GONE);
        holder.linear_data.setVisibility(View.GONE);
        // A true delFlag shows the deleted panel in place of the article data.
        if (item.delFlag) {
            holder.linear_have_delete.setVisibility(View.VISIBLE);
        } else {
            holder.linear_data.setVisibility(View.VISIBLE);
        }
        //0文章，1视频
        holder.image_dynamic_type.setSelected(item.type == 1);
    }

    /**
     * Holds the row's panels, images and texts, looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        LinearLayout linear_have_delete;
        LinearLayout linear_data;

        ImageView image_head;
        ImageView image;
        ImageView image_dynamic_type;

        TextView text_nick;
        TextView text_time;
        TextView text_comment_content;
        TextView text_content;

        public ViewHolder(@NonNull View itemView) {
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
