/*
 * Shows a picked local image in a crop view locked to an aspect ratio taken from the fragment
 * arguments. When the title's right-hand button is pressed, it crops the image into a new JPEG in
 * the external cache directory. InitData must run before InitView, because InitView reads the
 * MediaEntity and the ratio that InitData stores. The save callback returns the saved file's
 * absolute path to the caller through setActResult, under the key "value".
 */
package com.rentera.jade.ui.page.release;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;

import com.cn.ql.photo.model.MediaEntity;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.tool.GlideImage;
import com.rentera.jade.R;
import com.jeanboy.cropview.CropImageView;
import com.jeanboy.cropview.callback.CropCallback;
import com.jeanboy.cropview.callback.SaveCallback;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class CropPhotoFgm extends BaseControllerFragment {

    @BindView(R.id.crop_image)
    CropImageView crop_image;
    private int ratioX = 1;
    private int ratioY = 1;
    private MediaEntity mediaEntity;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        mediaEntity = (MediaEntity) bundle.getSerializable("data");
        // Bundle.getInt returns 0 for an absent key, so the field initialisers of 1 apply only
        // until this line runs.
        ratioX = bundle.getInt("x");
        ratioY = bundle.getInt("y");
    }

    @Override
    public void InitView() {
        setTitle("", "确定", true);
        GlideImage.INSTANCE.loadImage(act,mediaEntity.getLocalPath(), crop_image,R.drawable.place_holder);
        crop_image.setCustomRatio(ratioX,ratioY);
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // Each press crops to a freshly named output URI and passes both callbacks; only
        // saveCallback acts on the outcome.
        crop_image.startCrop(createSaveUri(), cropCallback, saveCallback);
    }

    /**
     * Creates the URI of a temp image file in the external cache directory.
     */
    public Uri createSaveUri() {
        // The millisecond timestamp gives each crop its own name, such as cropped_<millis>.jpg, so
        // a new crop does not overwrite an earlier one.
        return Uri.fromFile(new File(act.getExternalCacheDir().getAbsolutePath(), "cropped_" + System.currentTimeMillis() + ".jpg"));
    }

    CropCallback cropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
        }

        @Override
        public void onError() {
        }
    };

    SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            System.out.println("hello...");
            try {
                // File(URI) accepts only an absolute file: URI, like the one Uri.fromFile builds,
                // and the path is reported only if a regular file now exists there.
                File file = new File(new URI(outputUri.toString()));
                if (file.isFile()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("value", file.getAbsolutePath());
                    setActResult(bundle);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_crop_photo;
    }
}
