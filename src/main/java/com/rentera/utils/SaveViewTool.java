/*
 * Renders a View into a bitmap and saves it as a JPEG under DCIM/Camera/jade on shared external
 * storage, then broadcasts a media-scanner intent so the gallery picks the file up. saveBm chains
 * createViewBitmap into saveBmp2Gallery and gives the file a timestamp-prefixed name.
 * getDiskCachePath chooses between the external and internal cache directories.
 */
package com.rentera.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveViewTool {
    /**
     * The file name is the current millisecond time, an underscore, then name, so name "card"
     * becomes "<millis>_card.jpg" and repeated saves do not overwrite each other.
     */
    public static File saveBm(View view, String name) {
        Bitmap bitmap = createViewBitmap(view);
        getDiskCachePath(view.getContext());
        System.currentTimeMillis();
        return saveBmp2Gallery(view.getContext(), bitmap, System.currentTimeMillis() + "_" + name);
    }

    public static Bitmap createViewBitmap(View v) {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // Bitmap.createBitmap throws when width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),

                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // draw paints the view and its children onto the canvas, which fills the new bitmap.
        v.draw(canvas);

        return bitmap;
    }

    public static String getDiskCachePath(Context context) {
        String cachePath;
        // The external cache is used when storage is mounted or is built in and not removable;
        // otherwise the app-internal cache directory is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static File saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        String fileName = null;
        File file = null;
        String url = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "jade" + File.separator;
        File dir = new File(url);
        // mkdirs also creates any missing parent directories, such as Camera, on the first save.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        Bitmap bitmap = bmp;
        FileOutputStream fos = null;
        try {
            file = new File(url, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            // JPEG has no alpha channel, so transparent areas of the view do not keep their
            // transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when compress throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        //发送广播，通知刷新图库的显示
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return file;
    }
}
