/*
 * Stand-in for io.agora.streaming.AudioStreamConfiguration of the Agora Streaming Kit: sample
 * rate, channels and bitrate of the pushed audio.
 */
package io.agora.streaming;

public class AudioStreamConfiguration {
    public int sampleRate;
    public int channels;
    public int bitrate;
}
