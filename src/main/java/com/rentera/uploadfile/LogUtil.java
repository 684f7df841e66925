package com.rentera.uploadfile;

/**
 * log日志工具类
 */
class LogUtil {
    /**
     * Package-private, so only classes in com.rentera.uploadfile can call it.
     */
    public static void e(String msg){
    }
}
