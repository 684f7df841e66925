/*
 * Shows a bottom popup for placing a raise bid and reports the chosen amount back. Callers set
 * shopGoodsDetail and maxPrice, then call show, which rebuilds the popup and has ClickView work
 * out the starting bid and wire the buttons. price, minPrice and addPrice are shared by the click
 * handlers, and submit hands the current price to the ViewClick callback.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopGoodsDetail;

/**
 * 我要出价（增价拍）。当前价取 maxPrice，未设置（0）时取 shopGoodsDetail 的 currentPrice，
 * 再没有时取 startPrice。出价从“当前价 + 加价幅度 addPrice”起，image_add / image_reduce
 * 每次加减一个幅度，不低于起始出价。text_submit 关闭弹窗并把出价交给 ViewClick。
 * shopGoodsDetail 与 maxPrice 在 show 之前设置。
 */
public class WantOfferPop {

    public ShopGoodsDetail shopGoodsDetail;
    public double maxPrice;

    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;

    private TextView text_price;
    private double addPrice;
    private double minPrice;
    private double price;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;
        // A second show closes the earlier popup first, so only the newest builder's view gets the
        // click handlers.
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.pop_want_offer);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        // Worked example: maxPrice 0, currentPrice 120 and addPrice 10 give a current price of 120
        // and a first bid of 130. With no detail set and maxPrice 0, the bid starts at 0.
        double current = maxPrice;
        addPrice = 0;
        if (shopGoodsDetail != null) {
            addPrice = shopGoodsDetail.addPrice;
            if (current <= 0) current = shopGoodsDetail.currentPrice;
            if (current <= 0) current = shopGoodsDetail.startPrice;
        }
        // A negative step is clamped to 0. With a step of 0 both buttons leave the bid unchanged,
        // because the reduce check never fails and round2 returns the same value.
        if (addPrice < 0) addPrice = 0;
        minPrice = round2(current + addPrice);
        price = minPrice;

        TextView text_current_price = view.findViewById(R.id.text_current_price);
        TextView text_add_price = view.findViewById(R.id.text_add_price);
        text_price = view.findViewById(R.id.text_price);
        text_current_price.setText("¥" + StringUtils.reserve2(current));
        text_add_price.setText("¥" + StringUtils.reserve2(addPrice));
        showPrice();

        view.findViewById(R.id.image_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bid may fall back to minPrice but not below it. At 140 with step 10 and
                // floor 130, one press gives 130 and the next press shows the toast.
                if (price - addPrice < minPrice) {
                    ToastTool.showToast(mContext, "出价不能低于¥" + StringUtils.reserve2(minPrice));
                    return;
                }
                price = round2(price - addPrice);
                showPrice();
            }
        });
        view.findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = round2(price + addPrice);
                showPrice();
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price handed over is the last value shown in text_price.
                builder.dismiss();
                if (viewClick != null) {
                    viewClick.onViewClick(v, price);
                }
            }
        });
    }

    /**
     * 分为单位取整，避免连续加减小数后出现 150.00000000001 这样的出价
     */
    private static double round2(double value) {
        // Example: 0.1 + 0.2 is 0.30000000000000004; times 100 that rounds to 30, and 30 / 100.0
        // gives 0.3.
        return Math.round(value * 100) / 100.0;
    }

    private void showPrice() {
        text_price.setText("¥" + StringUtils.reserve2(price));
    }

    /**
     * Receives the submit button view and the bid as it stood when the popup was closed.
     */
    public interface ViewClick {
        void onViewClick(View view, double price);
    }
}
