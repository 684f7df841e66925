/*
 * Stand-in for io.agora.base.AudioFrame of the Agora SDK: one block of PCM audio as the streaming
 * kit hands it to its observers.
 */
package io.agora.base;

import java.nio.ByteBuffer;

public class AudioFrame {
    public final ByteBuffer buffer;
    public final byte[] bytes;
    public final int format;
    public final int samplesPerChannel;
    public final int bytesPerSample;
    public final int channels;
    public final long timestamp;

    public AudioFrame(ByteBuffer buffer, byte[] bytes, int format, int samplesPerChannel, int bytesPerSample,
                      int channels, long timestamp) {
        this.buffer = buffer;
        this.bytes = bytes;
        this.format = format;
        this.samplesPerChannel = samplesPerChannel;
        this.bytesPerSample = bytesPerSample;
        this.channels = channels;
        this.timestamp = timestamp;
    }
}
