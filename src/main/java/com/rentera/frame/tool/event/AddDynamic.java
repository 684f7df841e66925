package com.rentera.frame.tool.event;

/**
 * 事件：发布了动态
 */
public class AddDynamic {
}
