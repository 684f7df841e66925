package com.rentera.jade;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pl.wheelview.WheelView;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller's jobs: accounts and the buyer's side are made over the stand-in's HTTP API, and the
 * test drives the seller's pages. Helpers for the pop-ups, dialogs, lists and pickers those pages use.
 */
public abstract class SellerBase extends AppTest {

    protected static final String SELLER = "13700000001";
    protected static final String BUYER = "13700000002";

    protected Account seller;
    protected int storeId;
    protected int labelId;

    /** The seller registers and is signed in as the login page leaves it. */
    protected Account signInSeller() {
        seller = signIn(SELLER);
        return seller;
    }

    /** The seller applies for a personal shop over HTTP (approved at once, deposit unpaid). */
    protected void applyShop() {
        signInSeller();
        ok("/api/manager/store/apply", seller.token, "storeType", 0, "name", "翠玉轩", "synopsis", "和田玉专营",
                "logo", server.baseUrl() + "files/logo.png", "fullName", "工商银行", "idcardNo", "11010119900101123X",
                "bankNo", "6222020200112233445");
        storeId = ok("/api/manager/store/applyResult", seller.token).getAsJsonObject().get("id").getAsInt();
    }

    /** The seller's shop is applied for and its first deposit paid (jobs 68–69 over HTTP), with one label. */
    protected void openShop() {
        applyShop();
        server.setBalance(SELLER, 1000);
        ok("/api/manager/bond/payment", seller.token, "money", 1000);
        ok("/api/manager/store/label/add", seller.token, "storeId", storeId, "name", "手镯");
        labelId = ok("/api/manager/store/label/list", seller.token, "storeId", storeId)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The seller adds a goods of the type over HTTP (price 100, freight 10) and answers its id. */
    protected int goods(int type, String name, Object... extra) {
        Object[] form = {"storeId", storeId, "type", type, "name", name, "price", 100, "stock", 5, "labelId", labelId,
                "majorImgs", server.baseUrl() + "files/a.png", "detailsImgs", server.baseUrl() + "files/b.png",
                "freight", 10, "deliverProvinceId", 110000, "deliverCityId", 110100};
        Object[] all = new Object[form.length + extra.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        ok("/api/manager/goods/add", seller.token, all);
        return ok("/api/manager/goods/page", seller.token, "storeId", storeId).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A time a day from now, as the seller's pages send it. */
    protected static String tomorrow() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
    }

    /** A buyer with an address book entry; answers its account. */
    protected Account buyer() {
        Account b = register(BUYER);
        ok("/api/upms/address/create", b.token, "fullName", "李四", "mobile", BUYER, "provinceId", 110000,
                "cityId", 110100, "detailed", "长安街1号");
        return b;
    }

    /** The buyer orders the goods (one piece) over HTTP and answers the order id. */
    protected int order(Account buyer, int goodsId) {
        int addressId = ok("/api/upms/address/list", buyer.token).getAsJsonArray().get(0)
                .getAsJsonObject().get("id").getAsInt();
        ok("/api/shop/order/createOrdinary", buyer.token, "goodsId", goodsId, "num", 1, "addressId", addressId);
        return ok("/api/shop/order/page", buyer.token).getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsInt();
    }

    // ---- pages, pop-ups, dialogs ----

    /** Opens the page as StartTool does and waits for its request on the path. */
    protected ContainerActivity open(PageEnum page, Bundle args, String path) {
        ContainerActivity[] opened = new ContainerActivity[1];
        expect(path, () -> opened[0] = open(page, args));
        return opened[0];
    }

    /** Lets the main looper run the frames (layout) that are due soon. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page the activity started last (with or without a request code), checked by name. */
    protected ContainerActivity next(Activity from, PageEnum page) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no page was started", intent);
        assertEquals(page.name(), intent.getStringExtra(ContainerActivity.PAGE));
        return next(from);
    }

    /** The arguments of the page the activity started last, without opening it. */
    protected static Bundle started(Activity from, PageEnum page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no page was started", intent);
        assertEquals(page.name(), intent.getStringExtra(ContainerActivity.PAGE));
        return intent.getBundleExtra(ContainerActivity.ARGS);
    }

    /** The list (recycler_view) of a page inside a pager. */
    protected static View list(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** Clicks the view and confirms the dialog it opens (btn2). */
    protected static void confirm(View v) {
        click(v);
        click(dialog().findViewById(R.id.btn2));
    }

    protected static void type(View edit, String text) {
        ((android.widget.TextView) edit).setText(text);
    }

    /** Row at the position of the list, as the list lays it out. */
    protected static View boundRow(View list, int position) {
        return row((RecyclerView) list, position);
    }

    /** How many rows the list shows once laid out. */
    protected static int rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).getLayoutManager().getChildCount();
    }

    /** Drags the wheel by the rows (positive: later rows), as a finger would. */
    protected static void spin(WheelView wheel, int rows) {
        try {
            Field f = WheelView.class.getDeclaredField("itemHeight");
            f.setAccessible(true);
            float h = f.getFloat(wheel);
            long t = android.os.SystemClock.uptimeMillis();
            float y = h * 40;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y - rows * h, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y - rows * h, 0));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks today's date moved by the years and then the hour in the pop-ups that the view opens
     * (SelectDatePop, SelectTimePop).
     */
    protected static void pickDate(View trigger, int yearsAhead, int hour) {
        click(trigger);
        View date = popup();
        spin(date.findViewById(R.id.wheel_view_year), yearsAhead);
        click(date.findViewById(R.id.btn2));
        View time = popup();
        ((WheelView) time.findViewById(R.id.wheel_view_hour)).setDefault(hour);
        ((WheelView) time.findViewById(R.id.wheel_view_minth)).setDefault(0);
        click(time.findViewById(R.id.btn2));
    }

    /** The first province and city in the region pop-up the view opens (loaded on a thread). */
    protected static void pickRegion(View trigger) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        await(() -> {
            click(trigger);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != before;
        });
        click(popup().findViewById(R.id.btn2));
    }

    // ---- the device's camera permission, gallery and crop ----

    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small picture file as the gallery or the album would hand it over. */
    protected static File picture(String name) {
        try {
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (OutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Through the picker pop-up that the view opens: the gallery choice (text_2), the gallery
     * answers a picture, the crop answers its bitmap.
     */
    protected static void pickFromGallery(Activity activity, View trigger) {
        click(trigger);
        click(popup().findViewById(R.id.text_2));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://gallery/picture/" + System.nanoTime());
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(picture("g.jpg").toPath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(activity).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(activity).callOnActivityResult(crop.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
    }
}
