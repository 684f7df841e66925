// Stand-in for the UMeng share SDK's UMShareAPI (com.umeng.socialize), which is not served. No
// WeChat or QQ client is reachable here: no platform counts as installed, and a sign-in through
// one reports an error, so nobody is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void notInstalled(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Log.i("UMShareAPI", "sign-in with " + platform + ": client not installed");
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, action, new IllegalStateException(platform + " client not installed"));
        }
    }
}
