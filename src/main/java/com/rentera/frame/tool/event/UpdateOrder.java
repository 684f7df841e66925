package com.rentera.frame.tool.event;

/**
 * 事件：订单变化
 */
public class UpdateOrder {
}
