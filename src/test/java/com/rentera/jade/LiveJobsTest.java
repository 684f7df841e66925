package com.rentera.jade;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.cn.rentera.mgr.MyApplication;
import com.rentera.agoralib.LiveTool;
import com.rentera.agoralib.MessageTool;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.agora.capture.video.camera.CameraVideoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 37 (watch a live stream) and 38 (go live). Anchor and viewer are two devices in one process:
 * each has its own RTC engine and RTM client (MyApplication.liveTool / messageTool, logged in to
 * RTM as MainFgm does), and the pages meet in the Agora stand-ins' in-process registry.
 */
public class LiveJobsTest extends AccountTestBase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        UserInfo.setInstance(null);
    }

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

    /** Makes the account's device current: signed in, its own RTC engine, RTM logged in. */
    private void device(Account who) {
        Application app = RuntimeEnvironment.getApplication();
        Account.setInstance(who);
        MyApplication.liveTool = new LiveTool();
        MyApplication.liveTool.init(app);
        MyApplication.liveTool.setmVideoManager(new CameraVideoManager(app, new PreprocessorFaceUnity(app)));
        MyApplication.messageTool = new MessageTool();
        MyApplication.messageTool.init(app);
        MyApplication.messageTool.getChatManager().getRtmClient().login("t", "" + who.accountId, null);
        idle();
    }

    /** The window opened last (a dialog or popup). */
    static View window() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** A noisy PNG of a few hundred KB, which compression makes smaller. */
    static File bigImage(File dir) throws Exception {
        Bitmap b = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                b.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
            }
        }
        dir.mkdirs();
        File f = new File(dir, "noise_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The anchor's page from Mine → OpenLive → shop live conditions → LiveInThe, with title and cover. */
    private ContainerActivity goLive(Account a) throws Exception {
        device(a);
        ContainerActivity openLive = open(PageEnum.OpenLive, null);
        awaitCall("/api/manager/channel/check");
        click(openLive.findViewById(R.id.layout_business_live));
        ContainerActivity condition = next(openLive);
        awaitCall("/api/manager/channel/condition");
        ContainerActivity live = next(condition);
        type(live, R.id.edit_title, "翡翠专场");
        click(live.findViewById(R.id.image_live));
        click(window().findViewById(R.id.text_2));
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        File image = bigImage(live.getExternalFilesDir(null));
        shadowOf(live).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        File compressed = new File(live.getCacheDir(), "compress");
        await(() -> compressed.list() != null && compressed.list().length > 0);
        click(live.findViewById(R.id.frame_open));
        System.out.println("TOAST " + toast());
        awaitCall("/api/manager/channel/create");
        return live;
    }

    @Test
    public void goLive() throws Exception {
        Account a = anchor("13900000001");
        ContainerActivity live = goLive(a);
        assertEquals(View.VISIBLE, live.findViewById(R.id.frame_show_live).getVisibility());
        System.out.println(server.calls().get(server.calls().size() - 1).params);
    }
}
