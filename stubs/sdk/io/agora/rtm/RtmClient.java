/*
 * Stand-in for io.agora.rtm.RtmClient of the Agora RTM SDK 1.x. There is no messaging service:
 * clients of this process log in to a registry held here, and their channels (RtmChannel) reach
 * the other channels of the same name in this process. Logging in with a user id that another
 * client holds aborts that client (CONNECTION_STATE_ABORTED, remote login), as the service does.
 * The token is not checked: nothing here can check it. Callbacks are posted on the main looper.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RtmClient {
    /** Guards all client and channel state of the registry. */
    static final Object LOCK = new Object();
    private static final List<RtmClient> LOGGED_IN = new ArrayList<>();

    private final RtmClientListener listener;
    private final List<RtmChannel> channels = new ArrayList<>();
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.trim().isEmpty()) {
            throw new Exception("RtmClient: a context and an app id are required");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_INVALID_ARGUMENT);
                return;
            }
            if (this.userId != null) {
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN);
                return;
            }
            for (RtmClient other : new ArrayList<>(LOGGED_IN)) {
                if (userId.equals(other.userId)) {
                    other.drop(RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED,
                            RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN);
                }
            }
            this.userId = userId;
            LOGGED_IN.add(this);
            stateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTING,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN);
            stateChanged(RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            succeed(callback, null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, RtmStatusCode.LogoutError.LOGOUT_ERR_USER_NOT_LOGGED_IN);
                return;
            }
            drop(RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED,
                    RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT);
            succeed(callback, null);
        }
    }

    /** Returns null for an empty or over-long channel id. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty() || channelId.length() > 64) {
            return null;
        }
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        synchronized (LOCK) {
            channels.add(channel);
        }
        return channel;
    }

    public RtmMessage createMessage() {
        return new RtmMessage("");
    }

    public void release() {
        synchronized (LOCK) {
            if (userId != null) {
                logout(null);
            }
        }
    }

    /** The logged-in user id, or null. */
    String userId() {
        return userId;
    }

    void forget(RtmChannel channel) {
        channels.remove(channel);
    }

    /** Leaves every channel and ends the session. */
    private void drop(int state, int reason) {
        for (RtmChannel channel : new ArrayList<>(channels)) {
            channel.leaveSilently();
        }
        userId = null;
        LOGGED_IN.remove(this);
        stateChanged(state, reason);
    }

    private void stateChanged(final int state, final int reason) {
        if (listener != null) {
            post(() -> listener.onConnectionStateChanged(state, reason));
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> void succeed(final ResultCallback<T> callback, final T result) {
        if (callback != null) {
            post(() -> callback.onSuccess(result));
        }
    }

    static void fail(final ResultCallback<?> callback, final int code) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code)));
        }
    }
}
