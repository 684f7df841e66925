/*
 * Stand-in for io.agora.rtm.ResultCallback of the Agora RTM SDK 1.x.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
