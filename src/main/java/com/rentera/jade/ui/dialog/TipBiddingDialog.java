/*
 * Shows a winning bid price and routes three buttons to one ViewClick. secretlyPrice is read only
 * in InitView, so it must be set before show, and a later change appears only on the next show.
 * Callers tell text_agreement from text_pay by the view id passed to onViewClick.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 竞拍成功：显示成交价 secretlyPrice（show 之前设置）。text_agreement 交给 ViewClick 打开交易规则，
 * 弹框不关；text_pay 与 image_close 关闭弹框，随后调用 onDismiss（调用方据此关闭页面）。
 * 弹框不能用返回键或点外部关闭。
 */
public class TipBiddingDialog {

    public String secretlyPrice;

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_tip_bidding);
        builder.show(false);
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
        TextView text_price = view.findViewById(R.id.text_price);
        // The price goes through StringUtils.reserve2 and gets the yuan sign added in front.
        text_price.setText("¥" + StringUtils.reserve2(secretlyPrice));
        view.findViewById(R.id.text_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open, so after the rules are shown the user is still asked to
                // pay or close.
                if (viewClick != null) viewClick.onViewClick(v);
            }
        });
        view.findViewById(R.id.text_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is: close, then onViewClick with text_pay, then onDismiss. So the
                // caller's pay handling runs before its close handling.
                dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                    viewClick.onDismiss();
                }
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Closing without paying skips onViewClick and reports only onDismiss.
                if (viewClick != null) viewClick.onDismiss();
            }
        });
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view);

        void onDismiss();
    }
}
