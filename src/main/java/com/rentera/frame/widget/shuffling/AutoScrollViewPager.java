/*
 * A ViewPager that advances one page every INTERVAL milliseconds while attached to a window,
 * wrapping from the last page to the first. One Runnable does the step and reposts itself through
 * schedule. Attaching starts it, while detaching and a finger press remove it. Lifting the finger
 * restarts the full interval.
 */
package com.rentera.frame.widget.shuffling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动翻页的 ViewPager：显示在窗口上时每隔 interval 翻到下一页（末页回到首页），手指按住时暂停；
 * setNoneAutoStart() 关闭自动翻页
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private boolean autoStart = true;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Example: with three pages, page 2 goes to 0. An adapter with one page or none is
            // left alone, but the timer keeps running.
            if (autoStart && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 不自动翻页 */
    public void setNoneAutoStart() {
        autoStart = false;
        // No method turns auto-paging back on.
        removeCallbacks(task);
    }

    private void schedule() {
        // Removing first keeps at most one pending post.
        removeCallbacks(task);
        if (autoStart && isAttachedToWindow()) postDelayed(task, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press pauses paging; up or cancel restarts the full interval through schedule.
            removeCallbacks(task);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
