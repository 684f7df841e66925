/*
 * Shows business qualification images. Each item is a plain String, passed through Result.getImage
 * and loaded into the row image, with place_holder as the placeholder. A row tap hands that string
 * and its position to the item listener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;

import java.util.List;

/**
 * 商家资质
 */
public class BusinessQualificationAdapter extends BaseRecyclerAdapter<String, BusinessQualificationAdapter.ViewHolder> {
    public BusinessQualificationAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_business_qualification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String dataIndex = getDatas().get(position);

        // The listener receives the raw string, not the result of Result.getImage.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,dataIndex,position));

        GlideImage.INSTANCE.loadImage(context,Result.getImage(dataIndex),holder.image, R.drawable.place_holder);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            image = view.findViewById(R.id.image);
        }
    }
}
