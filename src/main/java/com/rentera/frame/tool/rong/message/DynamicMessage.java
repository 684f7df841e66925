/*
 * Message type tagged app:DynamicMsg and counted as unread. obtain wraps a JSON string, and the
 * byte and Parcel constructors restore it through ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 动态分享消息，内容的 message 为动态 JSON
 */
@MessageTag(value = "app:DynamicMsg", flag = MessageTag.ISCOUNTED)
public class DynamicMessage extends ContentMessage {

    /**
     * The only way to build an outgoing instance, because the no-arg constructor is private.
     */
    public static DynamicMessage obtain(String json) {
        DynamicMessage message = new DynamicMessage();
        message.setContent(json);
        return message;
    }

    private DynamicMessage() {
    }

    public DynamicMessage(byte[] data) {
        super(data);
    }

    private DynamicMessage(Parcel in) {
        super(in);
    }

    /**
     * Routes parcel reads to the private constructor, which restores the one content string.
     */
    public static final Parcelable.Creator<DynamicMessage> CREATOR = new Parcelable.Creator<DynamicMessage>() {
        @Override
        public DynamicMessage createFromParcel(Parcel source) {
            return new DynamicMessage(source);
        }

        @Override
        public DynamicMessage[] newArray(int size) {
            return new DynamicMessage[size];
        }
    };
}
