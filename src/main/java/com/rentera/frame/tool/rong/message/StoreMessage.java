/*
 * Message type tagged app:StoreMsg and counted as unread. It carries one JSON string set by obtain
 * and restored from bytes or a Parcel through ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 商家分享消息，内容的 message 为店铺详情 JSON
 */
@MessageTag(value = "app:StoreMsg", flag = MessageTag.ISCOUNTED)
public class StoreMessage extends ContentMessage {

    /**
     * Builds outgoing messages with content set; the no-arg constructor is private.
     */
    public static StoreMessage obtain(String json) {
        StoreMessage message = new StoreMessage();
        message.setContent(json);
        return message;
    }

    private StoreMessage() {
    }

    public StoreMessage(byte[] data) {
        super(data);
    }

    private StoreMessage(Parcel in) {
        super(in);
    }

    /**
     * Hands parcel reads to the private constructor, which restores the content string.
     */
    public static final Parcelable.Creator<StoreMessage> CREATOR = new Parcelable.Creator<StoreMessage>() {
        @Override
        public StoreMessage createFromParcel(Parcel source) {
            return new StoreMessage(source);
        }

        @Override
        public StoreMessage[] newArray(int size) {
            return new StoreMessage[size];
        }
    };
}
