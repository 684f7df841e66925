/*
 * Renders chat messages that share a shop item and handles taps on them. newView inflates the item
 * layout and tags it with a ViewHolder. bindView sets the sender info and shows the item's image,
 * name and price. onItemClick opens one of three goods detail pages, chosen by the item's type.
 * Both methods take the JSON "message" field of the content and convert it into a ShopGoodsDetail.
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
import com.rentera.frame.tool.rong.message.GoodsMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.ShopGoodsDetail;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/*渲染*/
@ProviderTag(messageContent = GoodsMessage.class,showPortrait = true,showReadState = true)
public class GoodsMessageProvider extends IContainerItemProvider.MessageProvider<GoodsMessage> {

    @Override
    public void bindView(View v, int position, GoodsMessage content, UIMessage message) {
        // The local account is shown as sender for outgoing messages, and the cached user info of
        // the target id otherwise; any exception is logged and binding goes on.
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

        // The holder was attached as the tag in newView.
        ViewHolder holder = (ViewHolder)v.getTag();

        Message.MessageDirection direction = message.getMessageDirection();
        // Selected state is true only for outgoing messages.
        holder.layout_item.setSelected(direction == Message.MessageDirection.SEND);

        String data = content.getContent();
        if(StringUtils.isEmpty(data)){
            return;
        }
        // A parse failure ends binding here, leaving the image and texts as they were.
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
        ShopGoodsDetail goods = GsonTool.INSTANCE.getBean(data, ShopGoodsDetail.class);
        if(goods == null){
            return;
        }
        GlideImage.INSTANCE.loadImage(v.getContext(), Result.getImage(Result.getStringOne(goods.majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_title.setText(goods.name);
        // The price is appended after a yuan sign as it converts to a string, so a price of 99.5
        // shows as "¥99.5".
        holder.text_money.setText("¥" + goods.price);
    }

    @Override
    public Spannable getContentSummary(GoodsMessage data) {
        // Fixed summary text, independent of the message content.
        return new SpannableString("[商品分享]");
    }

    @Override
    public void onItemClick(View view, int position, GoodsMessage content, UIMessage message) {

        String data = content.getContent();
        if(StringUtils.isEmpty(data)){
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            data = object.optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        ShopGoodsDetail goods = GsonTool.INSTANCE.getBean(data, ShopGoodsDetail.class);
        if(goods == null){
            return;
        }

        // Assumes the clicked view's context is an Activity.
        Activity activity = (Activity)view.getContext();
        int type = goods.type;

        Bundle bundle = new Bundle();
        bundle.putInt("id",goods.id);

        // Type 0 opens the standard detail page, 1 the seckill page and 2 the auction page; any
        // other type opens nothing. Each page receives only the goods id.
        switch (type){
            case 0:
                StartTool.INSTANCE.start(activity, PageEnum.GoodsDetail,bundle);
                break;
            case 1:
                StartTool.INSTANCE.start(activity, PageEnum.GoodsDetailSecKill,bundle);
                break;
            case 2:
                StartTool.INSTANCE.start(activity, PageEnum.GoodsDetailAuction,bundle);
                break;
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {

        View view = View.inflate(context, R.layout.item_rong_message_goods,null);

        ViewHolder holder = new ViewHolder();
        holder.layout_item = view.findViewById(R.id.layout_item);

        // image comes from the frame module's R class, and the other ids from the app's.
        holder.image = view.findViewById(com.rentera.frame.R.id.image);
        holder.text_title = view.findViewById(R.id.text_title);
        holder.text_money = view.findViewById(R.id.text_money);

        view.setTag(holder);
        return view;
    }

    class ViewHolder{
        View layout_item;
        ImageView image;
        TextView text_title,text_money;
    }
}
