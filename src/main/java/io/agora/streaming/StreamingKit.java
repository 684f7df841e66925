package io.agora.streaming;

import io.agora.streaming.internal.StreamingKitImpl;

/** The main entrance object class of Agora streaming kit */
public abstract class StreamingKit
{
    /**
     * Each level's bits contain the bits of every stricter level. For example, 0x0f covers 0x0e,
     * 0x0c and 0x08, and DEBUG adds 0x800 on top of INFO.
     */
    public @interface LogFilter
    {
        int LOG_FILTER_OFF = 0;
        int LOG_FILTER_DEBUG = 0x80f;
        int LOG_FILTER_INFO = 0x0f;
        int LOG_FILTER_WARN = 0x0e;
        int LOG_FILTER_ERROR = 0x0c;
        int LOG_FILTER_CRITICAL = 0x08;
    }

    /**
     * Single shared instance. It is read and written only inside the class-synchronized create and
     * destroy.
     */
    private static StreamingKitImpl mInstance;

     /**
     * Create or retrieve the created StreamingKit instance
     *
     * @param context Context for StreamingKit.
     * @return The StreamingKit instance, or null if the context is missing or the native library
     *         could not be loaded.
     *  @throws Exception If the initialization failed.
     */
    public static synchronized StreamingKit create(StreamingContext context) throws Exception
    {
        // A missing context gives null rather than an exception, so callers must null-check the
        // result.
        if (context == null || context.getContext() == null) {
            return null;
        }

        // A failed library load also gives null. The loaded flag stays false, so the next create
        // tries loading again.
        if (!StreamingKitImpl.initializeNativeLibs()) {
            return null;
        }

        // The break skips construction. A second create returns the existing instance and ignores
        // the new context.
        do {
            if (mInstance != null) {
                break;
            }

            // If the constructor throws, mInstance stays null and the exception reaches the
            // caller.
            mInstance = new StreamingKitImpl(context);
        } while (false);

        return mInstance;
    }

    /**
     * Destroy the StreamingKit instance
     * @return None.
     */
    public static synchronized void destroy()
    {
        // Destroying twice, or before create, does nothing.
        if (mInstance == null) {
            return;
        }

        // The native side is torn down before the field is cleared, so a later create builds a
        // fresh instance.
        mInstance.doDestroy();
        mInstance = null;
    }

    /**
     * Start push media stream to RTMP server
     * @param rtmpUrl The rtmp url to be pushed
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure. See StartStreamingError.java for details.
     */
    public abstract int startStreaming(String rtmpUrl);

    /**
     * Stop the pushing RTMP stream action
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int stopStreaming();

    /**
     * Register audio frame observer
     * @param observer
     * @return 0.
     */
    public abstract int registerAudioFrameObserver(AudioFrameObserver observer);

    /**
     * Un-Register audio frame observer
     * @param observer
     * @return None.
     */
    public abstract void unregisterAudioFrameObserver(AudioFrameObserver observer);

    /**
     * Register video frame observer
     * @param observer
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int registerVideoFrameObserver(VideoFrameObserver observer);

    /**
     * Un-Register video frame observer
     * @param observer
     * @return None.
     */
    public abstract void unregisterVideoFrameObserver(VideoFrameObserver observer);

    /**
     * Add a video filter that used for video pre-processing
     * @param videoFilter
     * @return Return true if added, else false.
     */
    public abstract boolean addVideoFilter(VideoFilter videoFilter);

    /**
     * Remove a video filter
     * @param videoFilter
     * @return Return true if removed, else false.
     */
    public abstract boolean removeVideoFilter(VideoFilter videoFilter);

    /**
     * Enable or disable local audio recording
     * @param enabled
     *        - true : enable local audio recording
     *        - false: disable local audio recording
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int enableAudioRecording(boolean enabled);

    /**
     * Control the mute/unmute status of audio stream
     * @param mute
     *        - true : mute local audio stream
     *        - false: unmute local audio stream
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int muteAudioStream(boolean mute);

    /**
     * Adjust recording signal volume.
     * @param volume The recording signal volume
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int adjustRecordingSignalVolume(int volume);

    /**
     * Enable or disable local video capturing device
     * @param enabled
     *        - true : enable local video capturing device
     *        - false: disable local video capturing device
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int enableVideoCapturing(boolean enabled);

    /**
     * Make local video stream enabled or disabled
     * @param mute
     *        - true : mute local video stream
     *        - false: unmute local video stream
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int muteVideoStream(boolean mute);

    /**
     * Switch camera between front camera and back camera
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int switchCamera();

    /**
     * Set native log file absolute path
     * @param fileName the native log file path.
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int setLogFile(String fileName);

    /**
     * Set native log level
     * @param filter level : Log level, one of the {@link LogFilter} values
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int setLogFilter(int filter);

    /**
     * Set native log file size (KB)
     * @param fileSize Max size occupied by native log file.
     * @return
     *      - 0: Method call was successful.
     *      - Otherwise: Failure.
     */
    public abstract int setLogFileSize(int fileSize);

    /**
     * Get the renderer of the self-preview window for local video stream
     * @return The renderer object of self-preview window, created on first call.
     */
    public abstract VideoPreviewRenderer getVideoPreviewRenderer();
}
