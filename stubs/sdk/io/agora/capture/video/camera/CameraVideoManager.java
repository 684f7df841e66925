/*
 * Stand-in for io.agora.capture.video.camera.CameraVideoManager of the Agora video capture module.
 * No camera is opened and no frame is produced: the manager keeps the capture settings, the
 * preview view and the preprocessor, and runs the preprocessor while "capturing". With no frames,
 * the state listener is never called.
 */
package io.agora.capture.video.camera;

import android.content.Context;
import android.view.View;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final IPreprocessor preprocessor;
    private VideoCapture.VideoCaptureStateListener stateListener;
    private View localPreview;
    private int width = 1280;
    private int height = 720;
    private int frameRate = 24;
    private int facing;
    private int mirrorMode;
    private boolean capturing;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
        if (preprocessor != null) {
            preprocessor.initPreprocessor();
        }
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        stateListener = listener;
    }

    public void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    /** 0 front, 1 back, as the capture module counts. */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setLocalPreviewMirror(int mirrorMode) {
        this.mirrorMode = mirrorMode;
    }

    /** A TextureView or SurfaceView that would show the preview. */
    public void setLocalPreview(View view) {
        localPreview = view;
    }

    public void startCapture() {
        if (capturing) return;
        capturing = true;
        if (preprocessor != null) preprocessor.enablePreProcess(true);
    }

    public void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (preprocessor != null) preprocessor.enablePreProcess(false);
    }

    public void switchCamera() {
        facing = 1 - facing;
    }
}
