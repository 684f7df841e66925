package com.rentera.frame.tool.event;

/**
 * 事件：购物车选择变化
 */
public class SelectCarts {
}
