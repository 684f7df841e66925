/*
 * Holds one process-wide Context, set by init; getContext returns null until init has run.
 */
package com.rentera.frame.utils;

import android.content.Context;

/**
 * 保存应用 Context（在 Application 启动时设置）
 */
public class Utils {

    private static Context context;

    public static void init(Context ctx) {
        // Prefers the application context, so an Activity passed in is not the one kept.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
