/*
 * Shows a small focusable sort popup anchored to a trigger view, as wide as the trigger, and marks
 * the trigger selected until it closes. It drops below the trigger when enough room remains under
 * the trigger's top edge, and otherwise shifts above it. show() returns the inflated p_select_sort
 * content for the caller to wire. dismiss() closes the latest popup, if one exists.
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

public class ShowSelectSortPop {
    private PopupWindow mPopupWindow;

    public View show(Context mContext, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        System.out.println("x:" + x + "y:" + y + "," + v.getWidth());
        // Room left under the trigger's top edge. For example, height 1920 and y 400 give 1520,
        // which is above 300, so the popup opens downward with a 10 px gap.
        int distance = DisplayTool.INSTANCE.getScreenHeight(mContext) - y;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.p_select_sort, null);
        mPopupWindow = new PopupWindow(contentView);
//- - - - - - - - - - - - - - - - - - 设置宽和高- - - - - - - - - - - - - -
        int width = v.getWidth();
        // Width 0 means the trigger has not been measured yet, so 110 dp is used as the popup
        // width.
        int screenWidth = width;
        if (screenWidth == 0) {
            screenWidth = DensityTool.Companion.dp2px(mContext,110f);
        }
        mPopupWindow.setWidth(screenWidth);
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(mContext,123f));
        // Focusable, so the back key can close the popup, which then runs the dismiss listener.
        mPopupWindow.setFocusable(true);

        if (distance > 300) {
            // 显示在下面
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(v, 0, 10, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(v);
            }
        } else {
            // 显示在上面
            if (Build.VERSION.SDK_INT >= 19) {
                // The -280 offset moves the popup up from the trigger's bottom edge. Below API 19
                // the gravity overload is missing, so both branches fall back to a plain
                // drop-down.
                mPopupWindow.showAsDropDown(v, 0, -280, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(v);
            }
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setSelected(false);
            }
        });
        // Cleared again in the dismiss listener, so the trigger shows as selected only while the
        // popup is open.
        v.setSelected(true);
        mPopupWindow.update();
        return contentView;

    }
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
