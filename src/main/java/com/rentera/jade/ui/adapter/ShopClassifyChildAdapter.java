/*
 * Shows second-level categories, each row with its name and, when it has children, a nested
 * three-column grid of them built with ShopClassifyChildItemAdapter. Clicks on a row go to the
 * usual item listener. Clicks inside a nested grid go to the separate ViewClick callback with both
 * the parent category and the clicked child. The nested listener reads viewClick when a click
 * happens, so setViewClick works whether it is called before or after binding.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.jade.R;
import com.rentera.jade.bean.Classify;

import java.util.List;

public class ShopClassifyChildAdapter extends BaseRecyclerAdapter<Classify,ShopClassifyChildAdapter.ViewHolder > {
    public ShopClassifyChildAdapter(List<Classify> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_shop_classify_child;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Classify item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        holder.text.setText(getStr(item.name));
        List<Classify> list_item=item.children;
        // A null list and an empty list are treated alike, and both hide the grid and the bottom
        // divider; the else branch shows them again because holders are recycled.
        if(list_item==null||list_item.size()==0) {
            holder.recycler_view_item.setVisibility(View.GONE);
            holder.view_bottom.setVisibility(View.GONE);
        }else{
            showRecycler(holder.recycler_view_item,item,list_item);
            holder.recycler_view_item.setVisibility(View.VISIBLE);
            holder.view_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void showRecycler(RecyclerView recyclerView,Classify item,List<Classify> list_item){
        // A new layout manager and a new child adapter are made on every bind, so a recycled row
        // simply replaces the previous row's grid; setHasFixedSize tells RecyclerView that content
        // changes do not alter its size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3); // 3列
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        ShopClassifyChildItemAdapter classifyAdapter= new ShopClassifyChildItemAdapter(list_item);
        // The anonymous listener captures this row's parent item, so each grid reports its clicks
        // paired with the right parent. Only clicks on views with id layout_item are forwarded,
        // and nothing happens while viewClick is unset.
        classifyAdapter.setItemViewOnClickListener(new ItemViewOnClickListener(){
            @Override
            public void onClick(View view, Object o, int position) {
                Classify item_item=(Classify) o;
                if(view.getId()==R.id.layout_item) {
                    if(viewClick!=null)
                        viewClick.onViewClick(view,item,item_item);
                }
            }
        });
        recyclerView.setAdapter(classifyAdapter);
    }

    /**
     * Null until setViewClick is called; it is checked on each click, not at bind time.
     */
    private ViewClick viewClick;
    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }
    /**
     * Receives nested grid clicks: item is the parent category and item_item the child that was
     * tapped.
     */
    public interface ViewClick {
        void onViewClick(View view,Classify item,Classify item_item);
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        RecyclerView recycler_view_item;
        TextView text;
        View view_bottom;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            recycler_view_item=view.findViewById(R.id.recycler_view_item);
            text=view.findViewById(R.id.text);
            view_bottom=view.findViewById(R.id.view_bottom);
        }
    }
}
