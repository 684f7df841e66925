/*
 * Wraps one FURenderer built from the given context and exposes it through a getter. The capture
 * framework's IPreprocessor calls only change an enabled flag, which initPreprocessor resets to
 * false.
 */
package com.rentera.agoralib.face;

import android.content.Context;

import com.faceunity.nama.FURenderer;

import io.agora.capture.framework.modules.processors.IPreprocessor;

/**
 * 美颜预处理：采集到的画面先经 FURenderer 处理再预览和推流。直播页从
 * videoManager().getPreprocessor() 取回它来拿 FURenderer。
 */
public class PreprocessorFaceUnity implements IPreprocessor {
    private final FURenderer mFURenderer;
    private boolean mEnabled;

    public PreprocessorFaceUnity(Context context) {
        mFURenderer = new FURenderer(context);
    }

    public FURenderer getFURenderer() {
        return mFURenderer;
    }

    @Override
    public void initPreprocessor() {
        mEnabled = false;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        mEnabled = enabled;
    }
}
