/*
 * Shows a dialog with the amount in money and two buttons. Each button closes the dialog and then
 * hands the tapped view to the ViewClick callback, so the caller tells the two choices apart by
 * view id. money must be set before show, because InitView reads it once to fill the text.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

public class LiveOfferDialog {

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;
    private Button btn1, btn2;
    private TextView text_money;
    /**
     * Read only while the dialog is built; changing it later does not update a dialog already
     * shown.
     */
    public double money;

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_offer);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Skipped while the owning Activity is finishing. Otherwise it closes the dialog and clears
     * mContext.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);

        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);
        text_money = view.findViewById(R.id.text_money);

        // The amount is formatted by StringUtils.reserve2 and prefixed with a yuan sign.
        text_money.setText("¥"+StringUtils.reserve2(money));

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });

    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
