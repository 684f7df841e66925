/*
 * Shows the user-share chat item and opens the shared user's home page when it is tapped. newView
 * inflates the layout and keeps its views in a ViewHolder in the tag, which bindView casts back.
 * The content is a JSON object whose "message" field holds another JSON string. Gson reads that
 * string as the app's own UserInfo bean, which is separate from the Rong UserInfo used for the
 * sender.
 */
package com.rentera.frame.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.tool.rong.message.UserMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户分享消息Provider
 */
@ProviderTag(messageContent = UserMessage.class, showPortrait = true, showReadState = true)
public class UserMessageProvider extends IContainerItemProvider.MessageProvider<UserMessage> {

    @Override
    public void bindView(View view, int position, UserMessage content, UIMessage uiMessage) {
        // Outgoing messages show the current Account as sender, and others show the cached Rong
        // user for the target. Exceptions are printed and binding continues.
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
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        Message.MessageDirection messageDirection = uiMessage.getMessageDirection();
        // Selected flags sent items, so the layout's selector resources can style the two
        // directions differently.
        viewHolder.layout_item.setSelected(messageDirection == Message.MessageDirection.SEND);


        final String jsonString = content.getContent();
        // Each of these returns before the head, nickname and synopsis views are set: empty
        // content, malformed outer JSON, an empty inner string or a null bean.
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        String message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Example: {"message":"{\"accountId\":42}"} yields the inner string {"accountId":42}.
            // A missing key gives an empty string, which the next check stops.
            message = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (StringUtils.isEmpty(message)) {
            return;
        }

        com.rentera.jade.bean.UserInfo bean = GsonTool.INSTANCE.getBean(message, com.rentera.jade.bean.UserInfo.class);
        if (bean == null) {
            return;
        }
        // The head image value goes through Result.getStringOne before Result.getImage.
        GlideImage.INSTANCE.loadImage(view.getContext(), Result.getImage(Result.getStringOne(bean.headImage)), viewHolder.image_head, R.drawable.place_holder);

        viewHolder.text_nick.setText(bean.nickName);
        String synopsis = bean.synopsis;
        // An empty synopsis is swapped for an empty string, so the view is always overwritten and
        // text left by a reused item is cleared.
        if (StringUtils.isEmpty(synopsis)) {
            synopsis = "";
        }
        viewHolder.text_synopsis.setText(synopsis);

    }

    @Override
    public Spannable getContentSummary(UserMessage liveMessage) {
        String content = "[用户分享]";
        return new SpannableString(content);
    }

    @Override
    public void onItemClick(View view, int position, UserMessage content, UIMessage uiMessage) {
        // Reads the payload like bindView; with the example above, the UserHomePage bundle carries
        // accountId 42.
        final String jsonString = content.getContent();
        String message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            message = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (StringUtils.isEmpty(message)) {
            return;
        }
        com.rentera.jade.bean.UserInfo bean = GsonTool.INSTANCE.getBean(message, com.rentera.jade.bean.UserInfo.class);
        if (bean == null) {
            return;
        }
        // The cast needs an Activity context for the item view.
        Activity activity = (Activity) view.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", bean.accountId);
        StartTool.INSTANCE.start(activity, PageEnum.UserHomePage, bundle);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent. The holder spares repeated findViewById calls when the view
        // is reused.
        View view = View.inflate(context, R.layout.item_rong_message_user, null);
        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);
        holder.image_head = view.findViewById(R.id.image_head);
        holder.text_nick = view.findViewById(R.id.text_nick);
        holder.text_synopsis = view.findViewById(R.id.text_synopsis);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        View layout_item;
        ImageView image_head;
        TextView text_nick;
        TextView text_synopsis;
    }
}
