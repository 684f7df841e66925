package com.rentera.frame.tool

import android.content.Context

/**
 * dp 与 px 转换
 */
class DensityTool {
    companion object {
        /** dp 转 px（四舍五入） */
        fun dp2px(context: Context, dp: Float): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
