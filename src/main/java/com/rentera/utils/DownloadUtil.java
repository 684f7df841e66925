/*
 * Downloads a URL to a local file through one shared OkHttp client and reports progress, success
 * or failure to a listener. download and downloadImage only choose the target file; start builds
 * the request and enqueues it, and all later work runs in OkHttp's asynchronous callback, off the
 * caller's thread. The one exception is a URL that cannot be parsed, which fails at once on the
 * calling thread. The body is streamed to disk in 8 KB chunks, and progress is sent only when the
 * whole-percent value changes.
 */
package com.rentera.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（OkHttp），回调在下载线程上
 */
public class DownloadUtil {

    private static DownloadUtil instance;
    /**
     * One client serves every download, so connections and the dispatcher's thread pool are
     * shared.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) instance = new DownloadUtil();
        return instance;
    }

    private DownloadUtil() {
    }

    /**
     * 下载到 dir，文件名取自 url
     */
    public void download(String url, String dir, DownloadListener listener) {
        // The name comes from the URL's last path segment, e.g. ".../files/b.pdf?x=1" saves as
        // "b.pdf".
        start(url, new File(dir, fileName(url)), listener);
    }

    /**
     * 下载图片到 dir，文件名用时间戳 + .jpg
     */
    public void downloadImage(String url, String dir, DownloadListener listener) {
        // The name ignores the URL, so the saved file ends in .jpg whatever format the server
        // sends.
        start(url, new File(dir, System.currentTimeMillis() + ".jpg"), listener);
    }

    private static String fileName(String url) {
        String name = url == null ? "" : url;
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.length() == 0 ? String.valueOf(System.currentTimeMillis()) : name;
    }

    private void start(String url, final File file, final DownloadListener listener) {
        Request request;
        try {
            // The builder rejects a malformed or non-HTTP URL by throwing. Catching
            // RuntimeException turns that into onDownloadFailed before anything is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            listener.onDownloadFailed();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // Non-2xx responses fail without touching the file system. The response is closed
                // here because the finally block further down is never reached on this path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File parent = file.getParentFile();
                // The mkdirs result is not checked. If the directory can't be made,
                // FileOutputStream throws an IOException and the catch below reports failure.
                if (parent != null && !parent.exists()) parent.mkdirs();
                // contentLength is -1 when the server sends no length. Then the total > 0 check
                // skips progress, and only success or failure is reported.
                long total = body.contentLength();
                long sum = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Progress is a whole percent, e.g. 409600 of 1638400 bytes gives 25.
                            // sum * 100 is computed in long, so large files don't overflow int.
                            int progress = (int) (sum * 100 / total);
                            // Many 8 KB chunks can fall inside one percent; this check sends one
                            // callback per change.
                            if (progress != last) {
                                last = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // The partly written file is deleted before failure is reported, so a
                    // truncated file is not left at the path.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                } finally {
                    // This runs on both the success and the IOException path and releases the
                    // connection. Success is reported only after it.
                    response.close();
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    /**
     * Each download ends in exactly one of onDownloadSuccess or onDownloadFailed. onDownloading
     * may be called zero times.
     */
    public interface DownloadListener {
        /** 下载成功，path 为保存的文件 */
        void onDownloadSuccess(String path);

        /** 下载进度 0~100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
