package com.rentera.uploadfile;

import java.util.ArrayList;

/**
 * 上传回调，在后台线程调用。顺序：onStart，若干 onProgress，然后 onSuccess 或 onError，最后 onFinish。
 */
public interface UploadOssListener {

    void onStart();

    /**
     * @param urls 每个文件的对象名（如 "dynamicPhotos/1700000000000_0.75_3f2a.jpg"），顺序同输入
     */
    void onSuccess(ArrayList<String> urls);

    /**
     * @param uploadedSize 所有文件已上传的字节数
     * @param totalSize    所有文件的总字节数
     */
    void onProgress(long uploadedSize, long totalSize);

    void onError();

    void onFinish();
}
