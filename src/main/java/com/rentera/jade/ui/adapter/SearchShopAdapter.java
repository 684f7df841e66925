/*
 * Binds Store items into shop search rows: a logo with a head-shaped placeholder, the store name,
 * a grade label, a bond amount and two counters. The logo is resolved by Result.getImage before
 * loading, the bond is formatted by StringUtils.reserve2, and the grade is turned into text by
 * Result.getStoreType. The row reports clicks to the shared item listener with the bean and
 * position.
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
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Store;

import java.util.List;

public class SearchShopAdapter extends BaseRecyclerAdapter<Store, SearchShopAdapter.ViewHolder> {

    public SearchShopAdapter(List<Store> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchShopAdapter.ViewHolder holder, int position) {
        Store bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        String imageUrl = Result.getImage(bean.logo);
        GlideImage.INSTANCE.loadImage(context, imageUrl, holder.image_store_head, R.drawable.place_holder_head);
        holder.text_store_name.setText(getStr(bean.name));
        holder.text_bond.setText(StringUtils.reserve2(bean.bond));
        // String.valueOf is used so setText receives a CharSequence, never a bare int that
        // TextView would look up as a string resource id. The same applies to evaluateNum on the
        // next line.
        holder.text_breach_num.setText(String.valueOf(bean.breachNum));
        holder.text_comment_num.setText(String.valueOf(bean.evaluateNum));
        holder.text_store_type.setText(Result.getStoreType(bean.grade));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_shop;
    }

    /**
     * Holds the seven views the row binds, found once when the holder is created so recycled rows
     * reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_store_head;
        TextView text_store_name;
        TextView text_store_type;
        TextView text_bond;
        TextView text_breach_num;
        TextView text_comment_num;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_store_type = itemView.findViewById(R.id.text_store_type);
            text_bond = itemView.findViewById(R.id.text_bond);
            text_breach_num = itemView.findViewById(R.id.text_breach_num);
            text_comment_num = itemView.findViewById(R.id.text_comment_num);
        }
    }
}
