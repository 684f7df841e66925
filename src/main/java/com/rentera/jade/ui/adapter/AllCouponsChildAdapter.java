/*
 * Binds Coupon items to rows of a nested list, showing the discount amount, the name with its
 * spending threshold on a second line, and the validity range. Row clicks go to the item listener
 * with the coupon and its position.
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
import com.rentera.jade.bean.Coupon;

import java.util.List;

public class AllCouponsChildAdapter extends BaseRecyclerAdapter<Coupon, AllCouponsChildAdapter.ViewHolder> {

    public AllCouponsChildAdapter(List<Coupon> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_coupons_child;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Coupon coupon = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, coupon, position));

        // Appending an empty string turns the amount into its default string form.
        holder.text_price.setText(coupon.subtractMoney + "");
        // For example, name "Store" with satisfyMoney 100 shows "Store" and then "满100使用" on the
        // next line.
        holder.text_name_tip.setText(getStr(coupon.name) + "\n满" + coupon.satisfyMoney + "使用");
        // Start and end times are joined by a hyphen, e.g. "S" and "E" give "S-E".
        holder.text_time.setText(getStr(coupon.startTime) + "-" + getStr(coupon.endTime));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_select;
        TextView text_price;
        TextView text_name_tip;
        TextView text_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_select = itemView.findViewById(R.id.image_select);
            text_price = itemView.findViewById(R.id.text_price);
            text_name_tip = itemView.findViewById(R.id.text_name_tip);
            text_time = itemView.findViewById(R.id.text_time);
        }
    }
}
