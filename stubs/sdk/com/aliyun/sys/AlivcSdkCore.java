// Stand-in for the Aliyun short-video SDK's AlivcSdkCore (com.aliyun.sys), which is not served.
// The short-video SDK is not rebuilt: registering only notes it in the log.
package com.aliyun.sys;

import android.content.Context;
import android.util.Log;

public class AlivcSdkCore {

    public enum AlivcLogLevel {
        AlivcLogDebug
    }

    public static void register(Context context) {
        Log.i("AlivcSdkCore", "register: the short-video SDK is not present here");
    }

    public static void setLogLevel(AlivcLogLevel level) {
        Log.i("AlivcSdkCore", "setLogLevel " + level);
    }
}
