/*
 * Stand-in for io.agora.streaming.VideoPreviewRenderer of the Agora Streaming Kit.
 */
package io.agora.streaming;

import android.view.SurfaceView;

public interface VideoPreviewRenderer {
    int setView(SurfaceView view);

    int setMirrorMode(int mirrorMode);

    int setRenderMode(int renderMode);
}
