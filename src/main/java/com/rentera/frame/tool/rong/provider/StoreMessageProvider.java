/*
 * Shows the shop-share chat item and opens the shop preview page when it is tapped. newView
 * inflates the layout and keeps its views in a ViewHolder in the tag, which bindView casts back.
 * The content is a JSON object whose "message" field holds another JSON string. bindView reads
 * that string with Gson as a StoreDetail for the logo, name and synopsis, while onItemClick reads
 * the same string as a ShopGoodsDetail and uses only its storeId.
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
import com.rentera.frame.tool.rong.message.StoreMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.bean.StoreDetail;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺分享消息Provider
 */
@ProviderTag(messageContent = StoreMessage.class, showPortrait = true, showReadState = true)
public class StoreMessageProvider extends IContainerItemProvider.MessageProvider<StoreMessage> {

    @Override
    public void bindView(View view, int position, StoreMessage content, UIMessage uiMessage) {
        // Outgoing messages use the current Account as sender, and others use the cached Rong user
        // for the target. Failures are printed so binding goes on.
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
        // Selected flags sent items, so selector resources in the layout can differ by direction.
        viewHolder.layout_item.setSelected(messageDirection == Message.MessageDirection.SEND);


        final String jsonString = content.getContent();
        // Each early return below leaves the logo, name and synopsis views untouched: empty
        // content, malformed outer JSON, an empty inner string or a null bean.
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        String message;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optString returns an empty string for a missing key, and the next check stops there.
            // Example: {"message":"{\"name\":\"A\"}"} yields the inner string {"name":"A"}.
            message = jsonObject.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (StringUtils.isEmpty(message)) {
            return;
        }

        StoreDetail bean = GsonTool.INSTANCE.getBean(message, StoreDetail.class);
        if (bean == null) {
            return;
        }
        GlideImage.INSTANCE.loadImage(view.getContext(), Result.getImage(bean.logo), viewHolder.image_store_head, R.drawable.place_holder_head);

        viewHolder.text_store_name.setText(bean.name);
        viewHolder.text_synopsis.setText(bean.synopsis);

    }

    @Override
    public Spannable getContentSummary(StoreMessage liveMessage) {
        // Fixed summary for shop shares, whatever the payload.
        String content = "[店铺分享]";
        return new SpannableString(content);
    }

    @Override
    public void onItemClick(View view, int position, StoreMessage content, UIMessage uiMessage) {
        // Same reading steps as bindView. Only storeId reaches the bundle, so storeId 15 opens
        // ShopPreview with storeId=15.
        final String jsonString = content.getContent();
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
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

        ShopGoodsDetail bean = GsonTool.INSTANCE.getBean(message, ShopGoodsDetail.class);
        if (bean == null) {
            return;
        }
        // The item's context must be an Activity, or this cast throws.
        Activity activity = (Activity) view.getContext();
        int type = bean.type;
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", bean.storeId);
        StartTool.INSTANCE.start(activity, PageEnum.ShopPreview, bundle);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent. The holder spares repeated findViewById calls when the view
        // is reused.
        View view = View.inflate(context, R.layout.item_rong_message_store, null);
        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);
        holder.image_store_head = view.findViewById(R.id.image_store_head);
        holder.text_store_name = view.findViewById(R.id.text_store_name);
        holder.text_synopsis = view.findViewById(R.id.text_synopsis);
        view.setTag(holder);
        return view;
    }

    class ViewHolder {
        View layout_item;
        ImageView image_store_head;
        TextView text_store_name;
        TextView text_synopsis;
    }
}
