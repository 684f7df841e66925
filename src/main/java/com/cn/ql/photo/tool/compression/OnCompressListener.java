/*
 * Per-batch callbacks that CompressionTool posts to the main thread: onStart once, then one
 * onSuccess or onError per input path.
 */
package com.cn.ql.photo.tool.compression;

import java.io.File;

/**
 * 压缩回调，都在主线程调用。每个输入文件回调一次 onSuccess 或 onError，顺序同输入。
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
