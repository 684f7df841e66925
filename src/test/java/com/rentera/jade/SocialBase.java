package com.rentera.jade;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rentera.jade.bean.Account;
import com.rentera.uploadfile.UploadTool;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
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

    /** A photo dynamic (category 1) published through the HTTP API. */
    protected void dynamic(Account who, String title, String... more) {
        String[] kv = {"type", "0", "title", title, "categoryId", "1", "files", "/dynamicPhotos/1_1.0_a.jpg"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        ok(post("/api/social/dynamic/createBySts", who.token, (Object[]) all));
    }

    /** An article published through the HTTP API. */
    protected void article(Account who, String content) {
        ok(post("/api/social/article/createBySts", who.token, "content", content, "type", "0", "commentPower", "0", "files", ""));
    }

    /** The id of the newest dynamic or article the account can list on the path. */
    protected int firstId(Account who, String path, String... kv) {
        JsonObject data = ok(post(path, who.token, (Object[]) kv)).getAsJsonObject("data");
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

}
