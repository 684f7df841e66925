/*
 * Adds one step after LinkMovementMethod's touch handling. When the finger lifts or the gesture is
 * cancelled, the text selection the parent uses to highlight the touched link is removed.
 * getInstance lazily creates one shared instance.
 */
package com.rentera.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可点击文字：点击 ClickableSpan 后不留下选中高亮
 */
public class MyLinkMovementMethod extends LinkMovementMethod {

    private static MyLinkMovementMethod instance;

    public static MyLinkMovementMethod getInstance() {
        if (instance == null) instance = new MyLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Selection.removeSelection(buffer);
        }
        return handled;
    }
}
