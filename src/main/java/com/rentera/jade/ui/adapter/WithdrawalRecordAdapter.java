/*
 * Binds withdrawal records into rows that show the creation time, an amount and a status label.
 * The amount is formatted by StringUtils.reserve2 and always gets a leading "-". The label comes
 * from a switch over the numeric status.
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
import com.rentera.jade.bean.WithdrawalRecord;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseRecyclerAdapter<WithdrawalRecord, WithdrawalRecordAdapter.ViewHolder> {

    public WithdrawalRecordAdapter(List<WithdrawalRecord> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        WithdrawalRecord t = getDatas().get(position);
        // The listener is rebuilt on each bind, so a click reports the current item and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));
        holder.text_time.setText(getStr(t.createTime));
        holder.text_money.setText("-"+ StringUtils.reserve2(t.money));
        //0提现中，1提现成功，2提现失败
        int status = t.status;
        String statusStr = "";
        // The default case comes first but catches only values other than 0, 1 and 2, and those
        // give an empty label. The text is still set, so a recycled row loses its old status.
        switch (status) {
            default:
                statusStr = "";
                break;
            case 0:
                statusStr = "提现中";
                break;
            case 1:
                statusStr = "提现成功";
                break;
            case 2:
                statusStr = "提现失败";
                break;
        }
        holder.text_status.setText(statusStr);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_withdrawal_record;
    }

    /**
     * Each view is looked up once per holder. onBindViewHolder then only writes to these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_time, text_money, text_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_status = itemView.findViewById(R.id.text_status);
            text_time = itemView.findViewById(R.id.text_time);
            text_money = itemView.findViewById(R.id.text_money);
        }
    }
}
