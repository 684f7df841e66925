/*
 * Shows an auction result dialog with the price and the bidder's number, then closes it on its own
 * after a fixed countdown. auctionResult and type must be set before show, because InitView reads
 * them once while filling the text. show replaces any dialog this instance still shows, and the
 * countdown restarts with each show.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.AuctionResult;

/**
 * 竞价结果
 */
public class LiveTheBiddingHaveDialog {

    /**
     * Must be non-null when show runs; money and no are read from it.
     */
    public AuctionResult auctionResult;

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;
    private CountDownTimer timer;

    /**
     * 1是中标
     */
    public int type;

    private TextView text_price, text_is_anchor, text_nick, text_one;

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_the_bidding_have);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Does nothing while the owning Activity is finishing. Otherwise it closes the dialog and
     * clears mContext, and the timer's onFinish also ends here.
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

        text_price = view.findViewById(R.id.text_price);
        text_is_anchor = view.findViewById(R.id.text_is_anchor);
        text_nick = view.findViewById(R.id.text_nick);
        text_one = view.findViewById(R.id.text_one);

        text_price.setText("¥"+auctionResult.money);
        text_nick.setText("玉和里号:"+auctionResult.no);
        // Default label for any type other than 1, which also keeps the anchor label visible.
        text_one.setText("栏标");


        // For type 1 the label is replaced and the anchor label is removed from layout with GONE.
        if(type==1){
            text_one.setText("中标");
            text_is_anchor.setVisibility(View.GONE);
        }

        // The interval equals the total, so onTick does nothing and onFinish closes the dialog
        // after about 3 seconds. The timer is stored, and the previous one is cancelled when the
        // dialog is shown again. Its dismiss acts on whichever builder is current when it fires.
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

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }

    /**
     * Forwards a clicked view to the callback only when one has been set.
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
