/*
 * Shows a dropdown popup from the p_select_properties layout under an anchor view, sized to the
 * anchor's width and the screen space below it, and marks the anchor selected until the popup
 * closes. show returns the inflated view for the caller to fill, and dismiss closes the popup last
 * shown.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.jade.R;

/**
 * 实现视图操作的显示
 */

public class ShowBottomViewPop {


    private PopupWindow mPopupWindow;

    public ShowBottomViewPop() {

    }

    public View show(Context context, View view) {
        // 获取控件在屏幕上的位置信息
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        System.out.println("x:" + x + "y:" + y + "," + view.getWidth());


        // 控件下方剩余的屏幕高度

        int heightWindow = DisplayTool.INSTANCE.getScreenHeight(context) - y;


        // 引入窗口配置文件
        View inflate = LayoutInflater.from(context).inflate(R.layout.p_select_properties, null);
        // 创建PopupWidow对象
        mPopupWindow = new PopupWindow(inflate);

        int width = view.getWidth();

        // A zero width, as for an anchor not yet measured, falls back to 110 dp.
        if (width == 0) width = DensityTool.Companion.dp2px(context, 110.0F);

        // 宽度等于 该控件的宽度

        mPopupWindow.setWidth(width);

        // Heights are in pixels: with 900 px below the anchor at density 3, the space is capped to
        // 600 and the popup gets 600 - 150 = 450 px; at 300 px or less it gets a fixed 250.
        if (heightWindow > 300) {
            // 设置弹出窗体的高
            if (heightWindow > 600) heightWindow = 600;
            mPopupWindow.setHeight(heightWindow - DensityTool.Companion.dp2px(context, 50.0F));
        } else {
            mPopupWindow.setHeight(250);
        }

        mPopupWindow.setFocusable(true);

        // With room below, the popup drops 10 px under the anchor; otherwise the -280 offset lifts
        // it upward. Below API 19 the gravity overload is unavailable, so it opens at the default
        // position.
        if (heightWindow > 300) {
            if (Build.VERSION.SDK_INT >= 19) {
                int xoff = 0;
                int yoff = 10;
                mPopupWindow.showAsDropDown(view, xoff, yoff, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(view);
            }
        } else {
            int yoff = -280;
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(view, 0, yoff, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(view);
            }
        }

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the selection state set below whenever the popup closes.
                view.setSelected(false);
            }
        });

        view.setSelected(true);

        mPopupWindow.update();
        return inflate;
    }

    public void dismiss() {
        // Guards against dismiss being called before any show.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

}
