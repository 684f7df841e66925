package com.rentera.frame.tool.event;

/**
 * 事件：回到顶部
 */
public class ToTop {
}
