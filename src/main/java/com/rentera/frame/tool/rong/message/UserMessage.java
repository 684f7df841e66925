/*
 * Message type tagged app:UserMsg and counted as unread. It carries one JSON string set by obtain
 * and restored from bytes or a Parcel through ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 用户名片分享消息，内容的 message 为用户信息 JSON
 */
@MessageTag(value = "app:UserMsg", flag = MessageTag.ISCOUNTED)
public class UserMessage extends ContentMessage {

    /**
     * Builds outgoing messages with content set; the no-arg constructor is private.
     */
    public static UserMessage obtain(String json) {
        UserMessage message = new UserMessage();
        message.setContent(json);
        return message;
    }

    private UserMessage() {
    }

    public UserMessage(byte[] data) {
        super(data);
    }

    private UserMessage(Parcel in) {
        super(in);
    }

    /**
     * Hands parcel reads to the private constructor, which restores the content string.
     */
    public static final Parcelable.Creator<UserMessage> CREATOR = new Parcelable.Creator<UserMessage>() {
        @Override
        public UserMessage createFromParcel(Parcel source) {
            return new UserMessage(source);
        }

        @Override
        public UserMessage[] newArray(int size) {
            return new UserMessage[size];
        }
    };
}
