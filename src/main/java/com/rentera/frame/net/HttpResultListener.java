/*
 * Per-request callbacks, each receiving the numeric tag that identifies which request fired.
 */
package com.rentera.frame.net;

import com.google.gson.JsonElement;

/**
 * 一次请求的结果回调，tag 为发起请求的接口编号
 */
public interface HttpResultListener {
    void onStart(int tag);

    void onSuccess(int tag, JsonElement json);

    void onError(int tag, Throwable error);

    void onNetWorkError(int tag);

    void onEnd(int tag);
}
