/*
 * Loads images into ImageViews with Glide, using one resource as both placeholder and error image.
 * It returns without loading when the view is null or the context cannot host a load.
 */
package com.rentera.frame.tool

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 图片加载（Glide）
 */
object GlideImage {

    /**
     * 加载网络或本地图片，加载中/失败时显示 placeholder
     */
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int) {
        if (imageView == null || !canLoad(context)) return
        Glide.with(context!!)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /**
     * 加载圆角图片
     * @param radius 圆角半径(px)
     * @param margin 图片四周留白(px)
     */
    fun loadRoundImage(context: Context?, url: String?, imageView: ImageView?, placeholder: Int, radius: Int, margin: Int) {
        if (imageView == null || !canLoad(context)) return
        // The margin is applied as view padding, so the rounded image is drawn inset within the
        // view.
        imageView.setPadding(margin, margin, margin, margin)
        Glide.with(context!!)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CenterCrop(), RoundedCorners(if (radius > 0) radius else 1))
            .into(imageView)
    }

    /** Glide 不能给已销毁的 Activity 加载 */
    private fun canLoad(context: Context?): Boolean {
        if (context == null) return false
        // Contexts that are not activities, such as the application context, always pass.
        if (context is Activity) return !context.isFinishing && !context.isDestroyed
        return true
    }
}
