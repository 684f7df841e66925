package com.rentera.jade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.UserInfo;
import com.rentera.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's pages under Robolectric against the backend stand-in, started in this process
 * on a free port, with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The password the test accounts are registered with. */
    protected static final String PASSWORD = "pw123456";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        int port = server.start(0);
        HttpTool.Companion.setBaseUrl("http://127.0.0.1:" + port + "/");
        Account.instance = null;
        // ButterKnife drops a click until the main looper has run once after the previous one.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // pages of earlier tests stay subscribed to the default bus: give each test a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // as after a fresh start: no profile kept, and FileProvider reads this test's folders
        UserInfo.setInstance(null);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // nor RTM sessions and channels: an earlier test's page, signed in as the same account id, is not kicked
        Field rtm = RtmClient.class.getDeclaredField("LOGGED_IN");
        rtm.setAccessible(true);
        ((List<?>) rtm.get(null)).clear();
        Field joined = RtmChannel.class.getDeclaredField("JOINED");
        joined.setAccessible(true);
        ((java.util.Map<?, ?>) joined.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a page as StartTool does and lets it run its first requests. */
    protected ContainerActivity open(PageEnum page, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.PAGE, page.name());
        intent.putExtra(ContainerActivity.ARGS, args == null ? new Bundle() : args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The page that the activity started last, opened as Android would. */
    protected ContainerActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no page was started");
        }
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(ContainerActivity activity) {
        return (T) activity.getFragment();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests run on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** Waits until the server has answered a request on the path. */
    protected void awaitCall(String path) {
        await(() -> server.calls().stream().anyMatch(c -> c.path.equals(path)));
        // the reply reaches the page on the main looper shortly after
        for (int i = 0; i < 20; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger's tap on the middle of the view, sent to its window as a user's touch. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    // ---- the stand-in's HTTP API, as other devices would use it ----

    /** POSTs the form (name, value, ...) with the token (null: none) and answers the reply envelope. */
    protected JsonObject post(String path, String token, Object... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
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
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The reply of a call that must succeed. */
    protected static JsonObject ok(JsonObject reply) {
        assertTrue(reply.toString(), reply.get("ok").getAsBoolean());
        return reply;
    }

    /** As post, failing the test when the server refuses; answers the data. */
    protected JsonElement ok(String path, String token, Object... form) {
        JsonObject reply = post(path, token, form);
        if (!reply.get("ok").getAsBoolean()) {
            fail(path + " refused: " + reply.get("msg").getAsString());
        }
        return reply.get("data");
    }

    /** Asks the server for an SMS code of the type and answers it as its log shows it. */
    protected String code(String mobile, String type) {
        ok(post("/api/upms/account/mobileCode", null, "mobile", mobile, "type", type));
        return server.lastCode(mobile);
    }

    /** Registers the mobile with the password and its SMS code; answers the account, signed in as the register page gets it. */
    protected Account register(String mobile, String password) {
        JsonObject reply = ok(post("/api/upms/account/register", null, "mobile", mobile,
                "code", code(mobile, "0"), "password", password));
        return new Gson().fromJson(reply.get("data"), Account.class);
    }

    protected Account register(String mobile) {
        return register(mobile, PASSWORD);
    }

    /** Registers the mobile and makes it the app's signed-in account, as the login page does after success. */
    protected Account signIn(String mobile) {
        Account account = register(mobile);
        Account.setInstance(account);
        return account;
    }

    /** The bytes the server serves at the URL or path. */
    protected byte[] fetch(String url) {
        try (InputStream in = new URL(url.startsWith("http") ? url : server.baseUrl() + url.replaceFirst("^/+", "")).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ---- what reached the server ----

    /** How many requests reached the path so far. */
    protected int count(String path) {
        return (int) server.calls().stream().filter(c -> c.path.equals(path)).count();
    }

    /** The last request on the path. */
    protected BackendServer.Call last(String path) {
        BackendServer.Call found = null;
        for (BackendServer.Call c : server.calls()) {
            if (c.path.equals(path)) {
                found = c;
            }
        }
        assertNotNull("no request on " + path, found);
        return found;
    }

    /** Waits for one more request on the path than count(path) answered before. */
    protected void awaitMore(String path, int before) {
        await(() -> count(path) > before);
        awaitCall(path);
    }

    /** Waits until the path has been called n times and the replies reached the page. */
    protected void awaitCalls(String path, int n) {
        await(() -> count(path) >= n);
        awaitCall(path);
    }

    /** Runs the action and waits for one more request on the path; answers it. */
    protected BackendServer.Call expect(String path, Runnable action) {
        int before = count(path);
        action.run();
        awaitMore(path, before);
        return last(path);
    }

    // ---- pages, windows and views ----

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

    /** The text the app toasted last. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the pop-up window shown last. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up", p);
        assertTrue("the pop-up is closed", p.isShowing());
        return p.getContentView();
    }

    /** The dialog shown last, still open. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("the dialog is closed", d.isShowing());
        return d;
    }

    /** The window opened last (a dialog or pop-up). */
    protected static View window() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The view with the id in the newest window (pop-up, dialog or page) that has one. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inWindows(int id) {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                return (T) v;
            }
        }
        throw new AssertionError("no window shows the view");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view of the type in the tree. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** A fragment of the class, anywhere in the activity (also inside pagers). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> c, int index) {
        List<Fragment> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), c, found);
        assertTrue("no " + c.getSimpleName() + " #" + index, found.size() > index);
        return (T) found.get(index);
    }

    private static void collect(FragmentManager fm, Class<?> c, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                out.add(f);
            }
            if (f.isAdded()) {
                collect(f.getChildFragmentManager(), c, out);
            }
        }
    }

    /** A private field of a page or tool (what an SDK callback of the page would reach). */
    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
