package com.rentera.frame.tool.event;

/**
 * 事件：发布了文章
 */
public class AddArticle {
}
