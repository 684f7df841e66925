/*
 * Callback contract for an album load. MediaTool posts loadStart before querying, then runs
 * loadComplete and loadEnd together in one main-thread task.
 */
package com.cn.ql.photo.listener;

import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;

import java.util.List;

/**
 * 相册加载回调，都在主线程调用，顺序为 loadStart、loadComplete、loadEnd。
 */
public interface ImageLoadListener {

    void loadStart();

    void loadEnd();

    /**
     * @param allEntity 所有文件，新的在前
     * @param folders   第一个是名字为空的"所有"相簿，其后每个目录一个
     */
    void loadComplete(List<MediaEntity> allEntity, List<MediaFolder> folders);
}
