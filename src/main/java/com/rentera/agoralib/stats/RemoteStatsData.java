/*
 * Holds the remote side's delay, jitter, loss and quality values set through setters, and prints
 * them in toString under the inherited videoLine(). The ints print as 0 until set, while
 * audioQuality prints as "null". For example, delay 120 and jitter 15 give "Audio net
 * delay/jitter: 120ms/15ms".
 */
package com.rentera.agoralib.stats;

import java.util.Locale;

/**
 * 远端统计：视频延迟、音频网络延迟/抖动/丢包/质量
 */
public class RemoteStatsData extends StatsData {
    private int videoDelay;
    private int audioNetDelay;
    private int audioNetJitter;
    private int audioLoss;
    private String audioQuality;

    public void setVideoDelay(int videoDelay) {
        this.videoDelay = videoDelay;
    }

    public void setAudioNetDelay(int audioNetDelay) {
        this.audioNetDelay = audioNetDelay;
    }

    public void setAudioNetJitter(int audioNetJitter) {
        this.audioNetJitter = audioNetJitter;
    }

    public void setAudioLoss(int audioLoss) {
        this.audioLoss = audioLoss;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "Remote %s\nVideo delay: %dms\nAudio net delay/jitter: %dms/%dms\nAudio loss/quality: %d%%/%s",
                videoLine(), videoDelay, audioNetDelay, audioNetJitter, audioLoss, audioQuality);
    }
}
