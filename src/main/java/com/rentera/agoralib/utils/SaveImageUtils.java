/*
 * Saves images to a fixed folder under the shared DCIM directory and asks the media scanner to
 * index them. saveBm renders a View into an RGB_565 bitmap, gives it a timestamped name and passes
 * it to saveBmp2Gallery, which writes a JPEG and broadcasts the scan request. getFileFromBytes
 * does the same for bytes that are already encoded. Both writers return null on any exception, and
 * saveBm stores its result in the static pathFile, so that field holds the latest outcome, null
 * included.
 */
package com.rentera.agoralib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageUtils {
    /**
     * Last file returned by saveBm, or null if that save failed; it is shared by all callers and
     * overwritten on each call.
     */
    public static File pathFile;
    /**
     * 保存View到本地
     *
     * @param v
     * @param fileName
     */
    public static File saveBm(View v, String fileName){

        //创建对应大小的bitmap
        Bitmap bitmap = createViewBitmap(v);
        getDiskCachePath(v.getContext());
        // The millisecond prefix keeps repeated saves of one name apart: fileName "cover" becomes
        // "<millis>_cover", and saveBmp2Gallery then appends ".jpg".
        String imageName = System.currentTimeMillis() + "_" + fileName;
        SaveImageUtils.pathFile = saveBmp2Gallery(v.getContext(), bitmap, imageName);
        return SaveImageUtils.pathFile;
    }
    /**
     * 获得view的bitmap
     * @param view
     * @return
     */
    public static Bitmap createViewBitmap(View view) {
        // RGB_565 takes 2 bytes per pixel and has no alpha, so a 1080x1920 view needs about 4 MB;
        // a view with width or height 0, such as one not yet laid out, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap createViewBitmap(SurfaceView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获得缓存文件路径
     */
    public static String getDiskCachePath(Context context) {
        String cachePath;
        // The external cache is chosen when shared storage is mounted or is built in; only
        // removable storage that is not mounted falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static File saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        File file = null;
        // getFileFromBytes builds the same folder path, so images from both writers end up side by
        // side.
        String DIRECTORY_PICTURES = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "yuheli" + File.separator;
        File temp = new File(DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder still does not exist, opening the
        // stream below throws and the method returns null.
        if (!temp.isDirectory()) {
            temp.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            file = new File(DIRECTORY_PICTURES, picName + ".jpg");
            String imagePath = file.toString();
            // The bitmap is compressed to JPEG at quality 90 straight into this stream, and the
            // finally block closes it whether or not the write succeeds.
            fos = new FileOutputStream(imagePath);
            // 压缩格式
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the scan broadcast, so a failed write is not announced to the
            // gallery.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播通知更新图库，这样系统图库可以很快会扫描到该文件
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return file;
    }
    /**
     * Writes the given bytes unchanged under the name live_<millis>.jpg; an empty array gives an
     * empty file, and a null array throws inside the try, so the method returns null.
     */
    public static File getFileFromBytes(Context context,byte[] b) {

        File file = null;
        String fileName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "yuheli" + File.separator;
        File temp = new File(fileName);
        if (!temp.isDirectory()){
            temp.mkdirs();
        }
        BufferedOutputStream stream = null;
        try {
            file = new File(fileName, "live_"+System.currentTimeMillis()+".jpg");
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(b, 0, b.length);
            // Flushing pushes the buffered bytes to the file before close runs in the finally
            // block.
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播通知更新图库，这样系统图库可以很快会扫描到该文件
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return file;
    }


}
