package com.rentera.frame.tool.event;

/**
 * 事件：优惠券变化
 */
public class UpdateCaupons {
}
