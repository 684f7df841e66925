/*
 * Builds a PopupWindow around one inflated layout that is reused across shows. show dismisses any
 * earlier window, detaches the view, picks the anchor and sizes the window with height(anchor). It
 * then applies the focus, outside-touch, background and animation settings and lets onCreatePop
 * adjust them. Finally it shows the window at the bottom of the anchor's window, or as a dropdown
 * below the anchor. Subclasses change only height, background or onCreatePop.
 */
package com.rentera.frame.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rentera.frame.tool.DisplayTool;

/**
 * 弹出层：默认铺满屏幕、内容贴底显示；viewBottom = true 时显示在 anchor 下方，占满 anchor 以下的区域
 */
public class PopupWindowView {

    public static class Builder {

        protected final Context context;
        protected final View view;
        protected PopupWindow pop;
        private int style;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        /** true：显示在 anchor 下方（下拉） */
        public boolean viewBottom;

        public Builder(Context context, int layoutRes) {
            this.context = context;
            this.view = LayoutInflater.from(context).inflate(layoutRes, null);
        }

        /** 弹出动画 */
        public void setStyle(int animStyle) {
            // 0 keeps the default animation; show applies only nonzero values.
            this.style = animStyle;
        }

        /**
         * @param focusable        是否获取焦点（返回键关闭、可输入）
         * @param outsideTouchable 点击弹出层外部是否关闭
         */
        public void setAttrs(boolean focusable, boolean outsideTouchable) {
            this.focusable = focusable;
            this.outsideTouchable = outsideTouchable;
        }

        /**
         * @param cancelable 点击外部是否可以关闭
         * @param anchor     依附的视图
         */
        public void show(boolean cancelable, View anchor) {
            dismiss();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // Without an anchor, the Activity's decor view is used. For a non-Activity context the
            // window is built but never shown, and getPop still returns it.
            if (anchor == null && context instanceof Activity) {
                anchor = ((Activity) context).getWindow().getDecorView();
            }
            pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height(anchor));
            pop.setFocusable(focusable);
            // Outside taps dismiss the window only when both this call and setAttrs allow it.
            pop.setOutsideTouchable(cancelable && outsideTouchable);
            // A drawable is always set; the default color 0 is fully transparent.
            pop.setBackgroundDrawable(new ColorDrawable(background()));
            if (style != 0) pop.setAnimationStyle(style);
            // Called last, so subclass settings override the ones above.
            onCreatePop(pop);
            if (anchor == null) return;
            if (viewBottom) {
                pop.showAsDropDown(anchor, 0, 0);
            } else {
                // Gravity.BOTTOM with a MATCH_PARENT height fills the window; with a wrapped
                // height, the content sits at the bottom.
                pop.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        }

        public View getView() {
            return view;
        }

        /** show 之后才有 */
        public PopupWindow getPop() {
            return pop;
        }

        public void dismiss() {
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
        }

        /** 弹出层高度 */
        protected int height(View anchor) {
            if (viewBottom && anchor != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Example: a screen height of 2000 and an anchor whose top is at 300 and which is
                // 100 tall give 1600, the space below the anchor. A result of 0 or less falls back
                // to MATCH_PARENT.
                int h = DisplayTool.INSTANCE.getScreenHeight(context) - location[1] - anchor.getHeight();
                if (h > 0) return h;
            }
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }

        /** 弹出层背景色 */
        protected int background() {
            return 0;
        }

        /** 子类在显示前调整 PopupWindow */
        protected void onCreatePop(PopupWindow pop) {
        }
    }
}
