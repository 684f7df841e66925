// Stand-in for the UMeng share SDK's WXCallbackActivity (com.umeng.socialize.weixin.view), which
// is not served: the page WeChat calls back into. No WeChat client is reachable here, so it has
// nothing to pass on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
