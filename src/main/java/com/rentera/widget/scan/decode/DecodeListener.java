/*
 * Callbacks for one decoding run: success with a greyscale snapshot, failure, or candidate points
 * found along the way.
 */
package com.rentera.widget.scan.decode;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * 识别结果（主线程回调）
 */
public interface DecodeListener {

    /** @param bitmap 识别区域的灰度图 */
    void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap);

    void onDecodeFailed(LuminanceSource source);

    /** 识别过程中找到的定位点 */
    void foundPossibleResultPoint(ResultPoint point);
}
