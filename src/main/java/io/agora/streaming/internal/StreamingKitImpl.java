/*
 * Java side of the streaming kit: each public call logs and forwards to a native object identified
 * by mNativeHandle, which the constructor creates and doDestroy frees. initializeNativeLibs must
 * succeed before a StreamingKitImpl is built, since every method relies on the loaded library.
 * Audio comes back from native code through the static onAudioFrame callback, which reads a shared
 * direct buffer and hands the frame to each registered observer. The preview renderer is created
 * lazily on first request and owned by this object until doDestroy.
 */
package io.agora.streaming.internal;

import android.content.Context;
import android.util.Log;

import io.agora.base.AudioFrame;
import io.agora.rtc2.internal.Logging;
import io.agora.streaming.AudioFrameObserver;
import io.agora.streaming.AudioStreamConfiguration;
import io.agora.streaming.StreamingContext;
import io.agora.streaming.StreamingKit;
import io.agora.streaming.VideoFilter;
import io.agora.streaming.VideoFrameObserver;
import io.agora.streaming.VideoPreviewRenderer;
import io.agora.streaming.VideoStreamConfiguration;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class StreamingKitImpl extends StreamingKit
{
    private static final String TAG = "JAVA-StreamingKit";
    /**
     * Set only after a successful load, so a failed load is tried again on the next
     * initializeNativeLibs call.
     */
    private static boolean sLibLoaded = false;
    private static String LIB_NAME = "AgoraStreamingKit";
    /**
     * Capacity in bytes of the direct buffer shared with native code; a frame whose
     * depth*channels*samples exceeds it cannot be read, because ByteBuffer.limit rejects values
     * above capacity.
     */
    private static final int AUDIO_DEFAULT_BUFFER_SIZE = 8192;
    private WeakReference<Context> mContext;
    /**
     * Native object handle from nativeObjectInit; passed as the first argument to every native
     * call and set to 0 by doDestroy.
     */
    private long mNativeHandle;
    private volatile VideoPreviewRendererImpl mVideoPreviewRenderer;
    private final Object mRenderLock = new Object();
    /**
     * Guarded by its own monitor; its size going from 0 to 1 or from 1 to 0 turns the native audio
     * callback on or off.
     */
    private final List<AudioFrameObserver> mAudioFrameObservers = new ArrayList<>();
    /**
     * Direct buffer that native code writes each audio frame into; allocated on the first observer
     * registration and kept across later unregister and register cycles until doDestroy.
     */
    private ByteBuffer audioBuffer = null;
    /**
     * Heap copy of the current frame, reallocated only when the frame size changes.
     */
    private byte[] audioByteArray = null;

    /**
     * Synchronized on the class so concurrent create calls load the library at most once.
     */
    public static synchronized boolean initializeNativeLibs()
    {
        if (!sLibLoaded) {
            try {
                System.loadLibrary(LIB_NAME);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to load native library " + LIB_NAME, t);
                return false;
            }

            sLibLoaded = true;
        }

        return true;
    }

    /**
     * Holds the Android context weakly so the kit does not keep it alive; the StreamingContext
     * itself is what goes to native code.
     */
    public StreamingKitImpl(StreamingContext cxt) throws Exception
    {
        mContext = new WeakReference<>(cxt.getContext());
        mNativeHandle = nativeObjectInit(cxt);
    }

    public void doDestroy()
    {
        Logging.i(TAG, "doDestroy: " + Long.toHexString(mNativeHandle));

        // Observers are cleared first so a late audio callback has no one to dispatch to.
        synchronized (mAudioFrameObservers) {
            mAudioFrameObservers.clear();
        }

        // The renderer's handle came from this object's native handle, so it is released before
        // nativeDestroy frees the owner.
        synchronized (mRenderLock) {
            if (mVideoPreviewRenderer != null) {
                mVideoPreviewRenderer.release();
                mVideoPreviewRenderer = null;
            }
        }

        nativeDestroy(mNativeHandle);

        // The buffer was handed to nativeEnableAudioFrameCallback, so it is dropped only after the
        // native object is gone.
        if (audioBuffer != null) {
            audioBuffer.clear();
            audioBuffer = null;
        }

        mNativeHandle = 0;
        return;
    }

    public int startStreaming(String rtmpUrl)
    {
        Logging.i(TAG, "startStreaming handle: " + Long.toHexString(mNativeHandle));
        return nativeStartStreaming(mNativeHandle, rtmpUrl);
    }

    public int stopStreaming()
    {
        Logging.i(TAG, "stopStreaming handle: " + Long.toHexString(mNativeHandle));
        return nativeStopStreaming(mNativeHandle);
    }

    public int registerAudioFrameObserver(AudioFrameObserver observer)
    {
        Logging.i(TAG, "registerAudioFrameObserver handle: " + Long.toHexString(mNativeHandle) + " observer: " + observer);

        // A duplicate is ignored and still returns 0, so the list never holds the same observer
        // twice.
        synchronized (mAudioFrameObservers) {
            if (mAudioFrameObservers.contains(observer)) {
                return 0;
            }

            mAudioFrameObservers.add(observer);

            // The native callback is enabled only when the first observer is added
            if (mAudioFrameObservers.size() == 1) {
                if (audioBuffer == null) {
                    audioBuffer = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);
                }

                nativeEnableAudioFrameCallback(mNativeHandle, audioBuffer, true);
            }
        }

        return 0;
    }

    public void unregisterAudioFrameObserver(AudioFrameObserver observer)
    {
        Logging.i(TAG, "unregisterAudioFrameObserver handle: " + Long.toHexString(mNativeHandle) + " observer: " + observer);

        synchronized (mAudioFrameObservers) {
            if (!mAudioFrameObservers.contains(observer)) {
                return;
            }

            mAudioFrameObservers.remove(observer);

            // When the last observer leaves, the native callback is turned off, but audioBuffer is
            // kept for a later registration.
            if (mAudioFrameObservers.size() == 0) {
                nativeEnableAudioFrameCallback(mNativeHandle, null, false);
            }
        }
    }

    public int registerVideoFrameObserver(VideoFrameObserver observer)
    {
        Logging.i(TAG, "registerVideoFrameObserver handle: " + Long.toHexString(mNativeHandle) + " observer: " + observer);
        return nativeRegisterVideoFrameObserver(mNativeHandle, observer);
    }

    public void unregisterVideoFrameObserver(VideoFrameObserver observer)
    {
        Logging.i(TAG, "unregisterVideoFrameObserver handle: " + Long.toHexString(mNativeHandle) + " observer: " + observer);
        nativeUnregisterVideoFrameObserver(mNativeHandle, observer);
    }

    public boolean addVideoFilter(VideoFilter videoFilter)
    {
        Logging.i(TAG, "addVideoFilter handle: " + Long.toHexString(mNativeHandle) + " filter: " + videoFilter);
        return nativeAddVideoFilter(mNativeHandle, videoFilter);
    }

    public boolean removeVideoFilter(VideoFilter videoFilter)
    {
        Logging.i(TAG, "removeVideoFilter handle: " + Long.toHexString(mNativeHandle) + " filter: " + videoFilter);
        return nativeRemoveVideoFilter(mNativeHandle, videoFilter);
    }

    public int enableAudioRecording(boolean enabled)
    {
        Logging.i(TAG, "enableAudioRecording handle: " + Long.toHexString(mNativeHandle) + " enabled: " + enabled);
        return nativeEnableAudioRecording(mNativeHandle, enabled);
    }

    public int muteAudioStream(boolean mute)
    {
        Logging.i(TAG, "muteAudioStream handle: " + Long.toHexString(mNativeHandle) + " muted: " + mute);
        return nativeMuteAudioStream(mNativeHandle, mute);
    }

    public int adjustRecordingSignalVolume(int volume)
    {
        Logging.i(TAG, "adjustRecordingSignalVolume handle: " + Long.toHexString(mNativeHandle) + " volume: " + volume);
        return nativeAdjustRecordingSignalVolume(mNativeHandle, volume);
    }

    public int enableVideoCapturing(boolean enabled)
    {
        Logging.i(TAG, "enableVideoCapturing handle: " + Long.toHexString(mNativeHandle) + " enabled: " + enabled);
        return nativeEnableVideoCapturing(mNativeHandle, enabled);
    }

    public int muteVideoStream(boolean mute)
    {
        Logging.i(TAG, "muteVideoStream handle: " + Long.toHexString(mNativeHandle) + " muted: " + mute);
        return nativeMuteVideoStream(mNativeHandle, mute);
    }

    public int switchCamera()
    {
        Logging.i(TAG, "switchCamera handle: " + Long.toHexString(mNativeHandle));
        return nativeSwitchCamera(mNativeHandle);
    }

    public int setLogFile(String fileName)
    {
        return nativeSetLogFile(mNativeHandle, fileName);
    }

    public int setLogFilter(int filter)
    {
        return nativeSetLogFilter(mNativeHandle, filter);
    }

    public int setLogFileSize(int fileSize)
    {
        return nativeSetLogFileSize(mNativeHandle, fileSize);
    }

    public VideoPreviewRenderer getVideoPreviewRenderer()
    {
        // Double-checked lazy creation: the volatile field is read once outside the lock, then
        // again inside it, so two racing callers end up with the same renderer.
        VideoPreviewRendererImpl renderer = mVideoPreviewRenderer;
        if (renderer == null) {
            synchronized (mRenderLock) {
                renderer = mVideoPreviewRenderer;
                if (renderer == null) {
                    renderer = new VideoPreviewRendererImpl(nativeGetVideoPreviewRenderer(mNativeHandle));
                    mVideoPreviewRenderer = renderer;
                }
            }
        }

        Logging.i(TAG, "getVideoPreviewRenderer handle: " + renderer.mNativeHandle + " renderer: " + renderer);
        return renderer;
    }

    public int setAudioStreamConfiguration(AudioStreamConfiguration config)
    {
        Logging.i(TAG, "setAudioStreamConfiguration handle: " + Long.toHexString(mNativeHandle) + " config: " + config);
        return nativeSetAudioStreamConfiguration(mNativeHandle, config);
    }

    public int setVideoStreamConfiguration(VideoStreamConfiguration config)
    {
        Logging.i(TAG, "setVideoStreamConfiguration handle: " + Long.toHexString(mNativeHandle) + " config: " + config);
        return nativeSetVideoStreamConfiguration(mNativeHandle, config);
    }

    /**
     * Every native method takes the handle from nativeObjectInit as its first argument.
     */
    private native long nativeObjectInit(Object cxt);
    private native int nativeDestroy(long handle);
    private native int nativeStartStreaming(long handle, String rtmpUrl);
    private native int nativeStopStreaming(long handle);
    private native long nativeGetVideoPreviewRenderer(long handle);
    private native boolean nativeAddVideoFilter(long handle, VideoFilter videoFilter);
    private native boolean nativeRemoveVideoFilter(long handle, VideoFilter videoFilter);
    private native int nativeRegisterVideoFrameObserver(long handle, VideoFrameObserver observer);
    private native void nativeUnregisterVideoFrameObserver(long handle, VideoFrameObserver observer);
    private native int nativeEnableAudioFrameCallback(long handle, ByteBuffer buffer, boolean enabled);
    private native int nativeEnableAudioRecording(long handle, boolean enabled);
    private native int nativeMuteAudioStream(long handle, boolean mute);
    private native int nativeAdjustRecordingSignalVolume(long handle, int volume);
    private native int nativeEnableVideoCapturing(long handle, boolean enabled);
    private native int nativeMuteVideoStream(long handle, boolean mute);
    private native int nativeSwitchCamera(long handle);
    private native int nativeSetLogFile(long handle, String fileName);
    private native int nativeSetLogFilter(long handle, int filter);
    private native int nativeSetLogFileSize(long handle, int fileSize);
    private native int nativeSetAudioStreamConfiguration(long handle, AudioStreamConfiguration config);
    private native int nativeSetVideoStreamConfiguration(long handle, VideoStreamConfiguration config);

    // Called from native code with the audio data already written into audioBuffer
    private static void onAudioFrame(Object object, int channels, int format, int depth, int samples, long timestamp)
    {
        StreamingKitImpl streamingKit = (StreamingKitImpl)object;

        if (object == null) {
            return;
        }

        // Frame size in bytes; for example a depth of 2, 2 channels and 480 samples gives 1920.
        int totalData = depth * channels * samples;

        // The array is reused while the size stays the same; a change, say from 1920 to 3840,
        // allocates a new one.
        if (streamingKit.audioByteArray == null || streamingKit.audioByteArray.length != totalData) {
            streamingKit.audioByteArray = new byte[totalData];
        }

        // Limit to the frame, copy it into the array (position moves to totalData), flip back to
        // position 0, write the same bytes back and flip again, leaving the buffer at position 0
        // with limit totalData so observers read exactly this frame from its start.
        streamingKit.audioBuffer.limit(totalData);
        streamingKit.audioBuffer.get(streamingKit.audioByteArray);
        streamingKit.audioBuffer.flip();
        streamingKit.audioBuffer.put(streamingKit.audioByteArray);
        streamingKit.audioBuffer.flip();

        // The audioBuffer and audioByteArray passed here are the shared fields and are reused by
        // the next callback.
        AudioFrame frame = new AudioFrame(streamingKit.audioBuffer, streamingKit.audioByteArray, format, samples, depth, channels, timestamp);

        // Observers run while the list's lock is held, so register and unregister calls on other
        // threads wait until dispatch ends.
        synchronized (streamingKit.mAudioFrameObservers) {
            for (AudioFrameObserver observer : streamingKit.mAudioFrameObservers) {
                observer.onAudioFrame(frame);
            }
        }

        return;
    }
}
