// Stand-in for the Aliyun short-video SDK's AliyunVideoParam (com.aliyun.svideo.sdk), which is not
// served: the encoding settings handed to the editor's preview. Nothing is encoded here.
package com.aliyun.svideo.sdk.external.struct.common;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
}
