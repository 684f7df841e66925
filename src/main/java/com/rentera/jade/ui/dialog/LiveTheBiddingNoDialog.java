/*
 * Shows an auction result dialog and closes it on its own after about three seconds. show cancels
 * any pending countdown and dismisses the previous dialog before building the new one. This keeps
 * an earlier timer from closing the new dialog early. The countdown itself is started from a
 * Runnable posted to the dialog's root view.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.AuctionResult;

/**
 * 竞价结果
 */
public class LiveTheBiddingNoDialog {

    public AuctionResult auctionResult;

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;
    private CountDownTimer timer;

    /**
     * The timer is cancelled first, so a countdown from an earlier show cannot fire dismiss on the
     * dialog built here.
     */
    public View show(Context mContext) {
        this.mContext = mContext;
        if (timer != null) {
            timer.cancel();
        }
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_the_bidding_no);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Does nothing while the owning Activity is finishing. mContext is kept after closing, so the
     * finishing check still applies when the countdown calls this later.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);

        // Posting defers the timer start to a later turn of the UI thread's message queue instead
        // of starting it inside show.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The interval equals the total, so onTick does nothing and the dialog closes
                // after about 3 seconds. The timer is stored so a later show can cancel it.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(3000, 3000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dismiss();
                    }
                }.start();
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    /**
     * Forwards a clicked view to the callback when one is set.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (viewClick != null) {
                viewClick.onViewClick(v);
            }
        }
    };
}
