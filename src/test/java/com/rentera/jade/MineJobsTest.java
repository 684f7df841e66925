package com.rentera.jade;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.dialog.QrCodeDialog;

import org.junit.Test;
import com.rentera.widget.scan.camera.Size;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46–51: the profile hub, editing the profile, the resident location, fans and follows, scanning. */
public class MineJobsTest extends MineAppTest {

    /** The Mine tab as the main page shows it to a signed-in account. */
    private ContainerActivity openMineTab() {
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_mine));
        awaitCall("/api/upms/account/expand/myInfo");
        return main;
    }

    /** The text a QR code bitmap holds. */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Job 46: the header from the profile, the 90-day record, and the account's own QR code. */
    @Test
    public void profileHubShowsTheAccount() throws Exception {
        Account fan = register("13900000002");
        Account me = login("13900000001");
        ok(post("/api/social/friend/operate", fan.token, "toAccountId", "" + me.accountId));

        ContainerActivity main = openMineTab();
        assertEquals("用户0001", ((TextView) main.findViewById(R.id.text_nick)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.text_fans)).getText().toString());

        click(main.findViewById(R.id.img_pull_down));
        awaitCall("/api/upms/account/expand/data90");
        assertEquals("近90天违约次数：0次", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_breach_num)).getText().toString());

        click(main.findViewById(R.id.img_QRcode));
        Dialog qr = ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qr_code)).getDrawable()).getBitmap();
        assertEquals(QrCodeDialog.PREFIX + me.accountId, decode(code));
    }

    /** Job 51: the camera shows another account's QR code; its home page opens. */
    @Test
    public void scanningACodeOpensTheUsersHome() throws Exception {
        Account other = register("13900000003");
        login("13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ParamsUtils.permission_camera);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        ContainerActivity scan = open(PageEnum.ScanQrCode, null);
        SurfaceView preview = scan.findViewById(R.id.sv_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The camera's next preview frame (NV21): the code on a white ground, in the middle.
        Object manager = field(page(scan), "mCameraManager");
        Camera camera = (Camera) field(manager, "camera");
        Size size = (Size) field(manager, "previewSize");
        int side = Math.min(size.width, size.height) / 2;
        Bitmap code = QrCodeDialog.createQrCode(QrCodeDialog.PREFIX + other.accountId, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        int left = (size.width - side) / 2, top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                frame[(top + y) * size.width + left + x] = (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        await(() -> shadowOf(scan).peekNextStartedActivity() != null);

        ContainerActivity home = next(scan);
        assertEquals(other.accountId, home.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("accountId"));
        awaitCall("/api/upms/account/expand/userInfo");
        assertTrue(texts(home.getWindow().getDecorView()).contains("用户0003"));
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
