package com.rentera.jade;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.message.ConversationActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the message, chat and report tests: accounts, follows and a shop with goods made through the
 * stand-in server's HTTP API (as other devices would), and the chat pages the Rong kit opens.
 */
public abstract class MessageAppTest extends AppTest {

    /** POSTs the form to the server as the account (null: a guest) and answers the reply's data; fails on a refusal. */
    protected JsonElement call(Account as, String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (as != null) {
                c.setRequestProperty("token", as.token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply;
            try (InputStream in = c.getInputStream()) {
                reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            assertTrue(path + ": " + reply, reply.get("ok").getAsBoolean());
            return reply.get("data");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers the mobile with the code the server sent; the account as the app receives it. */
    protected Account signUp(String mobile) {
        call(null, "/api/upms/account/mobileCode", "mobile", mobile, "type", "0");
        JsonElement data = call(null, "/api/upms/account/register", "mobile", mobile,
                "code", server.lastCode(mobile), "password", "secret12");
        return new Gson().fromJson(data, Account.class);
    }

    /** Registers and signs the app in as that account, as the login page does. */
    protected Account signIn(String mobile) {
        Account account = signUp(mobile);
        Account.setInstance(account);
        return account;
    }

    protected void follow(Account by, Account to) {
        call(by, "/api/social/friend/operate", "toAccountId", "" + to.accountId);
    }

    /** Opens a shop for the account (approved, deposit paid) with one fixed-price goods on sale: its id. */
    protected int goods(Account owner, String name) {
        call(owner, "/api/manager/store/apply", "storeType", "1", "name", "店铺" + owner.accountId, "synopsis", "翡翠",
                "logo", "logo.jpg", "intelligence1", "1.jpg", "intelligence2", "2.jpg", "intelligence3", "3.jpg",
                "intelligence4", "4.jpg");
        String storeId = call(owner, "/api/manager/store/applyResult").getAsJsonObject().get("id").getAsString();
        server.setBalance(owner.mobile, 1000);
        call(owner, "/api/manager/bond/payment", "money", "1000");
        call(owner, "/api/manager/store/label/add", "storeId", storeId, "name", "手镯");
        String labelId = call(owner, "/api/manager/store/label/list", "storeId", storeId)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        call(owner, "/api/manager/goods/add", "storeId", storeId, "type", "0", "name", name, "price", "88",
                "stock", "5", "labelId", labelId, "majorImgs", "a.jpg", "detailsImgs", "b.jpg", "freight", "0",
                "deliverProvinceId", "1", "deliverCityId", "1");
        return call(owner, "/api/manager/goods/page", "storeId", storeId).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The conversation page that the activity started through the Rong kit's rong:// intent. */
    protected ConversationActivity conversation(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no conversation was started", intent);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Types the text in the conversation's input and presses send. */
    protected static void send(ConversationActivity chat, String text) {
        View root = chat.findViewById(R.id.frame_root);
        find(root, EditText.class).setText(text);
        click(find(root, Button.class));
    }

    /** Taps the item with the label in the share pop that the page showed last. */
    protected static void share(String label) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        click(withText(content, label));
    }

    /** The first clickable view (or its ancestor) that shows the text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
