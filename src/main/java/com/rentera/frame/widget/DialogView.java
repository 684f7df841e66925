/*
 * Wraps one inflated layout in a title-less Dialog with a transparent background, sized to wrap
 * its content. The Builder keeps the same view for its lifetime. Each show call dismisses the
 * previous Dialog and builds a fresh one around that view, so state set through getView survives
 * between shows.
 */
package com.rentera.frame.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 居中弹窗：new Builder(context, layout).show(true)，内容宽度由布局自己决定（见 ViewTool.InitView）
 */
public class DialogView {

    public static class Builder {

        private final Context context;
        private final View view;
        private Dialog dialog;

        public Builder(Context context, int layoutRes) {
            this.context = context;
            // Inflated without a parent, so the root's own layout_width and layout_height are not
            // applied.
            this.view = LayoutInflater.from(context).inflate(layoutRes, null);
        }

        /**
         * @param cancelable 返回键和点击外部是否关闭
         */
        public void show(boolean cancelable) {
            dismiss();
            // A view can have only one parent; without this, setContentView on a reused view would
            // throw.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            dialog = new Dialog(context);
            // Must come before setContentView, because Android rejects feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent, so only the layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }

        public View getView() {
            return view;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
