/*
 * Video list model that identifies each item by its videoId and tells the player base class to
 * treat it as a URL source.
 */
package com.rentera.jade.bean.video;

import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.VideoSourceType;

public class DynamicVideoData extends BaseVideoSourceModel {

    public String videoId;

    @Override
    public String getUUID() {
        return videoId;
    }

    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_URL;
    }
}
