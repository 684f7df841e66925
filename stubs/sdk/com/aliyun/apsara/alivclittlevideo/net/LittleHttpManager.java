// Stand-in for the Aliyun short-video demo's LittleHttpManager (com.aliyun.apsara.alivclittlevideo),
// which is not served: the demo's own video-server client, not rebuilt (the app uses its own server).
package com.aliyun.apsara.alivclittlevideo.net;

import android.content.Context;

public class LittleHttpManager {

    private static final LittleHttpManager INSTANCE = new LittleHttpManager();

    public static LittleHttpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
