/*
 * Shows a "bid succeeded" dialog from the d_live_the_bidding_success layout and passes its clicks
 * to a caller's ViewClick. show() builds the dialog and wires three buttons to one shared
 * listener. The dialog stays open until the caller calls dismiss().
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.AuctionResult;

/**
 * 出价成功提示
 */
public class LiveTheBiddingSuccessDialog {
    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    public AuctionResult auctionResult;


    /**
     * Any dialog this instance already built is closed before a new one is made. Because of this,
     * calling show twice never stacks two copies. InitView needs the view that getView returns, so
     * it must run after it.
     */
    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_the_bidding_success);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }


    public void dismiss() {
        // When the context is a finishing Activity this returns at once and closes nothing.
        // mContext also stays set in that case.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            // Only mContext is cleared. The builder is kept, so a later show() dismisses it once
            // more before building anew.
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);
        view.findViewById(R.id.image_now).setOnClickListener(onClickListener);
        view.findViewById(R.id.image_late).setOnClickListener(onClickListener);
        view.findViewById(R.id.text_agreement).setOnClickListener(onClickListener);

    }

    /**
     * A single listener serves image_now, image_late and text_agreement. The callback tells them
     * apart by the clicked view's id. Nothing here closes the dialog.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewClick != null) {
                viewClick.onViewClick(v);
            }
        }
    };


    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view);
    }


}
