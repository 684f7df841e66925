/*
 * Makes an AppCompatImageView zoomable by handing its touch events and image matrix to a
 * PhotoViewAttacher created in the constructor. Any new image and any change of frame re-runs the
 * attacher's update, which refits the picture and drops the current zoom. The tap and long-click
 * setters only forward their listeners to the attacher.
 */
package com.cn.ql.photo.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的 ImageView：双指缩放、双击放大/还原、放大后拖动。手势由 PhotoViewAttacher 处理。
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The listener is kept by the attacher instead of the view. The attacher's touch listener
        // consumes events while a drawable is set, so the view's own long-click detection does not
        // run, and the attacher calls this listener from its long-press callback.
        attacher.setOnLongClickListener(l);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        update();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of position or size refits the image. Because update also clears the
        // user's zoom, a layout pass that keeps the same frame leaves the zoom untouched.
        if (changed) {
            update();
        }
        return changed;
    }

    private void update() {
        //父类构造时就会调用 setImageDrawable，那时 attacher 还没有创建
        if (attacher != null) {
            attacher.update();
        }
    }
}
