// Stand-in for the Aliyun short-video demo's AlivcEditInputParam (com.aliyun.svideo.editor), which
// is not served: the editor's settings and clips.
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;
import java.util.ArrayList;

public class AlivcEditInputParam implements Serializable {

    private int ratio;
    private VideoDisplayMode scaleMode;
    private VideoQuality videoQuality;
    private int frameRate;
    private int gop;
    private int resolutionMode;
    private VideoCodecs videoCodec;
    private int crf;
    private float scaleRate;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic;
    private boolean hasWaterMark;
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    @Override
    public String toString() {
        return "AlivcEditInputParam{ratio=" + ratio + ", scaleMode=" + scaleMode + ", videoQuality=" + videoQuality
                + ", frameRate=" + frameRate + ", gop=" + gop + ", resolutionMode=" + resolutionMode
                + ", videoCodec=" + videoCodec + ", crf=" + crf + ", scaleRate=" + scaleRate
                + ", hasTailAnimation=" + hasTailAnimation + ", canReplaceMusic=" + canReplaceMusic
                + ", hasWaterMark=" + hasWaterMark + ", clips=" + (mediaInfos == null ? 0 : mediaInfos.size()) + "}";
    }

    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.scaleRate = scaleRate;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public Builder addMediaInfos(ArrayList<MediaInfo> mediaInfos) {
            param.mediaInfos.addAll(mediaInfos);
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
