// Stand-in for the Aliyun short-video SDK's VideoQuality (com.aliyun.svideo.sdk), which is not
// served.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
