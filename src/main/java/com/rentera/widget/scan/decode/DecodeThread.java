/*
 * Runs one zxing decode of a luminance source on a background thread, limited to QR codes.
 * Candidate points found during the decode are published as progress and passed on from the main
 * thread. The final result goes to onDecodeSuccess with a rendered snapshot, or to onDecodeFailed.
 */
package com.rentera.widget.scan.decode;

import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 后台识别一个亮度源里的二维码，结果在主线程回调 DecodeListener
 */
@SuppressWarnings("deprecation")
public class DecodeThread extends AsyncTask<Void, ResultPoint, Result> {

    private final LuminanceSource source;
    private final DecodeListener listener;

    public DecodeThread(LuminanceSource source, DecodeListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    protected Result doInBackground(Void... voids) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // zxing calls this on the worker thread; publishProgress hands each point to
        // onProgressUpdate on the main thread.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
            @Override
            public void foundPossibleResultPoint(ResultPoint point) {
                publishProgress(point);
            }
        });
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            // Resets the reader's state whether decoding succeeded or not.
            reader.reset();
        }
    }

    @Override
    protected void onProgressUpdate(ResultPoint... points) {
        // Points still queued after cancellation are dropped.
        if (listener == null || isCancelled()) return;
        for (ResultPoint p : points) listener.foundPossibleResultPoint(p);
    }

    @Override
    protected void onPostExecute(Result result) {
        // AsyncTask skips onPostExecute for a cancelled task, so a cancelled decode reports
        // neither outcome.
        if (listener == null) return;
        if (result != null) {
            listener.onDecodeSuccess(result, source, source.renderCroppedGreyscaleBitmap());
        } else {
            listener.onDecodeFailed(source);
        }
    }

    /** 取消识别，不再回调 */
    public void cancel() {
        // Passing true also interrupts the worker thread if it is running.
        cancel(true);
    }
}
