/*
 * Collects a courier company and a tracking number and passes both trimmed strings to the
 * callback. The fields are checked in a fixed order, and the dialog stays open until both are
 * filled, so the user can correct input without reopening it. Each show replaces any dialog this
 * instance still holds.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 发货：填写物流公司和物流单号。btn2 在两项都填写后关闭弹框并交给 ViewClick，btn1 只关闭。
 */
public class TheDeliveryDialog {

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_the_delivery);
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
        ViewTool.InitView(mContext, view, R.id.llParent, 80);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        final EditText edit_company = view.findViewById(R.id.edit_company);
        final EditText edit_number = view.findViewById(R.id.edit_number);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, and it strips spaces from
                // what is handed over.
                String company = edit_company.getText().toString().trim();
                String number = edit_number.getText().toString().trim();
                // The company is checked first, so with both fields empty only the company tip
                // appears. The number tip shows once the company is filled in.
                if (StringUtils.isEmpty(company)) {
                    ToastTool.showToast(mContext, "请输入物流公司");
                    return;
                }
                if (StringUtils.isEmpty(number)) {
                    ToastTool.showToast(mContext, "请输入物流单号");
                    return;
                }
                // The dialog is closed before the callback, so the handler never sees it on
                // screen.
                dismiss();
                if (viewClick != null) viewClick.onViewClick(v, company, number);
            }
        });
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        /**
         * The third argument, orderNo, carries the tracking number from edit_number.
         */
        void onViewClick(View view, String company, String orderNo);
    }
}
