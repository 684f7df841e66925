/*
 * Stand-in for io.agora.rtc.mediaio.IVideoFrameConsumer of the Agora RTC SDK 3.x: what a custom
 * video source pushes its frames into.
 */
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp);
}
