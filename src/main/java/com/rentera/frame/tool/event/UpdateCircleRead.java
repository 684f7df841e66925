package com.rentera.frame.tool.event;

/**
 * 事件：圈子已读变化
 */
public class UpdateCircleRead {
}
