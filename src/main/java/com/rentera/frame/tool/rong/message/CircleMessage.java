/*
 * Message type tagged app:CircleMsg and counted as unread. obtain wraps a JSON string, and the
 * byte and Parcel constructors rebuild the message through ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 翠友圈（文章）分享消息，内容的 message 为文章 JSON
 */
@MessageTag(value = "app:CircleMsg", flag = MessageTag.ISCOUNTED)
public class CircleMessage extends ContentMessage {

    /**
     * The no-arg constructor is private, so outgoing messages are created here with their content
     * set.
     */
    public static CircleMessage obtain(String json) {
        CircleMessage message = new CircleMessage();
        message.setContent(json);
        return message;
    }

    private CircleMessage() {
    }

    public CircleMessage(byte[] data) {
        super(data);
    }

    private CircleMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances from a Parcel through the private constructor, which reads the single
     * content string.
     */
    public static final Parcelable.Creator<CircleMessage> CREATOR = new Parcelable.Creator<CircleMessage>() {
        @Override
        public CircleMessage createFromParcel(Parcel source) {
            return new CircleMessage(source);
        }

        @Override
        public CircleMessage[] newArray(int size) {
            return new CircleMessage[size];
        }
    };
}
