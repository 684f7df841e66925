/*
 * Holds logger settings through chained setters that each return the same instance; an empty tag
 * is ignored, so the previous tag, initially empty, stays.
 */
package com.rentera.frame.tool.log

import android.text.TextUtils

class XLogConfig {
    var tag = ""
        private set
    var isShowThreadInfo = true
        private set
    var isDebug = false
        private set

    fun setTag(tag: String): XLogConfig {
        if (!TextUtils.isEmpty(tag)) this.tag = tag
        return this
    }

    fun setShowThreadInfo(showThreadInfo: Boolean): XLogConfig {
        isShowThreadInfo = showThreadInfo
        return this
    }

    fun setDebug(debug: Boolean): XLogConfig {
        isDebug = debug
        return this
    }
}
