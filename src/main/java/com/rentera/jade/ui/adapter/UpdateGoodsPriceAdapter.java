/*
 * Binds OrderGoods items into rows that show an image, name, type and quantity next to an editable
 * price field. The original price appears as the field's hint, while the field's text shows any
 * price already typed, which is kept in the item's editPrice. Each holder keeps its current
 * TextWatcher, so a rebind can detach the old watcher, set the text, then attach a fresh one tied
 * to the new item. Typed prices therefore live on the items rather than in the views. Rows have no
 * click listener.
 */
package com.rentera.jade.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;

import java.util.List;

public class UpdateGoodsPriceAdapter extends BaseRecyclerAdapter<OrderGoods, UpdateGoodsPriceAdapter.ViewHolder> {

    public UpdateGoodsPriceAdapter(List datas) {
        super(datas);
    }

    @Override
    public UpdateGoodsPriceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpdateGoodsPriceAdapter.ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderGoods orderGoods = getDatas().get(position);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(orderGoods.image), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(orderGoods.name));
        holder.text_goods_type.setText(Result.getGoodsType(orderGoods.type));
        holder.text_number.setText("x" + orderGoods.num);

        // The hint is a yuan sign followed by the item's own price formatted by
        // StringUtils.reserve2, so the field reads as the current price until something is typed.
        holder.edit_price.setHint("¥"+StringUtils.reserve2(orderGoods.price));

        // The old watcher must come off before setText; otherwise writing this item's editPrice
        // would fire the watcher still bound to the item this row showed before and copy the text
        // onto that item.
        if (holder.priceWatcher != null) {
            holder.edit_price.removeTextChangedListener(holder.priceWatcher);
        }
        holder.edit_price.setText(orderGoods.editPrice);

        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only non-empty text is stored, so clearing the field leaves editPrice at its last
            // typed value instead of emptying it.
            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString();
                if (!StringUtils.isEmpty(price)) {
                    orderGoods.editPrice = price;
                }
            }
        };
        holder.edit_price.addTextChangedListener(holder.priceWatcher);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_update_goods_price;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        TextView text_name, text_goods_type, text_number;

        EditText edit_price;

        /**
         * Watcher attached to edit_price for the item bound most recently, kept so the next bind
         * can remove it.
         */
        TextWatcher priceWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_number = itemView.findViewById(R.id.text_number);
            edit_price = itemView.findViewById(R.id.edit_price);
        }
    }
}
