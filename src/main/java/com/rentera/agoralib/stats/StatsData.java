/*
 * Stores the frame size, frame rate and send and receive quality labels of one video stream
 * through plain getters and setters, and videoLine joins them into two text lines.
 */
package com.rentera.agoralib.stats;

/**
 * 一路视频的统计：本地（LocalStatsData）或远端（RemoteStatsData）；toString 给画面上的统计文字
 */
public abstract class StatsData {
    private int width;
    private int height;
    private int framerate;
    private String sendQuality;
    private String recvQuality;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFramerate() {
        return framerate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public String getSendQuality() {
        return sendQuality;
    }

    public void setSendQuality(String sendQuality) {
        this.sendQuality = sendQuality;
    }

    public String getRecvQuality() {
        return recvQuality;
    }

    public void setRecvQuality(String recvQuality) {
        this.recvQuality = recvQuality;
    }

    /** First lines shared by both kinds: size, frame rate and network quality. */
    protected String videoLine() {
        // With width 640, height 360, framerate 15, send "Good" and receive "Poor", this gives
        // "640x360 15fps" and then "Quality tx/rx: Good/Poor". A quality that was never set prints
        // as "null".
        return width + "x" + height + " " + framerate + "fps\n"
                + "Quality tx/rx: " + sendQuality + "/" + recvQuality;
    }
}
