/*
 * Selects which MediaStore tables MediaTool queries. The IMAGE and VIDEO codes returned by get()
 * are also stored as MediaEntity.fileType.
 */
package com.cn.ql.photo.media.type;

/**
 * 相册加载的媒体种类；get() 的值也用作 MediaEntity.getFileType()。
 */
public enum MediaType {
    IMAGE(1),
    VIDEO(2),
    VIDEO_IMAGE(3);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }
}
