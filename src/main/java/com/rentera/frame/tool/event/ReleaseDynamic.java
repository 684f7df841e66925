/*
 * Immutable event that hands a Bundle to its subscriber, stored and returned as passed.
 */
package com.rentera.frame.tool.event;

import android.os.Bundle;

/**
 * 事件：带标签的图片编辑完成，Bundle 交给发布页
 */
public class ReleaseDynamic {

    private final Bundle bundle;

    public ReleaseDynamic(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
