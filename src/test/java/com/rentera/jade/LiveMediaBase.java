package com.rentera.jade;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;



import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** What the live and media tests share: device permissions, images, windows (dialogs, popups) and waits. */
public abstract class LiveMediaBase extends AccountTestBase {

    @Before
    public void grantAndReset() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The bytes the server serves at the URL. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Lets work posted from other threads reach the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The window opened last (a dialog or popup). */
    static View window() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** The view with the id in the latest window (dialog, popup or page) that has one. */
    static View inWindows(int id) {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** A noisy PNG of a few hundred KB, which compression makes smaller. */
    static File bigImage(File dir) throws Exception {
        Bitmap b = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 400; y++) {
                b.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
            }
        }
        dir.mkdirs();
        File f = new File(dir, "noise_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View root, Class<T> type) {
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

    /** A page's own field (what an SDK callback of the page would reach). */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
