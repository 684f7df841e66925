package com.rentera.jade;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentera.jade.bean.Account;
import com.rentera.server.BackendServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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

    // ---- the stand-in's HTTP API ----

    /** POSTs the form (name, value, ...) with the token and answers the reply envelope. */
    protected JsonObject post(String path, String token, Object... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** As post, failing the test when the server refuses. */
    protected JsonElement ok(String path, String token, Object... form) {
        JsonObject reply = post(path, token, form);
        if (!reply.get("ok").getAsBoolean()) {
            fail(path + " refused: " + reply.get("msg").getAsString());
        }
        return reply.get("data");
    }

    /** Registers the mobile with an SMS code and answers the signed-in account. */
    protected Account register(String mobile) {
        ok("/api/upms/account/mobileCode", null, "mobile", mobile, "type", 0);
        JsonElement data = ok("/api/upms/account/register", null, "mobile", mobile,
                "code", server.lastCode(mobile), "password", "pass1234");
        return new Gson().fromJson(data, Account.class);
    }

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
        ok("/api/upms/account/mobileCode", null, "mobile", BUYER, "type", 7);
        ok("/api/upms/account/expand/updatePayPwd", buyer.token, "code", server.lastCode(BUYER), "password", PAY_PWD);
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
     * fixed-price goods on sale in it.
     */
    protected void liveGoods(String name) {
        ok("/api/yhl/identity/apply", sellerToken, "name", "王五", "mobileNo", SELLER, "idNo", "11010519491231002X",
                "infoImg", server.baseUrl() + "files/i.png", "emblemImg", server.baseUrl() + "files/e.png");
        ok("/api/yhl/certificate/applyProfession", sellerToken, "certificateImgs", server.baseUrl() + "files/c.png");
        int channel = ok("/api/manager/channel/create", sellerToken, "type", 1, "title", "玉石直播",
                "image", server.baseUrl() + "files/l.png").getAsJsonObject().get("channelId").getAsInt();
        ok("/api/manager/channel/goods/add", sellerToken, "channelId", channel, "type", 0, "name", name,
                "price", 200, "stock", 2, "freight", 0, "image", server.baseUrl() + "files/g.png");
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

    protected static Bundle args(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) {
                b.putInt((String) kv[i], (Integer) kv[i + 1]);
            } else if (kv[i + 1] instanceof Double) {
                b.putDouble((String) kv[i], (Double) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    /** A time minutes from now, as the seller's pages send it. */
    protected static String at(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    // ---- reading what reached the server and what the page shows ----

    /** The parameters of the last request on the path. */
    protected BackendServer.Call last(String path) {
        BackendServer.Call found = null;
        for (BackendServer.Call c : server.calls()) {
            if (c.path.equals(path)) {
                found = c;
            }
        }
        if (found == null) {
            fail("no request on " + path);
        }
        return found;
    }

    /** How many requests reached the path so far. */
    protected int count(String path) {
        return (int) server.calls().stream().filter(c -> c.path.equals(path)).count();
    }

    /** Waits for one more request on the path than count(path) answered before. */
    protected void awaitMore(String path, int before) {
        await(() -> count(path) > before);
        awaitCall(path);
    }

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

    /** The row view of a list at the position, laid out so its children can be clicked. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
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

    /** The window shown last (a popup or dialog), as Android added it. */
    @SuppressWarnings("unchecked")
    protected static View topWindow() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = (List<View>) views.get(global);
            return list.get(list.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first fragment of the class in the activity, searched through nested fragments. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(FragmentActivity activity, Class<T> type, int index) {
        List<Fragment> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, found);
        return (T) found.get(index);
    }

    private static void collect(FragmentManager fm, Class<?> type, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                out.add(f);
            }
            collect(f.getChildFragmentManager(), type, out);
        }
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
