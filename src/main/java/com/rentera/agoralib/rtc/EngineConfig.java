/*
 * A plain mutable holder for live-streaming settings: the dimension index selects from
 * Constants.VIDEO_DIMENSIONS and the three mirror indexes from Constants.VIDEO_MIRROR_MODES. No
 * setter checks its range, so a bad index fails only where it is looked up. The ints start at 0,
 * meaning 320x240 and auto mirroring, the stats flag starts false and the channel name starts
 * null.
 */
package com.rentera.agoralib.rtc;

/**
 * 直播设置：编码尺寸、三种镜像的下标（见 Constants），是否显示统计，当前频道名
 */
public class EngineConfig {
    private int mVideoDimenIndex;
    private int mMirrorLocalIndex;
    private int mMirrorRemoteIndex;
    private int mMirrorEncodeIndex;
    private boolean mShowVideoStats;
    private String mChannelName;

    public int getVideoDimenIndex() {
        return mVideoDimenIndex;
    }

    public void setVideoDimenIndex(int index) {
        mVideoDimenIndex = index;
    }

    public int getMirrorLocalIndex() {
        return mMirrorLocalIndex;
    }

    public void setMirrorLocalIndex(int index) {
        mMirrorLocalIndex = index;
    }

    public int getMirrorRemoteIndex() {
        return mMirrorRemoteIndex;
    }

    public void setMirrorRemoteIndex(int index) {
        mMirrorRemoteIndex = index;
    }

    public int getMirrorEncodeIndex() {
        return mMirrorEncodeIndex;
    }

    public void setMirrorEncodeIndex(int index) {
        mMirrorEncodeIndex = index;
    }

    public boolean ifShowVideoStats() {
        return mShowVideoStats;
    }

    public void setIfShowVideoStats(boolean show) {
        mShowVideoStats = show;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String name) {
        mChannelName = name;
    }
}
