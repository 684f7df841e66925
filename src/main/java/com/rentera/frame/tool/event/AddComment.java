package com.rentera.frame.tool.event;

/**
 * 事件：发表了评论
 */
public class AddComment {
}
