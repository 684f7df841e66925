/*
 * Binds Article items into RecyclerView rows, each showing the author's avatar, nickname and time,
 * the content with topic markup rendered as HTML, and a thumbnail from the first attached file.
 * The delFlag field chooses whether a row shows its content block or a deleted notice. The bind
 * also marks an article as video when its files text contains .mp4, writing type 1 back onto the
 * item, and an icon's selected state follows that type. Clicks on the row and on the avatar both
 * go to the same shared listener with the same item and position.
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;

import java.util.List;

public class ThumbUpToMeAdapter extends BaseRecyclerAdapter<Article, ThumbUpToMeAdapter.ViewHolder> {

    public ThumbUpToMeAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Article sc = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sc, position));

        // The avatar is wired with the same listener, item and position as the whole row.
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, sc, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(sc.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(sc.nickName));
        holder.text_time.setText(getStr(sc.createTime));

        String content = sc.content;
        // Topic markup is converted by Result.getTopic first, and Html.fromHtml then turns the
        // result into styled text.
        content = Result.getTopic(content);
        holder.text_content.setText(Html.fromHtml(content));

        String files = sc.files;
        List<String> fl = Result.getFileList(files);
        // Only the first file is used as the thumbnail; without files the placeholder is shown.
        if (fl.size() != 0) {
            String path = fl.get(0);
            GlideImage.INSTANCE.loadImage(context, Result.getImage(path), holder.image , R.drawable.place_holder);
        } else {
            // The load is still made without a path, so the recycled view is given the placeholder
            // rather than left as it was.
            GlideImage.INSTANCE.loadImage(context, null, holder.image, R.drawable.place_holder);
        }

        /**
         * 删除
         */
        holder.linear_have_delete.setVisibility(View.GONE);
        // Both blocks are hidden first and then exactly one is shown, so each row displays either
        // the deleted notice or the content, never both and never neither, even after recycling.
        holder.linear_data.setVisibility(View.GONE);
        if (sc.delFlag) {
            holder.linear_have_delete.setVisibility(View.VISIBLE);
        } else {
            holder.linear_data.setVisibility(View.VISIBLE);
        }

        // The type becomes 1 when the files text contains .mp4 anywhere, for example a.jpg,b.mp4.
        // The change is written onto the Article in the list, and this code never resets it, so a
        // type that is already 1 stays 1.
        if (!StringUtils.isEmpty(sc.files)) {
            if (sc.files.contains(".mp4")) {
                sc.type = 1;
            }
        }

        // The icon is selected for type 1 and unselected for any other type; setting it both ways
        // clears the state a recycled row carried over.
        holder.image_dynamic_type.setSelected(sc.type == 1 ? true : false);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_thumb_up_to_me;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item,
                linear_have_delete, linear_data;

        ImageView image_head, image , image_dynamic_type ;

        TextView text_nick, text_time, text_content;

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
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
