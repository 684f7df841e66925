/*
 * Abstract base fragment for a live room. It sets the shared RTC engine's encoder and joins an RTC
 * channel as broadcaster, with video fed through a custom video source. It runs camera capture
 * with a FaceUnity beauty renderer and joins an RTM message channel whose events are passed on the
 * UI thread to abstract hooks. InitView must run first so liveTool and the remote container exist;
 * initAgora then stores the channel identifiers and starts video and messaging, and showArgon
 * starts the local camera. Remote video is shown for one remote uid at a time, tracked in
 * mRemoteUid, and finish waits for the renderer's surface teardown before stopping capture.
 */
package com.rentera.jade.ui.page.mine.openlive.base;

import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cn.rentera.mgr.MyApplication;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.module.IFaceBeautyModule;
import com.faceunity.nama.ui.BeautyParameterModel;
import com.faceunity.nama.ui.FaceUnityView;
import com.faceunity.nama.utils.CameraUtils;
import com.rentera.agoralib.Constants;
import com.rentera.agoralib.LiveTool;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.agoralib.face.RtcVideoConsumer;
import com.rentera.agoralib.message.model.MessageBean;
import com.rentera.agoralib.message.rtmtutorial.ChatManager;
import com.rentera.agoralib.rtc.EngineConfig;
import com.rentera.agoralib.stats.StatsManager;
import com.rentera.agoralib.utils.handle.RtcEngineEventHandler;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.live.LiveMessage;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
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
import io.agora.rtm.RtmStatusCode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 直播基类：声网音视频、美颜与频道消息
 */
public abstract class BaseLiveVideoControllerFragment extends BaseControllerFragment {

    /**
     * Tag for the camera capture callback logs.
     */
    private static final String TAG = "LiveInThe";

    /**
     * Shared engine holder taken from MyApplication in InitView; every engine, config, stats and
     * video manager accessor below goes through it, so it must be set before any of them runs.
     */
    protected LiveTool liveTool;

    /**
     * Default channel identifiers; initAgora overwrites all five, and joinChannel and
     * initChatMessager read them from these fields, so they must be stored before either join.
     */
    protected String liveToken = "YOUR_AGORA_RTC_TOKEN";
    protected String liveChannelName = "2";
    protected String messageChannelName = "channel_2";
    protected String messageUid = "10001";
    protected int liveUid;

    /**
     * Beauty renderer taken from the video manager's preprocessor in showArgon; the beauty
     * setters, onStart and onCameraChangeRequested all need showArgon to have run first.
     */
    public FURenderer mFURenderer;
    /**
     * Facing passed to the renderer on each camera switch; it starts at front and is flipped with
     * 1 - value, which works because the Camera facing constants are 0 for back and 1 for front.
     */
    private int mCameraFace = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Capture size and rate for the camera, applied in showArgon and separate from the encoder
     * settings sent to the channel.
     */
    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;

    /**
     * Copy of the shared video manager made in showArgon, used by the lifecycle methods and
     * finish.
     */
    protected CameraVideoManager mVideoManager;

    public FrameLayout mRemoteViewContainer;
    /**
     * Uid of the remote user whose video is shown, or -1 when none; while it is -1 the first
     * remote stream that reaches decoding is claimed, and other streams are ignored until that
     * user goes offline.
     */
    private int mRemoteUid = -1;

    private boolean isLoadSurface = false;
    /**
     * Holds the latest remote texture view from setRemoteVideoView, and showArgon hands whatever
     * it holds at that moment to the video manager as the local preview target.
     */
    public TextureView textureView;

    @Override
    public void InitView() {
        // Must come before configVideo, since every engine accessor dereferences liveTool.
        liveTool = MyApplication.liveTool;
        mRemoteViewContainer = view.findViewById(R.id.remote_video_view);
        configVideo();
    }

    private void configVideo() {
        // Encoder built from the user's chosen dimension index at 15 fps, standard bitrate and
        // fixed portrait; joinChannel later sets 640x360 at 24 fps, so this setting holds only
        // until the channel is joined.
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                Constants.VIDEO_DIMENSIONS[config().getVideoDimenIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        // Both this and the dimension are looked up by stored index, so an index outside either
        // Constants array throws.
        configuration.mirrorMode = Constants.VIDEO_MIRROR_MODES[config().getMirrorEncodeIndex()];
        rtcEngine().setVideoEncoderConfiguration(configuration);
    }

    /**
     * These accessors read from liveTool on every call instead of caching; the video manager is
     * the one value copied into a field, by showArgon.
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

    protected final CameraVideoManager videoManager() {
        return liveTool.videoManager();
    }

    /**
     * initAgora registers rtcEngineEventHandler through here and finish removes it; onDestroy does
     * not remove it.
     */
    protected void registerRtcEventHandler(RtcEngineEventHandler handler) {
        liveTool.registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(RtcEngineEventHandler handler) {
        liveTool.removeEventHandler(handler);
    }

    @Override
    public void onDestroy() {
        // Leaves the RTC and message channels even when finish was never called.
        super.onDestroy();
        // The RTC channel is left here whether or not finish already left it; the null checks
        // cover a fragment destroyed before initAgora created the chat objects.
        rtcEngine().leaveChannel();
        if (mChatManager != null) mChatManager.unregisterListener(mClientListener);
        if (mRtmChannel != null) {
            // The leave result is ignored through a null callback, and release follows so the
            // channel object is not used again.
            mRtmChannel.leave(null);
            mRtmChannel.release();
        }
    }

    /**
     * Order matters: fields are stored first because the join steps read them, the event handler
     * is registered before joining so join and remote-video callbacks are not missed, and role is
     * read from the subclass before initLiveVideo uses it.
     */
    public void initAgora(String liveToken, int liveUid, String liveChannelName, String messageChannelName, String messageUid) {
        this.liveToken = liveToken;
        this.liveChannelName = liveChannelName;
        this.messageChannelName = messageChannelName;
        this.messageUid = messageUid;
        this.liveUid = liveUid;

        registerRtcEventHandler(rtcEngineEventHandler);
        role = getRole();
        initLiveVideo();
        initChatMessager();
    }

    /**
     * 直播模块
     */
    private void initLiveVideo() {
        rtcEngine().enableAudio();
        // The role from getRole is used directly as the channel profile value.
        rtcEngine().setChannelProfile(role);
        startBroadcast();
        initRoom();
    }

    /**
     * Starts local broadcasting: sets broadcaster role, enables local audio and video, attaches a
     * capture-state listener, hooks the FaceUnity renderer into the fu_view panel, then sets
     * 1280x720 at 24 fps and starts capture into textureView.
     */
    protected void showArgon() {
        mVideoManager = videoManager();
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        rtcEngine().enableLocalVideo(true);
        rtcEngine().enableLocalAudio(true);
        if (mVideoManager == null) {
            mVideoManager = videoManager();
        }
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i(TAG,"onFirstCapturedFrame: " + width + "x" + height);
            }
            @Override
            public void onCameraCaptureError(int error, String msg) {
                // Capture is stopped on any capture error and nothing here restarts it; the next
                // onStart starts it again.
                Log.i(TAG,"onCameraCaptureError: error:" + error + " " + msg);

                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        FaceUnityView mFaceUnityView = view.findViewById(R.id.fu_view);
        // The cast expects the video manager's preprocessor to be a PreprocessorFaceUnity; any
        // other preprocessor throws ClassCastException here.
        mFURenderer = ((PreprocessorFaceUnity)mVideoManager.getPreprocessor()).getFURenderer();
        mFaceUnityView.setModuleManager(mFURenderer);

        mFURenderer.setOnTrackStatusChangedListener(new FURenderer.OnTrackStatusChangedListener() {
            @Override
            public void onTrackStatusChanged(int type, int status) {
                BaseLiveVideoControllerFragment.this.act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });

        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreviewMirror(0);

        mVideoManager.setLocalPreview(textureView);
        mVideoManager.startCapture();
    }

    /**
     * Switches the camera, then gives the renderer the new facing and its orientation so face
     * tracking matches; for example front (1) becomes 1 - 1 = 0, back, and the next call returns
     * to 1.
     */
    protected void onCameraChangeRequested() {
        // replace camera

        mVideoManager.switchCamera();
        mCameraFace = 1 - mCameraFace; // 0,1反复切换
        mFURenderer.onCameraChanged(mCameraFace, CameraUtils.getCameraOrientation(mCameraFace));
    }

    private void initRoom() {
        // The engine takes its video from an RtcVideoConsumer instead of capturing itself, and the
        // source is set before joinChannel runs.
        rtcEngine().setVideoSource(new RtcVideoConsumer());
        joinChannel();
    }

    private void joinChannel() {
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        rtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
        // An empty string is passed as the optional info; the return code is only printed, and the
        // join result itself arrives through onJoinChannelSuccess.
        int code = rtcEngine().joinChannel(liveToken, liveChannelName, "", liveUid);

        System.out.println("hello:" + code);
    }


    private void startBroadcast() {
        if (role == io.agora.rtc.Constants.CHANNEL_PROFILE_COMMUNICATION) return;
    }

    private void setRemoteVideoView(int uid) {
        RtcEngine.CreateRendererView(act);
        // Each call makes a new texture view rendered in hidden mode for the given uid and adds it
        // to the container; it touches views, so callers post it to the UI thread.
        textureView = RtcEngine.CreateTextureView(act);
        rtcEngine().setupRemoteVideo(new VideoCanvas(textureView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        mRemoteViewContainer.addView(textureView);
    }

    private void onRemoteUserLeft() {
        // Clears the tracked uid before the views, matching what onUserOffline does.
        mRemoteUid = -1;
        removeRemoteView();
    }

    private void removeRemoteView() {
        mRemoteViewContainer.removeAllViews();
    }

    private IFaceBeautyModule getFaceBeautyModule() {
        return mFURenderer.getFaceBeautyModule();
    }

    /**
     * Sets the level on the live beauty module and also stores it in a global in
     * com.rentera.utils.Constants; the getters read BeautyParameterModel by panel id instead, so
     * they report that model's value rather than the last one set here.
     */
    public void setBoxBlur(float value) {
        System.out.println("hello level boxblur....." + value);
        getFaceBeautyModule().setBlurLevel(value);
        com.rentera.utils.Constants.meiyan = value;
    }

    public float getBoxBlur() {
        return BeautyParameterModel.getValue(R.id.beauty_box_blur_level);
    }

    /**
     * Same pattern as setBoxBlur, for the color level and its global.
     */
    public void setBoxColor(float value) {
        System.out.println("hello level boxcolor....." + value);
        getFaceBeautyModule().setColorLevel(value);
        com.rentera.utils.Constants.meibai = value;
    }

    public float getBoxColor() {
        return BeautyParameterModel.getValue(R.id.beauty_box_color_level);
    }

    /**
     * Same pattern as setBoxBlur, for the red level and its global.
     */
    public void setBoxRed(float value) {
        System.out.println("hello level boxred....." + value);
        getFaceBeautyModule().setRedLevel(value);
        com.rentera.utils.Constants.hongrun = value;
    }

    public float getBoxRed() {
        return BeautyParameterModel.getValue(R.id.beauty_box_red_level);
    }


    /**
     * Engine callbacks arrive off the UI thread, so every view change is posted to act's UI
     * thread, while mRemoteUid is written on the callback thread.
     */
    RtcEngineEventHandler rtcEngineEventHandler = new RtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            System.out.println("");
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
            // For example, uid 7 reaching decoding while mRemoteUid is -1 sets it to 7, and a
            // later uid 9 is ignored until 7 goes offline; the uid is set before posting so a
            // repeated callback cannot queue a second view.
            if (mRemoteUid == -1 && state == io.agora.rtc.Constants.REMOTE_VIDEO_STATE_DECODING) {
                mRemoteUid = uid;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRemoteVideoView(uid);
                    }
                });
            }
        }

        @Override
        public void onUserJoined(final int uid, int elapsed) {
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            // Only the shown remote user going offline resets mRemoteUid to -1 and empties the
            // container.
            if (uid != mRemoteUid) return;
            mRemoteUid = -1;
            BaseLiveVideoControllerFragment.this.act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseLiveVideoControllerFragment.this.removeRemoteView();
                }
            });
        }

    };





    /**
     * Subclass supplies the value used as the channel profile in initLiveVideo.
     */
    public  abstract  int getRole();

    private ChatManager mChatManager;
    private RtmClient mRtmClient;
    private RtmClientListener mClientListener;
    private RtmChannel mRtmChannel;

    private int role;

    /**
     * Shares the application's chat manager and client, registers a client listener for peer
     * messages and connection state, and creates the channel with a channel listener; the join
     * only happens when messageUid is non-empty, otherwise the channel is created but not joined.
     */
    private void initChatMessager() {
        mChatManager = MyApplication.messageTool.getChatManager();
        mRtmClient = mChatManager.getRtmClient();
        mClientListener = new MyRtmClientListener();
        mChatManager.registerListener(mClientListener);

        mRtmChannel = mRtmClient.createChannel(messageChannelName, new MyChannelListener());
        if(!StringUtils.isEmpty(messageUid))createAndJoinChannel();
    }

    /**
     * Channel callbacks arrive off the UI thread; each message or member event is logged, then
     * handed to the matching abstract hook inside runOnUiThread so subclasses can touch views.
     */
    class MyChannelListener implements RtmChannelListener {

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
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            System.out.println("收到频道消息：" + toJson(rtmMessage));
            act.runOnUiThread(() -> {
                String account = rtmChannelMember.getUserId();
                String msg = rtmMessage.getText();
                MessageBean messageBean = new MessageBean(account, rtmMessage, false);
                showTextMessage(rtmMessage, rtmChannelMember);
            });
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {
            System.out.println("收到频道消息：" + toJson(rtmImageMessage));
            act.runOnUiThread(() -> {
                showImageMessage(rtmImageMessage, rtmChannelMember);
            });
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {
            System.out.println("收到频道消息：" + toJson(rtmFileMessage));
            act.runOnUiThread(() -> {
                showFileMessage(rtmFileMessage, rtmChannelMember);
            });
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            System.out.println("");
            act.runOnUiThread(() -> {
                BaseLiveVideoControllerFragment.this.onMemberJoined(rtmChannelMember);
            });
        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            System.out.println("");
            act.runOnUiThread(() -> {
                BaseLiveVideoControllerFragment.this.onMemberLeft(rtmChannelMember);
            });
        }
    }

    /**
     * Client-wide events: an aborted connection finishes the fragment, and peer text messages go
     * to showMessageReceived on the UI thread.
     */
    class MyRtmClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            BaseLiveVideoControllerFragment.this.act.runOnUiThread(() -> {
                // Only CONNECTION_STATE_ABORTED ends the session; every other state change is
                // ignored.
                if (state == RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED) {
                    finish();
                }
            });
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            System.out.println("收到个人信息" + toJson(rtmMessage));
            act.runOnUiThread(() -> {
                showMessageReceived(rtmMessage, peerId);
            });
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String peerId) {
            System.out.println("收到个人信息" + toJson(rtmImageMessage));
            act.runOnUiThread(() -> {
            });
        }


        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String peerId) {
            System.out.println("收到个人信息" + toJson(rtmFileMessage));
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
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        }

        @Override
        public void onTokenExpired() {
        }
    }

    /**
     * A null channel finishes the fragment instead of joining; a successful join fetches the
     * member list, and a failure logs the error code and shows a toast on the UI thread.
     */
    private void createAndJoinChannel() {
        if (mRtmChannel == null) {
            finish();
            return;
        }

        // join the channel
        mRtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("Live", "join channel message success");
                // Runs on the callback thread; getChannelMemberList posts its own result to the UI
                // thread.
                getChannelMemberList();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("Live", "join channel failed");
                act.runOnUiThread(() -> {
                    final int errorCode = errorInfo.getErrorCode();
                    Log.e("Live", "join channel failed, err: " + errorCode);
                    showToast("加入频道失败");
                });
            }
        });
    }

    /**
     * Builds a LiveMessage stamped with the current account id, serialises it to JSON as the text
     * of a new RTM message and sends it to the channel. It returns at once, before delivery is
     * confirmed, and needs initChatMessager to have set mRtmClient and mRtmChannel.
     */
    protected LiveMessage sendMessage(String headImage, String nickName, boolean isVip, String no, boolean isAnchor, String content , String messageType) {
        LiveMessage message = new LiveMessage();
        message.accountId = Account.getInstance().accountId;
        message.headImage = headImage;
        message.nickName = nickName;
        message.isVip = isVip;
        message.no = no;
        message.isAnchor = isAnchor;
        message.content = content;
        message.type = messageType;
        RtmMessage rtmMessage = mRtmClient.createMessage();
        rtmMessage.setText(toJson(message));
        sendChannelMessage(rtmMessage);
        return message;
    }

    private void sendChannelMessage(RtmMessage message) {
        mRtmChannel.sendMessage(message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                final int errorCode = errorInfo.getErrorCode();
                act.runOnUiThread(() -> {
                    // Only timeout and generic failure codes produce a toast; any other error code
                    // shows nothing.
                    if (errorCode == RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_TIMEOUT ||
                            errorCode == RtmStatusCode.ChannelMessageError.CHANNEL_MESSAGE_ERR_FAILURE) {
                        showToast("发送失败");
                    }
                });
            }
        });
    }

    private void getChannelMemberList() {
        // Members go to the subclass hook on the UI thread; a failure is only logged.
        mRtmChannel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> responseInfo) {
                act.runOnUiThread(() -> getMembers(responseInfo));
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("Live", "failed to get channel members, err: " + errorInfo.getErrorCode());
            }
        });
    }

    protected abstract void getMembers(List<RtmChannelMember> responseInfo);

    protected abstract void onMemberJoined(RtmChannelMember rtmChannelMember);

    protected abstract void showMessageReceived(RtmMessage rtmMessage, String peerId);

    protected abstract void showTextMessage(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember);

    protected abstract void showImageMessage(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember);

    protected abstract void showFileMessage(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember);

    protected abstract void onMemberLeft(RtmChannelMember rtmChannelMember);

    protected abstract void showRtcStats(IRtcEngineEventHandler.RtcStats stats);

    /**
     * Starts capture each time the fragment starts and queues onSurfaceCreated through queueEvent,
     * which hands it to the renderer's queue instead of running it on the calling thread;
     * showArgon must already have set mVideoManager and mFURenderer.
     */
    @Override
    public void onStart() {
        super.onStart();

        mVideoManager.startCapture();

        isLoadSurface = true;
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceCreated();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Capture stops whenever the fragment stops, unless finish has run, since finish stops
        // capture itself.
        if(mVideoManager!=null && !mFinished){
            mVideoManager.stopCapture();
        }
    }

    /**
     * Set by finish so onStop skips its own stop.
     */
    private boolean mFinished;
    @Override
    public void finish() {
        // The handler is removed first so no remote-video callbacks post UI work during teardown.
        removeRtcEventHandler(rtcEngineEventHandler);
        mFinished = true;
        try {
            // A failure while clearing stats is printed and ignored so teardown continues.
            statsManager().clearAllData();
        }catch (Exception e){
            e.printStackTrace();
        }
        // The latch blocks the calling thread until the renderer's queue has run
        // onSurfaceDestroyed, so capture stops only after that; with no renderer it is counted
        // down at once and await returns immediately.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        if(mFURenderer!=null){
            mFURenderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mFURenderer.onSurfaceDestroyed();
                    countDownLatch.countDown();
                }
            });
        } else {
            // 无渲染器时不需要等待
            countDownLatch.countDown();
        }
        try {
            // An interrupt ends the wait early, and teardown still continues.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if(mVideoManager!=null)mVideoManager.stopCapture();

        rtcEngine().leaveChannel();

        // Runs last, after capture has stopped and the RTC channel has been left.
        super.finish();
    }
}
