/*
 * Binds GoodsCoupons items into coupon rows that show the discount, a fixed promotional line with
 * the minimum spend, and the validity period. Both the row and text_status send clicks to the
 * shared item listener with the bean and position. The row's selected state reflects whether
 * receive is empty.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.utils.DateUtils;

import java.util.List;

public class SelectCouponsAdapter extends BaseRecyclerAdapter<GoodsCoupons, SelectCouponsAdapter.ViewHolder> {

    public SelectCouponsAdapter(List<GoodsCoupons> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCouponsAdapter.ViewHolder holder, int position) {
        GoodsCoupons bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.text_status.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        holder.text_subtract_money.setText(StringUtils.reserve2(bean.subtractMoney));
        // The minimum spend is formatted by StringUtils.reserve2 and placed on the second line of
        // fixed text, after the newline.
        holder.text_satisfy_tip.setText("新人优惠，新店大促\n满" + StringUtils.reserve2(bean.satisfyMoney) + "使用");

        // Start and end are each formatted by DateUtils.dateToFormat with the pattern yyyy-MM-dd
        // and joined with one hyphen. When both format fully, this gives 10 + 1 + 10 = 21
        // characters.
        String times = DateUtils.dateToFormat(bean.startTime, "yyyy-MM-dd") + "-" + DateUtils.dateToFormat(bean.endTime, "yyyy-MM-dd");
        holder.text_time.setText(times);

        // An empty receive leaves the row unselected and anything else selects it. Both branches
        // set the state, so a recycled row never keeps the previous coupon's.
        if (StringUtils.isEmpty(bean.receive)) {
            holder.layout_item.setSelected(false);
        } else {
            holder.layout_item.setSelected(true);
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_select_coupons;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_subtract_money;
        TextView text_satisfy_tip;
        TextView text_time;
        TextView text_status;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_subtract_money = itemView.findViewById(R.id.text_subtract_money);
            text_satisfy_tip = itemView.findViewById(R.id.text_satisfy_tip);
            text_time = itemView.findViewById(R.id.text_time);
            text_status = itemView.findViewById(R.id.text_status);
        }
    }
}
