/*
 * Shows a list of margin rows whose only bound behaviour is a click listener. Nothing from the
 * Bean is written into the views, so each row displays only what the item_wallet_margin layout
 * itself contains.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.Bean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WalletMarginAdapter extends BaseRecyclerAdapter<Bean, WalletMarginAdapter.ViewHolder> {

    public WalletMarginAdapter(List<Bean> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Bean t = getDatas().get(position);
        // The listener carries the item and position. Because the row shows no item data, this is
        // how a caller learns which entry was tapped.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,t,position));

    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_wallet_margin;
    }

    /**
     * Only the clickable root is looked up; any other views in the layout stay as inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
        }
    }
}
