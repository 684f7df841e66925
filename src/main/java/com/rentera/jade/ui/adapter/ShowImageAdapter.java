/*
 * Displays a grid of image thumbnails from URL strings and handles taps according to the
 * adapter-wide type. With type 0, a tap opens the big-image viewer over the whole list, starting
 * at the tapped position. Any other type shows a play icon on every item, and a tap opens the
 * video page for videoUrl.
 */
package com.rentera.jade.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.utils.StartToBigImageUtils;

import java.util.List;

public class ShowImageAdapter extends BaseRecyclerAdapter<String, ShowImageAdapter.ViewHolder> {

    /**
     * Read at both bind time and click time, so rows that are already bound only update their play
     * icons after the adapter is notified of a change.
     */
    public int type;//0：图片  1：视频
    /**
     * One URL for the whole adapter: every item opens this same video, whichever image was tapped.
     */
    public String videoUrl;

    public ShowImageAdapter(List<String> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String url = getDatas().get(position);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(url), holder.image, R.drawable.place_holder);
        if (type == 0) {
            holder.image_play.setVisibility(View.GONE);
        } else {
            holder.image_play.setVisibility(View.VISIBLE);
        }
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // context must be an Activity here, because the cast throws otherwise; the
                    // full data list and the bound position are passed to the viewer.
                    StartToBigImageUtils.startList((Activity) context, getDatas(), position);
                } else {
                    Bundle bundle = new Bundle();
                    // The video URL is passed under the key url after going through
                    // Result.getImage, like the thumbnails.
                    bundle.putString("url", Result.getImage(videoUrl));
                    StartTool.INSTANCE.start((Activity) context, PageEnum.PlayVideo, bundle);
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_image;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View layout_item;
        ImageView image;
        ImageView image_play;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_play = itemView.findViewById(R.id.image_play);
        }
    }
}
