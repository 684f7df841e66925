/*
 * Wraps the Rong IM SDK behind static helpers. init registers the app's custom message types,
 * their display providers and an image-only plus-panel module. connect forwards connection events
 * to the caller. The remaining methods send messages, open chat screens, set the current user, and
 * read the title and target id from the intent that opens a conversation. The class keeps no state
 * of its own; every call goes through the SDK's static methods or singletons.
 */
package com.rentera.rongim;

import android.content.Context;
import android.content.Intent;

import com.rentera.frame.tool.rong.message.CircleMessage;
import com.rentera.frame.tool.rong.message.DynamicMessage;
import com.rentera.frame.tool.rong.message.GoodsMessage;
import com.rentera.frame.tool.rong.message.LiveMessage;
import com.rentera.frame.tool.rong.message.StoreMessage;
import com.rentera.frame.tool.rong.message.TipMessage;
import com.rentera.frame.tool.rong.message.UserMessage;
import com.rentera.frame.tool.rong.provider.CircleMessageProvider;
import com.rentera.frame.tool.rong.provider.DynamicMessageProvider;
import com.rentera.frame.tool.rong.provider.GoodsMessageProvider;
import com.rentera.frame.tool.rong.provider.LiveMessageProvider;
import com.rentera.frame.tool.rong.provider.MyTextMessageProvider;
import com.rentera.frame.tool.rong.provider.StoreMessageProvider;
import com.rentera.frame.tool.rong.provider.TipMessageProvider;
import com.rentera.frame.tool.rong.provider.UserMessageProvider;
import com.rentera.rongim.plugin.MyExtensionModule;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.Iterator;
import java.util.List;

public class RongImTool {

    /**
     * 初始化融云，并注册自定义消息、它们的 Provider 和扩展模块（由 Application 调用一次）
     */
    public static void init(Context context) {
        // Initialises the SDK with the app key before any message type, template or extension
        // module is registered below.
        RongIM.init(context, "YOUR_RONG_APP_KEY");

        // Seven custom content classes are registered so the SDK knows these message types.
        RongIM.registerMessageType(GoodsMessage.class);
        RongIM.registerMessageType(CircleMessage.class);
        RongIM.registerMessageType(DynamicMessage.class);
        RongIM.registerMessageType(LiveMessage.class);
        RongIM.registerMessageType(StoreMessage.class);
        RongIM.registerMessageType(UserMessage.class);
        RongIM.registerMessageType(TipMessage.class);

        // Eight providers are registered: one for each custom type above, plus
        // MyTextMessageProvider, which has no message class registered here.
        RongIM.registerMessageTemplate(new MyTextMessageProvider());
        RongIM.registerMessageTemplate(new GoodsMessageProvider());
        RongIM.registerMessageTemplate(new CircleMessageProvider());
        RongIM.registerMessageTemplate(new DynamicMessageProvider());
        RongIM.registerMessageTemplate(new LiveMessageProvider());
        RongIM.registerMessageTemplate(new StoreMessageProvider());
        RongIM.registerMessageTemplate(new UserMessageProvider());
        RongIM.registerMessageTemplate(new TipMessageProvider());

        // 会话界面 + 号里只保留图片
        setMyExtensionModule(new MyExtensionModule());
    }

    /**
     * Forwards each of the three events unchanged to the caller's callback; callback must not be
     * null, since every event dereferences it.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                callback.onDatabaseOpened(databaseOpenStatus);
            }

            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                callback.onError(connectionErrorCode);
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                }
            }
        });
    }

    /**
     * 用传入的模块替换已注册的默认扩展模块
     */
    public static void setMyExtensionModule(DefaultExtensionModule defaultModule) {
        // Looks for the first registered DefaultExtensionModule; MyExtensionModule and
        // CustomExtensionModule both extend it, so a module installed by an earlier call also
        // matches and gets replaced.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultExtensionModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultExtensionModule = module;
                    break;
                }
            }
            // If the list is null or holds no DefaultExtensionModule, the passed module is never
            // registered, so the call has no effect.
            if (defaultExtensionModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultExtensionModule);
                RongExtensionManager.getInstance().registerExtensionModule(defaultModule);
            }
        }
    }

    /**
     * 获取从融云跳转到APP会话界面的属性
     */
    public static String getRTitle(Intent intent) {

        // Throws NullPointerException if the intent has no data URI and returns null if the
        // parameter is absent; for example, a URI ending in ?targetId=42&title=Bob gives Bob here
        // and 42 from getRUserId.
        return intent.getData().getQueryParameter("title");
    }

    public static String getRUserId(Intent intent) {

        return intent.getData().getQueryParameter("targetId");
    }

    /**
     * 发送消息
     */
    public static void sendMessag(MessageContent messageContent, Conversation.ConversationType conversationType,
                                  String targetId, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // Builds a message addressed to targetId within the given conversation type; pushContent
        // and pushData go to the SDK with it, and callback reports the send result.
        Message message = Message.obtain(targetId, conversationType, messageContent);
        RongIM.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * 跳转聊天页面
     */
    public static void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        RongIM.getInstance().startConversation(context, type, targetId, title);
    }

    /**
     * 设置用户
     */
    public static void setUser(UserInfo userInfo) {
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        // Turns on attaching the current user info, set just above, to outgoing messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

}
