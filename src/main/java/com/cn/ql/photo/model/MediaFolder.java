/*
 * Serializable album holding a name, a directory path and the media files in it. MediaTool's group
 * fills the list newest first, so the cover returned by getFirstImagePath is the newest file.
 */
package com.cn.ql.photo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相簿：一个目录下的媒体文件。name 为空表示"所有"。
 */
public class MediaFolder implements Serializable {

    private String name;
    private String path;
    /**
     * Starts empty, but setImages can replace it with null, which getFirstImagePath tolerates.
     */
    private List<MediaEntity> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<MediaEntity> getImages() {
        return images;
    }

    /**
     * The list is stored, not copied. group keeps adding entities through getImages after setting
     * it.
     */
    public void setImages(List<MediaEntity> images) {
        this.images = images;
    }

    /**
     * 封面：第一个文件的路径，没有文件时为 null。
     */
    public String getFirstImagePath() {
        if (images == null || images.isEmpty()) {
            return null;
        }
        return images.get(0).getLocalPath();
    }
}
