/*
 * Wraps the Umeng share SDK for a few kinds of shared content. Each share method first asks
 * UMShareAPI whether the client for the chosen platform is installed; if it is not, it shows a
 * toast and returns. Otherwise it builds one media object (a web link, a local image, or a
 * mini-program card) and sends it through a ShareAction. The shared umShareListener reports
 * success, failure and cancel as toasts. The listener is an instance field, so each UMShareTool
 * owns its own callback object.
 */
package com.rentera.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class UMShareTool {

    /**
     * Toasts use the app-wide context from Utils.getContext rather than the sharing Activity;
     * onStart deliberately shows nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastTool.showToast(com.rentera.frame.utils.Utils.getContext(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastTool.showToast(com.rentera.frame.utils.Utils.getContext(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastTool.showToast(com.rentera.frame.utils.Utils.getContext(), "分享取消");
        }
    };

    public void share(Activity act, SHARE_MEDIA share_media, String url, String shareImg, String title, String desc) {
        // The installed check runs before any media is built, so nothing is shared when the
        // platform client is absent.
        if (!UMShareAPI.get(act).isInstall(act, share_media)) {
            ToastTool.showToast(act, "请先安装客户端");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(act, shareImg));  //缩略图
        // When StringUtils.isEmpty reports desc empty, a single space is sent in its place instead
        // of an empty description.
        web.setDescription(StringUtils.isEmpty(desc) ? " " : desc);//描述
        new ShareAction(act).setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Shares a web card with fixed values: a fixed link, the literal title "title", the literal
     * description "desc", and the app logo as the thumbnail.
     */
    public void share(Activity act, SHARE_MEDIA share_media) {
        if (!UMShareAPI.get(act).isInstall(act, share_media)) {
            ToastTool.showToast(act, "请先安装客户端");
            return;
        }
        UMWeb web = new UMWeb("http://www.baidu.com/");
        web.setTitle("title");//标题
        web.setThumb(new UMImage(act, R.mipmap.logo));  //缩略图
        web.setDescription("desc");//描述
        new ShareAction(act).setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    public void share(Activity act, SHARE_MEDIA share_media, String path) {
        if (!UMShareAPI.get(act).isInstall(act, share_media)) {
            ToastTool.showToast(act, "请先安装客户端");
            return;
        }
        // The whole file at path is decoded into a full-size bitmap in memory before it is handed
        // to UMImage.
        UMImage image = new UMImage(act, BitmapFactory.decodeFile(path));//本地文件
        new ShareAction(act).setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * id is sent as the mini-program page path; the UMMin link is the web page shown by clients
     * that cannot open mini programs.
     */
    public void shareMin(Activity act, SHARE_MEDIA share_media, String id, String title, String des, String imgurl) {
        if (!UMShareAPI.get(act).isInstall(act, share_media)) {
            ToastTool.showToast(act, "请先安装微信客户端");
            return;
        }
        UMMin umMin = new UMMin("http://www.baidu.com/");
        // 兼容低版本的网页链接
        umMin.setThumb(new UMImage(act, imgurl));
        // 小程序消息封面图片
        umMin.setTitle(title);
        // 小程序消息title
        umMin.setDescription(des);
        // 小程序消息描述
        umMin.setPath(id);
        //小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        // 小程序原始id
        new ShareAction(act).setPlatform(share_media)
                .withMedia(umMin)
                .setCallback(umShareListener)
                .share();
    }
}
