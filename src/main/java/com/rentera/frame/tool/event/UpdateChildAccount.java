package com.rentera.frame.tool.event;

/**
 * 事件：子账号变化
 */
public class UpdateChildAccount {
}
