/*
 * Binds wallet transactions into rows that show a signed amount, the creation time and a label
 * chosen from the record's numeric type. The sign comes from the boolean genre field and the label
 * from a switch. Both are recomputed on every bind, so recycled rows carry no stale text.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.WalletRecord;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WalletDetailAdapter extends BaseRecyclerAdapter<WalletRecord, WalletDetailAdapter.ViewHolder> {

    public WalletDetailAdapter(List<WalletRecord> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        WalletRecord t = getDatas().get(position);
        // The listener is rebuilt on each bind, so a click reports the item and position currently
        // shown.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));
        // When genre is true the amount is shown with "+", and when false with "-". The money
        // value is appended as it is, with no formatting.
        if (t.genre) {
            holder.text_money.setText("+" + t.money);
        } else {
            holder.text_money.setText("-" + t.money);
        }
        holder.text_time.setText(getStr(t.createTime));
        //类型1购买会员套餐，2充值，3提现，4提现退款，5店铺保证金缴纳，6店铺保证金退款，7拍卖保证金支付，8拍卖保证金退款，9拍卖保证金已支付10拍卖保证金已退款
        int type = t.type;
        String tip = "";
        // Case order does not matter because each case breaks. Type 0 and any unlisted type give
        // an empty label, and types 9 and 10 reuse the labels of 7 and 8. Types 11 to 13 cover the
        // merchant order penalty, fee and refund.
        switch (type) {
            case 0:
            default:
                tip = "";
                break;
            case 1:
                tip = "购买会员套餐";
                break;
            case 2:
                tip = "充值";
                break;
            case 3:
                tip = "提现";
                break;
            case 4:
                tip = "提现退款";
                break;
            case 5:
                tip = "店铺保证金缴纳";
                break;
            case 6:
                tip = "店铺保证金退款";
                break;
            case 7:
            case 9:
                tip = "拍卖保证金支付";
                break;
            case 8:
            case 10:
                tip = "拍卖保证金退款";
                break;
            case 11:
                tip="商家收取订单违约金";
                break;
            case 12:
                tip="商家订单费用";
                break;
            case 13:
                tip="商家订单退款";
                break;
        }
        // The label is set even when it is empty, which clears any text left by a recycled row.
        holder.text_tip.setText(tip);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_wallet_detail;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_tip, text_time, text_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_tip = itemView.findViewById(R.id.text_tip);
            text_time = itemView.findViewById(R.id.text_time);
            text_money = itemView.findViewById(R.id.text_money);
        }
    }
}
