/*
 * Renders chat messages that carry a shared circle article and handles taps on them. newView
 * inflates the item layout and stores a ViewHolder as the view's tag, which bindView reads back to
 * fill in the sender info, the image and the text. onItemClick opens the article detail page. The
 * content is a JSON string whose "message" field holds the article JSON; both methods unwrap it
 * the same way before converting it with GsonTool.
 */
package com.rentera.frame.tool.rong.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.tool.rong.message.CircleMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Article;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/*渲染*/
@ProviderTag(messageContent = CircleMessage.class,showPortrait = true,showReadState = true)
public class CircleMessageProvider extends IContainerItemProvider.MessageProvider<CircleMessage> {

    @Override
    public void bindView(View v, int position, CircleMessage content, UIMessage message) {
        // For sent messages the sender shown is the local account, built from its id, nickname and
        // head image; received messages use the cached info for the target id. A failure here is
        // only logged, so the item still binds.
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

        // Relies on newView having set this tag; a view without it would fail the cast.
        ViewHolder holder = (ViewHolder)v.getTag();

        Message.MessageDirection direction = message.getMessageDirection();
        // Selected state is true only for outgoing messages.
        holder.layout_item.setSelected(direction == Message.MessageDirection.SEND);

        String data = content.getContent();
        if(StringUtils.isEmpty(data)){
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            // optString yields an empty string when the field is absent, and the next check stops
            // on that.
            data = object.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if(StringUtils.isEmpty(data)){
            return;
        }
        Article article = GsonTool.INSTANCE.getBean(data, Article.class);
        if(article == null){
            return;
        }
        // The image URL is built from article.files through Result.getStringOne and
        // Result.getImage, with place_holder as the placeholder.
        GlideImage.INSTANCE.loadImage(v.getContext(), Result.getImage(Result.getStringOne(article.files)), holder.image, R.drawable.place_holder);
        String topic = Result.getTopic(article.content);
        // The topic text is rendered as HTML, so markup in it shows formatted instead of as raw
        // tags.
        holder.text.setText(Html.fromHtml(topic));
    }

    @Override
    public Spannable getContentSummary(CircleMessage data) {
        // Fixed summary text, independent of the message content.
        return new SpannableString("[翠友圈分享]");
    }

    @Override
    public void onItemClick(View view, int position, CircleMessage content, UIMessage message) {

        String data = content.getContent();
        try {
            JSONObject object = new JSONObject(data);
            data = object.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if(StringUtils.isEmpty(data)){
            return;
        }
        Article article = GsonTool.INSTANCE.getBean(data, Article.class);
        if(article == null){
            return;
        }

        // Assumes the clicked view's context is an Activity, which StartTool uses to open the
        // page.
        Activity activity = (Activity)view.getContext();

        Bundle bundle = new Bundle();
        // Only the article id goes into the bundle, under the key "id".
        bundle.putInt("id",article.id);
        StartTool.INSTANCE.start(activity, PageEnum.ArticleDetail,bundle);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = View.inflate(context, R.layout.item_rong_message_circle,null);

        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);

        // These ids come from the frame module's R class, while layout_item comes from the app's.
        holder.image = view.findViewById(com.rentera.frame.R.id.image);
        holder.text = view.findViewById(com.rentera.frame.R.id.text);

        view.setTag(holder);
        return view;
    }

    class ViewHolder{
        View layout_item;
        ImageView image;
        TextView text;
    }
}
