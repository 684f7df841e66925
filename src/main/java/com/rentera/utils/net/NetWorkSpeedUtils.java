/*
 * Samples this app's received-byte counter once a second on the handler's thread and posts the
 * download rate as a formatted string message. startShowNetSpeed records a baseline and schedules
 * task. task then reposts itself after each sample until its Activity context is finishing or
 * destroyed.
 */
package com.rentera.utils.net;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.Locale;

/**
 * 每秒统计本应用的下行网速，以 Message(what = 100, obj = "x.x kb/s") 发给 handler；
 * 页面（Activity）关闭后停止
 */
public class NetWorkSpeedUtils {

    public static final int WHAT = 100;
    private static final long PERIOD = 1000;

    private final Context context;
    private final Handler handler;
    private long lastBytes;
    private long lastTime;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Sampling stops only by not reposting. With a non-Activity context the loop keeps
            // running for as long as the handler does.
            if (context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            long bytes = rxBytes();
            long now = SystemClock.elapsedRealtime();
            // At least 1 ms avoids division by zero. A counter that goes backwards is clamped to
            // 0.
            long ms = Math.max(1, now - lastTime);
            // Bytes per ms become bytes per second, then KiB, e.g. 204800 bytes over 1000 ms gives
            // 200.0.
            double kb = Math.max(0, bytes - lastBytes) * 1000.0 / ms / 1024.0;
            lastBytes = bytes;
            lastTime = now;
            Message msg = handler.obtainMessage(WHAT, String.format(Locale.US, "%.1f kb/s", kb));
            handler.sendMessage(msg);
            handler.postDelayed(this, PERIOD);
        }
    };

    public NetWorkSpeedUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    private long rxBytes() {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        // Falls back to the device-wide counter when the per-uid one is unsupported, and to 0 when
        // both are.
        if (bytes == TrafficStats.UNSUPPORTED) bytes = TrafficStats.getTotalRxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public void startShowNetSpeed() {
        lastBytes = rxBytes();
        lastTime = SystemClock.elapsedRealtime();
        // Removing any pending task first keeps repeated starts from running two sampling loops on
        // the same handler.
        handler.removeCallbacks(task);
        handler.postDelayed(task, PERIOD);
    }
}
