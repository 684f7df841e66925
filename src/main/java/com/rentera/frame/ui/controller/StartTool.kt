/*
 * Builds the intent that opens ContainerActivity for a page, putting the enum constant's name
 * under PAGE and the page arguments under ARGS. The shorter overloads pass a null bundle or a
 * request code of -1, which means no result is expected.
 */
package com.rentera.frame.ui.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rentera.frame.controller.PageEnum

/**
 * 打开页面：启动 ContainerActivity 承载 page 对应的 Fragment，bundle 作为页面参数；
 * 带请求码时结果回到发起页面的 onActResult
 */
object StartTool {

    fun start(activity: Activity, page: PageEnum) {
        start(activity, page, null, -1)
    }

    fun start(activity: Activity, page: PageEnum, bundle: Bundle?) {
        start(activity, page, bundle, -1)
    }

    fun start(activity: Activity, page: PageEnum, requestCode: Int) {
        start(activity, page, null, requestCode)
    }

    fun start(activity: Activity, page: PageEnum, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(activity, ContainerActivity::class.java)
        intent.putExtra(ContainerActivity.PAGE, page.name)
        // An empty Bundle is sent when none is given.
        intent.putExtra(ContainerActivity.ARGS, bundle ?: Bundle())
        // Zero counts as a valid request code; only negative codes use plain startActivity.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    }
}
