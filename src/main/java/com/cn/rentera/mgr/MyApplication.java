/*
 * Sets up process-wide services when the application is created, in this order: the Utils context,
 * RongImTool, the live engine and the message client. The two tools are stored in static fields so
 * that every page reaches the same instances.
 */
package com.cn.rentera.mgr;

import android.app.Application;

import com.rentera.agoralib.LiveTool;
import com.rentera.agoralib.MessageTool;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.frame.utils.Utils;
import com.rentera.rongim.RongImTool;

import io.agora.capture.video.camera.CameraVideoManager;

/**
 * 应用入口：保存 Context，启动融云、声网直播（含美颜采集）与声网消息
 */
public class MyApplication extends Application {

    /**
     * 直播引擎（开播、观看直播页面使用）
     */
    public static LiveTool liveTool;
    /**
     * 实时消息（首页登录、直播间消息使用）
     */
    public static MessageTool messageTool;

    @Override
    public void onCreate() {
        super.onCreate();
        // This has to come first, because HttpTool's root() reads the base_url resource through
        // Utils.getContext().
        Utils.init(this);

        RongImTool.init(this);

        liveTool = new LiveTool();
        liveTool.init(this);
        // 直播页把采集的预处理器当作 PreprocessorFaceUnity 取美颜渲染器
        liveTool.setmVideoManager(new CameraVideoManager(this, new PreprocessorFaceUnity(this)));

        messageTool = new MessageTool();
        messageTool.init(this);
    }
}
