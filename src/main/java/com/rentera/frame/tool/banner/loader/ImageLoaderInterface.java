/*
 * Declares a serializable contract for banner page views: createImageView builds the view for a
 * position, and displayImage loads a path object into it.
 */
package com.rentera.frame.tool.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载类的接口
 */

public interface ImageLoaderInterface<T extends View> extends Serializable{

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context, int position);
}
