/*
 * Stand-in for io.agora.rtc2.internal.Logging of the Agora SDK: writes to android.util.Log.
 */
package io.agora.rtc2.internal;

import android.util.Log;

public class Logging {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
