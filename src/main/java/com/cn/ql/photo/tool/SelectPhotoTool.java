/*
 * Runs a photo flow through other apps. TakePhoto hands the camera a FileProvider Uri for a new
 * file, SelectPhoto opens a picker, and ActivityForResult routes each result by its request code.
 * Camera and gallery results go to picked, which either starts a square crop or calls finish; crop
 * results go straight to finish, which reports the original file and then compresses it through
 * CompressionTool. State lives in the fields between calls, so Init must run first and the same
 * instance must receive the host's results. A cancelled or empty result produces no callback at
 * all.
 */
package com.cn.ql.photo.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.cn.ql.photo.tool.compression.CompressionTool;
import com.cn.ql.photo.tool.compression.OnCompressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * 拍照 / 从图库选图，可选裁剪，完成后压缩。
 * 用法：Init 后调用 TakePhoto 或 SelectPhoto，并在宿主的 onActivityResult 里转给 ActivityForResult。
 * 结果先回调 onFinish(原图文件, Uri)，压缩后再回调 onCompressionFinish(压缩后的文件)，都在主线程。
 * 文件通过 FileProvider 交给相机和裁剪程序，authority 为 "包名.fileprovider"。
 */
public class SelectPhotoTool {

    /**
     * Request codes handled in ActivityForResult. Any other code falls through the switch
     * untouched.
     */
    public static final int REQUEST_CAMERA = 4101;
    public static final int REQUEST_GALLERY = 4102;
    public static final int REQUEST_CROP = 4103;
    //裁剪输出的边长（像素）
    private static final int CROP_SIZE = 480;
    //小于这个大小（KB）的图片不压缩
    private static final int IGNORE_KB = 100;

    /**
     * Set by Init. Every method that starts an activity or resolves a Uri dereferences it, and
     * ActivityForResult returns early while it is null.
     */
    private Activity activity;
    private boolean crop;
    private PhotoSelectListener listener;
    //相机输出的文件
    private File cameraFile;
    //裁剪输出的文件
    private File cropFile;

    public SelectPhotoTool() {
    }

    /**
     * @param activity 宿主
     * @param crop     选完后是否裁剪成正方形
     * @param listener 结果回调
     */
    public void Init(Activity activity, boolean crop, PhotoSelectListener listener) {
        this.activity = activity;
        this.crop = crop;
        this.listener = listener;
    }

    /**
     * 拍照
     */
    public void TakePhoto() {
        // The file is named with the current milliseconds and only the camera writes to it. Its
        // length is checked later to see whether a photo arrived.
        cameraFile = newFile(pictureDir(), "camera_", ".jpg");
        Uri uri = getUri(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Putting the output Uri in ClipData lets the grant flags below cover it, since those
        // flags apply only to the intent's data and clip Uris.
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no camera app exists, start returns false and the request is silently dropped.
        start(intent, REQUEST_CAMERA);
    }

    /**
     * 从图库选一张图片
     */
    public void SelectPhoto() {
        // ACTION_PICK on the images table is tried first. If no activity handles it, the fallback
        // ACTION_GET_CONTENT asks for any openable image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType is used because setType alone would clear the data Uri given in the
        // constructor.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (!start(intent, REQUEST_GALLERY)) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            start(content, REQUEST_GALLERY);
        }
    }

    /**
     * 转发宿主的 onActivityResult；不是本工具发起的请求会被忽略。
     */
    public void ActivityForResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so the listener hears nothing when the user
        // backs out.
        if (activity == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A zero-length file means the camera wrote no photo, so nothing is reported.
                if (cameraFile != null && cameraFile.length() > 0) {
                    picked(cameraFile);
                }
                break;
            case REQUEST_GALLERY:
                if (data != null && data.getData() != null) {
                    // The picked content Uri is first copied into the app's pictures directory, so
                    // crop and compression can work on a real file path.
                    File file = copyToLocal(data.getData());
                    if (file != null) {
                        picked(file);
                    }
                }
                break;
            case REQUEST_CROP:
                // The file written through EXTRA_OUTPUT is preferred. If it is empty, the inline
                // Bitmap extra is saved instead, and if neither exists nothing is reported.
                if (cropFile != null && cropFile.length() > 0) {
                    finish(cropFile);
                } else if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                    //有的裁剪程序只返回缩略图
                    File file = saveBitmap((Bitmap) data.getParcelableExtra("data"));
                    if (file != null) {
                        finish(file);
                    }
                }
                break;
        }
    }

    //拿到原图后：裁剪或直接完成
    private void picked(File file) {
        // When cropping is off, or no crop activity can be started, the uncropped file is finished
        // directly.
        if (crop && startCrop(file)) {
            return;
        }
        finish(file);
    }

    private boolean startCrop(File file) {
        // Crop output goes to the external cache when available, otherwise to the internal cache.
        // Each call makes a new timestamped name.
        cropFile = newFile(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "crop_", ".jpg");
        // Both Uris go through FileProvider, so the source file must lie under a path the provider
        // exposes, or getUriForFile throws.
        Uri in = getUri(file);
        Uri out = getUri(cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        // return-data false asks for the result in the output Uri rather than in a Bitmap extra.
        // ActivityForResult still accepts the extra as a fallback.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        //输出 Uri 放进 ClipData，授权才会带上它
        intent.setClipData(ClipData.newRawUri("output", out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Returning the start result lets picked fall back to the uncropped file when no crop
        // handler exists.
        return start(intent, REQUEST_CROP);
    }

    //回调原图，再压缩
    private void finish(final File file) {
        // Without a listener, neither callback fires and no compression runs.
        if (listener == null) {
            return;
        }
        // The original is reported synchronously, before compression starts. onCompressionFinish
        // arrives later on the main thread.
        listener.onFinish(file, getUri(file));
        File dir = new File(activity.getCacheDir(), "compress");
        // Output goes to a compress folder in internal cache. A file of 100 KB or less comes back
        // unchanged through onSuccess, and an error reports the original, so each finish yields
        // exactly one onCompressionFinish.
        CompressionTool.with(activity)
                .load(Collections.singletonList(file.getAbsolutePath()))
                .ignoreBy(IGNORE_KB)
                .setTargetDir(dir.getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        listener.onCompressionFinish(compressed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败就用原图
                        listener.onCompressionFinish(file);
                    }
                }).launch();
    }

    /**
     * Only ActivityNotFoundException is caught. A false result means no app can handle the intent.
     */
    private boolean start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private Uri getUri(File file) {
        // The authority is the package name plus .fileprovider. getUriForFile throws
        // IllegalArgumentException if no matching provider covers the file.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private File pictureDir() {
        // Uses the app-specific external Pictures directory, or internal files/Pictures when the
        // external one is unavailable (null).
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir;
    }

    private static File newFile(File dir, String prefix, String suffix) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A name is the prefix, the current milliseconds and the suffix, such as camera_ followed
        // by the millis and then .jpg.
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    //图库返回的是 content Uri，复制成本地文件
    private File copyToLocal(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        // The extension comes from the Uri's mime type, so image/png gives png. An unknown or null
        // type gives null, which falls back to jpg.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = newFile(pictureDir(), "select_", "." + (ext == null ? "jpg" : ext));
        // Both streams are closed by try-with-resources. IOException and SecurityException (for
        // example, a missing read grant) both turn into a null result.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // A null input stream from the resolver counts as failure.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File saveBitmap(Bitmap bitmap) {
        File file = newFile(pictureDir(), "crop_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The thumbnail is written as JPEG at quality 90 into the pictures directory, not into
            // the cache that startCrop uses.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * onFinish runs inside the ActivityForResult call, while onCompressionFinish arrives later
     * through CompressionTool's main-thread posts.
     */
    public interface PhotoSelectListener {
        /**
         * 拍照、选图或裁剪完成
         */
        void onFinish(File file, Uri uri);

        /**
         * 压缩完成（小图或压缩失败时是原文件）
         */
        void onCompressionFinish(File file);
    }
}
