/*
 * Renders chat messages that share a dynamic post and handles taps on them. newView inflates the
 * item layout and tags it with a ViewHolder. bindView sets the sender info, then shows the post
 * author's head image and nickname, the cover image, a type marker and the title. onItemClick
 * reopens the post in a photo or video detail page. Both methods unwrap the JSON "message" field
 * of the content before converting it into a Dynamic.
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
import com.rentera.frame.tool.rong.message.DynamicMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Dynamic;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/*渲染*/
@ProviderTag(messageContent = DynamicMessage.class,showPortrait = true,showReadState = true)
public class DynamicMessageProvider extends IContainerItemProvider.MessageProvider<DynamicMessage> {

    @Override
    public void bindView(View v, int position, DynamicMessage content, UIMessage message) {
        // Sent messages show the local account as sender; received ones use the cached user info
        // for the target id. Exceptions are logged and binding continues.
        try {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                Account account = Account.getInstance();
                userInfo = new UserInfo(account.accountId + "", account.nickName, Uri.parse(Result.getImage(account.headImage)));
            }
            if(userInfo!=null) {
                message.setUserInfo(userInfo);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        ViewHolder holder = (ViewHolder)v.getTag();

        message.getMessageDirection();

        String data = content.getContent();
        if(StringUtils.isEmpty(data)){
            return;
        }
        // If the content is not JSON, the error is only logged and data keeps the raw content,
        // which is then converted as a Dynamic directly.
        try {
            JSONObject object = new JSONObject(data);
            data = object.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(StringUtils.isEmpty(data)){
            return;
        }

        Dynamic dynamic = GsonTool.INSTANCE.getBean(data, Dynamic.class);
        if(dynamic == null){
            return;
        }

        // This is the post author's UserInfo bean, separate from the sender info set above; when
        // it is null the head image and name views are not touched.
        com.rentera.jade.bean.UserInfo userInfo = dynamic.account;
        if(userInfo != null) {
            GlideImage.INSTANCE.loadImage(v.getContext(), Result.getImage(userInfo.headImage), holder.image_head, R.drawable.place_holder_head);
            // An empty or missing nickname clears the name field.
            String text_title = "";
            if (!StringUtils.isEmpty(userInfo.nickName)) {
                text_title = userInfo.nickName;
            }
            holder.text_name.setText(text_title);
        }
        GlideImage.INSTANCE.loadImage(v.getContext(), Result.getImage(Result.getStringOne(dynamic.files)), holder.image, R.drawable.place_holder);
        // Selected only when type is 1; onItemClick treats every type other than 0 as a video.
        holder.image_dynamic_type.setSelected(dynamic.type == 1);
        holder.text_title.setText(dynamic.title);
    }

    @Override
    public Spannable getContentSummary(DynamicMessage data) {
        return new SpannableString("[动态分享]");
    }

    @Override
    public void onItemClick(View view, int position, DynamicMessage content, UIMessage message) {
        String data = content.getContent();
        if(StringUtils.isEmpty(data)){
            return;
        }
        // As in bindView, a parse failure is only logged and the raw content is converted as a
        // Dynamic instead.
        try {
            JSONObject object = new JSONObject(data);
            data = object.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(StringUtils.isEmpty(data)){
            return;
        }

        Dynamic dynamic = GsonTool.INSTANCE.getBean(data, Dynamic.class);
        if(dynamic == null){
            return;
        }

        Activity activity = (Activity)view.getContext();

        Bundle bundle = new Bundle();
        // The whole post goes in as JSON again under "data", together with dynamicType 10 and the
        // post's type.
        bundle.putString("data",GsonTool.INSTANCE.toJSONString(dynamic));
        bundle.putInt("dynamicType", 10);
        int type = dynamic.type;
        bundle.putInt("type", type);

        // Type 0 opens the photo detail page; any other value, such as 1, opens the video detail
        // page.
        if(type == 0){
            StartTool.INSTANCE.start(activity, PageEnum.PhotoDynamicDetail,bundle);
        }else{
            StartTool.INSTANCE.start(activity, PageEnum.VideoDynamicDetail,bundle);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = View.inflate(context, R.layout.item_rong_message_dynamic,null);

        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);
        // image_head, image_dynamic_type, text_name and text_title come from the app's R class,
        // and image from the frame module's.
        holder.image_head = view.findViewById(R.id.image_head);
        holder.image = view.findViewById(com.rentera.frame.R.id.image);
        holder.image_dynamic_type = view.findViewById(R.id.image_dynamic_type);
        holder.text_name = view.findViewById(R.id.text_name);
        holder.text_title = view.findViewById(R.id.text_title);

        view.setTag(holder);
        return view;
    }

    class ViewHolder{
        View layout_item;
        ImageView image_head, image, image_dynamic_type;
        TextView text_name, text_title;
    }
}
