/*
 * Tests the profile hub, profile editing, the resident location, fans and follows, and QR
 * scanning, each by driving ContainerActivity pages under Robolectric and waiting for named API
 * calls. Data from other accounts is seeded through post() with their tokens, then the signed-in
 * account's pages are opened and their views, dialogs and pop-ups are read. Where a page depends
 * on hardware or a cloud service, the test reads the page's private fields with field() and page()
 * and feeds in the answer itself: a built NV21 camera frame for the scanner and a built PoiResult
 * for the place search. Results pass between pages through deliverResult, and saved state is
 * rechecked through myInfo().
 */
package com.rentera.jade;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.frame.url.Result;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.dialog.QrCodeDialog;
import com.rentera.widget.scan.CaptureView;
import com.rentera.widget.scan.camera.CameraManager;
import com.rentera.widget.scan.camera.Size;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46–51: the profile hub, editing the profile, the resident location, fans and follows, scanning. */
public class MineJobsTest extends MineAppTest {

    /** The Mine tab as the main page shows it to a signed-in account. */
    private ContainerActivity openMineTab() {
        // The Mine tab loads the profile on click, so the header is read only after myInfo
        // returns.
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_mine));
        awaitCall("/api/upms/account/expand/myInfo");
        return main;
    }

    /** The text a QR code bitmap holds. */
    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row, with the stride equal to the width, into one
        // array for ZXing's luminance source. The hybrid binarizer then turns it into black and
        // white for the multi-format reader, which throws if it finds no code and so fails the
        // test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Job 46: the header from the profile, the 90-day record, and the account's own QR code. */
    @Test
    public void profileHubShowsTheAccount() throws Exception {
        Account fan = register("13900000002");
        Account me = signIn("13900000001");
        // The registered account follows the signed-in one, so the header must count one fan.
        ok(post("/api/social/friend/operate", fan.token, "toAccountId", "" + me.accountId));

        ContainerActivity main = openMineTab();
        assertEquals("用户0001", text(main, R.id.text_nick));
        assertEquals("1", text(main, R.id.text_fans));

        // The pull-down opens a dialog filled from data90, and its breach text is found through
        // that dialog window's decor view.
        click(main.findViewById(R.id.img_pull_down));
        awaitCall("/api/upms/account/expand/data90");
        assertEquals("近90天违约次数：0次", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_breach_num));

        // The bitmap in the QR dialog is decoded back and must hold QrCodeDialog.PREFIX followed
        // by the signed-in account id.
        click(main.findViewById(R.id.img_QRcode));
        Dialog qr = ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qr_code)).getDrawable()).getBitmap();
        assertEquals(QrCodeDialog.PREFIX + me.accountId, decode(code));
    }

    /** Job 51: the camera shows another account's QR code; its home page opens. */
    @Test
    public void scanningACodeOpensTheUsersHome() throws Exception {
        Account other = register("13900000003");
        signIn("13900000001");
        // The scan page is given the camera permission and a back camera with orientation 90
        // before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ParamsUtils.permission_camera);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.PAGE, PageEnum.ScanQrCode.name()).putExtra(ContainerActivity.ARGS, new Bundle());
        // Built through a controller instead of open(), so the test can pause and resume this
        // activity.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        ContainerActivity scan = controller.get();
        SurfaceView preview = scan.findViewById(R.id.sv_preview);
        // Robolectric's fake holder does not create a surface by itself, so each registered
        // callback is told surfaceCreated. The callbacks are iterated over a copy of the list, so
        // a callback that changes the list does not disturb the loop.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // a pause that keeps the surface: on resume the camera opens on it again
        controller.pause().resume();
        idle();
        // The camera's next preview frame (NV21): the code held in the scan frame, on a white ground.
        CameraManager manager = (CameraManager) field(page(scan), "mCameraManager");
        Camera camera = (Camera) field(manager, "camera");
        Size size = (Size) field(manager, "previewSize");
        Rect aim = manager.getPreviewFrameRect(((CaptureView) scan.findViewById(R.id.cv_capture)).getFrameRect());
        // The code takes four fifths of the shorter side of that rect so that it lies wholly
        // inside it. For example, a 500 × 400 rect gives 400 * 4 / 5 = 320 pixels.
        int side = Math.min(aim.width(), aim.height()) * 4 / 5;
        Bitmap code = QrCodeDialog.createQrCode(QrCodeDialog.PREFIX + other.accountId, side);
        // An NV21 frame holds width × height luma bytes followed by half as many interleaved
        // chroma bytes. For example, 640 × 480 gives 307200 + 153600 = 460800 bytes. Luma is
        // filled white with 255 and chroma neutral with 128.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // Each code pixel is written into the luma plane, centred on the rect, at row
        // aim.centerY() − side/2 + y and column aim.centerX() − side/2 + x, with black as 0 and
        // everything else as 255.
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(aim.centerY() - side / 2 + y) * size.width + aim.centerX() - side / 2 + x] =
                        (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 255);
            }
        }
        // The frame goes to the preview callback the page registered, and the test then polls
        // until the page has started another activity.
        shadowOf(camera).invokePreviewCallback(frame);
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);

        ContainerActivity home = next(scan);
        // The home page receives the decoded account id in its ARGS bundle and then loads
        // userInfo, which supplies the nickname checked below.
        assertEquals(other.accountId, home.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("accountId"));
        awaitCall("/api/upms/account/expand/userInfo");
        assertTrue(texts(home.getWindow().getDecorView()).contains("用户0003"));
    }

    /** Job 47: nickname, synopsis, number and sex edited from the profile page; a number in use is refused. */
    @Test
    public void personalInfoIsEdited() {
        Account other = register("13900000002");
        signIn("13900000001");
        ContainerActivity info = open(PageEnum.EditPersonalInfo, null);

        // Each field opens its own page from the info page. Saving finishes that page, and the
        // info page then shows the new value.
        click(info.findViewById(R.id.layout_nick_name));
        ContainerActivity nick = next(info);
        type(nick, R.id.edit_nick, "青玉");
        click(nick.findViewById(R.id.text_title_right));
        awaitCall("/api/upms/account/expand/updateName");
        assertTrue(nick.isFinishing());
        await(() -> text(info, R.id.text_nick).equals("青玉"));

        click(info.findViewById(R.id.layout_introduction));
        ContainerActivity synopsis = next(info);
        type(synopsis, R.id.edit_synopsis, "收藏古玉");
        // The counter shows length over limit: the four characters typed out of the fifty allowed.
        assertEquals("4/50", text(synopsis, R.id.text_len));
        click(synopsis.findViewById(R.id.text_title_right));
        awaitCall("/api/upms/account/expand/updateSynopsis");

        click(info.findViewById(R.id.layout_yuheli_number));
        ContainerActivity number = next(info);
        // The number page is prefilled with the account's current no from myInfo, so the test
        // waits for that text before typing over it.
        String no = myInfo().get("no").getAsString();
        await(() -> text(number, R.id.edit_no).equals(no));
        // The test expects this number to be taken by the other account, so the server refuses it,
        // the toast shows, and the page stays open.
        type(number, R.id.edit_no, "" + (100000 + other.accountId));
        click(number.findViewById(R.id.text_title_right));
        awaitCall("/api/upms/account/expand/updateYhlNo");
        assertEquals("该号码已被使用", toast());
        assertFalse(number.isFinishing());
        // A free number is accepted, and awaitCalls waits for this second updateYhlNo call before
        // checking that the page finished.
        type(number, R.id.edit_no, "888888");
        click(number.findViewById(R.id.text_title_right));
        awaitCalls("/api/upms/account/expand/updateYhlNo", 2);
        assertTrue(number.isFinishing());

        // Gender is picked in a pop-up, where text_2 saves sex 1, which the info page renders
        // through Result.getSex(1).
        click(info.findViewById(R.id.layout_gander));
        click(popup().findViewById(R.id.text_2));
        awaitCall("/api/upms/account/expand/updateSex");
        // The info page's number is awaited before myInfo confirms the saved synopsis and sex.
        await(() -> text(info, R.id.text_no).equals("888888"));
        JsonObject me = myInfo();
        assertEquals("收藏古玉", me.get("synopsis").getAsString());
        assertEquals(1, me.get("sex").getAsInt());
        assertEquals(Result.getSex(1), text(info, R.id.text_gender));
    }

    /** Job 48: the resident location picked through the place search is saved, then hidden again. */
    @Test
    public void residentLocationIsPickedThenHidden() throws Exception {
        signIn("13900000001");
        Bundle args = new Bundle();
        // The map page opens at 0, 0 with no address argument.
        args.putDouble("lat", 0);
        args.putDouble("lng", 0);
        ContainerActivity map = open(PageEnum.ShowSelectLocation, args);
        click(map.findViewById(R.id.linear_address));
        ContainerActivity search = next(map);
        type(search, R.id.edit_text, "西湖");
        click(search.findViewById(R.id.image_search));
        // The place cloud cannot be reached here: its answer to the query goes to the listener the page gave the search.
        PoiSearch poi = (PoiSearch) field(page(search), "poiSearch");
        PoiItem place = new PoiItem("B023B1", new LatLonPoint(30.25, 120.14), "西湖", "龙井路1号");
        place.setProvinceName("浙江省");
        place.setCityName("杭州市");
        place.setAdName("西湖区");
        AccountTestBase.registered(poi, PoiSearch.OnPoiSearchListener.class).onPoiSearched(PoiResult.createPagedResult(
                poi.getQuery(), null, null, null, 20, 1, new ArrayList<>(List.of(place))), 1000);
        idle();
        // Picking the first row finishes the search page. deliverResult hands its result to the
        // map, which joins province, city, district and title into one address line.
        click(row(search.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_item));
        deliverResult(map, search);
        assertEquals("浙江省杭州市西湖区西湖", text(map, R.id.text_address));

        // Saving posts updateAddress with the picked place, after which the profile holds that
        // address and its latitude, and the map page finishes.
        click(map.findViewById(R.id.text_title_right));
        awaitCall("/api/upms/account/expand/updateAddress");
        assertTrue(map.isFinishing());
        assertEquals("浙江省杭州市西湖区西湖", myInfo().get("address").getAsString());
        assertEquals(30.25, myInfo().get("latitude").getAsDouble(), 0);

        // Opened again with the saved address. The no-address row clears it, and saving posts a
        // second updateAddress, after which myInfo has no address field at all.
        args.putString("address", "浙江省杭州市西湖区西湖");
        ContainerActivity again = open(PageEnum.ShowSelectLocation, args);
        click(again.findViewById(R.id.linear_no_address));
        click(again.findViewById(R.id.text_title_right));
        awaitCalls("/api/upms/account/expand/updateAddress", 2);
        assertFalse(myInfo().has("address"));
    }

    /** Job 49: a fan is followed back from the fans list and then shows among the friends. */
    @Test
    public void fanFollowedBackBecomesAFriend() {
        Account fan = register("13900000002");
        Account me = signIn("13900000001");
        // The fan follows the signed-in account, so the fans list, opened with type 0, has one
        // row.
        ok(post("/api/social/friend/operate", fan.token, "toAccountId", "" + me.accountId));

        Bundle args = new Bundle();
        args.putInt("type", 0);
        ContainerActivity fans = open(PageEnum.FanFollowFriendList, args);
        awaitCall("/api/social/friend/pageMyFan");
        assertEquals("粉丝列表", text(fans, R.id.text_bar_title));
        View row = row(fans.findViewById(R.id.recycler_view), 0);
        assertEquals("用户0002", text(row, R.id.text_name));
        // The status button follows the fan back. This is the second operate call after the
        // seeding one, and it must carry the fan's id.
        click(row.findViewById(R.id.text_status));
        awaitCalls("/api/social/friend/operate", 2);
        assertEquals("" + fan.accountId, last("/api/social/friend/operate").params.get("toAccountId"));

        // Type 2 lists friends, where the now mutual follow shows the fan as the first row.
        args.putInt("type", 2);
        ContainerActivity friends = open(PageEnum.FanFollowFriendList, args);
        awaitCall("/api/social/friend/pageMyFriend");
        assertEquals("用户0002", text(row(friends.findViewById(R.id.recycler_view), 0), R.id.text_name));
    }
}
