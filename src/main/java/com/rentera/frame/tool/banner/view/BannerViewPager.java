/*
 * Extends ViewPager with a switch that turns off swiping. While scrollable is false, or while a
 * pager with no child views sits at item 0, touch events are neither intercepted nor consumed, so
 * other views receive them.
 */
package com.rentera.frame.tool.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class BannerViewPager<D, B extends RecyclerView.ViewHolder> extends ViewPager {

    /**
     * Starts true, so paging works until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable){
            // With no child pages there is nothing to drag, so the gesture is left to other views.
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(ev);
        } else{
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable){
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } else{
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
