/*
 * Hosts a RongIM ConversationFragment for one conversation and only lets private messages through
 * when a server check allows it. On start it sets the title from the intent, adds the fragment,
 * installs global send and portrait-click listeners on RongIM, and then requests the first check.
 * Each check reply is stored in value and shows or hides the limit tip. The send listener reads
 * value to pass or drop a private message, and it asks for a fresh check on each private send.
 * Group conversations skip the check, and onDestroy removes the listeners only when no later
 * screen has replaced them.
 */
package com.rentera.jade.ui.page.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.rentera.frame.base.BaseControllerActivity;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.net.HttpResultListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.jade.R;
import com.rentera.rongim.RongImTool;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * IM 会话 页面
 */

public class ConversationActivity extends BaseControllerActivity {

    @BindView(R.id.text_bar_title)
    TextView text_bar_title;

    @BindView(R.id.text_tip)
    TextView text_tip;

    /**
     * Created in InitView and placed into R.id.frame_root, where it draws the conversation the
     * intent points to.
     */
    private ConversationFragment conversationFragment;
    /**
     * Created in InitLoad; rtpchatsendCheck dereferences it, so InitLoad must run before any send
     * can reach the send listener.
     */
    private HttpTool httpTool;

    /**
     * Only success replies with request id 910 are used, and they go to showSendCheck; start,
     * error and end callbacks do nothing, so a failed check leaves value as it was.
     */
    HttpResultListener listener = new HttpResultListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSuccess(int what, JsonElement jsonElement) {
            if (what == 910) {
                showSendCheck(jsonElement);
            }
        }

        @Override
        public void onError(int what, Throwable exception) {

        }

        @Override
        public void onNetWorkError(int what) {

        }


        @Override
        public void onEnd(int what) {

        }
    };

    /**
     * 服务器返回的发送检查结果：-1 已被拉黑，3 或 4 允许发送
     */
    private int value;

    /**
     * Counts how many times a screen has registered the RongIM listeners.
     */
    private static int listenerGeneration;

    /**
     * The count when this screen registered its listeners.
     */
    private int myListenerGeneration;

    @Override
    protected void InitSetting() {
    }

    /**
     * Order matters: the fragment is committed first, then showInit registers the listeners, then
     * InitLoad creates httpTool and fires the first check, all on the main thread before any send
     * can happen.
     */
    @Override
    public void InitView() {
        String title = RongImTool.getRTitle(getIntent());
        text_bar_title.setText(title);
        conversationFragment = new ConversationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_root, conversationFragment);
        transaction.commit();
        showInit();
        InitLoad();
    }

    private void showInit() {
        // The listener is set on the RongIM singleton until onDestroy clears it, so meanwhile it
        // checks every message sent, not just those from this screen.
        myListenerGeneration = ++listenerGeneration;
        // The return value of onSend decides the send: returning the message lets it go out,
        // returning null drops it.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            /**
             * 消息发送前监听器处理接口
             *
             * @param sentMessage 发送的消息实例。
             * @return Message 消息实例。
             */
            @Override
            public Message onSend(Message sentMessage) {

                // Group messages are never checked or limited, which matches rtpchatsendCheck
                // skipping groups.
                if (sentMessage.getConversationType() == Conversation.ConversationType.GROUP) {
                    return sentMessage;
                }
                // A blocked sender is refused at once, but a new check is still requested so that
                // value can change for the next attempt.
                if (value == -1) {
                    showToast("您已被拉黑");
                    rtpchatsendCheck();
                    return null;
                }
                // The check reply arrives asynchronously, so this send is judged on value from an
                // earlier reply; this request only updates value for later sends.
                rtpchatsendCheck();
                // Until the first reply sets it, value holds its default 0, and replies of 1 or 2
                // also land here; each of these drops the message with the limit toast.
                if (value == 3 || value == 4) {
                    return sentMessage;
                } else {
                    showToast("消息发送失败，您的发送消息条数已达限制");
                    return null;
                }
            }

            /**
             * 消息在融云服务器上发送成功或是失败的回执消息监听器接口。
             *
             * @param message     发送的消息实例。
             * @param sentMessage 发送结果的错误码。
             * @return 始终返回 false。
             */
            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessage) {
                // Returning false leaves the send result to RongIM's own handling; nothing is done
                // with the error code here.
                return false;
            }

        });

        // 会话界面操作的监听器。
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            /**
             * 当点击用户头像后执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user                被点击的用户的信息。
             * @param targetId         会话 Id。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {

                // A group targetId is split on "_": for example "g_12_34" gives ["g","12","34"],
                // so storeId becomes 12 and accountId becomes 34.
                if (conversationType == Conversation.ConversationType.GROUP) {
                    String[] arr = targetId.split("_");
                    int storeId = 0;
                    if (arr.length >= 1) {
                        try {
                            // A part that is not a number is caught and printed, and storeId stays
                            // 0.
                            storeId = Integer.parseInt(arr[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (arr.length >= 2) {
                        try {
                            int accountId = Integer.parseInt(arr[2]);
                            // If the id parsed from the targetId differs from the clicked user's
                            // id, the shop preview opens with storeId; if they match, that
                            // account's home page opens.
                            if (accountId != Integer.parseInt(user.getUserId())) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("storeId", storeId);
                                StartTool.INSTANCE.start(ConversationActivity.this, PageEnum.ShopPreview, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("accountId", accountId);
                                StartTool.INSTANCE.start(ConversationActivity.this,PageEnum.UserHomePage,bundle);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // In a non-group conversation the portrait always opens the clicked user's
                    // home page, with the user id parsed as an int.
                    String accountId = user.getUserId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("accountId", Integer.parseInt(accountId));
                    StartTool.INSTANCE.start(ConversationActivity.this, PageEnum.UserHomePage, bundle);
                }
                // False is returned even after a page has been started, so RongIM's default
                // portrait handling also runs.
                return false;
            }

            /**
             * 当长按用户头像之后执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user                被点击的用户的信息。
             * @param targetId         会话 Id。
             * @return 如果用户自己处理了长按后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            /**
             * 当点击消息时执行。
             *
             * @param context 上下文。
             * @param view    触发点击的 View。
             * @param message 被点击的消息的实体信息。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            /**
             * 当长按消息时执行。
             *
             * @param context 上下文。
             * @param view    触发点击的 View。
             * @param message 被长按的消息的实体信息。
             * @return 如果用户自己处理了长按后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            /**
             * 当点击链接消息时执行。
             *
             * @param context 上下文。
             * @param s       被点击的链接。
             * @param message 被点击的消息的实体信息。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true，否则返回 false，false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

        });

    }


    /**
     * The count shown is the one passed in: showSendCheck passes 1 for reply 1 and 3 for reply 2.
     */
    private void showTip(int type) {
        text_tip.setVisibility(View.VISIBLE);
        text_tip.setText("您的发送消息条数已达限制（" + type + "条），无法继续发送");
    }




    @Override
    public int layoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * The back image is the only bound click, and it closes this screen.
     */
    @OnClick({R.id.image_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void InitLoad() {
        // The shared listener is passed in, so every reply from this HttpTool comes back through
        // listener.onSuccess.
        httpTool = new HttpTool(this, listener);
        rtpchatsendCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners are only cleared if this screen still owns them. For example, screen A
        // registers as generation 1 and screen B opens over it as generation 2; when A is
        // destroyed it sees 1 != 2 and leaves B's listeners in place.
        if (myListenerGeneration == listenerGeneration) {
            RongIM.getInstance().setSendMessageListener(null);
            RongIM.setConversationClickListener(null);
        }
    }

    private void rtpchatsendCheck() {
        // The conversation type comes from the last segment of the intent URI, upper-cased in
        // Locale.US so that "private" matches the PRIVATE enum name. Enum.valueOf throws
        // IllegalArgumentException for a name that is not a ConversationType.
        String conversation = getIntent().getData().getLastPathSegment().toUpperCase(Locale.US);
        if (Conversation.ConversationType.valueOf(conversation) == Conversation.ConversationType.GROUP) {
            return;
        }

        // The only parameter is the other party's account id, read from the intent.
        Map<String, String> map = new HashMap<>();
        String tagAccountID = RongImTool.getRUserId(getIntent());
        map.put("targetAccountId", tagAccountID);
        httpTool.getMessage().rtpchatsendCheck(map);
    }

    private void showSendCheck(JsonElement jsonElement) {
        // The reply is expected as a DataBean whose data is an Integer; a null bean or null data
        // returns early and keeps the previous value.
        DataBean<Integer> bean = getBean(jsonElement.toString(), DataBean.class, Integer.class);
        if (bean == null) {
            return;
        }
        Integer value = bean.data;
        if (value == null) {
            return;
        }
        this.value = value;
        // The tip shows only for replies 1 and 2; any other reply, including -1, 3 and 4, hides
        // it.
        if (value == 1) {
            showTip(1);
        } else if (value == 2) {
            showTip(3);
        } else {
            text_tip.setVisibility(View.GONE);
        }
    }
}
