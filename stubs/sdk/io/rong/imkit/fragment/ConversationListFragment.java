// Stand-in for the Rong IM SDK 2.x/4.x io.rong.imkit.fragment.ConversationListFragment: the current
// user's conversations of the types named in its URI ("rong://<package>/conversationlist?private=false"),
// newest first, each with its title, the summary of its last message from that type's provider,
// and its unread count; a tap opens the conversation. It follows the in-process store while shown.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private Conversation.ConversationType[] types = Conversation.ConversationType.values();
    private LinearLayout listLayout;
    private final Runnable refresher = this::refresh;

    /** The query parameter names (e.g. "private", "group") choose the types shown. */
    public void setUri(Uri uri) {
        List<Conversation.ConversationType> chosen = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only whether a type's parameter is present counts here, and its value is ignored;
            // the Rong SDK reads "true" or "false" as whether that type's conversations are folded
            // into one row.
            if (uri.getQueryParameter(type.getName()) != null) {
                chosen.add(type);
            }
        }
        if (!chosen.isEmpty()) {
            types = chosen.toArray(new Conversation.ConversationType[0]);
        }
    }

    /** Gives the current user's conversations of these types (a List<Conversation>). */
    public void getConversationList(Conversation.ConversationType[] conversationTypes,
                                    final IHistoryDataResultCallback<List<Conversation>> callback, boolean getBlockedConversations) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError();
            }
        }, conversationTypes);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        return scroll;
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

    private void refresh() {
        if (listLayout == null || getContext() == null) {
            return;
        }
        listLayout.removeAllViews();
        getConversationList(types, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                for (Conversation conversation : data) {
                    listLayout.addView(row(conversation));
                }
            }

            @Override
            public void onError() {
            }
        }, false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(final Conversation conversation) {
        final Context context = requireContext();
        final String title = title(conversation);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 16, 16, 16);

        TextView titleView = new TextView(context);
        int unread = conversation.getUnreadMessageCount();
        titleView.setText(unread > 0 ? title + " (" + unread + ")" : title);
        row.addView(titleView);

        TextView summary = new TextView(context);
        MessageContent latest = conversation.getLatestMessage();
        if (latest != null) {
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(latest.getClass());
            if (provider != null) {
                summary.setText(provider.getContentSummary(latest));
            }
        }
        row.addView(summary);

        row.setOnClickListener(v -> RongIM.getInstance().startConversation(context,
                conversation.getConversationType(), conversation.getTargetId(), title));
        return row;
    }

    private static String title(Conversation conversation) {
        String targetId = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            return group != null && group.getName() != null ? group.getName() : targetId;
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return user != null && user.getName() != null ? user.getName() : targetId;
    }
}
