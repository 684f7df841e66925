package com.rentera.frame.tool.event;

/**
 * 事件：直播场控变化
 */
public class UpdateLiveManager {
}
