package com.rentera.frame.tool.event;

/**
 * 事件：加入了购物车
 */
public class AddShopCart {
}
