/*
 * Shows the bargaining goods list. Each GoodsList row gets a main image, name, price, offer count
 * and a bar label that depends on interceptFlag. Only the whole row forwards clicks, passing the
 * item and its position to the shared item click listener.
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
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;

import java.util.List;

/**
 * 砍价适配器
 */
public class CutTookAdapter extends BaseRecyclerAdapter<GoodsList, CutTookAdapter.ViewHolder> {
    public CutTookAdapter(List<GoodsList> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_cut_took;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GoodsList item = getDatas().get(position);

        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, item, position));

        // Result.getStringOne reduces majorImgs to one string, which Result.getImage turns into
        // the source passed to loadImage.
        String majorImgs = Result.getStringOne(item.majorImgs);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(majorImgs), holder.image, R.drawable.place_holder);

        holder.text_name.setText(getStr(item.name));

        // The price is prefixed with ¥ and formatted by StringUtils.reserve2.
        holder.text_price.setText("¥" + StringUtils.reserve2(item.price));

        // The offer count is concatenated as it is, so an offerNum of 12 shows as 12人出价.
        holder.text_people_number.setText(item.offerNum + "人出价");

        // text_bar is visible only when interceptFlag equals 1, and any other value, including 0,
        // hides it. Both branches set the visibility, so a recycled row does not keep the previous
        // row's state.
        if(item.interceptFlag == 1){
            holder.text_bar.setVisibility(View.VISIBLE);
        }else{
            holder.text_bar.setVisibility(View.GONE);
        }

    }


    /**
     * Caches the row's views once per holder, including text_status and text_bar.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_people_number;
        TextView text_price;
        TextView text_status;
        TextView text_bar;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_people_number = itemView.findViewById(R.id.text_people_number);
            text_price = itemView.findViewById(R.id.text_price);
            text_status = itemView.findViewById(R.id.text_status);
            text_bar = itemView.findViewById(R.id.text_bar);
        }
    }
}
