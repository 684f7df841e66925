/*
 * Computes the clockwise rotation in degrees that makes a camera preview appear upright. It
 * combines the current display rotation with the camera's mounting orientation and facing. If no
 * context, window service or display is available, it returns 90 instead.
 */
package io.agora.rtc2.video;

import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import io.agora.rtc2.internal.Logging;

public class CameraUtil {
    private static final String TAG = "CAMERA_UTIL";
    public static int getCameraDisplayOrientation(Context context, int mCameraID) {

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraID, info);

        int rotation;
        // 90 is the fallback returned when the display rotation cannot be read.
        int degrees = 90;
        if (context == null || context.getSystemService(Context.WINDOW_SERVICE) == null) {
            return degrees;
        }
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if (display == null) {
            Logging.e(TAG,"display is null");
            return degrees;
        } else {
            rotation = display.getRotation();
        }

        // Unknown rotation values are treated like 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // front camera preview is mirrored, so compensate in the opposite direction
            result = (info.orientation + degrees) % 360;
            // Front example: orientation 270 with display at 0 gives (270+0)%360=270, then
            // (360-270)%360=90.
            result = (360 - result) % 360;
        } else {
            // Back example: orientation 90 with display at 270 gives (90-270+360)%360=180; adding
            // 360 keeps the operand non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }
}
