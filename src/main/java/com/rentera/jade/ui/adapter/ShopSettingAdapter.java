/*
 * Shows a list of setting entries, each an icon resource and a label from a ShopSetting. A click
 * on the row goes to itemViewOnClickListener with the entry and its position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopSetting;

import java.util.List;

public class ShopSettingAdapter extends BaseRecyclerAdapter<ShopSetting, ShopSettingAdapter.ViewHolder> {

    public ShopSettingAdapter(List<ShopSetting> dataList) {
        super(dataList);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_setting;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ViewHolder(getView(parent, itemType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopSetting userCenterData = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, userCenterData, position));
        // image goes to setImageResource, so it must be a drawable resource id rather than an
        // address. The label is passed to setText unchanged.
        holder.image.setImageResource(userCenterData.image);
        holder.text.setText(userCenterData.text);
    }

    /**
     * Caches the row container, icon and label once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
