// Stand-in for the Aliyun short-video demo's BaseVideoSourceModel (com.aliyun.apsara.alivclittlevideo),
// which is not served: a video list item with its URLs, ids and the app's own object.
package com.aliyun.apsara.alivclittlevideo.view.video;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;

public abstract class BaseVideoSourceModel implements IVideoSourceModel {

    private int id;
    private int cateId;
    private String url;
    private String firstFrameUrl;
    private Object object;

    public void setId(int id) {
        this.id = id;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getFirstFrame() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
