// Stand-in for the Aliyun short-video demo's Transcoder (com.aliyun.svideo.editor), which is not
// served. Video is not encoded here: transcode() reports an error and writes nothing.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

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
        Log.i("Transcoder", "transcode " + medias.size() + " clip(s): video is not encoded here");
        if (callback != null) {
            callback.onError(new UnsupportedOperationException("video is not encoded here"), -1);
        }
    }
}
