// Stand-in for the Aliyun short-video demo's FaceUnityManager (com.aliyun.svideo.recorder), which
// is not served: the recorder's beauty effects, not rebuilt.
package com.aliyun.svideo.recorder.faceunity;

import android.content.Context;

public class FaceUnityManager {

    private static final FaceUnityManager INSTANCE = new FaceUnityManager();

    public static FaceUnityManager getInstance() {
        return INSTANCE;
    }

    public void setUp(Context context) {
    }
}
