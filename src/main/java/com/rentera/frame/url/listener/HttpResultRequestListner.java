/*
 * Wraps another HttpResultListener and passes every callback on to it, when one is set. Successes
 * and errors are logged, and each error also shows a toast before it is forwarded.
 */
package com.rentera.frame.url.listener;

import android.app.Activity;

import com.rentera.frame.net.HttpResultListener;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.log.FlyLog;
import com.rentera.frame.utils.Utils;
import com.google.gson.JsonElement;

/**
 * 请求回来结果监听
 */

public class HttpResultRequestListner implements HttpResultListener {
    private Activity activity;

    /**
     * The listener may be null, in which case callbacks only log and toast.
     */
    public HttpResultRequestListner(Activity activity, HttpResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private HttpResultListener listener;


    @Override
    public void onStart(int tag) {
        if (listener != null) {
            listener.onStart(tag);
        }
    }

    @Override
    public void onEnd(int tag) {
        if (listener != null) {
            listener.onEnd(tag);
        }
    }

    @Override
    public void onNetWorkError(int tag) {
        if (listener != null) {
            listener.onNetWorkError(tag);
        }
    }

    @Override
    public void onSuccess(int tag, JsonElement json) {
        FlyLog.i(tag + ":" + json.toString());

        if (listener != null) {
            listener.onSuccess(tag, json);
        }
    }


    @Override
    public void onError(int tag, Throwable error) {
        FlyLog.i(tag + ":" + error.toString());
        // Any error whose text contains "timeout" gets a fixed network-check message; other errors
        // show their raw toString text.
        if (error.toString().contains("timeout")) {
            ToastTool.showToast(Utils.getContext(), "请检查网络");
        } else {
            ToastTool.showToast(Utils.getContext(),error.toString());
        }
        if (listener != null) {
            listener.onError(tag, error);
        }
    }

}
