package com.rentera.frame.tool.event;

/**
 * 事件：用户信息变化
 */
public class UpdateUser {
}
