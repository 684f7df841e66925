/*
 * Gives live-video fragments the application's shared LiveTool, assigned in InitSettring, and
 * exposes its RTC engine and camera video manager; both accessors need InitSettring to have run
 * first.
 */
package com.rentera.jade.ui.page.mine.openlive.base;

import com.cn.rentera.mgr.MyApplication;
import com.rentera.agoralib.LiveTool;
import com.rentera.frame.base.BaseControllerFragment;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.RtcEngine;

public abstract class BaseLiveVideoControllerNewFragment extends BaseControllerFragment {

    protected LiveTool liveTool;
    @Override
    protected void InitSettring() {
        super.InitSettring();
        liveTool = MyApplication.liveTool;
    }
    protected RtcEngine rtcEngine() {
        return liveTool.rtcEngine();
    }
    protected final CameraVideoManager videoManager() {
        return liveTool.videoManager();
    }
}
