/*
 * Message type tagged app:TipMsg whose flag is persisted only, unlike the counted types beside it.
 * It carries one JSON string set by obtain and restored from bytes or a Parcel.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 提示消息，内容的 message 为提示文字；保存但不计未读
 */
@MessageTag(value = "app:TipMsg", flag = MessageTag.ISPERSISTED)
public class TipMessage extends ContentMessage {

    /**
     * Builds outgoing tips with content set; the no-arg constructor is private.
     */
    public static TipMessage obtain(String json) {
        TipMessage message = new TipMessage();
        message.setContent(json);
        return message;
    }

    private TipMessage() {
    }

    public TipMessage(byte[] data) {
        super(data);
    }

    private TipMessage(Parcel in) {
        super(in);
    }

    /**
     * Hands parcel reads to the private constructor, which restores the content string.
     */
    public static final Parcelable.Creator<TipMessage> CREATOR = new Parcelable.Creator<TipMessage>() {
        @Override
        public TipMessage createFromParcel(Parcel source) {
            return new TipMessage(source);
        }

        @Override
        public TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };
}
