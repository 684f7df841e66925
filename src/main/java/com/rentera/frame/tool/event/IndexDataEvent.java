/*
 * Immutable event that holds the home page data as a JSON string.
 */
package com.rentera.frame.tool.event;

/**
 * 事件：首页数据（json）
 */
public class IndexDataEvent {

    private final String value;

    public IndexDataEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
