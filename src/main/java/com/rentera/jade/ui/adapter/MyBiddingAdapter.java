/*
 * Lists the auctions the user has bid on, with image, name, a price labelled by auction type, a
 * result text from joinStatus and a goods-type label. The type branch sets the price label first,
 * and the joinStatus switch runs after it, so a won bid overwrites that label. Each branch sets
 * both texts, so a recycled row shows no value left from an earlier item.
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
import com.rentera.jade.bean.Auction;

import java.util.List;

public class MyBiddingAdapter extends BaseRecyclerAdapter<Auction, MyBiddingAdapter.ViewHolder> {

    public MyBiddingAdapter(List<Auction> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int item_type) {
        return R.layout.item_my_bidding;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(getView(parent, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Auction bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.image), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(bean.name));

        int type = bean.type;
        // Type 2 shows the current price and type 3 the starting price. Any other type clears both
        // views.
        if (type == 2) {
            holder.text_type_tip.setText("当前价格:");
            // Prices are formatted by StringUtils.reserve2 and prefixed with the yuan sign.
            holder.text_price.setText("¥" + StringUtils.reserve2(bean.price));
        } else if (type == 3) {
            holder.text_type_tip.setText("起拍价:");
            holder.text_price.setText("¥" + StringUtils.reserve2(bean.price));
        } else {
            holder.text_type_tip.setText("");
            holder.text_price.setText("");
        }

        String str = "";
        int joinStatus = bean.joinStatus;
        // joinStatus 0 shows "竞拍中", 1 to 3 show "竞拍成功", and 4 and 5 show "竞拍失败". Any other value
        // shows an empty result.
        switch (joinStatus) {
            case 0:
                str = "竞拍中";
                break;
            case 1:
            case 2:
            case 3:
                // For a won bid this replaces the label chosen in the type branch, whatever the
                // type. The price text set there is kept.
                holder.text_type_tip.setText("当价格:");
                str = "竞拍成功";
                break;
            case 4:
            case 5:
                str = "竞拍失败";
                break;
            default:
                str = "";
        }

        holder.text_type.setText(str);
        // Uses the same bean.type that chose the price label above.
        holder.text_status.setText(Result.getGoodsType(bean.type));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_status;
        ImageView image;
        TextView text_name;
        TextView text_type;
        TextView text_price;
        TextView text_type_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_status = itemView.findViewById(R.id.text_status);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_type = itemView.findViewById(R.id.text_type);
            text_price = itemView.findViewById(R.id.text_price);
            text_type_tip = itemView.findViewById(R.id.text_type_tip);
        }
    }
}
