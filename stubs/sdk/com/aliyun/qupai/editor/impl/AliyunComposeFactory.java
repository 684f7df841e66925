// Stand-in for the Aliyun short-video SDK's AliyunComposeFactory (com.aliyun.qupai.editor), which
// is not served. Video is not encoded here: the project is a clip as it is (see the EditorActivity
// stand-in), and composing copies its bytes to the output file, then reports completion.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.util.Log;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunComposeFactory {

    /** The error code reported when the clip cannot be read or the output written. */
    private static final int ERROR_IO = -1;

    public static AliyunIVodCompose createAliyunVodCompose() {
        return new AliyunIVodCompose() {
            @Override
            public int init(Context context) {
                return 0;
            }

            @Override
            public int compose(String configPath, String outputPath, AliyunIComposeCallBack callback) {
                Log.i("AliyunVodCompose", "compose " + configPath + " -> " + outputPath + ": copied, not encoded");
                new File(outputPath).getParentFile().mkdirs();
                try (InputStream from = new FileInputStream(configPath); OutputStream to = new FileOutputStream(outputPath)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = from.read(buffer)) > 0; ) {
                        to.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        callback.onComposeError(ERROR_IO);
                    }
                    return ERROR_IO;
                }
                if (callback != null) {
                    callback.onComposeProgress(100);
                    callback.onComposeCompleted();
                }
                return 0;
            }
        };
    }
}
