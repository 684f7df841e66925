/*
 * Forwards twelve engine callbacks, each with its arguments unchanged, to the handlers in
 * registration order. Engine events that are not overridden here reach no handler.
 */
package com.rentera.agoralib.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handler given to RtcEngine.create: passes each event on to every registered EventHandler.
 * Handlers may be added or removed from inside a callback.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {
    private final List<EventHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void addHandler(EventHandler handler) {
        // Null and duplicate handlers (by equals) are skipped. A handler added during a dispatch
        // does not receive the event already being delivered.
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(EventHandler handler) {
        // A handler removed during a dispatch still receives the event in progress, because
        // iteration runs over the list as it was when the dispatch began.
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (EventHandler handler : mHandlers) handler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (EventHandler handler : mHandlers) handler.onLeaveChannel(stats);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : mHandlers) handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) handler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : mHandlers) handler.onUserOffline(uid, reason);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler handler : mHandlers) handler.onLocalVideoStats(stats);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler handler : mHandlers) handler.onRtcStats(stats);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (EventHandler handler : mHandlers) handler.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler handler : mHandlers) handler.onRemoteVideoStats(stats);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler handler : mHandlers) handler.onRemoteAudioStats(stats);
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (EventHandler handler : mHandlers) handler.onLastmileQuality(quality);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (EventHandler handler : mHandlers) handler.onLastmileProbeResult(result);
    }
}
