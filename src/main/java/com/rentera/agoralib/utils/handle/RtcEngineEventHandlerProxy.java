/*
 * Forwards four engine callbacks (join success, user joined, user offline and remote video state
 * change) to each registered RtcEngineEventHandler, in the order they were registered.
 */
package com.rentera.agoralib.utils.handle;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An engine handler that passes join, user presence and remote video state on to every
 * registered RtcEngineEventHandler.
 */
public class RtcEngineEventHandlerProxy extends IRtcEngineEventHandler {
    /**
     * A copy-on-write list lets handlers be added or removed, even from inside a callback, while a
     * dispatch loop iterates its own snapshot.
     */
    private final List<RtcEngineEventHandler> mEventHandlers = new CopyOnWriteArrayList<>();

    public void addEventHandler(RtcEngineEventHandler handler) {
        // Null and handlers already present are ignored, so each handler is called once per event.
        if (handler != null && !mEventHandlers.contains(handler)) {
            mEventHandlers.add(handler);
        }
    }

    public void removeEventHandler(RtcEngineEventHandler handler) {
        mEventHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Arguments are passed through unchanged to every handler.
        for (RtcEngineEventHandler handler : mEventHandlers) handler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcEngineEventHandler handler : mEventHandlers) handler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcEngineEventHandler handler : mEventHandlers) handler.onUserOffline(uid, reason);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (RtcEngineEventHandler handler : mEventHandlers) handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
    }
}
