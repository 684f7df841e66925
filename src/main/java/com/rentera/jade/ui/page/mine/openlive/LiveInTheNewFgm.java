/*
 * Runs a broadcaster's live video screen. It sets up camera capture with a FaceUnity renderer as
 * the preprocessor, shows the local preview in surface_view, and joins an RTC channel named by the
 * activity's roomName extra. Engine callbacks track at most one remote user, whose video is shown
 * in a container sized to a third of the display and removed when that user goes offline. InitView
 * does the whole setup, and onStart starts capture and creates the renderer surface. finish tears
 * down the renderer before stopping capture and leaving the channel, and onStop stops capture only
 * when finish has not already done so.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.ui.FaceUnityView;
import com.faceunity.nama.utils.CameraUtils;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.agoralib.utils.handle.RtcEngineEventHandler;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.mine.openlive.base.BaseLiveVideoControllerNewFragment;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.concurrent.CountDownLatch;

public class LiveInTheNewFgm extends BaseLiveVideoControllerNewFragment implements RtcEngineEventHandler {

    /**
     * Capture size and frame rate handed to the video manager. The encoder in joinChannel is set
     * separately, to 640x360 at 24 fps.
     */
    private final static int CAPTURE_WIDTH = 1280;
    private final static int CAPTURE_HEIGHT = 720;
    private final static int CAPTURE_FRAME_RATE = 24;

    /**
     * The camera facing reported to FaceUnity; it starts front-facing and onCameraChangeRequested
     * flips it.
     */
    private int mCameraFace = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Set by finish so that onStop does not stop capture a second time.
     */
    private boolean mFinished;
    private CameraVideoManager mVideoManager;
    private FURenderer mFURenderer;

    private FrameLayout mRemoteViewContainer;
    /**
     * Uid of the remote user on screen, or -1 when none is shown. The -1 value drives both the
     * first-decoder check and the reset in onRemoteUserLeft.
     */
    private int mRemoteUid = -1;

    @Override
    public int layoutId() {
        return R.layout.fragment_live_in_the_new;
    }

    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
    }

    @Override
    public void InitView() {
        InitFURenderer();
    }

    private void InitFURenderer(){
        initUI();
        initRoom();
    }

    private void initUI() {
        initRemoteViewLayout();
    }

    /**
     * Both sides of the container are the display size integer-divided by three; a 1080x2340
     * display gives 360x780.
     */
    private void initRemoteViewLayout() {
        mRemoteViewContainer = view.findViewById(R.id.remote_video_view);
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRemoteViewContainer.getLayoutParams();
        layoutParams.width = metrics.widthPixels / 3;
        layoutParams.height = metrics.heightPixels / 3;
    }

    private void initRoom() {

        //初始化视频配置
        initVideoModule();
        joinChannel();

    }

    /**
     * Initialize video module
     */
    private void initVideoModule() {
        // The preprocessor must be a PreprocessorFaceUnity or the cast below throws. Its renderer
        // becomes both the FaceUnity panel's module manager and the target of the track-status
        // callback.
        mVideoManager = videoManager();
        mVideoManager.setCameraStateListener(new  VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {
                Log.i("LiveInThe", "onFirstCapturedFrame: " + width + "x" + height);
            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                Log.i("LiveInThe", "onCameraCaptureError: error:" + error + " " + msg);
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });
        FaceUnityView fuView = view.findViewById(R.id.fu_view);
        mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer();
        fuView.setModuleManager(mFURenderer);
        mFURenderer.setOnTrackStatusChangedListener(new FURenderer.OnTrackStatusChangedListener() {
            @Override
            public void onTrackStatusChanged(int type, int status) {
                act.runOnUiThread(new Runnable() {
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
        SurfaceView view = this.view.findViewById(R.id.surface_view);
        mVideoManager.setLocalPreview(view);
    }



    /**
     * Configures the engine before joining: 640x360 encoding at 24 fps locked to portrait, the
     * broadcaster role and local audio on. The channel name comes from the activity intent, and
     * the join passes a null token.
     */
    private void joinChannel() {
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        rtcEngine().enableLocalAudio(true);
        String roomName = act.getIntent().getStringExtra("roomName");
        rtcEngine().joinChannel(null, roomName, null, 0);
    }

    public void onClick(View view) {
        view.getId();
    }

    private void onCameraChangeRequested() {
        mVideoManager.switchCamera();

        // Android's camera facing constants are 0 for back and 1 for front, so 1 - mCameraFace
        // toggles between them: front 1 gives 0 and back 0 gives 1. FaceUnity then gets the new
        // facing and its orientation so that tracking matches the switched camera.
        mCameraFace = 1 - mCameraFace;
        mFURenderer.onCameraChanged(mCameraFace, CameraUtils.getCameraOrientation(mCameraFace));
    }

    @Override
    public void onStart() {
        super.onStart();
        mVideoManager.startCapture();
        // onSurfaceCreated is queued through the renderer's event queue after capture has started.
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceCreated();
            }
        });
    }

    @Override
    public void finish() {
        mFinished = true;
        // The latch blocks the calling thread until the queued onSurfaceDestroyed has run, so
        // capture stops and the channel is left only after the renderer has released its surface.
        // If the wait is interrupted, the trace is printed and teardown continues anyway.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        mFURenderer.queueEvent(new Runnable() {
            @Override
            public void run() {
                mFURenderer.onSurfaceDestroyed();
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mVideoManager.stopCapture();
        rtcEngine().leaveChannel();
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!mFinished){
            mVideoManager.stopCapture();
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Masking with 0xFFFFFFFFL logs the uid as an unsigned 32-bit value, so an int of -1 logs
        // as 4294967295.
        Log.i("LiveInThe", "onJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.i("LiveInThe", "onUserJoined " + (uid & 0xFFFFFFFFL));
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        Log.i("LiveInThe", "onRemoteVideoStateChanged " + (uid & 0xFFFFFFFFL) + " " + state + " " + reason);
        // Only a stream that reaches the decoding state is shown. The check and assignment of
        // mRemoteUid run on the UI thread, so the first user to start decoding wins and later ones
        // are ignored until that user leaves.
        if (state == IRtcEngineEventHandler.RemoteVideoState.REMOTE_VIDEO_STATE_DECODING) {
            act.runOnUiThread(() -> {
                if (mRemoteUid != -1) {
                    return;
                }
                mRemoteUid = uid;
                setRemoteVideoView(uid);
            });
        }
    }

    private void setRemoteVideoView(int uid) {
        SurfaceView surface = RtcEngine.CreateRendererView(act);
        mRemoteViewContainer.addView(surface);
        // RENDER_MODE_HIDDEN scales the remote video to fill the surface and crops whatever does
        // not fit.
        rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the user currently on screen clears the view; other users going offline change
        // nothing. Resetting mRemoteUid to -1 lets the next decoding user be shown.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uid == mRemoteUid) {
                    onRemoteUserLeft();
                }
            }
        });
    }

    private void onRemoteUserLeft() {
        mRemoteUid = -1;
        removeRemoteView();
    }

    private void removeRemoteView() {
        mRemoteViewContainer.removeAllViews();
    }
}
