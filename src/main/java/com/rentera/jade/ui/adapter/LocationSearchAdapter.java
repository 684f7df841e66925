/*
 * Lists AMap PoiItem search results in item_location_search rows. Each row is one line of text
 * joined from the province, city, ad name and title. A click on layout_item reports the PoiItem
 * and its position to itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;

import java.util.List;

public class LocationSearchAdapter extends BaseRecyclerAdapter<PoiItem, LocationSearchAdapter.ViewHolder> {


    public LocationSearchAdapter(List<PoiItem> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PoiItem bean = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // Each part goes through getStr, and the parts are joined with no separator. For example,
        // the parts "A", "B", "C" and "D" show as "ABCD".
        String address = getStr(bean.getProvinceName()) +getStr(bean.getCityName())+ getStr(bean.getAdName()) + getStr(bean.getTitle());
        holder.text.setText(address);
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_location_search;
    }


    /**
     * Caches the single text view and the clickable row container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        LinearLayout layout_item;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
        }
    }
}
