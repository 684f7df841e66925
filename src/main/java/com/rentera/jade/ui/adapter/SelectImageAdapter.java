/*
 * Binds SelectImage items into picture slots, each of which is empty, a local file or a remote
 * image. An item with neither path nor url shows the add icon and hides its delete button. An item
 * with only a path loads that path, and one with a url loads it through Result.getImage even when
 * a path is also set. The slot and its delete button both report clicks to the shared item
 * listener with the bean and position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.SelectImage;

import java.util.List;

public class SelectImageAdapter extends BaseRecyclerAdapter<SelectImage, SelectImageAdapter.ViewHolder> {

    public SelectImageAdapter(List<SelectImage> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectImageAdapter.ViewHolder holder, int position) {
        SelectImage bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.image_delete.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        // Reset to visible on every bind, because the empty-slot branch hides it and the holder
        // may later be reused for a filled slot.
        holder.image_delete.setVisibility(View.VISIBLE);
        String path = bean.path;
        String url = bean.url;

        if (StringUtils.isEmpty(path) && StringUtils.isEmpty(url)) {
            holder.image_delete.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.add_to_icon);
        } else if (StringUtils.isEmpty(url)) {
            GlideImage.INSTANCE.loadImage(context, path, holder.image, R.drawable.place_holder);
        } else {
            String imageUrl = Result.getImage(url);
            GlideImage.INSTANCE.loadImage(context, imageUrl, holder.image, R.drawable.place_holder);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_select_image;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as a plain View, so the element with id layout_item in item_select_image can be
         * any kind of view.
         */
        View layout_item;
        ImageView image;
        ImageView image_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_delete = itemView.findViewById(R.id.image_delete);
        }
    }
}
