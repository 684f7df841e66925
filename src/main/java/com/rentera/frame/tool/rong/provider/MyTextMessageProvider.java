/*
 * Replaces the SDK's default text message item. Outgoing messages show the current account as
 * sender, and the text bubble is restyled by direction after the default binding.
 */
package com.rentera.frame.tool.rong.provider;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 消息Provider
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = true, centerInHorizontal = false, showSummaryWithName = true)
public class MyTextMessageProvider extends TextMessageItemProvider {

    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage uiMessage) {
        // Outgoing messages get user info built from Account, and incoming ones use the cached
        // Rong user for the target. The result is set only when it is non-null, and exceptions are
        // printed while binding goes on.
        try {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(uiMessage.getTargetId());
            if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                Account instance = Account.getInstance();
                userInfo = new UserInfo(instance.accountId + "", instance.nickName, Uri.parse(Result.getImage(instance.headImage)));
            }
            if (userInfo != null) {
                uiMessage.setUserInfo(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the restyling below, so the colors and backgrounds set here are the ones
        // left on the text view.
        super.bindView(view, position, content, uiMessage);


        AutoLinkTextView contentText = view.findViewById(android.R.id.text1);
        // A layout without android.R.id.text1 keeps the default styling. Sent text is white on the
        // right-side bubble, and received text is dark gray on the left-side one.
        if (contentText != null) {
            Message.MessageDirection messageDirection = uiMessage.getMessageDirection();
            if (messageDirection == Message.MessageDirection.SEND) {
                contentText.setTextColor(Color.parseColor("#FFFFFF"));
                contentText.setBackgroundResource(R.drawable.message_right);
            } else {
                contentText.setTextColor(Color.parseColor("#333333"));
                contentText.setBackgroundResource(R.drawable.message_left);
            }
        }
    }
}
