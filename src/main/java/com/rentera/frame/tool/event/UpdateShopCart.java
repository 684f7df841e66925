package com.rentera.frame.tool.event;

/**
 * 事件：购物车变化
 */
public class UpdateShopCart {
}
