// Stand-in for the Aliyun short-video demo's LittleVideoParamConfig
// (com.aliyun.apsara.alivclittlevideo), which is not served: recorder and editor settings.
package com.aliyun.apsara.alivclittlevideo.constants;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.File;

public class LittleVideoParamConfig {

    /** Folder of composed videos, below Constants.SDCardConstants.getDir(context). */
    public static final String DIR_COMPOSE = "compose" + File.separator;

    public static class Recorder {
        /** Longest recording in ms; the app sets it by VIP status. */
        public static int MAX_DURATION = 60 * 1000;
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    public static class Editor {
        public static final VideoDisplayMode VIDEO_SCALE = VideoDisplayMode.FILL;
        public static final VideoQuality VIDEO_QUALITY = VideoQuality.HD;
    }
}
