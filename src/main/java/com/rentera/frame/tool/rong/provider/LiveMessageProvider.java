/*
 * Shows the custom LiveMessage chat item and opens the live channel when it is tapped. newView
 * inflates the layout and keeps a ViewHolder in the view's tag, and bindView casts that holder
 * back, so bindView relies on views made by newView. bindView and onItemClick read the payload the
 * same way: the content is a JSON object whose "message" field holds another JSON string, which
 * Gson turns into a LiveJoin.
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
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.tool.rong.message.LiveMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.LiveJoin;
import com.rentera.jade.ui.page.live.LookLiveFgm;
import com.rentera.jade.ui.page.mine.openlive.LiveInTheFgm;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播分享消息Provider
 */
@ProviderTag(messageContent = LiveMessage.class, showPortrait = true, showReadState = true)
public class LiveMessageProvider extends IContainerItemProvider.MessageProvider<LiveMessage> {

    @Override
    public void bindView(View view, int position, LiveMessage content, UIMessage uiMessage) {
        // Picks the sender shown beside the bubble. Outgoing messages use one built from the
        // current Account, and other messages use the cached Rong user for the target. Exceptions
        // are only printed, so the rest of the item still binds.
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
        // Selected marks outgoing items, so selector resources in the layout can tell the two
        // directions apart.
        viewHolder.layout_item.setSelected(messageDirection == Message.MessageDirection.SEND);


        // Empty content returns before any payload view is set.
        final String jsonString = content.getContent();
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        String message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Example: {"message":"{\"channelId\":7}"} yields the inner string {"channelId":7}.
            // Malformed outer JSON stops binding here.
            message = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            // The Gson parse and the image loads sit in their own try, so a failure is printed and
            // does not break the list. A null bean leaves the views unset.
            LiveJoin bean = GsonTool.INSTANCE.getBean(message, LiveJoin.class);
            if (bean == null) return;

            GlideImage.INSTANCE.loadImage(view.getContext(), Result.getImage(bean.anchorHeadImage), viewHolder.image_head, R.drawable.place_holder);

            // The anchor head image fills both the small head view and the larger image view, with
            // the same placeholder.
            GlideImage.INSTANCE.loadImage(view.getContext(), Result.getImage(bean.anchorHeadImage), viewHolder.image, R.drawable.place_holder);
            viewHolder.text_nick.setText(bean.anchorNickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(LiveMessage liveMessage) {
        String content = "[邀您进入直播间]";
        return new SpannableString(content);
    }

    @Override
    public void onItemClick(View view, int position, LiveMessage content, UIMessage uiMessage) {
        // Reads the payload the same way as bindView; with the example above, the bundle carries
        // channelId 7.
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
        LiveJoin bean = GsonTool.INSTANCE.getBean(message, LiveJoin.class);
        if (bean == null) return;

        // The cast needs the item to be inflated with an Activity context.
        Activity activity = (Activity) view.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", bean.channelId);
        // Finishes any LookLiveFgm and LiveInTheFgm pages first, so the LookLive page started next
        // does not sit above an earlier live page.
        AppManager.getAppManager().finishActivityFragment(LookLiveFgm.class);
        AppManager.getAppManager().finishActivityFragment(LiveInTheFgm.class);
        StartTool.INSTANCE.start(activity, PageEnum.LookLive, bundle);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent. The holder caches the child views so bindView does not look
        // them up again.
        View view = View.inflate(context, R.layout.item_rong_message_live, null);
        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);
        holder.image_head = view.findViewById(R.id.image_head);
        holder.image = view.findViewById(com.rentera.frame.R.id.image);
        holder.text_nick = view.findViewById(R.id.text_nick);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        View layout_item;
        ImageView image_head;
        ImageView image;
        TextView text_nick;
    }
}
