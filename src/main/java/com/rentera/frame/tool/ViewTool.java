/*
 * Sizes a dialog's content view to a share of the screen width, finding the view by id inside a
 * given root.
 */
package com.rentera.frame.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弹窗内容宽度
 */
public class ViewTool {

    /**
     * 把 root 里 id 为 parentId 的视图宽度设为屏幕宽度的 percent%
     */
    public static void InitView(Context context, View root, int parentId, int percent) {
        if (context == null || root == null) return;
        View parent = root.findViewById(parentId);
        if (parent == null) return;
        // Integer math truncates: a 1080 px screen at 85 gives 91800 / 100 = 918 px. The height is
        // kept, or set to WRAP_CONTENT when the view had no layout params.
        int width = DisplayTool.INSTANCE.getScreenWidth(context) * percent / 100;
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        parent.setLayoutParams(params);
    }
}
