package com.rentera.uploadfile;

/**
 * 上传到 OSS 的目录，对象名为 "枚举名/文件名"。
 */
public enum UploadOSSEnum {
    dynamicVideos,
    dynamicPhotos
}
