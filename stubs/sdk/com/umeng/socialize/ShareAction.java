// Stand-in for the UMeng share SDK's ShareAction (com.umeng.socialize), which is not served. No
// WeChat or QQ client is reachable here: share() sends nothing and reports onStart, then onError
// ("not installed").
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share " + media + " to " + platform + ": client not installed");
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException(platform + " client not installed"));
        }
    }
}
