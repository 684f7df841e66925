/*
 * A PopupWindowView builder that forces focus and input-method support, so an edit field inside it
 * can receive the soft keyboard.
 */
package com.rentera.frame.widget;

import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 带输入框的弹出层：获取焦点，软键盘弹出时内容上移
 */
public class PopupSoftWindowView {

    public static class Builder extends PopupWindowView.Builder {

        public Builder(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @Override
        protected void onCreatePop(PopupWindow pop) {
            // Runs after the base settings, so focus is on even if setAttrs turned it off.
            pop.setFocusable(true);
            pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
