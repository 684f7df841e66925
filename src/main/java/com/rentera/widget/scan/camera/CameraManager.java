/*
 * Opens the back camera, shows its preview on a surface, and hands single preview frames to a
 * listener on request. initCamera must run first. It releases any earlier camera, picks the
 * preview size and focus mode, and records the surface size, rotation and final preview size that
 * getPreviewFrameRect later uses to map a screen rectangle into frame pixels. startPreview must
 * follow before requestPreviewFrameShot does anything. stop releases the camera and also undoes a
 * failed initCamera.
 */
package com.rentera.widget.scan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 扫码用的后置相机：竖屏预览，按需取一帧
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Context context;
    private Camera camera;
    /**
     * Preview size actually in effect on the camera, read back after setParameters; null until
     * initCamera gets that far.
     */
    private Size previewSize;
    private int displayOrientation;
    private int surfaceWidth, surfaceHeight;
    private boolean previewing;
    private PreviewFrameShotListener listener;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void setPreviewFrameShotListener(PreviewFrameShotListener listener) {
        this.listener = listener;
    }

    /**
     * 打开后置相机并显示到 holder 上；打不开时 isCameraAvailable() 为 false
     */
    public void initCamera(SurfaceHolder holder) {
        // Releases any camera still held, so initCamera can be called again.
        stop();
        try {
            int id = backCameraId();
            if (id < 0) return;
            camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            displayOrientation = info.orientation;
            // The sensor's mounting angle is used unchanged as the display rotation, and
            // getPreviewFrameRect branches on the same value.
            camera.setDisplayOrientation(displayOrientation);
            Rect frame = holder.getSurfaceFrame();
            // 还没有大小的 surface（getSurfaceFrame 为 null）按屏幕大小算
            surfaceWidth = frame == null ? 0 : frame.width();
            surfaceHeight = frame == null ? 0 : frame.height();
            if (surfaceWidth <= 0 || surfaceHeight <= 0) {
                surfaceWidth = context.getResources().getDisplayMetrics().widthPixels;
                surfaceHeight = context.getResources().getDisplayMetrics().heightPixels;
            }
            Camera.Parameters params = camera.getParameters();
            Camera.Size best = bestPreviewSize(params.getSupportedPreviewSizes());
            if (best != null) params.setPreviewSize(best.width, best.height);
            List<String> modes = params.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
            // The size is read back rather than taken from best, which also covers the case where
            // no size was chosen and the camera's default stays.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new Size(size.width, size.height);
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // Any failure releases the camera and leaves the field null, so isCameraAvailable
            // reports false.
            stop();
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return i;
        }
        // With no back-facing camera the first camera is used; -1 means the device has none.
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    /** 最接近屏幕长宽比、且不超过屏幕的预览尺寸 */
    private Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) return null;
        int longSide = Math.max(surfaceWidth, surfaceHeight);
        int shortSide = Math.min(surfaceWidth, surfaceHeight);
        float ratio = longSide / (float) shortSide;
        Camera.Size best = null;
        float bestScore = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // Sizes wider than 1.5 times the surface's long side are not considered.
            if (s.width > longSide * 1.5f) continue;
            // The aspect mismatch is weighted so heavily that it decides first, and the width term
            // breaks near ties in favour of larger sizes. For a 1080 by 1920 surface, 1920x1080
            // scores 0, 1280x720 scores 6.4 and 1440x1080 about 4449.
            float score = Math.abs(s.width / (float) s.height - ratio) * 10000 + (longSide - s.width) * 0.01f;
            if (score < bestScore) {
                bestScore = score;
                best = s;
            }
        }
        // If every size was skipped, the first size the camera lists is used.
        return best != null ? best : sizes.get(0);
    }

    public boolean isCameraAvailable() {
        return camera != null;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback first drops a frame request that has not fired yet.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** 关闭相机 */
    public void stop() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** 取下一帧预览，结果回调 PreviewFrameShotListener */
    public void requestPreviewFrameShot() {
        Camera c = camera;
        // Does nothing unless the preview is running. Each call delivers at most one frame, so the
        // caller must ask again for each frame it wants.
        if (c == null || !previewing) return;
        c.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                // The listener and preview size are read when the frame arrives, not when it was
                // requested.
                if (listener != null && data != null) listener.onPreviewFrame(data, previewSize);
            }
        });
    }

    /**
     * 把预览界面上的矩形（扫描框）换算到预览帧里的位置
     */
    public Rect getPreviewFrameRect(Rect screenRect) {
        if (previewSize == null || screenRect == null) return null;
        int pw = previewSize.width, ph = previewSize.height;
        int vw = surfaceWidth, vh = surfaceHeight;
        Rect r = new Rect();
        // At 90 degrees, screen y maps to frame x and frame y runs opposite to screen x. Example:
        // with a 1920x1080 preview and a 1080x1920 surface, the screen rect (189, 609, 891, 1311)
        // becomes (609, 189, 1311, 891).
        if (displayOrientation == 90) {
            r.left = screenRect.top * pw / vh;
            r.right = screenRect.bottom * pw / vh;
            r.top = ph - screenRect.right * ph / vw;
            r.bottom = ph - screenRect.left * ph / vw;
        } else if (displayOrientation == 270) {
            r.left = pw - screenRect.bottom * pw / vh;
            r.right = pw - screenRect.top * pw / vh;
            r.top = screenRect.left * ph / vw;
            r.bottom = screenRect.right * ph / vw;
        } else {
            r.left = screenRect.left * pw / vw;
            r.right = screenRect.right * pw / vw;
            r.top = screenRect.top * ph / vh;
            r.bottom = screenRect.bottom * ph / vh;
        }
        // Clips the result to the frame. If the rectangle lies wholly outside the frame,
        // Rect.intersect leaves it unchanged.
        r.intersect(0, 0, pw, ph);
        return r;
    }
}
