/*
 * Wraps a native preview renderer handle obtained through
 * StreamingKitImpl.getVideoPreviewRenderer. Each setter logs and forwards its argument with the
 * handle to native code and returns the native result. release frees the native renderer and
 * zeroes the handle, and StreamingKitImpl calls it from doDestroy.
 */
package io.agora.streaming.internal;

import android.view.SurfaceView;

import io.agora.rtc2.internal.Logging;
import io.agora.streaming.VideoPreviewRenderer;

public class VideoPreviewRendererImpl implements VideoPreviewRenderer
{
    private static final String TAG = "JAVA-VideoPreviewRenderer";

    /**
     * Package-private so StreamingKitImpl can log it; 0 after release.
     */
    long mNativeHandle;

    public VideoPreviewRendererImpl(long nativeHandle)
    {
        mNativeHandle = nativeHandle;
    }

    public void release()
    {
        Logging.i(TAG, "release handle: " + Long.toHexString(mNativeHandle));
        nativeRelease(mNativeHandle);
        mNativeHandle = 0;
        return;
    }

    public int setView(SurfaceView view)
    {
        Logging.i(TAG, "setView handle: " + Long.toHexString(mNativeHandle) + " view " + view);
        return nativeSetView(mNativeHandle, view);
    }

    public int setMirrorMode(int mirrorMode)
    {
        Logging.i(TAG, "setMirrorMode handle: " + Long.toHexString(mNativeHandle) + " mode " + mirrorMode);
        return nativeSetMirrorMode(mNativeHandle, mirrorMode);
    }

    public int setRenderMode(int renderMode)
    {
        Logging.i(TAG, "setRenderMode handle: " + Long.toHexString(mNativeHandle) + " renderMode " + renderMode);
        return nativeSetRenderMode(mNativeHandle, renderMode);
    }

    private native void nativeRelease(long handle);

    private native int nativeSetView(long handle, Object view);

    private native int nativeSetMirrorMode(long handle, int mirrorMode);

    private native int nativeSetRenderMode(long handle, int renderMode);
}
