/*
 * A PopupWindowView builder whose window background is black at alpha 0x66, tinting the
 * full-screen area around the content.
 */
package com.rentera.frame.widget;

import android.content.Context;

/**
 * 半透明背景的弹出层：内容以外的区域蒙一层半透明黑色
 */
public class PopupTranWindowView {

    public static class Builder extends PopupWindowView.Builder {

        public Builder(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected int background() {
            return 0x66000000;
        }
    }
}
