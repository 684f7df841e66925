/*
 * Keeps process-wide values in static fields that any screen can read or overwrite, and resolves
 * the app's private compress directory for temporary files.
 */
package com.rentera.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.rentera.jade.bean.OfficialStore;
import com.rentera.jade.bean.thisbean.SwitchCity;

import java.io.File;

/**
 * 全局共享的状态和常量
 */
public class Constants {

    /** 最近一次定位结果，未定位为 null */
    public static AMapLocation location;
    /** 用户切换的城市，未切换为 null */
    public static SwitchCity switchCity;
    /** 是否有未读消息（消息红点） */
    public static boolean isNoReadRed;
    /** 官方店铺（商品咨询消息里置顶） */
    public static OfficialStore officialStore;

    /** 协议标识（agreementdetail 的 sign）：保证金规则 */
    public static String margin = "bzjgz";
    /** 协议标识：违约规则 */
    public static String breachRule = "wygz";
    /** 协议标识：拍卖规则 */
    public static String auction = "pmgz";
    /** 协议标识：暗拍规则 */
    public static String darkpat = "apgz";

    /** 城市索引字母，"#" 放其它 */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** 直播美颜：选中的滤镜位置 */
    public static int mFilterPositionSelect = 0;
    /** 直播美颜：磨皮、美白、红润 0~1 */
    public static float meiyan = 0f;
    public static float meibai = 0f;
    public static float hongrun = 0f;

    /**
     * 应用自己的存储目录（压缩图片等），不存在就创建，以分隔符结尾
     */
    public static String getExternalStoragePath(Context context) {
        File dir = context.getExternalFilesDir("compress");
        // getExternalFilesDir returns null when shared storage is unavailable, so files then go
        // under the internal cache directory instead.
        if (dir == null) dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
