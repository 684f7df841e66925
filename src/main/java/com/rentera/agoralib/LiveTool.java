/*
 * Sets up an Agora RtcEngine and a StreamingKit and hands them, with the shared EngineConfig and
 * StatsManager, to callers through getters. init creates the engine, attaches the callback
 * handlers and then loads saved preferences into the config and stats objects. Listeners join in
 * two ways: EventHandler objects through mHandler, and RtcEngineEventHandler objects through one
 * of two proxies, chosen by registerEventHandler or addRtcHandler. createStreamingKit must succeed
 * before setupPreview, which reads streamingKit directly. The CameraVideoManager is never built
 * here; it comes only from setmVideoManager.
 */
package com.rentera.agoralib;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceView;

import com.rentera.agoralib.rtc.AgoraEventHandler;
import com.rentera.agoralib.rtc.EngineConfig;
import com.rentera.agoralib.rtc.EventHandler;
import com.rentera.agoralib.stats.StatsManager;
import com.rentera.agoralib.utils.FileUtil;
import com.rentera.agoralib.utils.PrefManager;
import com.rentera.agoralib.utils.handle.RtcEngineEventHandler;
import com.rentera.agoralib.utils.handle.RtcEngineEventHandlerProxy;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.RtcEngine;
import io.agora.streaming.StreamingContext;
import io.agora.streaming.StreamingEventHandler;
import io.agora.streaming.StreamingKit;
import io.agora.streaming.VideoPreviewRenderer;
import io.agora.streaming.VideoStreamConfiguration;

public class LiveTool {


    private RtcEngine mRtcEngine;
    /**
     * Passed to RtcEngine.create as the engine's main handler; the EventHandler overloads of
     * registerEventHandler and removeEventHandler change its listener list.
     */
    private AgoraEventHandler mHandler = new AgoraEventHandler();
    private StreamingKit streamingKit;
    private EngineConfig mGlobalConfig = new EngineConfig();
    private StatsManager mStatsManager = new StatsManager();
    private VideoPreviewRenderer previewRenderer;
    private CameraVideoManager mVideoManager;
    private RtcEngineEventHandlerProxy mRtcEventHandler;
    /**
     * Built with the field so RtcEngineEventHandler registrations work before init runs; the
     * engine is attached to it only inside init.
     */
    private RtcEngineEventHandlerProxy mHandlerProxy = new RtcEngineEventHandlerProxy();


    public void init(Context context){
        try {
            // If create or any later step throws, the exception is only printed; the engine and
            // mRtcEventHandler may stay null, yet preferences below are still loaded.
            mRtcEngine = RtcEngine.create(context, context.getString(R.string.private_app_id), mHandler);
            // the pages' RtcEngineEventHandlers (registerEventHandler) hear the engine through the proxy
            mRtcEngine.addHandler(mHandlerProxy);
            mRtcEngine.enableVideo();
            // 1: live broadcasting channel profile
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setLogFile(FileUtil.initializeLogFile(context));
            // A second proxy with its own listener list, fed the same engine callbacks; only
            // addRtcHandler and removeRtcHandler touch it.
            mRtcEventHandler = new RtcEngineEventHandlerProxy();
            mRtcEngine.addHandler(mRtcEventHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try block, so the config is filled even when engine creation failed.
        initConfig(context);

    }

    private void initConfig(Context context) {
        SharedPreferences pref = PrefManager.getPreferences(context);
        // Falls back to index 4 when the preference was never saved; the three mirror indexes
        // below fall back to 0.
        mGlobalConfig.setVideoDimenIndex(pref.getInt("pref_profile_index", 4));

        // The one flag is copied into both the config and the StatsManager, so both report the
        // same state.
        boolean showStats = pref.getBoolean("pref_enable_stats", false);
        mGlobalConfig.setIfShowVideoStats(showStats);
        mStatsManager.enableStats(showStats);

        mGlobalConfig.setMirrorLocalIndex(pref.getInt("pref_mirror_local", 0));
        mGlobalConfig.setMirrorRemoteIndex(pref.getInt("pref_mirror_remote", 0));
        mGlobalConfig.setMirrorEncodeIndex(pref.getInt("pref_mirror_encode", 0));
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    public RtcEngine rtcEngine() {
        return mRtcEngine;
    }

    public StatsManager statsManager() {
        return mStatsManager;
    }

    public CameraVideoManager videoManager() {
        return mVideoManager;
    }


    public void setmVideoManager(CameraVideoManager mVideoManager) {
        this.mVideoManager = mVideoManager;
    }

    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
    }

    /**
     * Overload is picked by the argument's static type, so an object that is both handler kinds
     * needs an explicit cast to reach this list.
     */
    public void registerEventHandler(RtcEngineEventHandler handler) {
        mHandlerProxy.addEventHandler(handler);
    }

    public void removeEventHandler(RtcEngineEventHandler handler) {
        mHandlerProxy.removeEventHandler(handler);
    }

    public void onDestory() {
        // Static call that releases the engine from init; the StreamingKit is left untouched.
        RtcEngine.destroy();
    }

    public void createStreamingKit(Context context, StreamingEventHandler handler) {

        // Fixed 640x360 at 30 fps in portrait; these values do not come from the preference-driven
        // EngineConfig.
        VideoStreamConfiguration config = new VideoStreamConfiguration(
                VideoStreamConfiguration.VD_640x360,
                VideoStreamConfiguration.FRAME_RATE.FRAME_RATE_FPS_30, 0,
                VideoStreamConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        StreamingContext mContext = new StreamingContext(handler, context.getString(R.string.private_app_id), context, config);

        try {
            // On failure the field keeps its previous value, which is null on a first call.
            streamingKit = StreamingKit.create(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StreamingKit getStreamingKit() {
        return streamingKit;
    }


    public void addVideoFilter() {
    }

    public void setupPreview(SurfaceView surfaceV) {
        // Fetched once and cached, so later calls reuse this renderer even if createStreamingKit
        // has since built a new kit.
        if (previewRenderer == null) {
            previewRenderer = streamingKit.getVideoPreviewRenderer();
        }
        previewRenderer.setView(surfaceV);

        previewRenderer.setMirrorMode(0);
        previewRenderer.setRenderMode(1);

        // Capture starts only after the view is attached, so frames have somewhere to render.
        streamingKit.enableAudioRecording(true);
        streamingKit.enableVideoCapturing(true);
    }


    //RTC事件
    public void addRtcHandler(RtcEngineEventHandler eventHandler) {
        // Needs init to have created mRtcEventHandler; listeners here are separate from those
        // added through registerEventHandler.
        mRtcEventHandler.addEventHandler(eventHandler);
    }

    public void removeRtcHandler(RtcEngineEventHandler eventHandler) {
        mRtcEventHandler.removeEventHandler(eventHandler);
    }

}
