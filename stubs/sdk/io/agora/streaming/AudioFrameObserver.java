/*
 * Stand-in for io.agora.streaming.AudioFrameObserver of the Agora Streaming Kit.
 */
package io.agora.streaming;

import io.agora.base.AudioFrame;

public interface AudioFrameObserver {
    void onAudioFrame(AudioFrame frame);
}
