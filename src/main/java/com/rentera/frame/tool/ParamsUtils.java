package com.rentera.frame.tool;

import android.Manifest;

/**
 * 各功能需要的权限
 */
public class ParamsUtils {

    /** 拍照、选图、扫码、直播 */
    public static final String[] permission_camera = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** 定位 */
    public static final String[] permission_location = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** 读写存储（保存图片、视频） */
    public static final String[] permission_sd_card = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
