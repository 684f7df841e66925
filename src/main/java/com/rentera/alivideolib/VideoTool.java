/*
 * Connects an app to the short-video SDK's recorder, editor and preview screens. init sets up, in
 * order, the face effects manager, the HTTP client, the downloader, the SDK core on API 18 and
 * later, and the little-video HTTP manager. jumpToRecorder and jumpToEditor build input parameters
 * from the shared LittleVideoParamConfig values and launch the matching activity. startPreview
 * hands its arguments to the preview screen as intent extras under the KEY_PARAM constants.
 */
package com.rentera.alivideolib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePreviewActivity;
import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.net.LittleHttpManager;
import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.VideoConstacts;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.faceunity.FaceUnityManager;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.sys.AlivcSdkCore;

/**
 * 视频工具类
 */
public class VideoTool {


    // the key of jump to preview
    public static final String KEY_PARAM_CONFIG = "project_json_path";
    // the key of the aliyunVideoParam
    public static final String KEY_PARAM_VIDEO_PARAM = "videoParam";
    /**
     * Extra key for the float aspect ratio that startPreview passes along.
     */
    public static final String KEY_PARAM_VIDEO_RATIO = "key_param_video_ratio";



    static public void init(Context context){
        FaceUnityManager.getInstance().setUp(context);
        initHttp();
        initDownLoader(context);
        // SDK core registration and debug-level logging happen only on API 18 (JELLY_BEAN_MR2) or
        // newer; older devices skip both, while the other set-up steps run on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            AlivcSdkCore.register(context.getApplicationContext());
            AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogDebug);
        }


        LittleHttpManager.getInstance().init(context);
    }


    private static void initHttp() {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
    }

    /**
     * init download params
     */
    private static void initDownLoader(Context context) {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        DownloaderManager.getInstance().init(context);
    }



    /**
     * The preview screen must read its extras back with these same keys and types; because no
     * FLAG_ACTIVITY_NEW_TASK is set, the context should be an Activity.
     */
    static public void startPreview(Context context,String config,AliyunVideoParam video,float ratio){
        Intent intent = new Intent(context, AlivcLittlePreviewActivity.class);
        intent.putExtra(KEY_PARAM_CONFIG, config);
        intent.putExtra(KEY_PARAM_VIDEO_PARAM,video);
        intent.putExtra(KEY_PARAM_VIDEO_RATIO,ratio);
        context.startActivity(intent);
    }

    // the key of the publish to share page
    public static final String KEY_PARAM_DESCRIBE = "svideo_describe";
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    public static final String KEY_PARAM_CLASSIFYID = "classifyId";
    public static final String KEY_PARAM_SHARE = "share";
    public static final String KEY_PARAM_SAVE = "isSave";

    public static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * permissions
     */
    static String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };




    /**
     * The maximum length depends on the VIP flag and is written into the static
     * LittleVideoParamConfig before the builder reads it back.
     */
    public static void jumpToRecorder(Context context) {


        // VIP users get 5 * 60 * 1000 = 300000 ms (5 minutes) and others get 60000 ms (1 minute);
        // the static value stays changed for any later reader.
        if (VideoConstacts.isVip) {
            LittleVideoParamConfig.Recorder.MAX_DURATION = 5 * 60 * 1000;
        } else {
            LittleVideoParamConfig.Recorder.MAX_DURATION = 1 * 60 * 1000;
        }

        // The minimum duration is 2000 ms (2 seconds). Quality and codec come from the shared
        // recorder config, while resolution mode, ratio mode and GOP are fixed here.
        AlivcRecordInputParam inputParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(2)
                .setMaxDuration(LittleVideoParamConfig.Recorder.MAX_DURATION)
                .setMinDuration(2000)
                .setVideoQuality(LittleVideoParamConfig.Recorder.VIDEO_QUALITY)
                .setGop(5)
                .setVideoCodec(LittleVideoParamConfig.Recorder.VIDEO_CODEC)
                .build();
        AlivcSvideoRecordActivity.startRecord(context, inputParam);
    }
    /**
     * Opens media import for the editor only when both storage permissions are already granted;
     * otherwise it returns without requesting them and without telling the caller.
     */
    public static void jumpToEditor(Context context) {
        boolean checkPermissionsGroup = PermissionUtils.checkPermissionsGroup(context, permission);

        if (!checkPermissionsGroup) {
            return;
        }


        // At 25 frames per second, a GOP of 125 frames puts one keyframe every 5 seconds; scale
        // mode and quality come from the shared editor config.
        AlivcEditInputParam inputParam = new AlivcEditInputParam.Builder()
                .setRatio(3)
                .setScaleMode(LittleVideoParamConfig.Editor.VIDEO_SCALE)
                .setVideoQuality(LittleVideoParamConfig.Editor.VIDEO_QUALITY)
                .setFrameRate(25)
                .setGop(125)
                .build();
        EditorMediaActivity.startImport(context, inputParam);
    }
}
