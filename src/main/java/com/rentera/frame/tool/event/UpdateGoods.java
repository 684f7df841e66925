package com.rentera.frame.tool.event;

/**
 * 事件：商品变化
 */
public class UpdateGoods {
}
