/*
 * Binds a list of PhotoSize items into RecyclerView rows, each showing its ratio as text. The base
 * adapter supplies the data list, inflates the view named by layoutId, and holds the shared click
 * listener that each row forwards its item and position to.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.PhotoSize;

import java.util.List;

public class ShowPhotoSizeAdapter extends BaseRecyclerAdapter<PhotoSize, ShowPhotoSizeAdapter.ViewHolder> {

    public ShowPhotoSizeAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's click listener is rebuilt here with this item and position, so a recycled row
        // reports the size it shows now, not the one it held before.
        PhotoSize photoSize = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, photoSize, position));

        // Joins the two ratio fields with a colon, so ratioX 16 and ratioY 9 show as 16:9.
        holder.text.setText(photoSize.ratioX + ":" + photoSize.ratioY);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_show_photo_size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so later binds only update them.
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
        }
    }
}
