package com.rentera.frame.tool.event;

/**
 * 事件：消息未读红点变化
 */
public class UpdateMsgRed {
}
