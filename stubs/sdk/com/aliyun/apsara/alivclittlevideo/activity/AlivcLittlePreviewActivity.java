// Stand-in for the Aliyun short-video demo's AlivcLittlePreviewActivity
// (com.aliyun.apsara.alivclittlevideo), which is not served. The editor's preview is not rebuilt:
// the page closes at once.
package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.Activity;
import android.os.Bundle;

public class AlivcLittlePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
