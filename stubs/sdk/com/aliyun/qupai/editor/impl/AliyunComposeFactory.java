// Stand-in for the Aliyun short-video SDK's AliyunComposeFactory (com.aliyun.qupai.editor), which
// is not served. Video is not encoded here: composing reports an error and writes nothing.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.util.Log;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

public class AliyunComposeFactory {

    /** The error code reported when composing is not possible. */
    private static final int ERROR_NOT_SUPPORTED = -1;

    public static AliyunIVodCompose createAliyunVodCompose() {
        return new AliyunIVodCompose() {
            @Override
            public int init(Context context) {
                return 0;
            }

            @Override
            public int compose(String configPath, String outputPath, AliyunIComposeCallBack callback) {
                Log.i("AliyunVodCompose", "compose " + configPath + " -> " + outputPath + ": video is not encoded here");
                if (callback != null) {
                    callback.onComposeError(ERROR_NOT_SUPPORTED);
                }
                return ERROR_NOT_SUPPORTED;
            }
        };
    }
}
