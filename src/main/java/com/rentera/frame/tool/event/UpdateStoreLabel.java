package com.rentera.frame.tool.event;

/**
 * 事件：店铺标签变化
 */
public class UpdateStoreLabel {
}
