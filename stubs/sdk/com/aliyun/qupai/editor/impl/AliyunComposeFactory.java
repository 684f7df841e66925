// Stand-in for the Aliyun short-video SDK's AliyunComposeFactory (com.aliyun.qupai.editor), which
// is not served. Video is not encoded here: the project is a clip as it is (see the EditorActivity
// stand-in), and composing copies its bytes to the output file, then reports completion.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.util.Log;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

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
                try {
                    Files.copy(Paths.get(configPath), Paths.get(outputPath), StandardCopyOption.REPLACE_EXISTING);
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

            @Override
            public void release() {
            }
        };
    }
}
