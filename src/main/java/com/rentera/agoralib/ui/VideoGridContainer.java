/*
 * Arranges one tile per user in a grid. addUserVideoSurface wraps a SurfaceView and a stats
 * TextView in a FrameLayout, records the tile under its key in mUidList and mUserViews, and
 * registers a stats entry with the StatsManager; removeUserVideo undoes all three. onMeasure and
 * onLayout size the tiles from the child count and place them in mUidList order. refreshStats
 * writes each tile's text and, through this Runnable, posts itself again every
 * STATS_REFRESH_INTERVAL milliseconds while stats are enabled and tiles exist. Detaching from the
 * window cancels the pending post.
 */
package com.rentera.agoralib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentera.agoralib.stats.StatsData;
import com.rentera.agoralib.stats.StatsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频宫格：每个用户一格（视频 + 统计文字）。一人时铺满，多人时两列等分，本地用户在第一格。
 * The local user is kept under uid 0, whatever uid it was added with, so removeUserVideo(0, true)
 * removes it. While stats are enabled the text of each tile is refreshed every second.
 */
public class VideoGridContainer extends RelativeLayout implements Runnable {
    /**
     * Delay in milliseconds passed to postDelayed between two refresh passes.
     */
    private static final int STATS_REFRESH_INTERVAL = 1000;

    /**
     * Keys in display order, with the local key 0 inserted at the front. It must hold exactly the
     * keys of mUserViews, because onLayout looks up a tile for every entry here.
     */
    private final List<Integer> mUidList = new ArrayList<>();
    private final Map<Integer, ViewGroup> mUserViews = new HashMap<>();
    private StatsManager mStatsManager;

    public VideoGridContainer(Context context) {
        super(context);
    }

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGridContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatsManager(StatsManager manager) {
        mStatsManager = manager;
    }

    public void addUserVideoSurface(int uid, SurfaceView surface, boolean isLocal) {
        if (surface == null) {
            return;
        }
        int id = isLocal ? 0 : uid;
        // Adding a key that already has a tile first removes the old one, so neither the list nor
        // the map ends up with a duplicate.
        if (mUserViews.containsKey(id)) {
            removeUserVideo(id, isLocal);
        }
        // A surface from a layout still has its old parent.
        if (surface.getParent() instanceof ViewGroup) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        FrameLayout tile = new FrameLayout(getContext());
        tile.addView(surface, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView stats = new TextView(getContext());
        stats.setTextColor(Color.WHITE);
        stats.setTextSize(10);
        // The stats text is the tile's child 1, after the surface at child 0; refreshStats reads
        // getChildAt(1), so this order must stay.
        tile.addView(stats, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (mStatsManager != null) {
            mStatsManager.addUserStats(id, isLocal);
        }
        if (isLocal) {
            mUidList.add(0, id);
        } else {
            mUidList.add(id);
        }
        mUserViews.put(id, tile);
        addView(tile);
        // Fills in the text at once and restarts the refresh loop, so stats enabled since the last
        // pass start updating again.
        refreshStats();
    }

    public void removeUserVideo(int uid, boolean isLocal) {
        int id = isLocal ? 0 : uid;
        // An unknown key is harmless here: the map returns null, the list removes nothing and the
        // tile step is skipped.
        ViewGroup tile = mUserViews.remove(id);
        // Boxing with Integer.valueOf selects List.remove(Object); passing a plain int would
        // remove by index instead.
        mUidList.remove(Integer.valueOf(id));
        if (mStatsManager != null) {
            mStatsManager.removeUserStats(id);
        }
        if (tile != null) {
            // Empties the tile so the SurfaceView has no parent and can be added elsewhere later.
            tile.removeAllViews();
            removeView(tile);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // One tile gets the full area. With three tiles there are 2 columns and (3 + 1) / 2 = 2
        // rows, each tile gets width / 2 by height / 2, and the fourth cell stays empty.
        int columns = count == 1 ? 1 : 2;
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / rows, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = count == 1 ? 1 : 2;
        int rows = (count + columns - 1) / columns;
        // Integer division can leave a few pixels unused at the right and bottom edges.
        int w = (right - left) / columns;
        int h = (bottom - top) / rows;
        // Tiles are laid out in mUidList order, so the local user comes first.
        int index = 0;
        for (Integer id : mUidList) {
            View tile = mUserViews.get(id);
            // With 2 columns, index 2 lands at column 0, row 1, directly below the first tile.
            int col = index % columns;
            int row = index / columns;
            tile.layout(col * w, row * h, col * w + w, row * h + h);
            index++;
        }
    }

    /** Writes each tile's stats (or clears them when stats are off) and schedules the next pass. */
    @Override
    public void run() {
        refreshStats();
    }

    private void refreshStats() {
        // Drops any pending post first, so repeated calls never queue more than one refresh.
        removeCallbacks(this);
        boolean show = mStatsManager != null && mStatsManager.isEnabled();
        for (Map.Entry<Integer, ViewGroup> entry : mUserViews.entrySet()) {
            TextView text = (TextView) entry.getValue().getChildAt(1);
            // When stats are off or the user has no entry, the text is cleared to "".
            StatsData data = show ? mStatsManager.getStatsData(entry.getKey()) : null;
            text.setText(data == null ? "" : data.toString());
        }
        // The loop stops once stats are disabled or no tiles are left. It only starts again on the
        // next add or direct refresh.
        if (show && !mUserViews.isEmpty()) {
            postDelayed(this, STATS_REFRESH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }
}
