/*
 * Uploads local files to an OSS bucket with temporary STS credentials, one after another on a
 * single background thread. The constructor builds one client. uploadFiles copies the paths and
 * sums their sizes. It then stores each file under a generated object name, reports progress
 * across the whole batch, and hands the names to onSuccess only when every file is stored.
 */
package com.rentera.uploadfile;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.rentera.jade.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用 STS 临时凭证把文件逐个上传到阿里云 OSS。
 * endpoint 和 bucket 取自字符串资源 oss_endpoint、oss_bucket。
 * endpoint 是 IP 地址时，SDK 按 "PUT //对象名" 发送，Host 头为 endpoint 的 host:port。
 * 对象名为 "目录/时间_宽高比_随机串.扩展名"，列表页从文件名第二段读出宽高比。
 */
public class UploadTool {

    /** 设置后代替字符串资源 oss_endpoint（如测试里服务器的地址）。 */
    public static String endpoint;

    /**
     * Static and single-threaded, so batches from every instance run one at a time in submission
     * order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final OSS oss;
    private final String bucket;

    public UploadTool(Activity activity, String accessKeyId, String accessKeySecret, String securityToken) {
        Context context = activity.getApplicationContext();
        // The static override is read only here, so changing it later has no effect on clients
        // already built.
        String endpoint = UploadTool.endpoint != null ? UploadTool.endpoint : context.getString(R.string.oss_endpoint);
        bucket = context.getString(R.string.oss_bucket);
        OSSCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxErrorRetry(2);
        //endpoint 是 IP 时 SDK 不拼 bucket，Host 头取这里的值
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        oss = new OSSClient(context, endpoint, provider, conf);
    }

    /**
     * 在后台线程依次上传，任一文件失败即停止并回调 onError。
     *
     * @param paths    本地文件路径
     * @param ratio    宽高比，写进对象名
     * @param type     目录
     * @param listener 回调（后台线程）
     */
    public void uploadFiles(final List<String> paths, final float ratio, final UploadOSSEnum type, final UploadOssListener listener) {
        // Copying the paths means changes the caller makes to its list after this call do not
        // alter the batch.
        final List<String> list = new ArrayList<>(paths);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                long total = 0;
                for (String path : list) {
                    // Sizes are summed up front so progress is measured against the batch total; a
                    // missing path adds 0 here and is then rejected in the loop.
                    total += new File(path).length();
                }
                final long totalSize = total;
                ArrayList<String> keys = new ArrayList<>();
                long done = 0;
                try {
                    for (String path : list) {
                        File file = new File(path);
                        if (!file.isFile()) {
                            throw new IllegalArgumentException("no such file: " + path);
                        }
                        String key = type.name() + "/" + fileName(file, ratio);
                        // Holds the bytes of earlier files for this iteration. With files of 100
                        // and 300 bytes, 150 bytes into the second gives onProgress(250, 400).
                        final long before = done;
                        PutObjectRequest request = new PutObjectRequest(bucket, key, file.getAbsolutePath());
                        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long fileSize) {
                                listener.onProgress(before + currentSize, totalSize);
                            }
                        });
                        oss.putObject(request);
                        done += file.length();
                        keys.add(key);
                    }
                } catch (Exception e) {
                    // Any failure, whether a missing file or an SDK exception, ends the batch.
                    // Later files are not tried, and the keys of files already stored are not
                    // reported.
                    LogUtil.e("upload failed: " + e);
                    listener.onError();
                    listener.onFinish();
                    return;
                }
                listener.onSuccess(keys);
                listener.onFinish();
            }
        });
    }

    //时间_宽高比_随机串.扩展名，各段里没有下划线
    private static String fileName(File file, float ratio) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension keeps its dot and is lowercased. A name with no dot, or whose only dot is
        // its first character, gets no extension.
        String ext = dot > 0 ? name.substring(dot).toLowerCase() : "";
        String random = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        // With ratio 0.75 and photo.JPG, the name is the current millis, then _0.75_, then eight
        // hex characters from a random UUID, then .jpg. Float's default text turns a ratio of 1
        // into 1.0.
        return System.currentTimeMillis() + "_" + ratio + "_" + random + ext;
    }
}
