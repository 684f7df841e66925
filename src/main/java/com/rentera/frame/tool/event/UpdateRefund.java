package com.rentera.frame.tool.event;

/**
 * 事件：退款变化
 */
public class UpdateRefund {
}
