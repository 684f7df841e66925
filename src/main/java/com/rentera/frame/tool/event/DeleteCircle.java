package com.rentera.frame.tool.event;

/**
 * 事件：删除了圈子内容
 */
public class DeleteCircle {
}
