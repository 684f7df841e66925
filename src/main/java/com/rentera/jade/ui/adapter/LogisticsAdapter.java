/*
 * Binds logistics tracking entries to list rows, one row per LogisticsInformation, and hides the
 * divider under the last row. The accept time is split into a time label and a date label. A
 * station text that contains "电话:" has its last 11 characters colored green, stored in the bean's
 * mobile field and made clickable. The row and the description both report clicks through the
 * shared itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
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
import com.rentera.jade.bean.LogisticsInformation;

import java.util.List;

public class LogisticsAdapter extends BaseRecyclerAdapter<LogisticsInformation, LogisticsAdapter.ViewHolder> {

    public LogisticsAdapter(List<LogisticsInformation> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int item_type) {
        return R.layout.item_logistics;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(getView(parent, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LogisticsInformation bean = getDatas().get(position);
        holder.linear_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // Reset to visible before hiding it for the last row, because a recycled holder that was
        // last before would otherwise keep its line hidden.
        holder.view_line.setVisibility(View.VISIBLE);
        if (position == getDatas().size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        }
        String accTime = bean.AcceptTime;
        // Expects at least 16 characters in the form "YYYY-MM-DD HH:MM". Characters 0 to 10 give
        // the date with its trailing space, and 11 to 15 give the HH:MM time. An empty time leaves
        // both labels unchanged.
        if (!StringUtils.isEmpty(accTime)) {
            String time = accTime.substring(11, 16);
            String data = accTime.substring(0, 11);
            holder.text_time.setText(time);
            holder.text_date.setText(data);
        }

        String acceptStation = bean.AcceptStation;
        // Cleared first so a recycled holder does not keep a phone click from an earlier row.
        holder.text_desc.setOnClickListener(null);
        if (acceptStation.contains("电话:")) {
            // The last 11 characters are taken as the number, and replace wraps every occurrence
            // of it in a green font tag that Html.fromHtml renders below. Storing it in
            // bean.mobile lets the click handler read it from the bean.
            int nowPosition = acceptStation.length();
            String telephone = acceptStation.substring(nowPosition - 11, nowPosition);
            acceptStation = acceptStation.replace(telephone, "<font color=\"" + "#21A65D" + "\">" + telephone + "</font>");
            bean.mobile = telephone;
            holder.text_desc.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        }
        holder.text_desc.setText(Html.fromHtml(acceptStation));

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_item;
        View view_line;
        TextView text_time;
        TextView text_date;
        TextView text_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_item = itemView.findViewById(R.id.linear_item);
            view_line = itemView.findViewById(R.id.view_line);

            text_time = itemView.findViewById(R.id.text_time);
            text_date = itemView.findViewById(R.id.text_date);
            text_desc = itemView.findViewById(R.id.text_desc);
        }
    }
}
