/*
 * Receives the frame bytes and the preview size after requestPreviewFrameShot.
 */
package com.rentera.widget.scan.camera;

/**
 * requestPreviewFrameShot 之后收到一帧预览数据（NV21）
 */
public interface PreviewFrameShotListener {

    void onPreviewFrame(byte[] data, Size previewSize);
}
