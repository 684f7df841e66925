package com.rentera.agoralib.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private static final String LOG_FOLDER_NAME = "log";
    private static final String LOG_FILE_NAME = "agora-rtc.log";

    /**
     * Path of the engine's log file, in the app's external files folder (its internal one when
     * there is no external storage). The folder is created; the file is left to the engine.
     */
    public static String initializeLogFile(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, LOG_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, LOG_FILE_NAME).getAbsolutePath();
    }
}
