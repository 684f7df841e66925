/*
 * Serializable record for one media file. MediaTool's query fills it, and MediaFolder's cover
 * lookup and BigImageFragment's pages read its path.
 */
package com.cn.ql.photo.model;

import com.rentera.widget.tag.TagInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册里的一个媒体文件（图片或视频）。
 * fileType 是 MediaType.IMAGE.get() 或 MediaType.VIDEO.get()，未知时为 0；duration 单位毫秒。
 * 也用 Gson 转成 JSON 在页面之间传递，所以字段保持简单。
 */
public class MediaEntity implements Serializable {

    /**
     * Absolute filesystem path. MediaTool sets it only for files that existed at query time, and
     * group uses it to find the parent directory.
     */
    private String localPath;
    //裁剪后的路径
    private String cutPath;
    private String mimeType;
    /**
     * Stays 0 for images because MediaTool reads the duration column only for videos.
     */
    private long duration;
    private int fileType;
    //图片上的标签
    public List<TagInfoBean> otherList = new ArrayList<>();

    public MediaEntity() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
