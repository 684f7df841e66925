/*
 * Callback contract for a real-time channel: local join success, remote users joining or going
 * offline, and remote video state changes.
 */
package com.rentera.agoralib.utils.handle;

public interface RtcEngineEventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserJoined(int uid, int elapsed);

    void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed);
}
