/*
 * Fills the grid nested in each ShopClassifyChildAdapter row with one text cell per child
 * category, showing the name through getStr. A click sends the item and position to the item
 * listener. The parent adapter sets that listener so it passes layout_item clicks to its ViewClick
 * callback together with the parent category.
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
import com.rentera.jade.bean.Classify;

import java.util.List;

public class ShopClassifyChildItemAdapter extends BaseRecyclerAdapter<Classify,ShopClassifyChildItemAdapter.ViewHolder > {
    public ShopClassifyChildItemAdapter(List<Classify> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_shop_classify_child_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Classify item = getDatas().get(position);
        // The parent's listener forwards only clicks whose view id is layout_item, so the wrapper
        // must stay on this view for child taps to reach ViewClick.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.text.setText(getStr(item.name));
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            text=view.findViewById(R.id.text);
        }
    }
}
