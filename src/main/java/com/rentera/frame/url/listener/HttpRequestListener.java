package com.rentera.frame.url.listener;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * Runs a request that a url.api Tool built and reports it under the Tool method's fixed code.
 */
public interface HttpRequestListener {
    void doPost(int code, Observable<JsonElement> observable);
}
