/*
 * Stand-in for io.agora.rtc.RtcEngine of the Agora RTC SDK 3.x. No audio or video is captured,
 * sent or rendered, and renderer views are plain Views. The engine keeps the role, profile,
 * encoder size and video source it is given and joins a channel of a registry held in this
 * process. As the SDK does, it reports the join to its own handler and the hosts (broadcasters)
 * of a channel to the other members' handlers: onUserJoined, the first decoded video of a host
 * that sends video, onUserOffline when a host leaves or becomes audience. Callbacks are posted on
 * the main looper. Each create() returns a new engine, so one process can hold several members of
 * a channel; destroy() destroys every engine.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    /** Channel name -> engines in that channel. Guards all channel state. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static int sLastUid;

    /** The handler given to create first, then those added with addHandler. */
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private boolean destroyed;
    private int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private VideoEncoderConfiguration encoderConfig = new VideoEncoderConfiguration();
    private IVideoSource videoSource;
    private boolean sourceStarted;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.trim().isEmpty()) {
            throw new Exception("RtcEngine: a context and an app id are required");
        }
        RtcEngine engine = new RtcEngine(handler);
        synchronized (CHANNELS) {
            ENGINES.add(engine);
        }
        return engine;
    }

    public static synchronized void destroy() {
        synchronized (CHANNELS) {
            for (RtcEngine engine : new ArrayList<>(ENGINES)) {
                engine.leaveChannel();
                engine.destroyed = true;
                engine.handlers.clear();
            }
            ENGINES.clear();
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int setChannelProfile(int profile) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return -Constants.ERR_FAILED;
            }
            this.profile = profile;
        }
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        synchronized (CHANNELS) {
            boolean wasHost = isHost();
            role = newRole;
            if (channel != null && wasHost != isHost()) {
                for (RtcEngine other : CHANNELS.get(channel)) {
                    if (other == this) continue;
                    if (isHost()) {
                        announce(this, other);
                    } else {
                        final int me = uid;
                        post(other, h -> h.onUserOffline(me, Constants.USER_OFFLINE_BECOME_AUDIENCE));
                    }
                }
                updateSource();
            }
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (destroyed) {
                return -Constants.ERR_NOT_INITIALIZED;
            }
            if (channelName == null || channelName.isEmpty()) {
                return -Constants.ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            // uid 0 asks for one to be assigned; so does a uid already in use in this channel
            int joinUid = optionalUid;
            while (joinUid == 0 || uidTaken(members, joinUid)) {
                joinUid = ++sLastUid;
            }
            channel = channelName;
            uid = joinUid;
            members.add(this);

            final int me = joinUid;
            post(this, h -> h.onJoinChannelSuccess(channelName, me, 0));
            for (RtcEngine other : members) {
                if (other == this) continue;
                if (other.isHost()) announce(other, this);
                if (isHost()) announce(this, other);
            }
            updateSource();
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            final int me = uid;
            if (isHost()) {
                for (RtcEngine other : members) {
                    post(other, h -> h.onUserOffline(me, Constants.USER_OFFLINE_QUIT));
                }
            }
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            channel = null;
            uid = 0;
            updateSource();
            post(this, h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? -Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        encoderConfig = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        synchronized (CHANNELS) {
            if (videoSource != null && sourceStarted) {
                videoSource.onStop();
                sourceStarted = false;
            }
            if (videoSource != null && videoSource != source) {
                videoSource.onDispose();
            }
            videoSource = source;
            updateSource();
        }
        return true;
    }

    /** In the communication profile every member sends; in live broadcasting only hosts do. */
    private boolean isHost() {
        return profile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private boolean sendsVideo() {
        return isHost() && videoEnabled && localVideoEnabled;
    }

    /** A custom video source runs while this engine publishes video in a channel. */
    private void updateSource() {
        boolean run = channel != null && sendsVideo();
        if (videoSource == null || run == sourceStarted) {
            return;
        }
        if (run) {
            sourceStarted = videoSource.onInitialize((data, format, width, height, rotation, timestamp) -> {
                // nowhere to send frames in this stand-in
            }) && videoSource.onStart();
        } else {
            videoSource.onStop();
            sourceStarted = false;
        }
    }

    /** Tells {@code to} that host {@code from} is in the channel, with its video if it sends any. */
    private static void announce(RtcEngine from, RtcEngine to) {
        final int id = from.uid;
        post(to, h -> h.onUserJoined(id, 0));
        if (!from.sendsVideo()) {
            return;
        }
        VideoEncoderConfiguration.VideoDimensions d = from.encoderConfig.dimensions;
        boolean portrait = from.encoderConfig.orientationMode == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
        final int width = portrait ? Math.min(d.width, d.height) : d.width;
        final int height = portrait ? Math.max(d.width, d.height) : d.height;
        post(to, h -> h.onRemoteVideoStateChanged(id, Constants.REMOTE_VIDEO_STATE_DECODING,
                Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0));
        post(to, h -> h.onFirstRemoteVideoDecoded(id, width, height, 0));
    }

    private static boolean uidTaken(List<RtcEngine> members, int uid) {
        for (RtcEngine member : members) {
            if (member.uid == uid) return true;
        }
        return false;
    }

    private static void post(final RtcEngine to, final Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to.destroyed) return;
            for (IRtcEngineEventHandler h : new ArrayList<>(to.handlers)) {
                event.send(h);
            }
        });
    }
}
