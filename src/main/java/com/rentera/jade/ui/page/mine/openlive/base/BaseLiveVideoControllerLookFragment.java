/*
 * Runs a live video page by pairing an RTC engine session for video with an RTM message channel
 * for chat, and leaves the page-specific display to subclasses. InitView takes the shared LiveTool
 * from the application, registers an inner RTC event handler and applies the encoder settings.
 * initAgora must then be called with the video container and channel identifiers; it sets up local
 * video, joins the RTC channel, and creates and joins the message channel. Engine callbacks fill
 * per-user entries in the StatsManager and add or remove remote surfaces. Chat and member events
 * reach the abstract hooks on the UI thread, and onDestroy unregisters the listeners and leaves
 * both channels.
 */
package com.rentera.jade.ui.page.mine.openlive.base;

import android.util.Log;
import android.view.SurfaceView;

import com.cn.rentera.mgr.MyApplication;
import com.rentera.agoralib.Constants;
import com.rentera.agoralib.LiveTool;
import com.rentera.agoralib.message.model.MessageBean;
import com.rentera.agoralib.message.rtmtutorial.ChatManager;
import com.rentera.agoralib.rtc.EngineConfig;
import com.rentera.agoralib.rtc.EventHandler;
import com.rentera.agoralib.stats.LocalStatsData;
import com.rentera.agoralib.stats.RemoteStatsData;
import com.rentera.agoralib.stats.StatsData;
import com.rentera.agoralib.stats.StatsManager;
import com.rentera.agoralib.ui.VideoGridContainer;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.tool.log.FlyLog;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.live.LiveMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;

public abstract class BaseLiveVideoControllerLookFragment extends BaseControllerFragment {
    /**
     * Kept so that onDestroy can unregister the same handler object that InitView registered.
     */
    private LiveEventHandler liveEventHandler;
    /**
     * Set by initData from the configured dimension index and read by onLocalVideoStats, so the
     * local width and height reported there are the configured values, not measured ones.
     */
    private VideoEncoderConfiguration.VideoDimensions mVideoDimension;
    private VideoGridContainer mVideoGridContainer;
    private ChatManager mChatManager;
    private RtmClient mRtmClient;
    private RtmChannel mRtmChannel;
    /**
     * Taken from getRole in initAgora; only value 1 makes this client preview and publish its own
     * camera.
     */
    private int role;
    /**
     * These defaults are replaced by initAgora before any channel is joined.
     */
    protected String liveToken = "YOUR_AGORA_TOKEN";
    protected String liveChannelName = "2";
    protected String messageChannelName = "channel_2";
    protected String messageUid = "10001";
    /**
     * Used both as the uid for joining the RTC channel and as the container key for the local
     * surface.
     */
    protected int liveUid;
    protected LiveTool liveTool;
    /**
     * These accessors delegate to liveTool, so they throw NullPointerException until InitView has
     * assigned it.
     */
    protected RtcEngine rtcEngine() {
        return liveTool.rtcEngine();
    }

    protected EngineConfig config() {
        return liveTool.engineConfig();
    }

    protected StatsManager statsManager() {
        return liveTool.statsManager();
    }

    protected void registerRtcEventHandler(EventHandler handler) {
        liveTool.registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(EventHandler handler) {
        liveTool.removeEventHandler(handler);
    }

    @Override
    public void InitView() {
        // liveTool is assigned first because registering the handler and configVideo both go
        // through it.
        liveTool = MyApplication.liveTool;
        liveEventHandler = new LiveEventHandler();
        registerRtcEventHandler(liveEventHandler);
        configVideo();
    }

    /**
     * 设置 视频编码拍摄分辨率
     */
    private void configVideo() {
        // The dimension is picked by the saved index into Constants.VIDEO_DIMENSIONS and sent at
        // 15 fps with the orientation fixed to portrait.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        // The encoder mirror mode comes from its own saved index and is separate from the mirror
        // value used when rendering in prepareRtcVideo.
        configuration.mirrorMode = Constants.VIDEO_MIRROR_MODES[config().getMirrorEncodeIndex()];
        rtcEngine().setVideoEncoderConfiguration(configuration);
    }

    /**
     * Creates a renderer view from the application context and binds it to the local camera (uid
     * 0) or to the given remote uid. Hidden render mode fills the view and crops the video. The
     * caller must add the returned surface to the container.
     */
    protected SurfaceView prepareRtcVideo(int uid, boolean local) {
        // Render local/remote video on a content view
        SurfaceView surface = RtcEngine.CreateRendererView(act.getApplicationContext());
        config().getMirrorLocalIndex();
        if (local) {
            rtcEngine().setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0, Constants.VIDEO_MIRROR_MODES[2]));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid, Constants.VIDEO_MIRROR_MODES[2]));
        }
        return surface;
    }
    /**
     * Unbinds the video: local passes null, remote passes a canvas with no view for that uid.
     * Removing the surface from the container is left to the caller.
     */
    protected void removeRtcVideo(int uid, boolean local) {
        if (local) {
            rtcEngine().setupLocalVideo(null);
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The RTC handler is removed before the engine is torn down, so later engine callbacks no
        // longer reach this fragment's handler.
        removeRtcEventHandler(liveEventHandler);
        liveEventHandler = null;
        if (mChatManager != null) {
            if (rtmClientListener != null) {
                mChatManager.unregisterListener(rtmClientListener);
            }
        }
        // Leaves the RTC channel. logoutRtmChannel then starts an asynchronous leave of the
        // message channel, and the block below leaves again and releases it.
        rtcEngine().leaveChannel();
        logoutRtmChannel();
        rtcEngine().stopPreview();
        // The field is cleared after release, so a later logoutRtmChannel or a repeated destroy
        // skips the channel.
        if(mRtmChannel != null){
            mRtmChannel.leave(null);
            mRtmChannel.release();
            mRtmChannel = null;
        }
    }

    /**
     * Must run after InitView because it uses rtcEngine. The fields are stored first since
     * initLiveVideo and initChatMessager read them, and role is fetched before initLiveVideo
     * because preview and publishing depend on it.
     */
    public void initAgora(VideoGridContainer mVideoGridContainer,String liveToken,int liveUid,String liveChannelName,String messageChannelName,String messageUid) {
        this.mVideoGridContainer = mVideoGridContainer;
        this.liveToken = liveToken;
        this.liveChannelName = liveChannelName;
        this.messageChannelName = messageChannelName;
        this.messageUid = messageUid;
        this.liveUid = liveUid;
        role = getRole();
        initLiveVideo();
        initChatMessager();
    }


    /**
     *    开始直播
     */
    private void initLiveVideo() {
        rtcEngine().setBeautyEffectOptions(true, Constants.DEFAULT_BEAUTY_OPTIONS);
        mVideoGridContainer.setStatsManager(statsManager());
        //角色：1 为主播
        rtcEngine().setClientRole(1);
        if(role == 1) {
            rtcEngine().startPreview();
        }
        // startBroadcast attaches the local surface before the join. initData fills
        // mVideoDimension, which onLocalVideoStats reads.
        startBroadcast();
        initData();
        joinChannel();
    }
    /**
     * The name is stored in the shared config and read back from it, so the config holds the
     * current channel name. The join uses the token, an empty info string and liveUid.
     */
    protected void joinChannel() {
        String channelName = liveChannelName;
        config().setChannelName(channelName);
        rtcEngine().joinChannel(liveToken, config().getChannelName(), "", liveUid);
        System.out.println("hello");
    }
    /**
     * role is passed to the engine as the client role unchanged. Only role 1 creates a local
     * surface, keyed in the container by liveUid.
     */
    private void startBroadcast() {
        boolean canStartPublish = role == 1;
        int clientRole = role;
        rtcEngine().setClientRole(clientRole);
        if (canStartPublish) {
            SurfaceView surface = prepareRtcVideo(liveUid, true);
            mVideoGridContainer.addUserVideoSurface(liveUid, surface, true);
        }
    }
    private void stopBroadcast() {
        rtcEngine().setClientRole(1);
        removeRtcVideo(0, true);
        mVideoGridContainer.removeUserVideo(0, true);
    }


    /**
     * Called once for each initAgora call. Value 1 makes this client publish; any other value is
     * passed to setClientRole as it is.
     */
    public abstract int getRole();

    /**
     * Changes to views are posted through act.runOnUiThread, while stats fields are written
     * directly on the thread that delivers the callback.
     */
    class LiveEventHandler implements EventHandler {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            FlyLog.d(channel);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // The first decoded frame of a remote user is what creates and shows that user's
            // surface.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderRemoteUser(uid);
                }
            });
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            // Each stats callback does nothing when stats are disabled or when no entry exists for
            // the user.
            if (!statsManager().isEnabled()) {
                return;
            }

            // Key 0 holds the local user's entry, which is cast to LocalStatsData.
            LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
            if (data == null) {
                return;
            }

            // Width and height come from the configured dimension, while the frame rate is the one
            // actually sent.
            data.setWidth(mVideoDimension.width);
            data.setHeight(mVideoDimension.height);
            data.setFramerate(stats.sentFrameRate);
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            if (!statsManager().isEnabled()) {
                return;
            }

            LocalStatsData data = (LocalStatsData) statsManager().getStatsData(0);
            if (data == null) {
                return;
            }

            data.setLastMileDelay(stats.lastmileDelay);
            data.setVideoSendBitrate(stats.txVideoKBitRate);
            data.setVideoRecvBitrate(stats.rxVideoKBitRate);
            data.setAudioSendBitrate(stats.txAudioKBitRate);
            data.setAudioRecvBitrate(stats.rxAudioKBitRate);
            data.setCpuApp(stats.cpuAppUsage);
            data.setCpuTotal(stats.cpuTotalUsage);
            data.setSendLoss(stats.txPacketLossRate);
            data.setRecvLoss(stats.rxPacketLossRate);
            // showRtcStats runs only after the local entry has been updated, so it is skipped
            // whenever stats are disabled or the local entry is missing.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRtcStats(stats);
                }
            });
        }
        @Override
        public void onLastmileQuality(int quality) {
        }
        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (!statsManager().isEnabled()) {
                return;
            }

            // The entry is looked up by the callback's uid, and both quality codes are turned into
            // text by qualityToString.
            StatsData data = statsManager().getStatsData(uid);
            if (data == null) {
                return;
            }

            data.setSendQuality(statsManager().qualityToString(txQuality));
            data.setRecvQuality(statsManager().qualityToString(rxQuality));
        }


        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            if (!statsManager().isEnabled()) {
                return;
            }
            // The entry is keyed by the remote uid. If that uid has no entry, the stats are
            // dropped.
            RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
            if (data == null) {
                return;
            }
            data.setWidth(stats.width);
            data.setHeight(stats.height);
            data.setFramerate(stats.rendererOutputFrameRate);
            data.setVideoDelay(stats.delay);
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            if (!statsManager().isEnabled()) {
                return;
            }

            // Audio stats are filed under the same remote entry as that user's video stats.
            RemoteStatsData data = (RemoteStatsData) statsManager().getStatsData(stats.uid);
            if (data == null) {
                return;
            }

            data.setAudioNetDelay(stats.networkTransportDelay);
            data.setAudioNetJitter(stats.jitterBufferDelay);
            data.setAudioLoss(stats.audioLossRate);
            data.setAudioQuality(statsManager().qualityToString(stats.quality));
        }
        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // When a user goes offline, their canvas and surface are removed on the UI thread.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeRemoteUser(uid);
                }
            });
        }

        /**
         * Remote surfaces are keyed by uid and marked as not local in the container, mirroring
         * removeRemoteUser.
         */
        private void renderRemoteUser(int uid) {
            SurfaceView surface = prepareRtcVideo(uid, false);
            mVideoGridContainer.addUserVideoSurface(uid, surface, false);
        }

        private void removeRemoteUser(int uid) {
            removeRtcVideo(uid, false);
            mVideoGridContainer.removeUserVideo(uid, false);
        }
    }


    /**
     * Receives the member list once, on the UI thread, after the message channel has been joined.
     */
    protected abstract void getMembers(List<RtmChannelMember> members);
    //显示声网的状态
    protected abstract void showRtcStats(IRtcEngineEventHandler.RtcStats stats);

    private void initData() {
        // Uses the same index as configVideo, so the reported dimensions match the encoder
        // setting.
        mVideoDimension = Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()];
    }
    //消息
    private void initChatMessager() {
        // The chat manager is shared through the application. rtmClientListener is registered here
        // and unregistered in onDestroy.
        mChatManager = MyApplication.messageTool.getChatManager();
        mRtmClient = mChatManager.getRtmClient();
        mChatManager.registerListener(rtmClientListener);
        try {
            // If creation throws, the exception is printed and the page continues with no joined
            // message channel.
            mRtmChannel = mRtmClient.createChannel(messageChannelName,rtmChannelListener);
            // The channel is joined only when messageUid is non-empty; otherwise it is created but
            // never joined.
            if(!StringUtils.isEmpty(messageUid)) {
                createAndJoinChannel();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    private void createAndJoinChannel() {
        // Without a channel the page is closed.
        if(mRtmChannel == null){
            finish();
            return;
        }
        // On success the member list is requested and then joinSuccess is called directly on the
        // callback thread, so subclasses must post their own UI work.
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("Live", "join channel message success");
                getChannelMemberList();
                joinSuccess(responseInfo);
            }
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("Live", "join channel failed");
                // Only a fixed toast is shown on failure, on the UI thread.
                act.runOnUiThread(() -> {
                    final int errorCode = errorInfo.getErrorCode();
                    showToast("加入频道失败");
                });
            }
        });
    }

    //登出消息
    protected void logoutRtmChannel() {
        // Does nothing when no message channel exists.
        if(mRtmChannel == null) return;
        mRtmChannel.leave(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                System.out.println("hello ..... logoutRtmChannel onSuccess");
            }
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                System.out.println("hello ..... logoutRtmChannel onFailure");
            }
        });
    }
    protected abstract void joinSuccess(Void unused);
    //发送全局消息
    protected LiveMessage sendMessage(String headImage, String nickName, boolean vip, String no, boolean anchor, boolean superviseFlag, String text,String type) {
        LiveMessage liveMessage = new LiveMessage();
        liveMessage.accountId = Account.getInstance().accountId;
        liveMessage.headImage = headImage;
        liveMessage.nickName =nickName;
        liveMessage.isVip = vip;
        liveMessage.no = no;
        liveMessage.isAnchor = anchor;
        liveMessage.content = text;
        liveMessage.type = type;
        liveMessage.superviseFlag = superviseFlag;
        RtmMessage message = mRtmClient.createMessage();
        message.setText(toJson(liveMessage));
        sendChannelMessage(message);
        return liveMessage;
    }
    /**
     * Sending is asynchronous. Success has no visible effect, and on failure a toast appears only
     * for error codes 1 or 2; other codes are only logged.
     */
    private void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                System.out.println("fail error" + toJson(errorInfo));
               // The code is copied into a final local so that the lambda can capture it.
               final int errorCode = errorInfo.getErrorCode();
                act.runOnUiThread(() -> {
                    if (errorCode == 1 || errorCode == 2) {
                        showToast("发送失败");
                    }
                });
            }
        });
    }

    //监听
    protected RtmClientListener rtmClientListener = new RtmClientListener() {
        //连接状态
        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            act.runOnUiThread(() -> {
                // Only state value 5 closes the page; all other connection states are ignored.
                if((state == 5)) {
                    finish();
                }
            });
        }
        @Override
        public void onMessageReceived(final RtmMessage message, final String peerId) {
            System.out.println("收到个人信息" + toJson(message));
            // Peer text messages go to showMessageReceived on the UI thread, while peer image and
            // file messages below are only logged.
            act.runOnUiThread(() -> showMessageReceived(message,peerId));
        }
        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
            System.out.println("收到个人信息" + toJson(message));
            act.runOnUiThread(() -> {
            });
        }
        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
            System.out.println("收到个人信息" + toJson(message));
            System.out.println("");
        }
        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
            System.out.println("");
        }
        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
            System.out.println("");
        }
        @Override
        public void onTokenExpired() {
        }
        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
        }
    };

    /**
     * Passed to createChannel in initChatMessager. Member count and attribute updates are only
     * logged.
     */
    RtmChannelListener rtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int i) {
            System.out.println("收到消息：");
            act.runOnUiThread(() -> {
            });
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
            System.out.println("收到消息：");
            act.runOnUiThread(() -> {
            });
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember rtmChannelMember) {
            System.out.println("收到频道消息456：" + toJson(message));
            act.runOnUiThread(() -> {
                String account = rtmChannelMember.getUserId();
                String msg = message.getText();
                MessageBean messageBean = new MessageBean(account, message, false);
                // The raw message and its sender are handed to the subclass on the UI thread.
                showTextMessage(message, rtmChannelMember);
            });
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember member) {
            System.out.println("收到频道消息123：" + toJson(rtmImageMessage));
            act.runOnUiThread(() -> {
                showImageMessage(rtmImageMessage, member);
            });
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {
            System.out.println("收到频道消息：" + toJson(message));
            act.runOnUiThread(() -> {
                showFileMessage(message, member);
            });
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            System.out.println("");
            act.runOnUiThread(() -> {
                // The qualified call is needed because this listener has methods of the same name,
                // and an unqualified call would call the listener's own method again.
                BaseLiveVideoControllerLookFragment.this.onMemberJoined(member);
            });
        }
        @Override
        public void onMemberLeft(RtmChannelMember member) {
            System.out.println("");
            act.runOnUiThread(() -> {
                // Same qualification as in onMemberJoined, which routes the call to the fragment's
                // abstract hook.
                BaseLiveVideoControllerLookFragment.this.onMemberLeft(member);
            });
        }
    };

    protected abstract void onMemberJoined(RtmChannelMember member);

    protected abstract void onMemberLeft(RtmChannelMember member);
    protected abstract void showTextMessage(RtmMessage message, RtmChannelMember member);
    protected abstract void showImageMessage(RtmImageMessage message, RtmChannelMember member);
    protected abstract void showMessageReceived(final RtmMessage message,final String peerId) ;
    protected abstract void showFileMessage(RtmFileMessage message, RtmChannelMember member);

    /**
     * Members are fetched asynchronously; a successful list goes to getMembers on the UI thread,
     * and a failure is only logged.
     */
    private void getChannelMemberList() {
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> responseInfo) {
                act.runOnUiThread(() -> getMembers(responseInfo));
            }
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("Live", "failed to get channel members, err: " + errorInfo.getErrorCode() );
            }
        });
    }
    @Override
    public void finish() {
        super.finish();
        try {
            statsManager().clearAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
