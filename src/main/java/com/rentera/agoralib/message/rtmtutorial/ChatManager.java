/*
 * Owns the RtmClient created by init and passes each client callback on to every registered
 * RtmClientListener. The listener list is copy-on-write, so a page may register or unregister
 * during a dispatch; the dispatch keeps iterating the list as it was when it started. getRtmClient
 * returns null until init has created a client. Listeners registered before init still receive
 * events once the client exists, because they are read at dispatch time.
 */
package com.rentera.agoralib.message.rtmtutorial;

import android.content.Context;
import android.util.Log;

import com.rentera.agoralib.R;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 实时消息：持有应用唯一的 RtmClient，把客户端事件分发给登记的各个监听（首页、直播页）
 */
public class ChatManager {
    private static final String TAG = "ChatManager";

    private final Context mContext;
    private RtmClient mRtmClient;
    private final List<RtmClientListener> mListenerList = new CopyOnWriteArrayList<>();

    public ChatManager(Context context) {
        mContext = context;
    }

    /**
     * Creates the client with the app id from private_app_id. If that fails the error is logged
     * and getRtmClient() stays null.
     */
    public void init() {
        String appId = mContext.getString(R.string.private_app_id);
        try {
            mRtmClient = RtmClient.createInstance(mContext, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    // Listeners are called one after another in registration order, on whatever
                    // thread the SDK uses for the callback. An exception from one listener stops
                    // the calls to the ones after it.
                    for (RtmClientListener listener : mListenerList) listener.onConnectionStateChanged(state, reason);
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    for (RtmClientListener listener : mListenerList) listener.onMessageReceived(message, peerId);
                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
                    for (RtmClientListener listener : mListenerList) listener.onImageMessageReceivedFromPeer(message, peerId);
                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
                    for (RtmClientListener listener : mListenerList) listener.onFileMessageReceivedFromPeer(message, peerId);
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
                    for (RtmClientListener listener : mListenerList) listener.onMediaUploadingProgress(progress, requestId);
                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
                    for (RtmClientListener listener : mListenerList) listener.onMediaDownloadingProgress(progress, requestId);
                }

                @Override
                public void onTokenExpired() {
                    for (RtmClientListener listener : mListenerList) listener.onTokenExpired();
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
                    for (RtmClientListener listener : mListenerList) listener.onPeersOnlineStatusChanged(status);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "RTM client init failed", e);
        }
    }

    public RtmClient getRtmClient() {
        return mRtmClient;
    }

    public void registerListener(RtmClientListener listener) {
        // Null and duplicate listeners (by equals) are ignored, so each listener receives an event
        // at most once.
        if (listener != null && !mListenerList.contains(listener)) {
            mListenerList.add(listener);
        }
    }

    public void unregisterListener(RtmClientListener listener) {
        // Removing a null or unregistered listener does nothing. A listener removed during a
        // dispatch still receives the event already in progress.
        mListenerList.remove(listener);
    }
}
