// Stand-in for the Aliyun short-video demo's MediaInfo (com.aliyun.svideo.media), which is not
// served: one video clip (file, type, start and length in ms).
package com.aliyun.svideo.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String filePath;
    public String mimeType;
    public int startTime;
    public int duration;
}
