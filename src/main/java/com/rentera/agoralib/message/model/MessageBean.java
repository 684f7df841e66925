/*
 * Pairs an RTM message with its sender's account and whether the local user sent it; all three are
 * fixed at construction.
 */
package com.rentera.agoralib.message.model;

import io.agora.rtm.RtmMessage;

/**
 * 一条频道消息：发送方账号、消息、是否自己发的
 */
public class MessageBean {
    private String account;
    private RtmMessage message;
    private boolean beSelf;

    public MessageBean(String account, RtmMessage message, boolean beSelf) {
        this.account = account;
        this.message = message;
        this.beSelf = beSelf;
    }

    public String getAccount() {
        return account;
    }

    public RtmMessage getMessage() {
        return message;
    }

    public boolean isBeSelf() {
        return beSelf;
    }
}
