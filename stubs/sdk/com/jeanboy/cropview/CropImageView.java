// Stand-in for the cropview library's CropImageView (com.jeanboy.cropview), which is not served:
// an ImageView (images are loaded into it like into any ImageView) that shows a frame of the
// chosen ratio and crops the loaded image to that ratio, centred, saving it as a JPEG.
package com.jeanboy.cropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jeanboy.cropview.callback.CropCallback;
import com.jeanboy.cropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    private int ratioX = 1;
    private int ratioY = 1;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the crop ratio width:height; a value below 1 means the whole image. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || ratioX < 1 || ratioY < 1) {
            return;
        }
        int[] r = centred(w, h);
        canvas.drawRect(r[0], r[1], r[0] + r[2], r[1] + r[3], framePaint);
    }

    /** The largest rectangle of the ratio centred in width x height: {left, top, w, h}. */
    private int[] centred(int width, int height) {
        if (ratioX < 1 || ratioY < 1) {
            return new int[]{0, 0, width, height};
        }
        int w = width;
        int h = (int) ((long) width * ratioY / ratioX);
        if (h > height) {
            h = height;
            w = (int) ((long) height * ratioX / ratioY);
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        return new int[]{(width - w) / 2, (height - h) / 2, w, h};
    }

    /**
     * Crops the shown image and reports it to cropCallback, then writes it to saveUri as a JPEG
     * and reports the Uri to saveCallback.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap source = currentBitmap();
        if (source == null) {
            if (cropCallback != null) {
                cropCallback.onError();
            }
            return;
        }
        int[] r = centred(source.getWidth(), source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(source, r[0], r[1], r[2], r[3]);
        if (cropCallback != null) {
            cropCallback.onSuccess(cropped);
        }
        if (saveUri == null) {
            if (saveCallback != null) {
                saveCallback.onError();
            }
            return;
        }
        boolean saved;
        try (OutputStream out = open(saveUri)) {
            saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            saved = false;
        }
        if (saveCallback != null) {
            if (saved) {
                saveCallback.onSuccess(saveUri);
            } else {
                saveCallback.onError();
            }
        }
    }

    private OutputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return getContext().getContentResolver().openOutputStream(uri);
    }

    private Bitmap currentBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }
}
