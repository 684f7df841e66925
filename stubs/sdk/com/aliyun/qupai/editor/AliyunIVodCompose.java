// Stand-in for the Aliyun short-video SDK's AliyunIVodCompose (com.aliyun.qupai.editor), which is
// not served: composes an edited project into a video file.
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunIVodCompose {
    int init(Context context);

    int compose(String configPath, String outputPath, AliyunIComposeCallBack callback);

    void release();
}
