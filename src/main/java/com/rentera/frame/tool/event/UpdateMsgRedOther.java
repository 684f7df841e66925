package com.rentera.frame.tool.event;

/**
 * 事件：其它消息未读红点变化
 */
public class UpdateMsgRedOther {
}
