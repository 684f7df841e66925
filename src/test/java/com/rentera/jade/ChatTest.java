/*
 * Checks the chat flows end to end against the test server and the RongIMClient. Each test
 * registers its accounts over the HTTP API, then calls session so that Main connects the IM for
 * the signed-in user. It then drives the user home, goods detail and message centre pages by
 * clicks, waiting for each named API call before asserting what that call fills. Results are read
 * back both from the pages' view texts and from the messages the IM client stores per
 * conversation. Order matters: session must come before any page that needs the connected client.
 */
package com.rentera.jade;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.message.ConversationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 43–45: the signed-in user's session connects to the IM, then private chat from a user's
 * home page, a goods card shared to a friend, chat with a store; the send check (#910).
 */
public class ChatTest extends MessageAppTest {

    /** Signs in as a new account and opens Main, which connects the IM with the login's ryToken. */
    private Account session(String mobile) {
        Account me = signIn(mobile);
        open(PageEnum.Main, null);
        // The IM's current user id is the account id as a string, so later lookups by getMessages
        // and setCurrentUserId use the same "" + accountId form.
        assertEquals("" + me.accountId, RongIMClient.getInstance().getCurrentUserId());
        assertTrue(RongIMClient.getInstance().isConnected());
        return me;
    }

    /** The page's chat with the user, opened by "私信" on the user's home page, once #910 has answered. */
    private ConversationActivity chatFromHome(Account with) {
        ContainerActivity home = open(PageEnum.UserHomePage, args("accountId", with.accountId));
        // The tap waits for the userInfo reply so that it acts on a page that has loaded the user.
        awaitCall("/api/upms/account/expand/userInfo");
        click(home.findViewById(R.id.text_private));
        ConversationActivity chat = conversation(home);
        // The send check is awaited before returning, so a send made right after meets its answer;
        // blockedSenderCannotSend relies on that.
        awaitCall("/api/rtp/chat/sendCheck");
        return chat;
    }

    /** The conversation list that the message centre's row opens. */
    private ContainerActivity conversations(int row) {
        ContainerActivity centre = open(PageEnum.MessageCenter, null);
        click(centre.findViewById(row));
        return next(centre);
    }

    @Test
    public void privateChatFromUserHome() {
        Account friend = register("13900000002");
        session("13900000001");
        ConversationActivity chat = chatFromHome(friend);
        assertEquals("用户0002", texts(chat.findViewById(R.id.text_bar_title)).get(0));
        send(chat, "你好");
        assertTrue(texts(chat.findViewById(R.id.frame_root)).contains("你好"));
        // Exactly one message is stored in the private conversation keyed by the friend's id, so
        // the text reached the IM once.
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "" + friend.accountId).size());

        // The message centre's private row opens the list, which must show both the friend's name
        // and the last text sent.
        ContainerActivity list = conversations(R.id.linear_private);
        assertTrue(texts(list.findViewById(R.id.frame_root)).containsAll(java.util.Arrays.asList("用户0002", "你好")));
    }

    @Test
    public void blockedSenderCannotSend() {
        Account other = register("13900000002");
        Account me = session("13900000001");
        // The other account blacklists me, so the send check refuses; the test expects the toast
        // and an empty conversation.
        ok("/api/upms/account/black/add", other.token, "targetAccountId", "" + me.accountId);
        ConversationActivity chat = chatFromHome(other);
        send(chat, "在吗");
        assertTrue(ShadowToast.showedToast("您已被拉黑"));
        assertTrue(RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "" + other.accountId).isEmpty());
    }

    @Test
    public void shareGoodsToFriend() {
        Account friend = register("13900000002");
        int goodsId = goods(friend, "冰种手镯");
        Account me = session("13900000001");
        // The follow is made both ways, so each account appears in the other's friend list that
        // the share page loads from pageMyFriend.
        follow(me, friend);
        follow(friend, me);
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", goodsId));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.image_store_service));
        awaitCall("/api/rtp/chat/checkStore");
        ConversationActivity store = conversation(detail);
        // The store chat is backed out of and destroyed first, so the share below starts from the
        // detail page.
        click(store.findViewById(R.id.image_back));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(store); // as Android does once it is closed
        click(detail.findViewById(R.id.image_share));
        share("站内分享");
        ContainerActivity friends = next(detail);
        awaitCall("/api/social/friend/pageMyFriend");
        click(withText(friends.findViewById(R.id.recycler_view), "用户0002"));
        // Picking a friend ends the friend list page, and the chat it starts is then taken as the
        // next page.
        assertTrue(friends.isFinishing());

        ConversationActivity chat = conversation(friends);
        View card = withText(chat.findViewById(R.id.frame_root), "冰种手镯");
        assertTrue(texts(card).contains("¥88.0"));
        click(card);
        ContainerActivity opened = next(chat);
        // The card opens a page whose ARGS bundle carries the goods id under "id", the same key
        // the detail page was opened with.
        assertEquals(goodsId, opened.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("id"));

        ContainerActivity list = conversations(R.id.linear_private);
        // In the conversation list the shared card is summarised as "[商品分享]" rather than by its
        // goods text.
        assertTrue(texts(list.findViewById(R.id.frame_root)).contains("[商品分享]"));
    }

    @Test
    public void chatWithStoreFromGoodsDetail() {
        Account seller = register("13900000002");
        int goodsId = goods(seller, "冰种手镯");
        // The seller's store id, read from applyResult, is what the shop page opened from the chat
        // must carry later.
        int storeId = ok("/api/manager/store/applyResult", seller.token).getAsJsonObject().get("id").getAsInt();
        Account me = session("13900000001");
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", goodsId));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.image_store_service));
        awaitCall("/api/rtp/chat/checkStore");
        ConversationActivity chat = conversation(detail);
        assertTrue(texts(chat.findViewById(R.id.frame_root)).contains("冰种手镯"));

        // the shop answers from its own device
        String group = chat.getIntent().getData().getQueryParameter("targetId");
        // The store chat is a GROUP conversation whose targetId comes from the chat intent's data
        // URI. Switching the current user to the seller makes the message count as the seller's.
        // Switching back restores me before the list is read.
        RongIMClient rong = RongIMClient.getInstance();
        rong.setCurrentUserId("" + seller.accountId);
        rong.sendMessage(Message.obtain(group, Conversation.ConversationType.GROUP, TextMessage.obtain("有货")), null, null, null);
        rong.setCurrentUserId("" + me.accountId);

        ContainerActivity list = conversations(R.id.linear_commodity);
        // The commodity row title joins "店铺", the seller's account id and the unread count in
        // parentheses; the one message from the seller gives "(1)".
        View row = withText(list.findViewById(R.id.frame_root), "店铺" + seller.accountId + " (1)");
        assertTrue(texts(row).contains("有货"));
        click(row);
        ConversationActivity again = conversation(list);
        // Tapping the sender's account id in the reopened chat leads to the shop page, whose ARGS
        // must hold the seller's storeId.
        click(withText(again.findViewById(R.id.frame_root), "" + seller.accountId));
        ContainerActivity shop = next(again);
        assertEquals(storeId, shop.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("storeId"));
    }
}
