package com.rentera.frame.tool.event;

/**
 * 事件：直播间发起活动（添加商品）完成或取消，关闭活动弹窗
 */
public class AddGoodsLive {
}
