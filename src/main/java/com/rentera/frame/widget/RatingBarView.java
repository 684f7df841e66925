/*
 * Draws five stars in a row, fills the first index of them, and can turn touches into a rating.
 * setStartIndex clamps and stores the count and redraws. onMeasure sizes the view from a 16dp
 * star, and onDraw builds each star as a ten-point path. onTouchEvent maps the touch x position to
 * a star number, but only when a listener is set and the view is enabled.
 */
package com.rentera.frame.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：setStartIndex 显示分数（0~5 颗实心星）；设了 OnRatingListener 后可点击/滑动打分
 */
public class RatingBarView extends View {

    private static final int COUNT = 5;
    /**
     * ARGB colors for filled and empty stars.
     */
    private static final int COLOR_ON = 0xFFFFB300;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int index;
    private OnRatingListener listener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /** 显示的星数 */
    public void setStartIndex(int index) {
        // Clamped to 0..5: -2 shows no filled stars, 9 shows five.
        this.index = Math.max(0, Math.min(COUNT, index));
        invalidate();
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default star height is 16dp, and the width gives five stars plus four gaps of a
        // third of a star. Example at density 2 with no padding: 32 tall and 32*5 + 10*4 = 200
        // wide.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = h - getPaddingTop() - getPaddingBottom();
        int w = resolveSize(starSize * COUNT + starSize / 3 * (COUNT - 1) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
        // Each star fits a square whose side is the smaller of the height and one fifth of the
        // width, centred in its slot.
        float size = Math.min(h, step);
        float r = size / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + step * i + step / 2f;
            float cy = getPaddingTop() + h / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Points go every 36 degrees starting straight up, alternating between outer
                // radius r and inner radius 0.4r.
                double a = Math.PI / 5 * p - Math.PI / 2;
                float radius = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (radius * Math.cos(a));
                float y = cy + (float) (radius * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(i < index ? COLOR_ON : COLOR_OFF);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar is display-only.
        if (listener == null || !isEnabled()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
            // Example: 200 wide with no padding gives a step of 40, so x = 95 gives 2 + 1 = 3
            // stars. Touches left or right of the stars clamp to 1 or 5.
            int value = step <= 0 ? 0 : (int) ((event.getX() - getPaddingLeft()) / step) + 1;
            value = Math.max(1, Math.min(COUNT, value));
            // The listener fires only on a change, so dragging within one star or tapping the
            // current rating reports nothing.
            if (value != index) {
                setStartIndex(value);
                listener.onRating(this, value);
            }
            // Lets click listeners and accessibility services see the tap.
            if (action == MotionEvent.ACTION_UP) performClick();
            return true;
        }
        // Other actions, such as cancel, are consumed as well.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnRatingListener {
        /**
         * @param position 选中的星数 1~5
         */
        void onRating(Object sender, int position);
    }
}
