// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
// not served. It is the served refresh-layout kernel (com.scwang.smart.refresh.layout) under its
// 1.x name and interface, with a small text header and footer as defaults, so that pulling,
// autoRefresh() and autoLoadMore() reach the refresh and load-more listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Any missing header or footer is filled in before the kernel's own attach runs. After
 * setNoMoreData(true), textOf returns null for every state, so the footer keeps its no-more-data
 * text until setNoMoreData(false) restores the pull-up text.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // A header or footer given in the layout or by code wins; the text ones fill the gaps.
        if (getRefreshHeader() == null) {
            setRefreshHeader(new TextHeader(getContext()));
        }
        if (getRefreshFooter() == null) {
            setRefreshFooter(new TextFooter(getContext()));
        }
        super.onAttachedToWindow();
    }

    /** A line of text that follows the refresh state. */
    abstract static class TextComponent extends SimpleComponent {
        final TextView text;

        TextComponent(Context context) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(13);
            text.setTextColor(0xff999999);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LayoutParams) text.getLayoutParams()).addRule(CENTER_IN_PARENT);
        }

        abstract String textOf(RefreshState state);

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            String s = textOf(newState);
            if (s != null) {
                text.setText(s);
            }
        }
    }

    static class TextHeader extends TextComponent implements RefreshHeader {
        TextHeader(Context context) {
            super(context);
            text.setText("下拉刷新");
        }

        @Override
        String textOf(RefreshState state) {
            switch (state) {
                case None:
                case PullDownToRefresh:
                    return "下拉刷新";
                case ReleaseToRefresh:
                    return "释放立即刷新";
                case Refreshing:
                case RefreshReleased:
                    return "正在刷新...";
                case RefreshFinish:
                    return "刷新完成";
                default:
                    return null;
            }
        }
    }

    static class TextFooter extends TextComponent implements RefreshFooter {
        private boolean noMoreData;

        TextFooter(Context context) {
            super(context);
            text.setText("上拉加载更多");
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }

        @Override
        String textOf(RefreshState state) {
            if (noMoreData) {
                return null;
            }
            switch (state) {
                case None:
                case PullUpToLoad:
                    return "上拉加载更多";
                case ReleaseToLoad:
                    return "释放立即加载";
                case Loading:
                case LoadReleased:
                    return "正在加载...";
                case LoadFinish:
                    return "加载完成";
                default:
                    return null;
            }
        }
    }
}
