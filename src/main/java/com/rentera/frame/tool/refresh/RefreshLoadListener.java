/*
 * A callback pair for pull-to-refresh and load-more; each receives the layout that fired it.
 */
package com.rentera.frame.tool.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新 / 上拉加载回调
 */
public interface RefreshLoadListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}
