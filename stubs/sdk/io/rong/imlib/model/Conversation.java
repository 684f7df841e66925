// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imlib.model.Conversation: one conversation of the
// current user, as kept by the in-process store in RongIMClient.
package io.rong.imlib.model;

public class Conversation {

    /**
     * This stub declares only PRIVATE and GROUP; the SDK's ConversationType also has further
     * types, such as CHATROOM and SYSTEM.
     */
    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** Lower-case name used in conversation URIs, e.g. "private". */
        public String getName() {
            return name;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private MessageContent latestMessage;
    private String senderUserId;
    private long sentTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
