package com.rentera.frame.tool.event;

/**
 * 事件：商品消息未读红点变化
 */
public class UpdateMsgRedGoods {
}
