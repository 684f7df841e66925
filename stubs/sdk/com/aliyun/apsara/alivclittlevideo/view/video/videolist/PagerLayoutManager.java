// Stand-in for the Aliyun short-video demo's PagerLayoutManager (com.aliyun.apsara.alivclittlevideo),
// which is not served: a vertical list that snaps page by page and reports the page that settles.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        /** The first page has been laid out. */
        void onInitComplete();

        /** The page at position was left; isNext when moving on to a later page. */
        void onPageRelease(boolean isNext, int position);

        /** The page at position settled; isBottom when it is the last one. */
        void onPageSelected(int position, boolean isBottom);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private int current = RecyclerView.NO_POSITION;
    private boolean initComplete;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!initComplete && getChildCount() > 0) {
            initComplete = true;
            current = 0;
            if (listener != null) {
                listener.onInitComplete();
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        current = position;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page == null) {
            return;
        }
        int position = getPosition(page);
        if (position == current) {
            return;
        }
        int old = current;
        current = position;
        if (listener != null) {
            if (old != RecyclerView.NO_POSITION) {
                listener.onPageRelease(position > old, old);
            }
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
