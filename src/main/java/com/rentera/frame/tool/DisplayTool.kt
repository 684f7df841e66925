package com.rentera.frame.tool

import android.content.Context

/**
 * 屏幕尺寸
 */
object DisplayTool {

    /** 屏幕宽度(px) */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** 屏幕高度(px) */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
