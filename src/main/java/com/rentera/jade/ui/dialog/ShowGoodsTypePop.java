/*
 * Shows a full-width goods-type selection popup, 205dp high, under an anchor view, and keeps the
 * anchor marked as selected while it is open. show() measures how much of the screen lies below
 * the anchor to pick the vertical offset. dismiss() closes the popup from the most recent show().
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

public class ShowGoodsTypePop {
    private PopupWindow mPopupWindow;

    /**
     * Returns the inflated popup content so that the caller can bind its views.
     */
    public View show(Context context, View view) {
        int[] location=new int[2];
        view.getLocationOnScreen(location);//需要注意的是getLocationOnScreen得到的位置也包括状态栏的高度
        int x=location[0];//x,y坐标表示view在整个屏幕坐标系的位置,(0,0)点为屏幕的左上角点
        int y=location[1];
        System.out.println("x:"+x+"y:"+y+","+view.getWidth());
        // Screen height minus the anchor's top edge. For example, a 1920-pixel screen with the
        // anchor at y 1700 gives 220, which is not above 300, so the popup is shifted up by 280
        // pixels.
        int cha=DisplayTool.INSTANCE.getScreenHeight(context)-y;
        View popView=LayoutInflater.from(context).inflate(R.layout.p_select_goods_type,null);
        mPopupWindow = new PopupWindow(popView);
        if (view.getWidth()==0){
            DensityTool.Companion.dp2px(context,110);
        }
        mPopupWindow.setWidth(DisplayTool.INSTANCE.getScreenWidth(context));// 宽
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(context,205));// 高
        mPopupWindow.setFocusable(true);// 设置pop获取焦点，如果为false
        // 点击返回按钮或者在pop以外的其他地方不会被dismiss掉
        if (cha>300) {
            // The gravity overload of showAsDropDown needs API 19. Older versions use the default
            // placement with no offset.
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(view);
            }
        }else{
            // 下方空间不足时给pop一个y轴负数偏移量
            if (Build.VERSION.SDK_INT >= 19) {
                mPopupWindow.showAsDropDown(view, 0, -280, Gravity.BOTTOM);
            } else {
                mPopupWindow.showAsDropDown(view);
            }
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the selected state that show() set on the anchor.
                view.setSelected(false);
            }
        });
        view.setSelected(true);
        mPopupWindow.update();
        return popView;
    }

    /**
     * Closes only the most recently shown popup, and does nothing before show() has run.
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

}
