/*
 * Builds a 4×3 grid of text keys from KEYS in its constructor, one horizontal row per three
 * entries. Digit keys report their character code and text. The one multi-character entry reports
 * KEYCODE_DELETE with empty text, and the empty entry becomes a blank, unclickable filler cell.
 * Clicks are dropped while no listener is set.
 */
package com.rentera.widget.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：1~9、0 和删除；数字键回调 (字符编码, 数字)，删除键回调 (KEYCODE_DELETE = -5, "")
 */
public class NumberKeyboardView extends LinearLayout {

    /**
     * -5 cannot clash with digit codes, which run from '0' to '9' (48 to 57).
     */
    public static final int KEYCODE_DELETE = -5;

    /**
     * Entries are row-major, at index row * 3 + col, so the bottom row holds the filler, "0" and
     * the delete entry.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private OnKeyboardClickListener listener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFEEEEEE);
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        // Every key gets a 1 dp margin on each side, so the layout background shows through as 2
        // dp gaps between keys.
        int gap = (int) getResources().getDisplayMetrics().density;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(key);
                button.setTextSize(22);
                button.setTextColor(0xFF333333);
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams lp = new LayoutParams(0, height, 1);
                lp.setMargins(gap, gap, gap, gap);
                line.addView(button, lp);
                // The filler still takes its cell, which keeps "0" in the middle column, but it
                // gets no background or click listener.
                if (key.length() == 0) continue;
                button.setBackgroundColor(0xFFFFFFFF);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) return;
                        // Length decides the key. Every digit entry is one character, so only the
                        // delete entry is longer.
                        if (key.length() > 1) {
                            listener.onClick(KEYCODE_DELETE, "");
                        } else {
                            // charAt(0) widened to int is the character code, e.g. "7" gives 55.
                            listener.onClick(key.charAt(0), key);
                        }
                    }
                });
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyboardClickListener(OnKeyboardClickListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardClickListener {
        void onClick(int code, String text);
    }
}
