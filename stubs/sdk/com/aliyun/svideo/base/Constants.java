// Stand-in for the Aliyun short-video demo's Constants (com.aliyun.svideo.base), which is not
// served: where the video tools keep their files.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {

    public static class SDCardConstants {

        /** The app's external files folder (or its internal one), ending with a separator. */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
