/*
 * Stand-in for io.agora.rtm.RtmMediaOperationProgress of the Agora RTM SDK 1.x (bytes done of a
 * media upload or download).
 */
package io.agora.rtm;

public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}
