// Stand-in for the Aliyun short-video demo's Transcoder (com.aliyun.svideo.editor), which is not
// served. Video is not re-encoded here: transcode() passes each clip through (the output file, in
// the app's cache, holds the input's bytes) and reports progress and completion.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Transcoder {

    public interface TransCallback {
        void onError(Throwable error, int what);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> outMedias);

        void onCancelComplete();
    }

    private final List<MediaInfo> medias = new ArrayList<>();
    private TransCallback callback;

    public void init(Context context) {
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
    }

    public void setTransCallback(TransCallback callback) {
        this.callback = callback;
    }

    public void transcode(Context context, VideoDisplayMode mode) {
        Log.i("Transcoder", "transcode " + medias.size() + " clip(s): passed through, not re-encoded");
        ArrayList<MediaInfo> out = new ArrayList<>();
        try {
            for (int i = 0; i < medias.size(); i++) {
                MediaInfo in = medias.get(i);
                MediaInfo info = new MediaInfo();
                info.filePath = new File(context.getCacheDir(), "transcode_" + System.currentTimeMillis() + "_" + i + ".mp4").getPath();
                info.mimeType = in.mimeType;
                info.startTime = in.startTime;
                info.duration = in.duration;
                Files.copy(Paths.get(in.filePath), Paths.get(info.filePath));
                out.add(info);
                if (callback != null) {
                    callback.onProgress((i + 1) * 100 / medias.size());
                }
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(e, -1);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(out);
        }
    }
}
