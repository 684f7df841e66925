package com.rentera.frame.tool.event;

/**
 * 事件：联系店铺
 */
public class ContactStore {
}
