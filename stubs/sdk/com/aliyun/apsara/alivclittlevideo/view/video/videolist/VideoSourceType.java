// Stand-in for the Aliyun short-video demo's VideoSourceType (com.aliyun.apsara.alivclittlevideo),
// which is not served: how a list item's video is reached.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

public enum VideoSourceType {
    TYPE_URL
}
