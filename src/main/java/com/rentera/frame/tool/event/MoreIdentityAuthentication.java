package com.rentera.frame.tool.event;

/**
 * 事件：提交了身份认证
 */
public class MoreIdentityAuthentication {
}
