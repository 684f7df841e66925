// Stand-in for the Aliyun short-video SDK's VideoCodecs (com.aliyun.svideo.sdk), which is not
// served.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
