/*
 * A callback contract whose twelve methods have the same names and parameters as the
 * IRtcEngineEventHandler callbacks that AgoraEventHandler overrides. Since none has a default
 * body, an implementer must define all twelve.
 */
package com.rentera.agoralib.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 直播页关心的引擎事件，由 AgoraEventHandler 分发
 */
public interface EventHandler {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onLastmileQuality(int quality);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);
}
