package com.rentera.frame.tool.event;

/**
 * 事件：选择了城市
 */
public class SelectCity {
}
