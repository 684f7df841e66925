/*
 * Shows photo album folders as list rows, each with the folder's first image as a thumbnail and
 * its name. Row taps go to the shared item listener with the folder and its position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.ql.photo.model.MediaFolder;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.jade.R;

import java.util.List;

public class ShowAlbumFolderAdapter extends BaseRecyclerAdapter<MediaFolder, ShowAlbumFolderAdapter.ViewHolder> {

    public ShowAlbumFolderAdapter(List<MediaFolder> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaFolder info = getDatas().get(position);

        // The listener is rebuilt on each bind so that a recycled row reports its current folder
        // and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, info, position));
        GlideImage.INSTANCE.loadImage(context, info.getFirstImagePath(), holder.image, R.drawable.place_holder);
        // 所有 is passed to getStr as the alternative text for the folder name.
        holder.text.setText(getStr(info.getName(), "所有"));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_show_album_folder;
    }

    /**
     * Only layout_item, image and text are looked up, and all three are set on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        ImageView image;
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
