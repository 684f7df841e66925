/*
 * Stand-in for com.faceunity.nama.FURenderer of the FaceUnity Nama SDK. There is no beauty
 * renderer here (it is native code): the renderer keeps the beauty levels and filter it is given
 * and the camera it is told about. queueEvent runs the event at once, on the caller's thread, as
 * there is no GL thread. Face tracking never reports.
 */
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.nama.module.IFaceBeautyModule;

public class FURenderer {

    public interface OnTrackStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    private final BeautyModule faceBeautyModule = new BeautyModule();
    private OnTrackStatusChangedListener trackStatusListener;
    private int cameraFacing;
    private int cameraOrientation;
    private boolean surfaceCreated;

    public FURenderer(Context context) {
    }

    public IFaceBeautyModule getFaceBeautyModule() {
        return faceBeautyModule;
    }

    public void setOnTrackStatusChangedListener(OnTrackStatusChangedListener listener) {
        trackStatusListener = listener;
    }

    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        this.cameraFacing = cameraFacing;
        this.cameraOrientation = cameraOrientation;
    }

    public void onSurfaceCreated() {
        surfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    public void queueEvent(Runnable event) {
        if (event != null) {
            event.run();
        }
    }

    private static class BeautyModule implements IFaceBeautyModule {
        private String filterName;
        private float filterLevel;
        private float blurLevel;
        private float colorLevel;
        private float redLevel;

        @Override
        public void setFilterName(String name) {
            filterName = name;
        }

        @Override
        public void setFilterLevel(float level) {
            filterLevel = level;
        }

        @Override
        public void setBlurLevel(float level) {
            blurLevel = level;
        }

        @Override
        public void setColorLevel(float level) {
            colorLevel = level;
        }

        @Override
        public void setRedLevel(float level) {
            redLevel = level;
        }

        @Override
        public String toString() {
            return "FaceBeauty{filter=" + filterName + " " + filterLevel + ", blur=" + blurLevel
                    + ", color=" + colorLevel + ", red=" + redLevel + "}";
        }
    }
}
