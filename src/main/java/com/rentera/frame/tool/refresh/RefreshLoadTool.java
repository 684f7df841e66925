/*
 * Connects a SmartRefreshLayout's refresh and load-more listeners to one RefreshLoadListener, and
 * stops both animations once a request ends.
 */
package com.rentera.frame.tool.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 给刷新控件接上刷新/加载回调，并在请求结束后收起
 */
public class RefreshLoadTool {

    public static void InitRefreshLoad(final SmartRefreshLayout layout, final RefreshLoadListener listener) {
        if (layout == null || listener == null) return;
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The callback's argument has the newer package's RefreshLayout type, but the
                // listener takes the older one, so the captured layout is passed instead.
                listener.onRefresh(layout);
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadmore(layout);
            }
        });
    }

    /**
     * 结束刷新和加载动画
     */
    public static void finishRefreshAndLoad(SmartRefreshLayout layout) {
        if (layout == null) return;
        // Both are finished whichever one started, so callers need not track whether the request
        // was a refresh or a load.
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
