/*
 * Supplies a base loader for ImageView pages: each createImageView call returns a fresh ImageView,
 * and subclasses implement displayImage.
 */
package com.rentera.frame.tool.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 抽象类实现接口但不复写 displayImage，该类依旧是一个抽象类，由子类实现图片加载
 * createImageView 提供默认实现，使用时不需要覆写
 */

public abstract class ImageLoader implements ImageLoaderInterface<ImageView>{
    @Override
    public ImageView createImageView(Context context, int position) {
        return new ImageView(context);
    }
}
