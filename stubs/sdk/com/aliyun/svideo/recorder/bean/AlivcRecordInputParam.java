// Stand-in for the Aliyun short-video demo's AlivcRecordInputParam (com.aliyun.svideo.recorder),
// which is not served: the recorder's settings.
package com.aliyun.svideo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

/**
 * In this stub the settings have no getters and can be read back only through toString, unlike the
 * demo's class, whose getters the recorder reads them through.
 */
public class AlivcRecordInputParam implements Serializable {

    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private VideoQuality videoQuality;
    private int gop;
    private VideoCodecs videoCodec;

    @Override
    public String toString() {
        return "AlivcRecordInputParam{resolutionMode=" + resolutionMode + ", ratioMode=" + ratioMode
                + ", maxDuration=" + maxDuration + ", minDuration=" + minDuration + ", videoQuality=" + videoQuality
                + ", gop=" + gop + ", videoCodec=" + videoCodec + "}";
    }

    public static class Builder {
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
