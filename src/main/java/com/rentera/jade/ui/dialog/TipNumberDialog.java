/*
 * Read-only dialog with two counters and no callback. data is read once in InitView, so it must be
 * set before show. btn2 is the only control wired here. Each show replaces any dialog this
 * instance still holds.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.NinetyDayCounts;

/**
 * 近 90 天的违约次数与退款次数（data，show 之前设置；为空时按 0 显示）。btn2 关闭。
 */
public class TipNumberDialog {

    public NinetyDayCounts data;

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_tip_number);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 75);
        TextView text_breach_num = view.findViewById(R.id.text_breach_num);
        TextView text_refund_num = view.findViewById(R.id.text_refund_num);
        // For example, breachNum 3 and refundNum 0 show "近90天违约次数：3次" and "近90天退款次数：0次".
        int breach = data == null ? 0 : data.breachNum;
        int refund = data == null ? 0 : data.refundNum;
        text_breach_num.setText("近90天违约次数：" + breach + "次");
        text_refund_num.setText("近90天退款次数：" + refund + "次");
        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog just closes; no result is reported to the caller.
                dismiss();
            }
        });
    }
}
