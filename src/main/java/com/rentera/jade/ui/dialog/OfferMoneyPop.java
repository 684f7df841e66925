/*
 * A bottom popup from the p_offer_money layout that shows a bid price for confirmation. Close and
 * cancel only dismiss it. Submit dismisses it and then notifies the caller's ViewClick.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

/**
 * 价格确认
 */
public class OfferMoneyPop {
    private Context mContext;
    private View view;
    private PopupWindowView.Builder builder;
    private TextView text_price;
    /**
     * Must be set before show(). Because of the string concatenation below, a null price is
     * displayed as the text "null".
     */
    public String price;

    public View show(Context mContext, View view, ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(mContext, R.layout.p_offer_money);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        ClickView();
        return this.view;

    }

    private void ClickView() {
        text_price = view.findViewById(R.id.text_price);


        text_price.setText(""+price);

        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

            }
        });
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, and it closes even when no callback
                // is set.
                builder.dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });

    }


    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view);
    }

}
