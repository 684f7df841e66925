/*
 * Message type tagged app:LiveMsg and counted as unread. It carries one JSON string set by obtain
 * and restored from bytes or a Parcel through ContentMessage.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 直播间分享消息，内容的 message 为直播间 JSON
 */
@MessageTag(value = "app:LiveMsg", flag = MessageTag.ISCOUNTED)
public class LiveMessage extends ContentMessage {

    /**
     * Builds outgoing messages with their content; the no-arg constructor is private.
     */
    public static LiveMessage obtain(String json) {
        LiveMessage message = new LiveMessage();
        message.setContent(json);
        return message;
    }

    private LiveMessage() {
    }

    public LiveMessage(byte[] data) {
        super(data);
    }

    private LiveMessage(Parcel in) {
        super(in);
    }

    /**
     * Hands parcel reads to the private constructor, which restores the content string.
     */
    public static final Parcelable.Creator<LiveMessage> CREATOR = new Parcelable.Creator<LiveMessage>() {
        @Override
        public LiveMessage createFromParcel(Parcel source) {
            return new LiveMessage(source);
        }

        @Override
        public LiveMessage[] newArray(int size) {
            return new LiveMessage[size];
        }
    };
}
