package com.rentera.frame.tool.event;

/**
 * 事件：店铺订单变化
 */
public class UpdateShopOrder {
}
