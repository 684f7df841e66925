/*
 * Shows an HTML fragment in a WebView inside a minimal page with a device-width viewport and
 * image-width styling. It also opens a web address in whatever app handles ACTION_VIEW.
 */
package com.rentera.frame.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 与外部浏览器
 */
public class WebViewUtils {

    /**
     * 显示一段 HTML（图片按屏幕宽度缩放）
     */
    public static void loadHtml(WebView webView, String html) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        // A null fragment shows an empty body.
        String body = html == null ? "" : html;
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>";
        // No base URL or history URL is given, and the markup is passed as is, without the
        // percent-encoding that loadData would need.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * 用系统浏览器打开网址；空地址或没有可打开的应用时不做处理
     */
    public static void startExplorer(Activity activity, String url) {
        if (activity == null || StringUtils.isEmpty(url)) return;
        String u = url.trim();
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = "http://" + u;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(u));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
