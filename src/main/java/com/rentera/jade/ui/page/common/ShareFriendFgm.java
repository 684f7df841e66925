/*
 * Lists the current user's friends page by page and, when a friend row is tapped, shares one item
 * with that friend as a custom RongIM private message. InitData uses the "type" argument to choose
 * which of six bean fields to parse from the "data" JSON. The item click uses the same code to
 * pick a matching send method. Each send wraps the sender's account id and the bean's JSON into
 * one payload, builds a preview string, and hands both to RongImTool with one shared callback. On
 * success, that callback opens the chat, posts a ShareSuccess event and closes the page.
 * pageNumber is shared by refresh, load and showPage to decide between replacing the list and
 * appending to it.
 */
package com.rentera.jade.ui.page.common;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.ShareSuccess;
import com.rentera.frame.tool.rong.message.CircleMessage;
import com.rentera.frame.tool.rong.message.DynamicMessage;
import com.rentera.frame.tool.rong.message.GoodsMessage;
import com.rentera.frame.tool.rong.message.LiveMessage;
import com.rentera.frame.tool.rong.message.StoreMessage;
import com.rentera.frame.tool.rong.message.UserMessage;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.Friend;
import com.rentera.jade.bean.LiveJoin;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.bean.StoreDetail;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.ShareFriendAdapter;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFriendFgm extends BaseControllerFragment {

    /**
     * Created once over list; showPage only mutates that same list and then notifies, so list must
     * never be reassigned.
     */
    private ShareFriendAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    // 0 dynamic, 1 goods, 2 circle article, 3 store, 4 live room, 5 user
    private int type;
    private Dynamic dynamic;
    private ShopGoodsDetail goodsDetail;
    private Article article;
    private StoreDetail storeDetail;
    private LiveJoin liveJoin;
    private UserInfo userInfo;

    /**
     * Set on each row tap and read later by the send callback, so the callback always uses the
     * friend from the most recent tap.
     */
    private Friend selectFriend;
    private String targetId;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // Read before the empty check; Bundle.getInt returns 0 when the key is missing, which
        // selects the dynamic path.
        type = data.getInt("type");
        String Data = data.getString("data");
        // With no data every bean field stays null, so the page still lists friends but has
        // nothing filled to share.
        if (StringUtils.isEmpty(Data)) {
            return;
        }
        // Only the field that matches type is filled and the rest stay null; a type outside 0 to 5
        // fills none.
        switch (type) {
            case 0:
                dynamic = getBean(Data, Dynamic.class);
                break;
            case 1:
                goodsDetail = getBean(Data, ShopGoodsDetail.class);
                break;
            case 2:
                article = getBean(Data, Article.class);
                break;
            case 3:
                storeDetail = getBean(Data, StoreDetail.class);
                break;
            case 4:
                liveJoin = getBean(Data, LiveJoin.class);
                break;
            case 5:
                userInfo = getBean(Data, UserInfo.class);
                break;
        }
    }

    @Override
    public void InitView() {
        setTitle("站内分享好友列表", "", true);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // Reused if InitView runs again for a new view, so the already loaded list and its adapter
        // survive.
        if (adapter == null) {
            adapter = new ShareFriendAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Friend>() {
            @Override
            public void onClick(View v, Friend data, int position) {
                selectFriend = data;
                // Concatenation with an empty string turns the numeric account id into the String
                // that RongIM expects as a target id.
                targetId = selectFriend.toAccountId + "";
                // Only a click on the whole row sends anything; clicks on other child views just
                // record the selected friend.
                if (v.getId() == R.id.layout_item) {
                    // Uses the same codes as InitData, so each branch reads the one bean field
                    // that was filled for this type.
                    switch (type) {
                        case 0:
                            sendDynamic();
                            break;
                        case 1:
                            sendGoods();
                            break;
                        case 2:
                            sendCircle();
                            break;
                        case 3:
                            sendStore();
                            break;
                        case 4:
                            sendLive();
                            break;
                        case 5:
                            sendUser();
                            break;
                    }
                }
            }
        });
    }

    private void sendDynamic() {
        // The payload is {"userid": sender account id, "message": bean JSON}; a JSONException is
        // only printed, and the message is still sent with whichever keys were added.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(dynamic));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DynamicMessage message = DynamicMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        // The same preview text is passed for both text arguments of sendMessag.
        String content = "动态消息：" + getStr(dynamic.title);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    private void sendGoods() {
        // Same steps as sendDynamic, using the goods bean and its name as the preview.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(goodsDetail));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GoodsMessage message = GoodsMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        String content = "商品消息：" + getStr(goodsDetail.name);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    private void sendCircle() {
        // Same steps as sendDynamic, using the article bean and its content as the preview.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(article));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CircleMessage message = CircleMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        String content = "翠友圈：" + getStr(article.content);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    private void sendStore() {
        // Same steps as sendDynamic, using the store bean and its name as the preview.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(storeDetail));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StoreMessage message = StoreMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        String content = "商家：" + getStr(storeDetail.name);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    private void sendLive() {
        // Same steps as sendDynamic, using the live-room bean and its channel name as the preview.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(liveJoin));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiveMessage message = LiveMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        String content = "直播间：" + getStr(liveJoin.channelName);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    private void sendUser() {
        // Same steps as sendDynamic, using the user bean and its nickname as the preview.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Account.getInstance().accountId);
            object.put("message", toJson(userInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserMessage message = UserMessage.obtain(object.toString());
        new SendMessageOption().setVoIPPush(true);
        String content = "用户：" + getStr(userInfo.nickName);
        RongImTool.sendMessag(message, Conversation.ConversationType.PRIVATE, targetId, content, content, callback);
    }

    /**
     * Shared by all six send methods; it is declared as a media callback, which also satisfies the
     * plain send-callback type, and only success and error do anything.
     */
    IRongCallback.ISendMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            showToast("分享成功");
            // Opens the private chat with the chosen friend, titled with the friend's nickname,
            // before this page closes.
            RongImTool.startConversation(act, Conversation.ConversationType.PRIVATE, targetId, selectFriend.nickName);
            // The event carries type so listeners can tell which kind of item was shared.
            EventTool.getInstance().send(new ShareSuccess(type));
            finish();
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // On failure the page stays open, so the user can tap the same friend or another one
            // again.
            showToast("分享失败");
        }

        @Override
        public void onCanceled(Message message) {
        }

        @Override
        public void onProgress(Message message, int i) {
        }
    };

    /**
     * Page 1 has a special meaning: showPage clears the list before adding the results.
     */
    private int pageNumber = 1;

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        socialfriendpageMyFriend();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // If nothing is loaded yet, load falls back to page 1, so the request repeats the first
        // page and showPage replaces the list instead of appending.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialfriendpageMyFriend();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialfriendpageMyFriend();
    }

    private void socialfriendpageMyFriend() {
        Map params = new HashMap<>();
        // pageNumber is sent as a string, and the page size comes from Result.pageSize.
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", Result.pageSize);
        // The reply comes back through onNetSuccess under UrlId.socialfriendpageMyFriend rather
        // than as a return value.
        getHttpTool().getMine().socialfriendpageMyFriend(params);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String Data, BaseBean bean, boolean success) {
        super.onNetSuccess(requestCode, data, Data, bean, success);
        // Only the friend-list request is handled here; other request codes fall through to the
        // base class alone.
        switch (requestCode) {
            case UrlId.socialfriendpageMyFriend:
                showPage(Data);
                break;
        }
    }

    private List<Friend> list = new ArrayList<>();

    private void showPage(String Data) {
        // Parses Data as a DataListBean whose inner list holds Friend items.
        DataListBean dataListBean = getBean(Data, DataListBean.class, Friend.class);
        // For example, a refresh sets page 1 and the results replace the list, while a load on
        // page 2 appends to the existing rows.
        if (pageNumber == 1) {
            list.clear();
        }
        // If the reply or any nested level is null, the list keeps its current rows, but the
        // adapter is still notified.
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null) {
            list.addAll(dataListBean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_share_friend;
    }
}
