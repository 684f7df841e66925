/*
 * Shows short toasts built on the application context of whatever context is passed. A null
 * context, or a null or empty text, shows nothing. The centred variant only adds centre gravity
 * with zero offsets.
 */
package com.rentera.frame.tool;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastTool {

    public static void showToast(Context context, String text) {
        if (context == null || text == null || text.length() == 0) return;
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenterToast(Context context, String text) {
        if (context == null || text == null || text.length() == 0) return;
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
