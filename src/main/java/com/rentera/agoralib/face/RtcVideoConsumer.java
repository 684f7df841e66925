package com.rentera.agoralib.face;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * 引擎的自定义视频源：推流时引擎从这里取美颜后的画面，而不是用自己的摄像头。
 * The engine hands over its frame consumer on initialize and starts/stops the source while it
 * publishes. The capture chain here produces no frames, so nothing is pushed.
 */
public class RtcVideoConsumer implements IVideoSource {
    private volatile IVideoFrameConsumer mConsumer;
    private volatile boolean mStarted;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        mStarted = true;
        return true;
    }

    @Override
    public void onStop() {
        mStarted = false;
    }

    @Override
    public void onDispose() {
        mStarted = false;
        mConsumer = null;
    }
}
