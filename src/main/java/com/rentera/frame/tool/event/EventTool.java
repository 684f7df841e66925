/*
 * Singleton that posts events to the default EventBus. The event object's class decides which
 * subscribers receive it.
 */
package com.rentera.frame.tool.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面间事件（EventBus）
 */
public class EventTool {

    private static final EventTool instance = new EventTool();

    private EventTool() {
    }

    public static EventTool getInstance() {
        return instance;
    }

    /**
     * 发送事件给所有订阅了该类型的页面
     */
    public void send(Object event) {
        EventBus.getDefault().post(event);
    }
}
