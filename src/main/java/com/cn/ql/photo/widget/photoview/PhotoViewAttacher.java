/*
 * Turns touch input on an ImageView into a zoom-and-pan image matrix. update fits the drawable
 * into the view and clears the user transform. After that, the pinch, double-tap and scroll
 * callbacks post scales and translations onto suppMatrix, and applyMatrix pulls the result back
 * inside the view before installing it. onTouch feeds every event to both detectors and keeps the
 * parent from intercepting until a horizontal drag reaches an edge. getScale reads suppMatrix
 * alone, so every scale value here is relative to the fitted size, where 1 means fitted.
 */
package com.cn.ql.photo.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放手势。图片先按 fitCenter 摆放（baseMatrix），
 * 用户的缩放和平移记在 suppMatrix 里，两者相乘后设给 ImageView（ScaleType.MATRIX）。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * These are factors of suppMatrix over the fitted image: pinching is clamped to 1..4, and 2.5
     * is the double-tap target.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * A scratch matrix that getDrawMatrix overwrites on every call, so a returned reference
     * changes with the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * A reused buffer for getScale, so that reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView view) {
        this.imageView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // A NaN or infinite factor is dropped and the event reports not handled, leaving
                // suppMatrix unchanged.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                //限制在 MIN_SCALE 到 MAX_SCALE 之间
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // Posting target/scale makes the total scale land exactly on target, around the
                // fingers' focus point. For example, scale 3.5 and factor 1.5 give 5.25, which is
                // clamped to 4, so the post-scale is 4/3.5 ≈ 1.14.
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    return false;
                }
                RectF rect = getDisplayRect();
                // A null rect, when no drawable is set, is reported as a tap outside the photo.
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    //点击位置在图片内的比例（0~1）
                    float x = (e.getX() - rect.left) / rect.width();
                    // For example, if the image spans x from 100 to 500, a tap at x=300 gives
                    // (300-100)/400 = 0.5.
                    float y = (e.getY() - rect.top) / rect.height();
                    photoTapListener.onPhotoTap(imageView, x, y);
                } else {
                    photoTapListener.onOutsidePhotoTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2.5, with a small tolerance for float error, a double tap zooms to 2.5. At
                // 2.5 or above, including a pinch zoom up to 4, it returns to 1. Scale 1 posts
                // ×2.5 around the tap, and scale 3 posts ×1/3.
                float target = scale < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll deltas that arrive during a pinch are dropped, so only the scale detector
                // moves the image then.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector reports distance as previous minus current position, so the sign
                // is flipped to make the image follow the finger.
                suppMatrix.postTranslate(-dx, -dy);
                boolean moved = applyMatrix();
                //图片没放大或已经拖到边缘，交给父控件（例如 ViewPager 翻页）
                if (!moved) {
                    // Only the horizontal result counts here: a drag that is blocked only
                    // vertically still keeps the parent from intercepting.
                    allowParentIntercept(true);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(imageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 图片或控件大小改变后重新摆放，缩放还原。
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        // This is the content area inside the padding, and it is the box that the fit-center
        // layout targets.
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Both matrices are cleared first, so every call drops the user's zoom and pan. If the
        // drawable or the padded size is missing or zero, the image is drawn with the identity
        // matrix until a later call.
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            // For example, a 1000x500 image in a 500x800 area is scaled by 0.5 to 500x250 and
            // shifted down by 275 to centre it vertically.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public float getScale() {
        // Reading only the x scale is enough because every postScale here uses the same factor on
        // both axes.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no drawable the event is not consumed, so the view handles it normally.
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            //先不让父控件拦截，拖到边缘时再放开
            allowParentIntercept(false);
        }
        // The scale detector sees each event first, so isInProgress is already current when
        // onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // If the finger lifts while suppMatrix's scale is below 1, update restores the fitted
        // layout and also clears any pan.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < MIN_SCALE) {
            update();
        }
        // Every event is consumed while a drawable is set, which keeps the whole gesture stream
        // flowing to the detectors.
        return true;
    }

    private void allowParentIntercept(boolean allow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            // Allowing interception means clearing the disallow flag, so the boolean is inverted
            // here.
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // Post-concatenation maps a point through baseMatrix first and then suppMatrix. Because of
        // that, suppMatrix works in view coordinates, which matches the focus and tap points
        // passed to postScale.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The result is the drawable's bounds as currently drawn, in view coordinates.
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /**
     * 把图片限制在控件内（小于控件时居中）后设给 ImageView。
     *
     * @return 水平方向是否还能移动（即没有被边缘挡住）
     */
    private boolean applyMatrix() {
        RectF before = getDisplayRect();
        boolean moved = false;
        if (before != null) {
            int vw = imageView.getWidth();
            int vh = imageView.getHeight();
            float dx = 0, dy = 0;
            // An image shorter than the view is centred. A taller one has any gap at the top or
            // bottom pulled shut. For example, with a view height of 800, a 600-high image at top
            // 50 gets dy = 100 - 50 = 50, and a 1200-high image at top 30 gets dy = -30.
            if (before.height() <= vh) {
                dy = (vh - before.height()) / 2 - before.top;
            } else if (before.top > 0) {
                dy = -before.top;
            } else if (before.bottom < vh) {
                dy = vh - before.bottom;
            }
            if (before.width() <= vw) {
                dx = (vw - before.width()) / 2 - before.left;
            } else if (before.left > 0) {
                dx = -before.left;
            } else if (before.right < vw) {
                dx = vw - before.right;
            } else {
                // moved is true only when the image is wider than the view and still covers it on
                // both sides. A pan that pushed past an edge is pulled back above and reports
                // false.
                moved = true;
            }
            // The correction is posted onto suppMatrix, so the clamped position carries into the
            // next gesture.
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
        return moved;
    }

    public interface OnPhotoTapListener {
        /**
         * 点在图片上，x、y 是点击位置在图片宽高中的比例（0~1）
         */
        void onPhotoTap(View view, float x, float y);

        /**
         * 点在图片外
         */
        void onOutsidePhotoTap();
    }
}
