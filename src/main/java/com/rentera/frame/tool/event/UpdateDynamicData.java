/*
 * Immutable event carrying the changed Dynamic itself, so subscribers receive the instance the
 * sender passed.
 */
package com.rentera.frame.tool.event;

import com.rentera.jade.bean.Dynamic;

/**
 * 事件：动态数据变化（点赞、评论数等）
 */
public class UpdateDynamicData {

    private final Dynamic dynamic;

    public UpdateDynamicData(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }
}
