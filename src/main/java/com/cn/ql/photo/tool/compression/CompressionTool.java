/*
 * Compresses a batch of image paths on one shared background thread and reports each result
 * through main-thread callbacks. The builder methods only record settings. launch copies the path
 * list, posts onStart, then runs compress for each path in order, posting onSuccess with the
 * resulting file or onError with whatever was thrown. compress returns the source file itself when
 * it is filtered out, at or below the size threshold, or not decodable. Otherwise it writes a
 * downscaled, rotation-corrected JPEG into the target directory.
 */
package com.cn.ql.photo.tool.compression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片压缩：按 inSampleSize 缩小解码，再按 JPEG 重新压缩到目标目录。
 * 小于 ignoreBy（KB）的文件、不满足 filter 的文件和解码不了的文件原样返回。
 * <pre>
 * CompressionTool.with(context).load(paths).ignoreBy(100).setTargetDir(dir)
 *         .filter(predicate).setCompressListener(listener).launch();
 * </pre>
 */
public class CompressionTool {

    /**
     * A static single thread, so batches from all instances run one at a time and results of
     * separate launches never interleave.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Appended to the millisecond timestamp, so outputs written in the same millisecond still get
     * distinct names.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    //压缩后长边不超过这个像素
    private static final int MAX_SIDE = 1920;
    /**
     * JPEG quality used for every re-encoded output.
     */
    private static final int QUALITY = 75;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreBy = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CompressionTool(Context context) {
        // Only the application context is kept, so an Activity passed to with is not held by the
        // background task.
        this.context = context.getApplicationContext();
    }

    public static CompressionTool with(Context context) {
        return new CompressionTool(context);
    }

    public CompressionTool load(List<String> list) {
        if (list != null) {
            // Paths accumulate across calls; a null list is ignored.
            paths.addAll(list);
        }
        return this;
    }

    /**
     * 不压缩的大小，单位 KB
     */
    public CompressionTool ignoreBy(int kb) {
        // compress compares this as ignoreBy * 1024 bytes, so 100 gives 102400 bytes. A value of 0
        // passes through only empty files.
        this.ignoreBy = kb;
        return this;
    }

    public CompressionTool setTargetDir(String dir) {
        // When null, compress writes into cacheDir/compress.
        this.targetDir = dir;
        return this;
    }

    public CompressionTool filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public CompressionTool setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 在后台线程逐个压缩
     */
    public void launch() {
        // Copied so later load calls on this builder do not change a batch that is already
        // running.
        final List<String> list = new ArrayList<>(paths);
        // onStart is posted before the background task is queued, so it reaches the main thread
        // ahead of every result for this batch.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                for (String path : list) {
                    try {
                        // Each path is handled on its own. Throwable is caught, so even an
                        // OutOfMemoryError while decoding becomes an onError, and the loop moves
                        // on to the next path, keeping callbacks in input order.
                        final File file = compress(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSuccess(file);
                                }
                            }
                        });
                    } catch (final Throwable e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private File compress(String path) throws IOException {
        // A null path becomes the empty path, which is not a file, so FileNotFoundException is
        // thrown and reported as onError.
        File src = new File(path == null ? "" : path);
        if (!src.isFile()) {
            throw new FileNotFoundException("no such file: " + path);
        }
        // Filtered-out paths are returned as they are, before any size check.
        if (predicate != null && !predicate.apply(path)) {
            return src;
        }
        // With ignoreBy 100, a 102400-byte file is returned unchanged, while a 102401-byte file
        // goes on to compression.
        if (src.length() <= ignoreBy * 1024L) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            //不是图片
            return src;
        }
        int sample = 1;
        // Doubles the sample until the long side fits. For a 4000-pixel side: 4000/1 = 4000 and
        // 4000/2 = 2000 both exceed 1920, while 4000/4 = 1000 does not, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, so this pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A decode failure falls back to the original file instead of throwing.
        if (bitmap == null) {
            return src;
        }
        //重新编码会丢掉 EXIF，先按方向转正
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap may return the same instance when the matrix changes nothing, so the
            // source is recycled only when a new bitmap comes back.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        // Without setTargetDir, output goes to a compress folder in the app's cache. The mkdirs
        // result is ignored, so a failure surfaces when the stream opens.
        File dir = targetDir == null ? new File(context.getCacheDir(), "compress") : new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named as the current milliseconds, an underscore, the next sequence number and .jpg.
        File out = new File(dir, System.currentTimeMillis() + "_" + SEQUENCE.incrementAndGet() + ".jpg");
        // The bitmap is recycled in finally whether writing succeeds or throws. An IOException
        // from opening or closing the stream reaches launch's onError.
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Mirrored orientations and unreadable
     * files give 0, leaving the image unrotated.
     */
    private int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
