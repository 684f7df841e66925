// Stand-in for the Aliyun short-video demo's IVideoSourceModel (com.aliyun.apsara.alivclittlevideo),
// which is not served: one item of the video list.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

public interface IVideoSourceModel {
    String getUUID();

    VideoSourceType getSourceType();

    /** URL of the picture shown as the item's cover. */
    String getFirstFrame();
}
