// Stand-in for the Aliyun short-video demo's MixVideoTranscoder (com.aliyun.svideo.recorder), which
// is not served. Video is not encoded here: start() reports an error and writes nothing, so the
// callers fall back to the original file.
package com.aliyun.svideo.recorder.util;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.media.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class MixVideoTranscoder {

    /** Output size in px; callers set HEIGHT from WIDTH and the source's aspect ratio. */
    public static int WIDTH = 720;
    public static int HEIGHT = 1280;

    public interface TranscoderListener {
        void onError(Throwable cause, int errorCode);

        void onProgress(int progress);

        void onComplete(MediaInfo mediaInfo);

        void onCancelComplete();
    }

    private final List<MediaInfo> medias = new ArrayList<>();
    private TranscoderListener listener;

    public void init(Context context) {
    }

    public void setTranscodeListener(TranscoderListener listener) {
        this.listener = listener;
    }

    public void addMedia(MediaInfo info) {
        medias.add(info);
    }

    public void start() {
        Log.i("MixVideoTranscoder", "transcode " + medias.size() + " clip(s) to " + WIDTH + "x" + HEIGHT + ": video is not encoded here");
        if (listener != null) {
            listener.onError(new UnsupportedOperationException("video is not encoded here"), -1);
        }
    }
}
