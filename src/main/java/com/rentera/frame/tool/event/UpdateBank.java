package com.rentera.frame.tool.event;

/**
 * 事件：银行卡变化
 */
public class UpdateBank {
}
