/*
 * Hosts the messaging SDK's conversation list for private chats and adds a title-bar action that
 * marks every private conversation read. InitView sets the title and calls replay, which puts a
 * ConversationListFragment into frame_root. onRightClick asks that fragment for its private
 * conversations and passes each target id to toRead, which clears its unread status through
 * RongIM. onRightClick uses conversationListFragment, so replay must have run first.
 */
package com.rentera.jade.ui.page.message;

import android.net.Uri;

import androidx.fragment.app.FragmentTransaction;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class PrivateMessageFgm extends BaseControllerFragment {

    private ConversationListFragment conversationListFragment ;

    @Override
    public void InitView() {
        setTitle("私聊消息", "消息已读", true);
        replay();

    }

    private void replay() {
        conversationListFragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build();
        conversationListFragment.setUri(uri);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace drops any fragment already in frame_root, so calling replay again swaps in a
        // fresh list instead of stacking a second one.
        transaction.replace(R.id.frame_root,conversationListFragment);
        transaction.commit();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        //一键已读功能
        conversationListFragment.getConversationList(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, new IHistoryDataResultCallback() {
            @Override
            public void onResult(Object data) {
                System.out.println("hello");
                if (data != null) {
                    // The callback delivers an untyped Object, which is cast to a list of
                    // Conversation; each entry's target id is then marked read, one request per
                    // conversation.
                    List<Conversation>  list = (List<Conversation>) data;
                    for (int i = 0; i < list.size(); i++) {
                        toRead(list.get(i).getTargetId());
                    }
                }
            }

            @Override
            public void onError() {

            }
        },false);
    }

    private void toRead(String targetId) {
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_private_message;
    }


}
