/*
 * Binds local media entries into cells that show a thumbnail, a selected state and, for videos
 * only, a duration label. The chosen items live in the public list_select, which the adapter only
 * reads: each bind marks a cell selected when its entry is in that list, so a caller that changes
 * list_select must refresh the adapter before the cells update. Clicks on the cell and on its
 * select icon both reach the same item listener, each carrying the entry and its position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.ql.photo.media.type.MediaType;
import com.cn.ql.photo.model.MediaEntity;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.jade.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoAlbumAdapter extends BaseRecyclerAdapter<MediaEntity,SelectPhotoAlbumAdapter.ViewHolder > {
    /**
     * Read-only here; membership is tested with List.contains, so whether a cell counts as
     * selected depends on MediaEntity's equals.
     */
    public List<MediaEntity> list_select = new ArrayList<>();

    public SelectPhotoAlbumAdapter(List<MediaEntity> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_select_photo_album;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaEntity item = getDatas().get(position);
        // The cell and the select icon get wrappers with the same item and position, so one
        // listener receives both clicks and can tell them apart only by the view.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        String path=item.getLocalPath();
        System.out.println("hello path:" + path);
        GlideImage.INSTANCE.loadImage(context, path, holder.image, R.drawable.place_holder);
        // The duration text is filled for every entry but shown only for videos; the explicit GONE
        // branch is needed because a recycled holder would otherwise keep a video's label on a
        // photo.
        setTime(holder,item);
        if(item.getFileType() == MediaType.VIDEO.get()) {//视频
            holder.text_time.setVisibility(View.VISIBLE);
        } else{
            holder.text_time.setVisibility(View.GONE);
        }
        // Set to true or false on every bind, because a recycled holder still carries the previous
        // entry's selected state.
        holder.layout_item.setSelected(list_select.contains(item));
    }

    // Shows the duration as mm:ss
    private void setTime(ViewHolder holder, MediaEntity item) {
        // The duration is treated as milliseconds and split into zero-padded minutes and seconds,
        // e.g. 125000 gives 125 seconds, minute 2 and second 5, shown as "02:05"; minutes are not
        // capped, so 6000000 gives "100:00".
        long uTime = item.getDuration() / 1000;
        long minute = uTime / 60;
        long second = uTime % 60;
        String minuteStr = minute + "";
        String secondStr = second + "";
        if (minute < 10) {
            minuteStr = "0" + minute;
        }
        if (second < 10) {
            secondStr = "0" + second;
        }
        holder.text_time.setText(minuteStr + ":" + secondStr);
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        FrameLayout layout_item;
        ImageView image;
        ImageView image_select;
        TextView text_time;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            image=view.findViewById(R.id.image);
            image_select=view.findViewById(R.id.image_select);
            text_time=view.findViewById(R.id.text_time);
        }
    }
}
