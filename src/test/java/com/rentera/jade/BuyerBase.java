package com.rentera.jade;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.rentera.jade.bean.Account;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The buyer's jobs: a seller opens a shop and adds goods over the stand-in's HTTP API (as the
 * seller's pages would), a buyer registers the same way, and the test drives the buyer's pages.
 */
public abstract class BuyerBase extends AppTest {

    protected static final String SELLER = "13900000001";
    protected static final String BUYER = "13900000002";
    protected static final String PAY_PWD = "123456";

    protected String sellerToken;
    protected int storeId;
    protected int labelId;
    protected Account buyer;

    /**
     * The seller opens a personal shop (application, deposit paid from a balance the test gives,
     * one label) and the buyer registers with a default address and a pay password; the buyer is
     * signed in as the login page leaves it.
     */
    protected void market() {
        sellerToken = register(SELLER).token;
        ok("/api/manager/store/apply", sellerToken, "storeType", 0, "name", "翠玉轩", "synopsis", "和田玉",
                "logo", server.baseUrl() + "files/logo.png", "fullName", "工商银行", "idcardNo", "11010119900101123X",
                "bankNo", "6222020200112233445");
        storeId = ok("/api/manager/store/applyResult", sellerToken).getAsJsonObject().get("id").getAsInt();
        server.setBalance(SELLER, 1000);
        ok("/api/manager/bond/payment", sellerToken, "money", 1000);
        ok("/api/manager/store/label/add", sellerToken, "storeId", storeId, "name", "手镯");
        labelId = ok("/api/manager/store/label/list", sellerToken, "storeId", storeId)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();

        buyer = register(BUYER);
        ok("/api/upms/address/create", buyer.token, "fullName", "李四", "mobile", BUYER, "provinceId", 11,
                "cityId", 1101, "detailed", "长安街1号");
        ok("/api/upms/account/expand/updatePayPwd", buyer.token, "code", code(BUYER, "7"), "password", PAY_PWD);
        Account.setInstance(buyer);
    }

    /**
     * The seller adds a goods of the type (0 fixed, 1 seckill, 2 open auction, 3 sealed bid) with
     * the extra fields, and answers its id.
     */
    protected int goods(int type, String name, double price, Object... extra) {
        Object[] form = {"storeId", storeId, "type", type, "name", name, "price", price, "stock", 5,
                "labelId", labelId, "majorImgs", server.baseUrl() + "files/a.png",
                "detailsImgs", server.baseUrl() + "files/b.png", "freight", 10, "deliverProvinceId", 11,
                "deliverCityId", 1101, "explain", "温润细腻"};
        Object[] all = new Object[form.length + extra.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(extra, 0, all, form.length, extra.length);
        ok("/api/manager/goods/add", sellerToken, all);
        JsonArray list = ok("/api/manager/goods/page", sellerToken, "storeId", storeId)
                .getAsJsonObject().getAsJsonArray("list");
        return list.get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The seller passes real-name and a certificate, goes live in a shop channel and puts a
     * fixed-price goods on sale in it; answers the channel id.
     */
    protected int liveGoods(String name) {
        ok("/api/yhl/identity/apply", sellerToken, "name", "王五", "mobileNo", SELLER, "idNo", "11010519491231002X",
                "infoImg", server.baseUrl() + "files/i.png", "emblemImg", server.baseUrl() + "files/e.png");
        ok("/api/yhl/certificate/applyProfession", sellerToken, "certificateImgs", server.baseUrl() + "files/c.png");
        int channel = ok("/api/manager/channel/create", sellerToken, "type", 1, "title", "玉石直播",
                "image", server.baseUrl() + "files/l.png").getAsJsonObject().get("channelId").getAsInt();
        ok("/api/manager/channel/goods/add", sellerToken, "channelId", channel, "type", 0, "name", name,
                "price", 200, "stock", 2, "freight", 0, "image", server.baseUrl() + "files/g.png");
        return channel;
    }

    /** The buyer's default address id. */
    protected int addressId() {
        return ok("/api/upms/address/getDefault", buyer.token).getAsJsonObject().get("id").getAsInt();
    }

    /** The buyer orders one of the fixed-price goods over HTTP; answers the order id. */
    protected int order(int goodsId) {
        return ok("/api/shop/order/createOrdinary", buyer.token, "goodsId", goodsId, "num", 1,
                "addressId", addressId()).getAsInt();
    }

    /** The buyer orders and pays from a balance the test gives; answers the order id. */
    protected int paidOrder(int goodsId) {
        int id = order(goodsId);
        server.setBalance(BUYER, 1000);
        ok("/api/shop/order/pay", buyer.token, "orderId", id, "payType", 0, "password", PAY_PWD);
        return id;
    }

    /** The seller sends the order. */
    protected void deliver(int orderId) {
        ok("/api/manager/order/deliver", sellerToken, "storeId", storeId, "orderId", orderId,
                "logisticsCompany", "顺丰", "logisticsNo", "SF1001");
    }

    /** The seller issues coupons "spend satisfy, save subtract" valid from now on. */
    protected void coupon(double satisfy, double subtract) {
        ok("/api/manager/coupon/create", sellerToken, "storeId", storeId, "name", "店铺券", "startTime", at(-1),
                "endTime", at(600), "satisfyMoney", satisfy, "subtractMoney", subtract, "num", 10);
    }

    /** A time minutes from now, as the seller's pages send it. */
    protected static String at(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    // ---- what the page shows ----

    /**
     * The text was shown as a toast in this test. (Pages of earlier tests may still answer
     * events and toast too, so the latest toast is not always this page's.)
     */
    protected static void assertToast(String text) {
        assertTrue("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    protected static void assertShows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return;
            }
        }
        fail("\"" + text + "\" not shown in " + texts(root));
    }

    /** The first view in the tree showing the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the star of the rating bar (1–5). */
    protected static void rate(View bar, int stars) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);
        float x = 100 * stars - 50;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        idle();
    }

    /** Types the pay password on the number keyboard of the open PasswordDialog. */
    protected static void payPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View keyboard = dialog.findViewById(R.id.number_keyboard_view);
        for (char ch : password.toCharArray()) {
            click(withText(keyboard, String.valueOf(ch)));
        }
    }
}
