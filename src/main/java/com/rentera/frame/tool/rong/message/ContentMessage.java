/*
 * Base for custom chat messages whose whole payload is one content string. encode wraps it in a
 * JSON object under the key content, as UTF-8 bytes, and the byte constructor reverses that.
 * writeToParcel and the Parcel constructor carry the same single string. Subclasses add only a
 * tag, factories and a Parcelable creator.
 */
package com.rentera.frame.tool.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * 自定义融云消息的公共部分：内容是一段 JSON 字符串（{"userid":..,"message":{..}}），
 * 发送时编码为 {"content": 内容} 的 JSON 字节，接收时再解出来。
 */
public abstract class ContentMessage extends MessageContent {

    private String content;

    protected ContentMessage() {
    }

    /**
     * Rebuilds the message from the bytes of encode(); bytes that are not such JSON are refused.
     */
    protected ContentMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing content key yields null rather than an empty string.
            content = object.optString("content", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a " + getClass().getSimpleName(), e);
        }
    }

    protected ContentMessage(Parcel in) {
        content = in.readString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            // A null content leaves the key out, which decoding turns back into null.
            object.put("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
