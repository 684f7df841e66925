package com.rentera.frame.tool.event;

/**
 * 事件：收货地址变化
 */
public class UpdateAddress {
}
