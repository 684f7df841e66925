// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imlib.RongIMClient. The IM cloud is not rebuilt:
// this class keeps, in memory and for this process only, the conversations and messages of each
// user, and passes a message from its sender to its target (a user, or every member of a group).
// The connected user is the one named by RongIM.setCurrentUserInfo after connect(token).
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /**
     * These four codes cover only this stub's own checks; the Rong SDK's ErrorCode has many more
     * values.
     */
    public enum ErrorCode {
        /** No connect(token), no current user, or logged out. */
        NOT_CONNECTED,
        /** The content type has no @MessageTag or was not registered with registerMessageType. */
        MESSAGE_TYPE_NOT_REGISTERED,
        /** Missing target, type or content, or content that cannot be rebuilt from its bytes. */
        PARAMETER_ERROR,
        /** The send listener refused the message. */
        SEND_REFUSED
    }

    /**
     * Only the wrong-token code exists here; the Rong SDK defines many connection error codes.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public static abstract class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: messages still waiting to be delivered after this one (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    private static RongIMClient instance = new RongIMClient();
    private static Context context;

    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    /** user id -> (type + target id -> conversation) */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** user id + type + target id -> that user's copies of the messages */
    private final Map<String, List<Message>> messages = new HashMap<>();
    /** group id -> members: everyone who sent to the group or opened its conversation */
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    /** group id -> every message sent to it, so that a new member gets the history */
    private final Map<String, List<Message>> groupLog = new HashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private OnReceiveMessageListener receiveListener;
    private boolean connected;
    private String currentUserId;
    private int nextMessageId = 1;
    private long lastSentTime;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * A new application (a new process on a device) starts with an empty store: it lives in memory
     * only. Calling it again with the same application keeps everything.
     */
    public static synchronized void init(Context ctx, String appKey) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (context != app) {
            context = app;
            instance = new RongIMClient();
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (instance) {
            instance.types.put(tag.value(), type);
        }
    }

    /** An empty token is refused; any other token connects. */
    public static void connect(String token, ConnectCallback callback) {
        RongIMClient client = instance;
        // Any non-empty token connects in this stub, unlike the Rong SDK, which checks the token
        // with its server.
        if (token == null || token.isEmpty()) {
            client.connected = false;
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        client.connected = true;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        // The user id passed back here is whatever setCurrentUserId set, or an empty string if it
        // was never called, rather than the id the Rong SDK's server ties to the token.
        callback.onSuccess(client.currentUserId == null ? "" : client.currentUserId);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        instance.receiveListener = listener;
    }

    /** Stand-in helper (used by RongIM.setCurrentUserInfo): the user this client acts for. */
    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public boolean isConnected() {
        return connected && currentUserId != null;
    }

    public void logout() {
        connected = false;
        currentUserId = null;
        notifyChanged();
    }

    /**
     * pushContent and pushData are ignored here; the Rong SDK uses them for the push notification
     * of the message.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        if (!isConnected()) {
            fail(callback, message, ErrorCode.NOT_CONNECTED);
            return;
        }
        if (content == null || message.getTargetId() == null || message.getConversationType() == null) {
            fail(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null || types.get(tag.value()) != content.getClass()) {
            fail(callback, message, ErrorCode.MESSAGE_TYPE_NOT_REGISTERED);
            return;
        }
        byte[] data = content.encode();
        if (decode(tag.value(), data) == null) {
            fail(callback, message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        String sender = currentUserId;
        boolean persisted = (tag.flag() & MessageTag.ISPERSISTED) != 0;
        boolean counted = tag.flag() == MessageTag.ISCOUNTED;
        List<Message> received = new ArrayList<>();
        synchronized (this) {
            message.setObjectName(tag.value());
            message.setSenderUserId(sender);
            message.setMessageDirection(Message.MessageDirection.SEND);
            // Strictly increasing, so that the newest conversation sorts first even within one millisecond.
            lastSentTime = Math.max(System.currentTimeMillis(), lastSentTime + 1);
            message.setSentTime(lastSentTime);
            message.setMessageId(nextMessageId++);
            if (callback != null) {
                callback.onAttached(message);
            }
            String targetId = message.getTargetId();
            List<String> receivers = new ArrayList<>();
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                Set<String> members = members(targetId);
                members.add(sender);
                receivers.addAll(members);
                receivers.remove(sender);
                if (persisted) {
                    log(targetId).add(message);
                }
            } else if (!targetId.equals(sender)) {
                receivers.add(targetId);
            }
            if (persisted) {
                store(sender, message, false);
            }
            for (String receiver : receivers) {
                String conversationTarget = message.getConversationType() == Conversation.ConversationType.GROUP ? targetId : sender;
                Message copy = copyFor(receiver, message, conversationTarget, data);
                if (persisted) {
                    store(receiver, copy, counted);
                }
                if (receiver.equals(currentUserId)) {
                    received.add(copy);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        OnReceiveMessageListener listener = receiveListener;
        for (Message copy : received) {
            if (listener != null) {
                listener.onReceived(copy, 0);
            }
        }
        notifyChanged();
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        if (!isConnected()) {
            callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        List<Conversation> list = new ArrayList<>();
        List<Conversation.ConversationType> wanted = types == null || types.length == 0
                ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
        synchronized (this) {
            Map<String, Conversation> own = conversations.get(currentUserId);
            if (own != null) {
                for (Conversation conversation : own.values()) {
                    if (wanted.contains(conversation.getConversationType())) {
                        list.add(conversation);
                    }
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(list);
    }

    /** Stand-in helper: the current user's copies of the messages of one conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = currentUserId == null ? null : messages.get(key(currentUserId, type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /**
     * Stand-in helper for the conversation page: the current user joins a group by opening it
     * (getting its history), and the conversation's unread count is cleared.
     */
    public synchronized void openConversation(Conversation.ConversationType type, String targetId) {
        if (!isConnected() || type == null || targetId == null) {
            return;
        }
        if (type == Conversation.ConversationType.GROUP && members(targetId).add(currentUserId)) {
            for (Message message : log(targetId)) {
                Message copy = message.getSenderUserId().equals(currentUserId) ? message
                        : copyFor(currentUserId, message, targetId, message.getContent().encode());
                store(currentUserId, copy, false);
            }
        }
        Conversation conversation = conversation(currentUserId, type, targetId, false);
        if (conversation != null) {
            conversation.setUnreadMessageCount(0);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (!isConnected()) {
            if (callback != null) {
                callback.onError(ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        boolean found;
        synchronized (this) {
            Conversation conversation = conversation(currentUserId, type, targetId, false);
            found = conversation != null;
            if (found) {
                conversation.setUnreadMessageCount(0);
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
        notifyChanged();
    }

    /** Stand-in helper: pages showing conversations are told when the store changes. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : changeListeners) {
            listener.run();
        }
    }

    private static void fail(IRongCallback.ISendMessageCallback callback, Message message, ErrorCode code) {
        if (callback != null) {
            callback.onError(message, code);
        }
    }

    private MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = types.get(objectName);
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Message copyFor(String receiver, Message message, String conversationTarget, byte[] data) {
        Message copy = Message.obtain(conversationTarget, message.getConversationType(), decode(message.getObjectName(), data));
        copy.setObjectName(message.getObjectName());
        copy.setSenderUserId(message.getSenderUserId());
        copy.setSentTime(message.getSentTime());
        copy.setMessageId(nextMessageId++);
        copy.setMessageDirection(receiver.equals(message.getSenderUserId())
                ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        return copy;
    }

    private void store(String userId, Message message, boolean counted) {
        String key = key(userId, message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversation(userId, message.getConversationType(), message.getTargetId(), true);
        conversation.setLatestMessage(message.getContent());
        conversation.setSenderUserId(message.getSenderUserId());
        conversation.setSentTime(message.getSentTime());
        if (counted) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    private Conversation conversation(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Conversation> own = conversations.get(userId);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            conversations.put(userId, own);
        }
        String key = type.name() + "/" + targetId;
        Conversation conversation = own.get(key);
        if (conversation == null && create) {
            conversation = new Conversation(type, targetId);
            own.put(key, conversation);
        }
        return conversation;
    }

    private Set<String> members(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    private List<Message> log(String groupId) {
        List<Message> list = groupLog.get(groupId);
        if (list == null) {
            list = new ArrayList<>();
            groupLog.put(groupId, list);
        }
        return list;
    }

    private static String key(String userId, Conversation.ConversationType type, String targetId) {
        return userId + "/" + type.name() + "/" + targetId;
    }
}
