package io.agora.streaming;

/**
 * Annotation type used only to hold the int codes that startStreaming returns. 0 means success and
 * any other value is a failure.
 */
public @interface StartStreamingError
{
    /** Start streaming action success */
    int START_STREAMING_ERR_OK = 0;

    /** Start streaming action failed */
    int START_STREAMING_ERR_FAILED = 1;

    /** Component not initialized before call start streaming action */
    int START_STREAMING_ERR_NOT_INITIALIZED = 2;

    /** Start streaming action already started */
    int START_STREAMING_ERR_ALREADY_STARTED = 3;

    /** Error open local audio device */
    int START_STREAMING_ERR_OPEN_AUDIO_DEVICE = 4;

    /** Error open local video device */
    int START_STREAMING_ERR_OPEN_VIDEO_DEVICE = 5;

    /** Error connect rtmp url */
    int START_STREAMING_ERR_CONNECT_RTMP = 6;
}
