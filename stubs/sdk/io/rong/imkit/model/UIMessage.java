// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.model.UIMessage: a message as the
// conversation page shows it, with the sender's user info.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIMessage {
    private final Message message;
    private UserInfo userInfo;

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    private UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
