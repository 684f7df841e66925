/*
 * Collects the local side's numbers through setters and renders them in toString as a multi-line
 * block that starts with the inherited videoLine(). Locale.US makes the decimals print with a dot,
 * and fields that were never set print as 0. For example, cpuApp 12.34 and cpuTotal 40 give "CPU
 * app/total: 12.3%/40.0%".
 */
package com.rentera.agoralib.stats;

import java.util.Locale;

/**
 * 本地统计：延迟、收发码率、CPU、丢包
 */
public class LocalStatsData extends StatsData {
    private int lastMileDelay;
    private int videoSendBitrate;
    private int videoRecvBitrate;
    private int audioSendBitrate;
    private int audioRecvBitrate;
    private double cpuApp;
    private double cpuTotal;
    private int sendLoss;
    private int recvLoss;

    public void setLastMileDelay(int lastMileDelay) {
        this.lastMileDelay = lastMileDelay;
    }

    public void setVideoSendBitrate(int videoSendBitrate) {
        this.videoSendBitrate = videoSendBitrate;
    }

    public void setVideoRecvBitrate(int videoRecvBitrate) {
        this.videoRecvBitrate = videoRecvBitrate;
    }

    public void setAudioSendBitrate(int audioSendBitrate) {
        this.audioSendBitrate = audioSendBitrate;
    }

    public void setAudioRecvBitrate(int audioRecvBitrate) {
        this.audioRecvBitrate = audioRecvBitrate;
    }

    public void setCpuApp(double cpuApp) {
        this.cpuApp = cpuApp;
    }

    public void setCpuTotal(double cpuTotal) {
        this.cpuTotal = cpuTotal;
    }

    public void setSendLoss(int sendLoss) {
        this.sendLoss = sendLoss;
    }

    public void setRecvLoss(int recvLoss) {
        this.recvLoss = recvLoss;
    }

    @Override
    public String toString() {
        // %% prints a literal percent sign after the CPU and loss values. %.1f rounds the CPU
        // doubles to one decimal place.
        return String.format(Locale.US,
                "Local %s\nLastMile delay: %dms\nVideo send/recv: %d/%dkbps\nAudio send/recv: %d/%dkbps\n"
                        + "CPU app/total: %.1f%%/%.1f%%\nLoss send/recv: %d%%/%d%%",
                videoLine(), lastMileDelay, videoSendBitrate, videoRecvBitrate, audioSendBitrate,
                audioRecvBitrate, cpuApp, cpuTotal, sendLoss, recvLoss);
    }
}
