/*
 * Lists favorited goods with image, type label, name and a price formatted by
 * StringUtils.reserve2, and marks entries whose delFlag is set with a failure overlay. In edit
 * mode each row shows a mark whose selected state reflects membership in selectList, which callers
 * fill and clear. Changes to isEdit and selectList only take effect when rows are bound again.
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
import com.rentera.jade.bean.CollectGoods;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsAdapter extends BaseRecyclerAdapter<CollectGoods, CollectGoodsAdapter.ViewHolder> {

    public boolean isEdit;
    /**
     * Starts empty in the constructor; membership is tested with List.contains, so it relies on
     * CollectGoods.equals.
     */
    public List<CollectGoods> selectList;


    public CollectGoodsAdapter(List list) {
        super(list);
        selectList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(getView(viewGroup, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CollectGoods shop = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, shop, position));

        // Uses the single entry Result.getStringOne takes from majorImgs, with the place_holder
        // drawable as fallback.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(shop.majorImgs)), holder.image, R.drawable.place_holder);

        holder.text_goods_type.setText(Result.getGoodsType(shop.type));
        holder.text_name.setText(getStr(shop.name));
        holder.text_price.setText("¥" + StringUtils.reserve2(shop.price));

        // Hidden first, then shown for delFlag, so a recycled holder does not keep a previous
        // item's overlay.
        holder.linear_failure.setVisibility(View.GONE);
        if (shop.delFlag) {
            holder.linear_failure.setVisibility(View.VISIBLE);
        }

        // Same reset pattern: the mark is visible only while isEdit is true.
        holder.image_edit.setVisibility(View.GONE);
        if (isEdit) {
            holder.image_edit.setVisibility(View.VISIBLE);
        }

        // Selected state is set even outside edit mode, so the mark is already correct when
        // editing is switched on and rows rebind.
        boolean contains = selectList.contains(shop);
        holder.image_edit.setSelected(contains);

    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_collect_goods;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_failure;
        ImageView image, image_edit;
        TextView text_goods_type, text_name, text_price;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_failure = itemView.findViewById(R.id.linear_failure);
            image = itemView.findViewById(R.id.image);
            image_edit = itemView.findViewById(R.id.image_edit);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);

        }
    }


}
