/*
 * Shows a single-choice list of categories in which only the row at selectPosition is drawn
 * selected and shows its select icon. The selection is just an index. Clicking a row only forwards
 * the item and position to the listener, so the caller must update selectPosition and refresh the
 * list itself.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.Classify;

import java.util.List;

public class ShopClassifyAdapter extends BaseRecyclerAdapter<Classify,ShopClassifyAdapter.ViewHolder > {
    /**
     * Defaults to 0, so the first row starts highlighted; an index outside the list highlights no
     * row.
     */
    public int selectPosition;
    public ShopClassifyAdapter(List<Classify> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_shop_classify;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Classify item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // Every holder is first reset to unselected because holders are recycled, and then only
        // the matching position is switched on; INVISIBLE keeps the icon's space so the text does
        // not shift.
        holder.layout_item.setSelected(false);
        holder.image_select.setVisibility(View.INVISIBLE);
        if(position == selectPosition) {
            holder.layout_item.setSelected(true);
            holder.image_select.setVisibility(View.VISIBLE);
        }
        holder.text.setText(getStr(item.name));
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        ImageView image_select;
        TextView text;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            image_select=view.findViewById(R.id.image_select);
            text=view.findViewById(R.id.text);
        }
    }
}
