package com.rentera.jade;

import android.Manifest;
import android.graphics.Bitmap;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** What the live and media tests share: device permissions, images and waits. */
public abstract class LiveMediaBase extends AccountTestBase {

    @Before
    public void grantAndReset() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lets work posted from other threads reach the main looper. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            idle();
        }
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
}
