/*
 * Stand-in for io.agora.streaming.StreamingEventHandler of the Agora Streaming Kit.
 */
package io.agora.streaming;

public interface StreamingEventHandler {
    void onStartStreamingSuccess();

    void onStartStreamingFailure(int errorCode, String status);

    void onStreamingConnectionStateChanged(int state);

    void onMediaStreamingError(int errorCode, String status);
}
