// Stand-in for the Aliyun short-video demo's HelloAliVideo (com.aliyun.svideo.editor), which is not
// served: the EventBus event the editor posts when it is done, its output under "data".
package com.aliyun.svideo.editor;

import android.os.Bundle;

public class HelloAliVideo {

    public Bundle bundle;

    public HelloAliVideo(Bundle bundle) {
        this.bundle = bundle;
    }
}
