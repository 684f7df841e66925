/*
 * Reads the platform's status bar height resource at runtime.
 */
package com.rentera.frame.tool;

import android.content.Context;

/**
 * 状态栏
 */
public class BarTool {

    /**
     * 状态栏高度(px)，取不到为 0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is absent, and that is mapped to a height of
        // 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
