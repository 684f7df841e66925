/*
 * Detects the soft keyboard showing and hiding by comparing the window's visible frame with the
 * root view's height on every global layout pass. The shown flag remembers the last state, so the
 * listener hears only transitions, not every layout.
 */
package com.rentera.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起（根据窗口可见区域的变化）
 */
public class KeyboardUtil {

    private final View root;
    private boolean shown;

    public KeyboardUtil(Activity activity) {
        root = activity.getWindow().getDecorView();
    }

    /**
     * Each call registers an additional layout listener that shares the same shown flag, so call
     * it once per instance.
     */
    public void setOnKeyboardChangeListener(final KeyboardChangeListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int height = root.getRootView().getHeight();
                int keyboard = height - rect.bottom;
                // The keyboard counts as open when the hidden strip exceeds a quarter of the
                // height, e.g. 600 px of 2000 px (> 500). Smaller gaps are ignored.
                boolean visible = keyboard > height / 4;
                if (visible && !shown) {
                    shown = true;
                    if (listener != null) listener.onKeyboardShow(keyboard);
                } else if (!visible && shown) {
                    shown = false;
                    if (listener != null) listener.onKeyboardHide();
                }
            }
        });
    }

    public interface KeyboardChangeListener {
        /** @param height 键盘高度(px) */
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }
}
