/*
 * A PopupWindowView builder whose height always wraps its content, so when shown at the bottom of
 * the anchor's window it covers only the content's own height.
 */
package com.rentera.frame.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 底部弹出层：高度随内容，不遮挡上方画面
 */
public class PopupBottomWindowView {

    public static class Builder extends PopupWindowView.Builder {

        public Builder(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected int height(View anchor) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
