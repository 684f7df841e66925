/*
 * Immutable event carrying the integer content type of a completed share.
 */
package com.rentera.frame.tool.event;

/**
 * 事件：分享成功，type 为分享的内容类型
 */
public class ShareSuccess {

    private final int type;

    public ShareSuccess(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
