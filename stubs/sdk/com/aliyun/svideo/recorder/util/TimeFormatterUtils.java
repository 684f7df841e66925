// Stand-in for the Aliyun short-video demo's TimeFormatterUtils (com.aliyun.svideo.recorder), which
// is not served: formats a length of time in ms as mm:ss, or HH:mm:ss from one hour on.
package com.aliyun.svideo.recorder.util;

import java.util.Locale;

public class TimeFormatterUtils {

    public static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
