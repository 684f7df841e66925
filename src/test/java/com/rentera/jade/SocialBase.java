package com.rentera.jade;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentera.jade.bean.Account;
import com.rentera.uploadfile.UploadTool;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the circle and dynamic tests share: accounts and content made through the server's HTTP API, and view look-ups. */
public abstract class SocialBase extends AppTest {

    @Before
    public void pointUploads() {
        UploadTool.endpoint = server.baseUrl().replaceAll("/$", "");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** POSTs a form to the server as the app does and answers the reply envelope. */
    protected JsonObject api(Account who, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (who != null) {
                c.setRequestProperty("token", who.token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new Gson().fromJson(new String(read(c.getInputStream()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The bytes the server serves at the URL or path. */
    protected byte[] fetch(String url) {
        try {
            return read(new URL(url.startsWith("http") ? url : server.baseUrl() + url.replaceFirst("^/+", "")).openStream());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Registers the mobile with an SMS code and answers the signed-in account, as the register page gets it. */
    protected Account register(String mobile) {
        ok(api(null, "/api/upms/account/mobileCode", "mobile", mobile, "type", "0"));
        JsonObject r = ok(api(null, "/api/upms/account/register", "mobile", mobile,
                "code", server.lastCode(mobile), "password", "pw123456"));
        return new Gson().fromJson(r.get("data"), Account.class);
    }

    /** Registers and signs the app in as that account, as the login page does. */
    protected Account signIn(String mobile) {
        Account a = register(mobile);
        Account.setInstance(a);
        return a;
    }

    protected static JsonObject ok(JsonObject reply) {
        assertTrue(reply.toString(), reply.get("ok").getAsBoolean());
        return reply;
    }

    /** A photo dynamic (category 1) published through the HTTP API. */
    protected void dynamic(Account who, String title, String... more) {
        String[] kv = {"type", "0", "title", title, "categoryId", "1", "files", "/dynamicPhotos/1_1.0_a.jpg"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        ok(api(who, "/api/social/dynamic/createBySts", all));
    }

    /** An article published through the HTTP API. */
    protected void article(Account who, String content) {
        ok(api(who, "/api/social/article/createBySts", "content", content, "type", "0", "commentPower", "0", "files", ""));
    }

    /** The id of the newest dynamic or article the account can list on the path. */
    protected int firstId(Account who, String path, String... kv) {
        JsonObject data = ok(api(who, path, kv)).getAsJsonObject("data");
        return data.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A small JPEG in the app's files, as the album hands back. */
    protected static File photo(String name) {
        try {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view with the id in the newest window that has one (a pop-up or dialog over the page). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T popup(int id) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                View v = views.get(i).findViewById(id);
                if (v != null) {
                    return (T) v;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no window shows the view");
    }

    /** Lays the list out so that its rows exist, and answers the row holding the text. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).stream().anyMatch(t -> t.contains(text))) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Every text of the list's rows after laying it out. */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    protected static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /** The first fragment of the class shown inside the page (tabs and their children), or null. */
    protected static <T extends androidx.fragment.app.Fragment> T child(androidx.fragment.app.Fragment root, Class<T> c,
                                                                       java.util.function.Predicate<T> which) {
        return child(root.getChildFragmentManager(), c, which);
    }

    /** The same among all the fragments of the page's activity (pagers of ViewPager2 add theirs there). */
    protected static <T extends androidx.fragment.app.Fragment> T child(androidx.fragment.app.FragmentActivity page, Class<T> c) {
        return child(page.getSupportFragmentManager(), c, f -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends androidx.fragment.app.Fragment> T child(androidx.fragment.app.FragmentManager fm, Class<T> c,
                                                                     java.util.function.Predicate<T> which) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && which.test((T) f)) {
                return (T) f;
            }
            T inner = child(f.getChildFragmentManager(), c, which);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The album's answer to a page that asked for photos or a video (SelectPhotoAlbum with a request code). */
    protected static void albumReturns(android.app.Activity page, int type, String json) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertTrue("the album was not opened", asked != null
                && "SelectPhotoAlbum".equals(asked.intent.getStringExtra(com.rentera.frame.ui.controller.ContainerActivity.PAGE)));
        android.content.Intent data = new android.content.Intent();
        data.putExtra("data", json);
        data.putExtra("type", type);
        shadowOf(page).receiveResult(asked.intent, android.app.Activity.RESULT_OK, data);
        idle();
    }

    /** MediaEntity JSON for local files, as the album answers. */
    protected static String media(File... files) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (File f : files) {
            JsonObject o = new JsonObject();
            o.addProperty("localPath", f.getAbsolutePath());
            o.addProperty("duration", f.getName().endsWith(".mp4") ? 5000 : 0);
            o.addProperty("mimeType", f.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg");
            a.add(o);
        }
        return a.toString();
    }

    protected static byte[] bytes(File f) {
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls made to the path so far. */
    protected List<com.rentera.server.BackendServer.Call> calls(String path) {
        List<com.rentera.server.BackendServer.Call> out = new java.util.ArrayList<>();
        for (com.rentera.server.BackendServer.Call c : server.calls()) {
            if (c.path.equals(path)) {
                out.add(c);
            }
        }
        return out;
    }

    protected com.rentera.server.BackendServer.Call lastCall(String path) {
        List<com.rentera.server.BackendServer.Call> l = calls(path);
        assertTrue("no call to " + path, !l.isEmpty());
        return l.get(l.size() - 1);
    }

    /** Waits until the path has been called n times and the replies reached the page. */
    protected void awaitCalls(String path, int n) {
        await(() -> calls(path).size() >= n);
        awaitCall(path);
    }

}
