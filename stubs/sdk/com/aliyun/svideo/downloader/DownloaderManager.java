// Stand-in for the Aliyun short-video demo's DownloaderManager (com.aliyun.svideo.downloader),
// which is not served: the downloader of editor resources (music, effects), not rebuilt.
package com.aliyun.svideo.downloader;

import android.content.Context;

public class DownloaderManager {

    private static final DownloaderManager INSTANCE = new DownloaderManager();

    public static DownloaderManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
