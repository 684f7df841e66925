/*
 * Static logger over android.util.Log with one shared, replaceable config for the tag, the debug
 * switch and the thread prefix. Info, debug and JSON output appear only in debug mode, while
 * errors are always logged.
 */
package com.rentera.frame.tool.log;

import android.util.Log;

/**
 * 日志输出（android.util.Log），标签与线程信息取自 XLogConfig
 */
public class FlyLog {

    /**
     * These defaults hold until setConfig is called; a null config passed later is ignored.
     */
    private static XLogConfig config = new XLogConfig().setTag("FlyLog").setShowThreadInfo(false).setDebug(true);

    public static void setConfig(XLogConfig xLogConfig) {
        if (xLogConfig != null) {
            config = xLogConfig;
        }
    }

    public static XLogConfig getConfig() {
        return config;
    }

    public static void i(String msg) {
        if (config.isDebug()) Log.i(config.getTag(), text(msg));
    }

    public static void d(String msg) {
        if (config.isDebug()) Log.d(config.getTag(), text(msg));
    }

    public static void e(String msg) {
        Log.e(config.getTag(), text(msg));
    }

    /**
     * 格式化后输出 JSON
     */
    public static void json(String json) {
        if (!config.isDebug()) return;
        String out = json;
        try {
            // Only text that starts with a brace or bracket is reformatted, with two-space
            // indents. Other text, and JSON that fails to parse, is logged unchanged.
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                out = new org.json.JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                out = new org.json.JSONArray(trimmed).toString(2);
            }
        } catch (Exception e) {
            // 不是合法 JSON 时原样输出
        }
        Log.d(config.getTag(), text(out));
    }

    private static String text(String msg) {
        // With thread info on, a call from the main thread logs as "[main] message".
        String m = String.valueOf(msg);
        if (config.isShowThreadInfo()) {
            return "[" + Thread.currentThread().getName() + "] " + m;
        }
        return m;
    }
}
