/*
 * Shows a small focusable popup below or above a trigger view, as wide as the trigger, and marks
 * the trigger selected while it is open. Placement depends on how far the trigger's top edge lies
 * from the bottom of the screen. The dismiss listener clears the selected state. show() returns
 * the inflated p_select_publick content so the caller can wire its items. dismiss() closes the
 * most recently created popup, if any.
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

public class ShowSelectPublicPop {
    private PopupWindow mPopupWindow;

    public View show(Context mContext, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        System.out.println("x:" + x + "y:" + y + "," + v.getWidth());
        // Measured from the trigger's top edge. For example, screen height 1920 and y 1700 give
        // 220, which is not above 300 and so selects the upward placement.
        int distance = DisplayTool.INSTANCE.getScreenHeight(mContext) - y;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.p_select_publick, null);
        mPopupWindow = new PopupWindow(contentView);
//- - - - - - - - - - - - - - - - - - 设置宽和高- - - - - - - - - - - - - -
        int width = v.getWidth();
        // A trigger not yet laid out reports width 0. In that case 110 dp is used so the popup is
        // not zero wide.
        int screenWidth = width;
        if (screenWidth == 0) {
            screenWidth = DensityTool.Companion.dp2px(mContext,110f);
        }
        mPopupWindow.setWidth(screenWidth);
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(mContext,123f));
        // Being focusable lets the popup take key input, so the back key closes it and fires the
        // dismiss listener.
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
                // The negative y offset lifts the popup upward from the trigger's bottom edge. The
                // overload that takes a gravity needs API 19; older versions fall back to a plain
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
        v.setSelected(true);
        mPopupWindow.update();
        return contentView;

    }
    /**
     * Only the popup from the latest show() is reachable here. This is a no-op before any show().
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
