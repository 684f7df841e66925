// Stand-in for the Aliyun short-video demo's AlivcSvideoRecordActivity (com.aliyun.svideo.recorder),
// which is not served. The video recorder is not rebuilt: starting it only says so.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity extends Activity {

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Log.i("AlivcSvideoRecord", "startRecord " + param + ": the video recorder is not present here");
        Toast.makeText(context, "视频录制在此不可用", Toast.LENGTH_SHORT).show();
    }
}
