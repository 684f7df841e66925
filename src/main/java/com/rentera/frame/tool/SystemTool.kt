/*
 * Wraps Android system services for the soft keyboard, the clipboard and the installed package's
 * version. Each helper returns quietly, or returns a fallback value, when the service or the
 * package info is unavailable.
 */
package com.rentera.frame.tool

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 键盘、剪贴板、版本号
 */
object SystemTool {

    /** 隐藏当前焦点所在的键盘 */
    fun hideKeyboard(activity: Activity) {
        // Falls back to the window's decor view when nothing has focus, because its window token
        // still identifies the window whose keyboard is hidden. With no window either, nothing
        // happens.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(activity, view)
    }

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that holds focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** 复制文字到剪贴板 */
    fun copy(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        // A null text is copied as an empty string under a fixed label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** 本地版本号 versionCode，取不到为 0 */
    fun getLocalVersion(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the code is a long; toInt keeps its low 32 bits, so a code within Int
            // range comes back unchanged.
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /** 本地版本名 versionName，取不到为 "" */
    fun getLocalVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
