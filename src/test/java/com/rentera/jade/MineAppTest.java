package com.rentera.jade;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the profile, wallet and settings jobs: accounts made through the stand-in's own
 * account endpoints, and the dialogs, pop-ups and page results the pages use.
 */
public abstract class MineAppTest extends AppTest {

    protected static final String PASSWORD = "pw123456";
    /** A resident ID number with a right check digit, and a card number that passes the Luhn check. */
    protected static final String ID_NO = "11010519491231002X";
    protected static final String CARD_NO = "6217000000000000129";

    /** POSTs a form to the stand-in, signed in with the token (or none), and answers the reply. */
    protected JsonObject post(String path, String token, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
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
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return new Gson().fromJson(buf.toString("UTF-8"), JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The reply's data of a call that must succeed. */
    protected JsonObject ok(JsonObject reply) {
        assertTrue(reply.toString(), reply.get("ok").getAsBoolean());
        return reply;
    }

    /** Asks the stand-in for an SMS code of the type and answers it as its log shows it. */
    protected String code(String mobile, String type) {
        ok(post("/api/upms/account/mobileCode", null, "mobile", mobile, "type", type));
        return server.lastCode(mobile);
    }

    /** Registers the mobile (signed in at once, as the register page is). */
    protected Account register(String mobile) {
        JsonObject reply = ok(post("/api/upms/account/register", null, "mobile", mobile,
                "code", code(mobile, "0"), "password", PASSWORD));
        return new Gson().fromJson(reply.get("data"), Account.class);
    }

    /** Registers the mobile and makes it the app's signed-in account, as the login page does. */
    protected Account login(String mobile) {
        Account account = register(mobile);
        Account.setInstance(account);
        return account;
    }

    /** The signed-in account's profile (#201) as the stand-in answers it now. */
    protected JsonObject myInfo() {
        return ok(post("/api/upms/account/expand/myInfo", Account.getInstance().token))
                .getAsJsonObject("data");
    }

    protected double balance() {
        return ok(post("/api/upms/account/expand/getBalance", Account.getInstance().token)).get("data").getAsDouble();
    }

    /** Clicks the view of the dialog shown last (TipDialog, the QR dialog ...). */
    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    /** Clicks the view of the pop-up shown last (SelectImagePop, SelectSexPop ...). */
    protected static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    /** Hands the result that the finished page set to the page that opened it with a request code. */
    protected static void deliverResult(Activity opener, ContainerActivity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Waits until the server has answered the path that many times. */
    protected void awaitCalls(String path, int count) {
        await(() -> server.calls().stream().filter(c -> c.path.equals(path)).count() >= count);
        awaitCall(path);
    }

    /** The params of the last request on the path. */
    protected java.util.Map<String, String> lastParams(String path) {
        java.util.Map<String, String> found = null;
        for (com.rentera.server.BackendServer.Call c : server.calls()) {
            if (c.path.equals(path)) {
                found = c.params;
            }
        }
        return found;
    }

    /** The row at the position of the list under the root, laid out as on a phone screen. */
    protected static View row(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    protected static View row(Activity activity, int recyclerId, int position) {
        return row(activity.getWindow().getDecorView(), recyclerId, position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A private field of a page or tool, where the page's own code leaves what the test hands on. */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The text the page's toast showed last. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
