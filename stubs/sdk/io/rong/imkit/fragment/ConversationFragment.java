// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.fragment.ConversationFragment: the messages of
// the conversation named by its activity's intent (".../conversation/<type>?targetId=.."), each
// drawn by the provider registered for its type, the titles of the extension plugins, and a text
// box that sends a TextMessage. It follows the in-process store while shown.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout messageList;
    private EditText input;
    private final Runnable refresher = this::refresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ScrollView scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout plugins = new LinearLayout(context);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(type);
            if (list == null) {
                continue;
            }
            for (IPluginModule plugin : list) {
                // Each plugin appears only as its title text and has no click handler, so tapping
                // it does nothing, whereas the kit's extension panel shows the plugin's icon and
                // calls the plugin's onClick.
                TextView title = new TextView(context);
                title.setText(plugin.obtainTitle(context));
                title.setPadding(16, 8, 16, 8);
                plugins.addView(title);
            }
        }
        root.addView(plugins);

        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("请输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().addChangeListener(refresher);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().removeChangeListener(refresher);
        super.onStop();
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || type == null) {
            return;
        }
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, text, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                input.setText("");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void refresh() {
        if (messageList == null || type == null || getContext() == null) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        client.openConversation(type, targetId);
        messageList.removeAllViews();
        List<Message> messages = client.getMessages(type, targetId);
        for (int i = 0; i < messages.size(); i++) {
            messageList.addView(itemView(i, messages.get(i)));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View itemView(final int position, final Message message) {
        final Context context = requireContext();
        final MessageContent content = message.getContent();
        final IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        final UIMessage uiMessage = UIMessage.obtain(message);
        uiMessage.setUserInfo(RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()));

        LinearLayout row = new LinearLayout(context);
        row.setPadding(8, 8, 8, 8);
        final View body;
        if (provider != null) {
            body = provider.newView(context, row);
            provider.bindView(body, position, content, uiMessage);
        } else {
            TextView unknown = new TextView(context);
            unknown.setText("[" + message.getObjectName() + "]");
            body = unknown;
        }
        body.setOnClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
            if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                provider.onItemClick(v, position, content, uiMessage);
            }
        });
        // When no listener is set or it returns false, a long press does nothing more here,
        // whereas the kit then opens its own message menu (copy, delete and the like).
        body.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
            return listener != null && listener.onMessageLongClick(context, v, message);
        });

        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        if (tag != null && tag.centerInHorizontal()) {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.addView(body);
            return row;
        }
        row.setGravity(sent ? Gravity.END : Gravity.START);
        if (tag == null || tag.showPortrait()) {
            UserInfo info = uiMessage.getUserInfo();
            final UserInfo user = info != null ? info
                    : new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
            // The portrait is the sender's name, or their id, shown as text, not the avatar image
            // that the kit loads from the user's portrait URI.
            TextView portrait = new TextView(context);
            portrait.setText(user.getName() != null ? user.getName() : user.getUserId());
            portrait.setPadding(8, 8, 8, 8);
            portrait.setOnClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(context, type, user, targetId);
                }
            });
            portrait.setOnLongClickListener(v -> {
                RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                return listener != null && listener.onUserPortraitLongClick(context, type, user, targetId);
            });
            if (sent) {
                row.addView(body);
                row.addView(portrait);
            } else {
                row.addView(portrait);
                row.addView(body);
            }
        } else {
            row.addView(body);
        }
        return row;
    }
}
