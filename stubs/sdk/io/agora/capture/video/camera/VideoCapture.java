/*
 * Stand-in for io.agora.capture.video.camera.VideoCapture of the Agora video capture module: only
 * its camera state listener is used.
 */
package io.agora.capture.video.camera;

public abstract class VideoCapture {

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);
    }
}
