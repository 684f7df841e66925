// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.RongIM (the IM kit). Messages go through the
// in-process store of RongIMClient; the kit adds the registered message providers, the send and
// click listeners, the current user, and opens the conversation page through the same
// "rong://<package>/conversation/<type>?targetId=..&title=.." intent that the manifest declares.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    public enum SentMessageErrorCode {
        /** Passed to onSent when the message could not be sent. */
        UNKNOWN
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to stop it. */
        Message onSend(Message message);

        /** sentMessageErrorCode is null when the message was sent. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    /** Each method returns true when the app handled the event itself. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);
    }

    private static RongIM instance = new RongIM();
    private static Context context;

    private final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private ConversationClickListener conversationClickListener;
    private OnSendMessageListener sendMessageListener;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * A new application starts with an empty store, no listeners, the default extension module
     * and the text message with its provider. A second call with the same application changes
     * nothing.
     */
    public static synchronized void init(Context ctx, String appKey) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (context == app) {
            return;
        }
        context = app;
        instance = new RongIM();
        RongIMClient.init(app, appKey);
        RongExtensionManager.reset();
        RongUserInfoManager.reset();
        registerMessageType(TextMessage.class);
        registerMessageTemplate(new TextMessageItemProvider());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** The provider's @ProviderTag names the message type it draws; a later one replaces an earlier. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        instance.templates.put(tag.messageContent(), provider);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        instance.conversationClickListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** Stand-in helper for the conversation pages: the provider registered for a message type. */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    /** Stand-in helper for the conversation page. */
    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** The send listener may change or stop the message first; a stopped one fails with SEND_REFUSED. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        Message toSend = listener == null ? message : listener.onSend(message);
        if (toSend == null) {
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.SEND_REFUSED);
            }
            return;
        }
        if (messageAttachedUserInfo && currentUserInfo != null) {
            RongUserInfoManager.getInstance().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (callback != null) {
                    callback.onSuccess(m);
                }
                if (listener != null) {
                    listener.onSent(m, null);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
                if (listener != null) {
                    listener.onSent(m, SentMessageErrorCode.UNKNOWN);
                }
            }
        });
    }

    public void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + ctx.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(ctx.getPackageName());
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** The current user is the one this process sends and receives for. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongIMClient.getInstance().setCurrentUserId(userInfo == null ? null : userInfo.getUserId());
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void logout() {
        currentUserInfo = null;
        RongIMClient.getInstance().logout();
    }
}
