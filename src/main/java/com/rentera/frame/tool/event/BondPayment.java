package com.rentera.frame.tool.event;

/**
 * 事件：缴纳了保证金
 */
public class BondPayment {
}
