/*
 * Wraps an IndexBar pinned to the end edge and a centred rounded box that shows the currently
 * touched label. The bar's hintListener sets the text and shows the box. A touch listener on the
 * bar hides it when the finger lifts or the gesture is cancelled. Content added from XML sits
 * underneath both, because onFinishInflate brings them to the front.
 */
package com.rentera.widget.index;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 右侧字母索引条 + 屏幕中间显示当前字母
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar indexBar;
    private final TextView hint;

    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextSize(28);
        hint.setTextColor(0xFFFFFFFF);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(8 * d);
        hint.setBackground(bg);
        hint.setVisibility(View.GONE);
        int size = (int) (72 * d);
        addView(hint, new LayoutParams(size, size, Gravity.CENTER));
        // This uses the package-level field instead of setIndexChangeListener, which leaves the
        // public listener free for callers.
        indexBar.hintListener = new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(int index, String text) {
                hint.setText(text);
                hint.setVisibility(View.VISIBLE);
            }
        };
        // The touch listener runs before IndexBar.onTouchEvent. Returning false lets the bar still
        // handle every event.
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    hint.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children inflated from XML are added after the constructor's two views. Without this
        // they would draw over the bar and hint and receive touches before them.
        indexBar.bringToFront();
        hint.bringToFront();
    }

    /**
     * 索引条；选中字母时除了回调 IndexChangeListener，中间还会显示该字母
     */
    public IndexBar getIndexBar() {
        return indexBar;
    }
}
