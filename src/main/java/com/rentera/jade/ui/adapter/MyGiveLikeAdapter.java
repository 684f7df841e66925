/*
 * Binds MyGiveLike records into rows with one image, the content rendered as HTML after
 * Result.getTopic, and a type icon whose selected state marks type 1. The image comes from the
 * first entry of the comma-separated files string. A row tap is forwarded with the item and
 * position to the base adapter's listener.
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.MyGiveLike;

import java.util.List;

/**
 * Adapter for items the user has liked. Each bind reads only from its own item.
 */
public class MyGiveLikeAdapter extends BaseRecyclerAdapter<MyGiveLike, MyGiveLikeAdapter.ViewHolder> {


    public MyGiveLikeAdapter(List<MyGiveLike> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_my_give_like;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGiveLike item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        //文件,图片1张,视频1个(只显示第一张图片或视频封面)
        String filesStr = item.files;
        if (!StringUtils.isEmpty(filesStr)) {
            // Splits on commas and loads only the first entry. Example: "a.jpg,b.jpg" loads a.jpg.
            String[] split = filesStr.split(",");
            // A string made only of commas splits to an empty array, so this check keeps split[0]
            // from throwing.
            if (split.length > 0) {
                GlideImage.INSTANCE.loadImage(context, Result.getImage(split[0]), holder.image, R.drawable.place_holder);
            }
        } else {
            // With no files, the placeholder is set directly on the view instead of going through
            // Glide.
            holder.image.setImageResource(R.drawable.place_holder);
        }

        //内容
        String content = Result.getTopic(item.content);
        // Topic processing happens before HTML parsing, so any markup it adds is rendered.
        holder.text_content.setText(Html.fromHtml(content));

        //0文章，1视频
        holder.image_dynamic_type.setSelected(item.type == 1);
    }

    /**
     * Caches the four row views once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        ImageView image_dynamic_type;
        TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_dynamic_type = itemView.findViewById(R.id.image_dynamic_type);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
