package com.rentera.frame.tool.event;

/**
 * 事件：店铺退款变化
 */
public class UpdateShopRefund {
}
