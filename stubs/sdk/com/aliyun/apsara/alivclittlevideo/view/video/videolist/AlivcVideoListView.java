// Stand-in for the Aliyun short-video demo's AlivcVideoListView (com.aliyun.apsara.alivclittlevideo),
// which is not served: the full-screen video list, one page per item. It reports the page that
// is selected and asks for more items near the end. The player is not rebuilt: pausing and
// resuming only show or hide the current page's play icon.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AlivcVideoListView extends FrameLayout {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();

        void onSelectPosition(int position);
    }

    /** Set while the page is not visible; resumePlay() then leaves the video paused. */
    public boolean isOnBackground;

    private final RecyclerView recyclerView;
    private final PagerLayoutManager layoutManager;
    private BaseVideoListAdapter adapter;
    private OnRefreshDataListener listener;
    private int currentPosition = RecyclerView.NO_POSITION;
    private boolean loadingMore;
    private boolean paused;

    public AlivcVideoListView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new PagerLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                showPlayIcon();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                select(position);
            }
        });
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.listener = listener;
    }

    /** Replaces the items and selects the first. */
    @SuppressWarnings("unchecked")
    public void refreshData(List<IVideoSourceModel> data) {
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        currentPosition = RecyclerView.NO_POSITION;
        layoutManager.scrollToPosition(0);
        if (!data.isEmpty()) {
            select(0);
        }
    }

    /** Appends a further page of items. */
    @SuppressWarnings("unchecked")
    public void addMoreData(List<IVideoSourceModel> data) {
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        adapter.addMoreData(data);
    }

    /** Ends a refresh or load-more that brought nothing, so that more can be asked for again. */
    public void loadFailure() {
        loadingMore = false;
    }

    /** Takes the selected item out of the list and selects the one that moves into its place. */
    public void removeCurrentPlayVideo() {
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.list.size()) {
            return;
        }
        int removed = currentPosition;
        adapter.list.remove(removed);
        adapter.notifyItemRemoved(removed);
        currentPosition = RecyclerView.NO_POSITION;
        int next = Math.min(removed, adapter.list.size() - 1);
        if (next >= 0) {
            layoutManager.scrollToPosition(next);
            select(next);
        }
    }

    public void resumePlay() {
        if (!isOnBackground) {
            paused = false;
            showPlayIcon();
        }
    }

    public void pausePlay() {
        paused = true;
        showPlayIcon();
    }

    public void onPauseClick() {
        pausePlay();
    }

    private void select(int position) {
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        showPlayIcon();
        if (listener == null) {
            return;
        }
        listener.onSelectPosition(position);
        if (!loadingMore && adapter != null && position >= adapter.getItemCount() - 2) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    private void showPlayIcon() {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (holder instanceof BaseVideoListAdapter.BaseHolder) {
            ImageView icon = ((BaseVideoListAdapter.BaseHolder) holder).getPlayIcon();
            if (icon != null) {
                icon.setVisibility(paused ? View.VISIBLE : View.GONE);
            }
        }
    }
}
