/*
 * Stand-in for io.agora.rtc.mediaio.IVideoSource of the Agora RTC SDK 3.x: a custom video source
 * that the engine initializes and starts while it publishes, and stops when it leaves.
 */
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();
}
