// Stand-in for the Aliyun short-video demo's EditorActivity (com.aliyun.svideo.editor), which is
// not served. The video editor is not rebuilt: starting it only says so.
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorActivity extends Activity {

    public static void startEdit(Context context, AlivcEditInputParam param) {
        Log.i("EditorActivity", "startEdit " + param + ": the video editor is not present here");
        Toast.makeText(context, "视频编辑在此不可用", Toast.LENGTH_SHORT).show();
    }
}
