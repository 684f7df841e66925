package com.rentera.jade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cn.rentera.mgr.MyApplication;
import com.rentera.agoralib.LiveTool;
import com.rentera.agoralib.MessageTool;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.live.initiateactivity.LuckyDrawFgm;
import com.rentera.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 37 (watch a live stream) and 38 (go live). The signed-in device has the application's RTC
 * engine and RTM client (MyApplication.liveTool / messageTool), logged in to RTM by MainFgm; the
 * other side of a room is a second device in this process with its own. The pages meet in the
 * Agora stand-ins' in-process registry, where the backend stand-in posts the room's messages.
 */
public class LiveJobsTest extends LiveMediaBase {

    /** Real-name, a certificate and an open shop with its deposit: what a shop's live needs. */
    private Account anchor(String mobile) throws Exception {
        Account a = register(mobile, "pw123456");
        post("/api/yhl/identity/apply", a.token, "name", "张三", "mobileNo", mobile,
                "idNo", "11010519491231002X", "infoImg", "/files/a.jpg", "emblemImg", "/files/b.jpg");
        post("/api/yhl/certificate/applyProfession", a.token, "certificateImgs", "/files/c.jpg");
        post("/api/manager/store/apply", a.token, "storeType", "0", "name", "玉店" + mobile, "synopsis", "翡翠",
                "logo", "/files/l.jpg", "fullName", "工商银行", "idcardNo", "11010519491231002X", "bankNo", "6222020200112233");
        server.setBalance(mobile, 1000);
        assertTrue(post("/api/manager/bond/payment", a.token, "money", "1000").get("ok").getAsBoolean());
        return a;
    }

    /** The RTC engines of this test leave their channels, so that the next test's channels start empty. */
    @After
    public void leave() {
        RtcEngine.destroy();
    }

    /** Signs the account in on this device and opens Main, which asks for the RTM token (#1012) and logs in. */
    private void session(Account who) {
        Account.setInstance(who);
        open(PageEnum.Main, null);
        awaitCall("/api/rtp/getRtmToken");
    }

    /**
     * Makes a second device current for the account: its own RTC engine and RTM client, logged in
     * with its RTM token. Answers what makes this device current again.
     */
    private Runnable otherDevice(Account who) {
        Application app = RuntimeEnvironment.getApplication();
        Account me = Account.getInstance();
        LiveTool live = MyApplication.liveTool;
        MessageTool messages = MyApplication.messageTool;
        Account.setInstance(who);
        MyApplication.liveTool = new LiveTool();
        MyApplication.liveTool.init(app);
        MyApplication.liveTool.setmVideoManager(new CameraVideoManager(app, new PreprocessorFaceUnity(app)));
        MyApplication.messageTool = new MessageTool();
        MyApplication.messageTool.init(app);
        MyApplication.messageTool.getChatManager().getRtmClient().login(ok("/api/rtp/getRtmToken", who.token).getAsString(), "" + who.accountId, null);
        idle();
        return () -> {
            Account.setInstance(me);
            MyApplication.liveTool = live;
            MyApplication.messageTool = messages;
        };
    }

    /**
     * A tap on the anchor's device: the request on the path carries the anchor's token, and the
     * room's message reaches the viewer's page once the viewer is signed in here again.
     */
    private void anchorTaps(Account anchor, View view, String path) throws InterruptedException {
        Account viewer = Account.getInstance();
        int before = count(path);
        Account.setInstance(anchor);
        view.performClick();
        while (count(path) == before) {
            Thread.sleep(10);
        }
        Account.setInstance(viewer);
        awaitCall(path);
    }

    /** Picks the image in the album that the page's photo tool opened (ACTION_PICK), as the user would. */
    private static void pick(ContainerActivity activity, File image) throws Exception {
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File compressed = new File(activity.getCacheDir(), "compress");
        int before = compressed.list() == null ? 0 : compressed.list().length;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await(() -> compressed.list() != null && compressed.list().length > before);
        settle();
    }

    /** The anchor's page from Mine → OpenLive → shop live conditions → LiveInThe, with title and cover. */
    private ContainerActivity goLive(File cover) throws Exception {
        ContainerActivity openLive = open(PageEnum.OpenLive, null);
        awaitCall("/api/manager/channel/check");
        assertEquals(View.GONE, openLive.findViewById(R.id.linear_is_open).getVisibility());
        click(openLive.findViewById(R.id.layout_business_live));
        ContainerActivity condition = next(openLive);
        awaitCall("/api/manager/channel/condition");
        ContainerActivity live = next(condition);
        type(live, R.id.edit_title, "翡翠专场");
        click(live.findViewById(R.id.image_live));
        click(window().findViewById(R.id.text_2));
        pick(live, cover);
        click(live.findViewById(R.id.frame_open));
        awaitCall("/api/manager/channel/create");
        return live;
    }

    private int channelId() throws Exception {
        return post("/api/rtp/channel/page", null).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** Job 38: go live with a compressed cover, set a supervisor (goods and draws: watchLive). */
    @Test
    public void goLive() throws Exception {
        Account a = anchor("13900000001");
        File cover = bigImage(RuntimeEnvironment.getApplication().getExternalFilesDir(null));
        session(a);
        ContainerActivity live = goLive(cover);
        assertEquals(View.VISIBLE, live.findViewById(R.id.frame_show_live).getVisibility());
        BackendServer.Call create = server.calls().stream().filter(c -> c.path.endsWith("/channel/create")).findFirst().get();
        assertEquals("翡翠专场", create.params.get("title"));
        byte[] stored = fetch(create.params.get("image"));
        assertTrue(stored.length > 0 && stored.length < cover.length());
        int channelId = channelId();

        // a viewer is online; the anchor makes them a supervisor on the supervisors page
        Account v = register("13900000011", "pw123456");
        post("/api/rtp/channel/join", v.token, "channelId", "" + channelId);
        click(live.findViewById(R.id.image_setting));
        click(window().findViewById(R.id.text_setting_manager));
        ContainerActivity managers = next(live);
        awaitCall("/api/manager/channel/pageAudience");
        click(managers.findViewById(R.id.text_status));
        awaitCall("/api/manager/channel/supervise/add");
        await(() -> ((TextView) managers.findViewById(R.id.text_manager_number)).getText().toString().equals("管理员(1/10)"));

        // the supervisors' search page opens from the title and its back image closes it
        click(managers.findViewById(R.id.text_title_right));
        ContainerActivity search = next(managers);
        click(search.findViewById(R.id.image_back));
        assertTrue(search.isFinishing());
    }

    /**
     * Job 37: a viewer enters the anchor's channel, sees the anchor's video, likes, and comments;
     * the comment reaches the anchor's message list through the RTM channel. What the anchor then
     * does on the live page reaches the viewer's page as room messages: goods in the window, a
     * draw, a mute and its end, and the close.
     */
    @Test
    public void watchLive() throws Exception {
        Account a = anchor("13900000002");
        Account v = register("13900000003", "pw123456");
        session(v);
        Runnable back = otherDevice(a);
        File cover = bigImage(RuntimeEnvironment.getApplication().getExternalFilesDir(null));
        ContainerActivity anchorPage = goLive(cover);
        back.run();
        ContainerActivity look = look(channelId());
        settle();
        assertEquals("玉店13900000002", ((TextView) look.findViewById(R.id.text_user_nick)).getText().toString());
        assertEquals(1, ((ViewGroup) look.findViewById(R.id.live_video_grid_layout)).getChildCount());
        click(look.findViewById(R.id.image_praise));
        awaitCall("/api/rtp/channel/zan");
        assertEquals("1", text(look, R.id.text_praise_count));

        // the anchor's card counts the accounts the anchor follows apart from the fans
        ok("/api/social/friend/operate", a.token, "toAccountId", v.accountId);
        click(look.findViewById(R.id.image_user_head));
        awaitCall("/api/rtp/channel/anchorInfo");
        assertEquals("0", text(window(), R.id.text_fans));
        assertEquals("1", text(window(), R.id.text_attention));
        click(window().findViewById(R.id.image_close));

        click(look.findViewById(R.id.linear_comment));
        View pop = window();
        ((TextView) pop.findViewById(R.id.edit_text)).setText("好漂亮");
        click(pop.findViewById(R.id.text_send));
        settle();
        assertTrue(texts(anchorPage.findViewById(R.id.recycler_view)).contains("好漂亮"));

        // fixed-price goods in the shop window, then a draw
        assertEquals(View.GONE, look.findViewById(R.id.linear_this_goods).getVisibility());
        click(anchorPage.findViewById(R.id.image_add_activity));
        View dialog = window();
        ((TextView) dialog.findViewById(R.id.edit_name)).setText("翡翠手镯");
        ((TextView) dialog.findViewById(R.id.edit_price)).setText("880");
        ((TextView) dialog.findViewById(R.id.edit_stock)).setText("2");
        ((TextView) dialog.findViewById(R.id.edit_freight)).setText("0");
        click(dialog.findViewById(R.id.image_photo));
        click(window().findViewById(R.id.text_2));
        pick(anchorPage, cover);
        anchorTaps(a, dialog.findViewById(R.id.text_submit), "/api/manager/channel/goods/add");
        assertEquals(Arrays.asList("一口价", "翡翠手镯", "¥880.00", "去购买"), texts(look.findViewById(R.id.linear_this_goods)));

        assertEquals(View.GONE, look.findViewById(R.id.image_lucky_draw).getVisibility());
        click(anchorPage.findViewById(R.id.image_add_activity));
        ((ViewPager) window().findViewById(R.id.view_pager)).setCurrentItem(4);
        idle();
        View draw = fragment(anchorPage, LuckyDrawFgm.class, 0).getView();
        ((TextView) draw.findViewById(R.id.edit_introduce)).setText("翡翠吊坠一枚");
        ((TextView) draw.findViewById(R.id.edit_prize_num)).setText("1");
        ((TextView) draw.findViewById(R.id.edit_duration)).setText("60");
        click(draw.findViewById(R.id.image_photo));
        click(window().findViewById(R.id.text_2));
        pick(anchorPage, cover);
        anchorTaps(a, draw.findViewById(R.id.text_submit), "/api/manager/activity/create");
        assertEquals(View.VISIBLE, look.findViewById(R.id.image_lucky_draw).getVisibility());

        // the anchor mutes the viewer from the comment, for 30 minutes, then lifts the mute
        View head = row(anchorPage.findViewById(R.id.recycler_view), 0).findViewById(R.id.image_head);
        anchorTaps(a, head, "/api/manager/channel/userInfo");
        click(window().findViewById(R.id.text_banned));
        click(window().findViewById(R.id.radio_30));
        anchorTaps(a, window().findViewById(R.id.btn2), "/api/manager/channel/forbid");
        View before = window();
        click(look.findViewById(R.id.linear_comment));
        assertEquals("您已被禁言", toast());
        assertTrue(window() == before);
        anchorTaps(a, head, "/api/manager/channel/userInfo");
        anchorTaps(a, window().findViewById(R.id.text_banned), "/api/manager/channel/cancelForbid");
        assertTrue(ShadowToast.showedToast("您已被取消禁言"));
        click(look.findViewById(R.id.linear_comment));
        assertNotNull(window().findViewById(R.id.text_send));

        // the anchor ends the live: the viewer's page shows the end screen
        click(anchorPage.findViewById(R.id.image_setting));
        click(window().findViewById(R.id.text_close));
        anchorTaps(a, window().findViewById(R.id.btn2), "/api/manager/channel/close");
        assertEquals(View.VISIBLE, look.findViewById(R.id.frame_isclose).getVisibility());
        assertEquals("1", text(look, R.id.text_zan));
        // the anchor's summary lists the goods with the stock left and the number sold
        View sold = row(anchorPage.findViewById(R.id.recycler_view_goods), 0);
        assertEquals("库存：2", text(sold, R.id.text_inventory));
        assertEquals("已售：0", text(sold, R.id.text_sell_num));
    }

    private ContainerActivity look(int channelId) {
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        ContainerActivity look = open(PageEnum.LookLive, args);
        awaitCall("/api/rtp/channel/join");
        return look;
    }

    /** Going live without the conditions, a muted viewer's comment, joining a closed channel. */
    @Test
    public void liveRefusals() throws Exception {
        signIn("13900000021");
        ContainerActivity openLive = open(PageEnum.OpenLive, null);
        click(openLive.findViewById(R.id.layout_business_live));
        ContainerActivity condition = next(openLive);
        awaitCall("/api/manager/channel/condition");
        assertEquals("未认证", ((TextView) condition.findViewById(R.id.text_realname_certification_status)).getText().toString());
        assertEquals("未满足", ((TextView) condition.findViewById(R.id.text_bond_status)).getText().toString());
        assertEquals(null, shadowOf(condition).getNextStartedActivity());

        Account a = anchor("13900000022");
        post("/api/manager/channel/create", a.token, "type", "1", "title", "夜场", "image", "/files/c.jpg");
        int channelId = channelId();
        Account v = register("13900000023", "pw123456");
        post("/api/manager/channel/forbid", a.token, "channelId", "" + channelId,
                "targetAccountId", "" + v.accountId, "durationType", "1");
        session(v);
        ContainerActivity look = look(channelId);
        settle();
        View before = window();
        click(look.findViewById(R.id.linear_comment));
        assertEquals("您已被禁言", toast());
        assertTrue(window() == before);

        post("/api/manager/channel/close", a.token, "channelId", "" + channelId);
        ContainerActivity closed = look(channelId);
        assertEquals("直播已结束", toast());
        assertTrue(closed.isFinishing());
    }
}
