package com.rentera.frame.tool.event;

/**
 * 事件：余额变化
 */
public class UpdateBalance {
}
