/*
 * Shows a single-choice list of Bean options, each a text with a check image that is visible only
 * on the row whose position equals selectPosition. Row clicks go to itemViewOnClickListener with
 * the Bean and its position.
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
import com.rentera.jade.bean.Bean;

import java.util.List;

public class CirclePermissionsAdapter extends BaseRecyclerAdapter<Bean, CirclePermissionsAdapter.ViewHolder> {
    /**
     * Defaults to 0, so the first row is checked until a caller assigns another index. A new value
     * shows only after the rows are bound again, e.g. through a notify call.
     */
    public int selectPosition;

    public CirclePermissionsAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(getView(viewGroup, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Bean coupon = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, coupon, position));
        holder.text.setText(coupon.text);

        // Both branches set visibility, so a recycled holder never keeps another row's check mark;
        // an index outside the list checks no row.
        if (position == selectPosition) {
            holder.image_select.setVisibility(View.VISIBLE);
        } else {
            holder.image_select.setVisibility(View.GONE);
        }
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_circle_permissions;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text;
        ImageView image_select;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text = itemView.findViewById(R.id.text);
            image_select = itemView.findViewById(R.id.image_select);

        }
    }


}
