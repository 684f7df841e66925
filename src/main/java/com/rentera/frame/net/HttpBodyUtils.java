/*
 * Builds OkHttp request bodies for multipart form fields: text goes out as UTF-8 plain text, and
 * files get a content type guessed from their name.
 */
package com.rentera.frame.net;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * multipart 请求体
 */
public class HttpBodyUtils {

    /**
     * 文本字段
     */
    public static RequestBody getTextBody(String text) {
        // A null text becomes an empty body instead of failing.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    /**
     * 文件字段，类型按文件名推断
     */
    public static RequestBody getFileBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            // A name without a recognised extension falls back to generic binary.
            type = "application/octet-stream";
        }
        return RequestBody.create(MediaType.parse(type), file);
    }
}
