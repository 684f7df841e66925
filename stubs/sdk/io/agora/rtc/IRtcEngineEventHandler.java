/*
 * Stand-in for io.agora.rtc.IRtcEngineEventHandler of the Agora RTC SDK 3.x: the callbacks and
 * nested stats classes the app uses. Every callback does nothing unless overridden.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = Constants.CLIENT_ROLE_BROADCASTER;
        public static final int CLIENT_ROLE_AUDIENCE = Constants.CLIENT_ROLE_AUDIENCE;
    }

    /**
     * The SDK's RemoteVideoState also names starting, frozen and failed states. This stub names
     * only stopped and decoding.
     */
    public static class RemoteVideoState {
        public static final int REMOTE_VIDEO_STATE_STOPPED = Constants.REMOTE_VIDEO_STATE_STOPPED;
        public static final int REMOTE_VIDEO_STATE_DECODING = Constants.REMOTE_VIDEO_STATE_DECODING;
    }

    /**
     * The SDK's RtcStats has many more fields, such as call duration, byte counts and user count.
     * This stub keeps only these nine.
     */
    public static class RtcStats {
        public int lastmileDelay;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int txPacketLossRate;
        public int rxPacketLossRate;
        public double cpuAppUsage;
        public double cpuTotalUsage;
    }

    public static class LocalVideoStats {
        public int sentFrameRate;
        public int rendererOutputFrameRate;
        public int txPacketLossRate;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int delay;
        public int rendererOutputFrameRate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
    }

    public static class LastmileProbeResult {
        public int state;
        public int rtt;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }
}
