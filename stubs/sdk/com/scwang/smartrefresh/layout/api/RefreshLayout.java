// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the 1.x name of the interface, over
// the served refresh-layout kernel's com.scwang.smart.refresh.layout.api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
