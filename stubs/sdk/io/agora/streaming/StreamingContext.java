/*
 * Stand-in for io.agora.streaming.StreamingContext of the Agora Streaming Kit: what
 * StreamingKit.create is given.
 */
package io.agora.streaming;

import android.content.Context;

public class StreamingContext {
    public StreamingEventHandler eventHandler;
    public String appId;
    public Context context;
    public VideoStreamConfiguration videoStreamConfiguration;

    public StreamingContext(StreamingEventHandler eventHandler, String appId, Context context,
                            VideoStreamConfiguration videoStreamConfiguration) {
        this.eventHandler = eventHandler;
        this.appId = appId;
        this.context = context;
        this.videoStreamConfiguration = videoStreamConfiguration;
    }

    public Context getContext() {
        return context;
    }
}
