package com.rentera.jade;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sets up accounts through the server's account endpoints, as the pages would. */
public abstract class AccountTestBase extends AppTest {

    /** POSTs the form to the server, with the token when given, and answers the reply. */
    protected JsonObject post(String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], "UTF-8"));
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
        return new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
    }

    /** Registers the mobile with the password (SMS code from the server) and answers its account. */
    protected Account register(String mobile, String password) throws Exception {
        post("/api/upms/account/mobileCode", null, "mobile", mobile, "type", "0");
        JsonObject reply = post("/api/upms/account/register", null,
                "mobile", mobile, "code", server.lastCode(mobile), "password", password);
        assertTrue(reply.toString(), reply.get("ok").getAsBoolean());
        return new Gson().fromJson(reply.get("data"), Account.class);
    }

    /** Registers the mobile and signs it in as the login page does after success. */
    protected Account signIn(String mobile) throws Exception {
        Account account = register(mobile, "pw123456");
        Account.setInstance(account);
        return account;
    }

    /** The page the activity started, without opening it. */
    protected static String startedPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(ContainerActivity.PAGE);
    }

    /** Clicks the shown row (the nearest layout_item, else the view itself) whose text is exactly this. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no text " + text + " in " + texts(root));
        }
        View target = v;
        while (target.getId() != R.id.layout_item && target.getParent() instanceof View && target != root) {
            target = (View) target.getParent();
        }
        click(target.getId() == R.id.layout_item ? target : v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then waits until the request the click sent to the path has been answered. */
    protected void clickThenAwait(View v, String path) {
        long before = callsTo(path);
        click(v);
        await(() -> callsTo(path) > before);
        awaitCall(path);
    }

    /** How many requests reached the path so far. */
    protected long callsTo(String path) {
        return server.calls().stream().filter(c -> c.path.equals(path)).count();
    }
}
