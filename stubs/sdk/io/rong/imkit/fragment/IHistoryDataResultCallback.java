// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.fragment.IHistoryDataResultCallback.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
