/*
 * Scans QR codes from the camera preview. Each resume asks for the camera permission, and a grant
 * builds a CameraManager. The manager opens on the preview surface once both it and the surface
 * exist, whichever comes second. A frame is cropped to the scan box and decoded on a DecodeThread.
 * A failed decode asks for the next frame at once. A successful one vibrates, asks for a frame
 * again after three seconds, and opens a user home page when the text is "YUHELI:" followed by an
 * integer id. A pause cancels decoding, stops the camera and drops the manager, so the next resume
 * builds a fresh one.
 */
package com.rentera.jade.ui.page.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.jade.R;
import com.rentera.widget.scan.CaptureView;
import com.rentera.widget.scan.camera.CameraManager;
import com.rentera.widget.scan.camera.PreviewFrameShotListener;
import com.rentera.widget.scan.camera.Size;
import com.rentera.widget.scan.decode.DecodeListener;
import com.rentera.widget.scan.decode.DecodeThread;
import com.rentera.widget.scan.decode.LuminanceSource;
import com.rentera.widget.scan.decode.PlanarYUVLuminanceSource;
import com.rentera.widget.scan.decode.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanQrCodeFgm extends BaseControllerFragment implements SurfaceHolder.Callback, PreviewFrameShotListener, DecodeListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.sv_preview)
    SurfaceView previewSv;
    @BindView(R.id.cv_capture)
    CaptureView captureView;

    /**
     * Decode task for the latest frame. It is cancelled before a new one starts, when the surface
     * goes and on pause.
     */
    private DecodeThread mDecodeThread;
    /**
     * Scan box mapped into preview coordinates. It is computed once, from the first frame, and
     * reused for every later frame.
     */
    private Rect previewFrameRect = null;
    /**
     * True from the start of a frame's decode until its success or failure callback.
     * surfaceCreated asks for a frame only while this is false, so it adds no second request.
     */
    private boolean isDecoding = false;
    /** Whether the preview surface exists now; a pause doesn't always destroy it. */
    private boolean hasSurface = false;
    private CameraManager mCameraManager;

    /**
     * Vibration length in milliseconds for a successful scan.
     */
    private static final long VIBRATE_DURATION = 20L;

    @OnClick({R.id.image_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void InitView() {
        // Heard from the start, so a surface made before the permission is granted is known.
        previewSv.getHolder().addCallback(this);
    }

    private PermissionTool permissionTool;

    private void initPermission() {
        // A new tool is made on each request, and onRequestPermissionsResult forwards to whichever
        // is current. A denial leaves the manager null, so the camera stays closed.
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(
                new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        initCap();
                    }

                    @Override
                    public void onDenied() {
                    }
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the first resume has asked for the permission.
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(
                    requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopCamera nulls the manager, so a delayed restart thread that wakes after the pause
        // finds no manager and asks for no frame.
        stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, because onPause threw the camera manager away.
        initPermission();
    }

    private void stopCamera() {
        if (mDecodeThread != null) {
            mDecodeThread.cancel();
        }
        if (mCameraManager != null) {
            mCameraManager.stop();
        }
        mCameraManager = null;
    }

    private void initCap() {
        mCameraManager = new CameraManager(act);
        mCameraManager.setPreviewFrameShotListener(this);
        // A surface made before this (kept over a pause, or before the permission was granted)
        // calls no surfaceCreated again, so the camera opens on it here.
        if (hasSurface) {
            surfaceCreated(previewSv.getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        // Without the permission there is no manager yet; initCap opens the camera later.
        if (mCameraManager == null) {
            return;
        }
        mCameraManager.initCamera(surfaceHolder);
        // If the camera could not be opened, no preview starts and no frame is requested.
        if (!mCameraManager.isCameraAvailable()) {
            return;
        }
        mCameraManager.startPreview();
        if (!isDecoding) {
            mCameraManager.requestPreviewFrameShot();
        }
    }

    @Override
    public void surfaceChanged(
            SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        hasSurface = false;
        if (mCameraManager != null) {
            // Only the preview stops here. The manager stays, so the next surfaceCreated reopens
            // the camera on the new surface.
            mCameraManager.stopPreview();
            if (mDecodeThread != null) {
                mDecodeThread.cancel();
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] frameData, Size previewSize) {
        // Only one decode runs at a time: any earlier task is cancelled before this frame is
        // handed out.
        if (mDecodeThread != null) {
            mDecodeThread.cancel();
        }
        if (null == this.previewFrameRect) {
            Rect frameRect = captureView.getFrameRect();//获取扫描框在预览界面的位置
            // The overlay's scan box is converted into preview-frame coordinates by the manager.
            this.previewFrameRect = this.mCameraManager.getPreviewFrameRect(frameRect);
        }
        // Only the scan-box part of the frame is given to the decoder.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                frameData, previewSize, this.previewFrameRect);
        DecodeThread decodeThread = new DecodeThread(source, this);
        this.mDecodeThread = decodeThread;
        this.isDecoding = true;
        // The result comes back through onDecodeSuccess or onDecodeFailed, which clear isDecoding.
        decodeThread.execute(new Void[0]);
    }


    @Override
    public void onDecodeSuccess(Result result, LuminanceSource source, Bitmap resultBitmap) {

        // 震动提示
        Vibrator vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATE_DURATION);

        this.isDecoding = false;
        if (resultBitmap.getWidth() > 100 || resultBitmap.getHeight() > 100) {
            Matrix matrix = new Matrix();
            matrix.postScale(100 / (float) resultBitmap.getWidth(),
                    100 / (float) resultBitmap.getHeight());
            Bitmap.createBitmap(resultBitmap, 0, 0,
                    resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
            resultBitmap.recycle();
        }
        LoadScan(result.getText());
    }


    private void LoadScan(String result) {
        // The restart is scheduled whatever the text is, so scanning resumes after three seconds
        // even for a rejected code.
        restart();
        // For example, "YUHELI:42" opens the home page with accountId 42. "YUHELI:abc" fails
        // parseInt and shows the mismatch toast. Any text without the prefix shows that toast too.
        if (result.startsWith("YUHELI:")) {
            String userid = result.replace("YUHELI:", "");
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("accountId", Integer.parseInt(userid));
                StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
            } catch (Exception e) {
                showToast("不符合此应用二维码");
            }
        } else {
            showToast("不符合此应用二维码");
        }
    }

    private void restart() {
        // The sleep runs on a new thread so the main thread is not blocked for the 3 × 1000 ms
        // pause.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mCameraManager != null) {
                    mCameraManager.requestPreviewFrameShot();
                }
            }
        }.start();
    }

    @Override
    public void onDecodeFailed(LuminanceSource source) {
        boolean isRgbSource = source instanceof RGBLuminanceSource;
        this.isDecoding = false;
        if (mCameraManager != null) {
            // Failure asks for the next frame at once, which keeps scanning going without a pause.
            this.mCameraManager.requestPreviewFrameShot();
        }
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint p) {
        // Each candidate point found during decoding is handed to the capture overlay.
        this.captureView.addPossibleResultPoint(p);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_scan_qrcode;
    }



    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }


    private void toPhoto(String photo_path) {
        CodeUtils.analyzeBitmap(photo_path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            }

            @Override
            public void onAnalyzeFailed() {

            }
        });
    }
}
