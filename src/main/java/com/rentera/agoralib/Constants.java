/*
 * Holds lookup tables that settings indexes select from, plus one shared beauty preset.
 */
package com.rentera.agoralib;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * 直播用到的取值表：编码尺寸（按 pref_profile_index 取）、镜像模式、默认美颜
 */
public class Constants {

    /**
     * Entries run from smallest to largest, so valid indexes are 0..5, and any other index throws
     * ArrayIndexOutOfBoundsException. The 960x540 entry is built directly rather than taken from a
     * predefined constant.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            new VideoEncoderConfiguration.VideoDimensions(960, 540),
            VideoEncoderConfiguration.VD_1280x720
    };

    /**
     * Indexed by the pref_mirror_* settings: 0 auto, 1 mirrored, 2 not mirrored.
     */
    public static final int[] VIDEO_MIRROR_MODES = {
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_AUTO,
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_ENABLED,
            io.agora.rtc.Constants.VIDEO_MIRROR_MODE_DISABLED
    };

    /**
     * Normal contrast level, then lightening 0.7, smoothness 0.5 and redness 0.1. It is one static
     * instance, so every user shares the same object.
     */
    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(
            BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);
}
