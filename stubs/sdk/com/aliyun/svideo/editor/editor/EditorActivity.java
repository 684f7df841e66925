// Stand-in for the Aliyun short-video demo's EditorActivity (com.aliyun.svideo.editor), which is
// not served. The video editor is not rebuilt: starting it makes no edit and at once posts the
// editor's HelloAliVideo, whose project is the first clip as it is (the composer copies it out).
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.aliyun.svideo.editor.HelloAliVideo;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.bean.AlivcEditOutputParam;

import org.greenrobot.eventbus.EventBus;

public class EditorActivity extends Activity {

    public static void startEdit(Context context, AlivcEditInputParam param) {
        Log.i("EditorActivity", "startEdit " + param + ": no editing here, the clip goes on as it is");
        AlivcEditOutputParam output = new AlivcEditOutputParam();
        output.setConfigPath(param.getMediaInfos().get(0).filePath);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", output);
        EventBus.getDefault().post(new HelloAliVideo(bundle));
    }
}
