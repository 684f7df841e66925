package com.rentera.frame.tool.event;

/**
 * 事件：图片动态发表了评论
 */
public class AddPhotoDynamicComment {
}
