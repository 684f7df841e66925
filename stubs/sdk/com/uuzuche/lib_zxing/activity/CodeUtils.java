// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing), which is not served: decodes the QR
// code in an image file with the served zxing core and reports the text or the failure.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Decodes the code in the image at path. Large images are sampled down to about 800 px on
     * the long side first.
     */
    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        Bitmap bitmap = null;
        Result result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 800) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap != null) {
                result = decode(bitmap);
            }
        } catch (Exception e) {
            result = null;
        }
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onAnalyzeSuccess(bitmap, result.getText());
        } else {
            callback.onAnalyzeFailed();
        }
    }

    private static Result decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
    }
}
