/*
 * Message type tagged app:GoodsMsg and counted as unread. It carries one JSON string built by
 * obtain and decoded by the byte and Parcel constructors in ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 商品分享消息，内容的 message 为商品详情 JSON
 */
@MessageTag(value = "app:GoodsMsg", flag = MessageTag.ISCOUNTED)
public class GoodsMessage extends ContentMessage {

    /**
     * Creates outgoing messages, since the no-arg constructor is private.
     */
    public static GoodsMessage obtain(String json) {
        GoodsMessage message = new GoodsMessage();
        message.setContent(json);
        return message;
    }

    private GoodsMessage() {
    }

    public GoodsMessage(byte[] data) {
        super(data);
    }

    private GoodsMessage(Parcel in) {
        super(in);
    }

    /**
     * Sends parcel reads to the private constructor, which restores the content string.
     */
    public static final Parcelable.Creator<GoodsMessage> CREATOR = new Parcelable.Creator<GoodsMessage>() {
        @Override
        public GoodsMessage createFromParcel(Parcel source) {
            return new GoodsMessage(source);
        }

        @Override
        public GoodsMessage[] newArray(int size) {
            return new GoodsMessage[size];
        }
    };
}
