// Stand-in for the Aliyun short-video demo's VideoConstacts (com.aliyun.svideo.recorder), which is
// not served: whether the user may record and upload long (VIP) videos.
package com.aliyun.svideo.recorder;

public class VideoConstacts {
    public static boolean isVip;
}
