/*
 * Binds auction entries into rows that show a store logo and name, the lot's image and name, its
 * starting price, its bond and a creation time. Both images go through Result.getImage, each with
 * its own placeholder drawable passed to GlideImage. Both prices are formatted by
 * StringUtils.reserve2 before a currency sign is prepended.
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
import com.rentera.jade.bean.WalletTheAuction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WalletTheAuctionAdapter extends BaseRecyclerAdapter<WalletTheAuction, WalletTheAuctionAdapter.ViewHolder> {

    public WalletTheAuctionAdapter(List<WalletTheAuction> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        WalletTheAuction t = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));
        // The store logo gets the head placeholder, and the lot image gets the general
        // placeholder.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(t.storeLogo), holder.image_store_head, R.drawable.place_holder_head);
        holder.text_store_name.setText(getStr(t.storeName));
        // The image field is first passed through Result.getStringOne and then through getImage.
        // storeLogo, by contrast, goes straight to getImage.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(t.image)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(t.name));
        // The start price is prefixed with the half-width sign U+00A5 and the bond with the
        // full-width sign U+FFE5. They render differently, and any text matching on these views
        // must allow for both.
        holder.text_start_price.setText("¥" + StringUtils.reserve2(t.startPrice));
        holder.text_bond.setText("￥" + StringUtils.reserve2(t.bond));
        // Every text view is set on each bind, so a recycled holder never shows a previous row's
        // values.
        holder.text_time.setText(getStr(t.createTime));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_wallet_the_auction;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_store_head,image;
        TextView text_store_name,text_name,text_start_price,text_bond,text_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            image = itemView.findViewById(R.id.image);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_name = itemView.findViewById(R.id.text_name);
            text_start_price = itemView.findViewById(R.id.text_start_price);
            text_bond = itemView.findViewById(R.id.text_bond);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
