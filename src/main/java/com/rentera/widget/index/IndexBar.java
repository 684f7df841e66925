/*
 * Draws a list of labels stacked evenly down its height and turns touches into the label under the
 * finger. Each down or move maps the y position to a clamped slot. When that slot differs from the
 * last one reported, hintListener (set by IndexLayout) is told first, then the public listener.
 * Lifting or cancelling resets the remembered slot, so touching the same label again reports it
 * anew.
 */
package com.rentera.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖排字母索引条：按下/滑动到某个字母时回调 indexChanged
 */
public class IndexBar extends View {

    private final List<String> indexs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexChangeListener listener;
    /** IndexLayout 用来显示中间提示 */
    IndexChangeListener hintListener;
    /**
     * This is the last reported slot, or -1 while no gesture is in progress.
     */
    private int current = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF666666);
    }

    public void setIndexsList(List<String> list) {
        indexs.clear();
        if (list != null) indexs.addAll(list);
        requestLayout();
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is a fixed 24 dp unless the parent forces another. The height takes what the
        // parent's spec offers.
        int w = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private float itemHeight() {
        // Each label gets an equal share of the padded height, e.g. 520 px tall with 10 px padding
        // top and bottom and 26 labels gives 19.23 px. With no labels it returns 0, which makes
        // onTouchEvent ignore touches.
        return indexs.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexs.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexs.size(); i++) {
            float cy = getPaddingTop() + h * i + h / 2f;
            // Subtracting half of ascent + descent centres the glyphs vertically on cy, instead of
            // placing the baseline there.
            canvas.drawText(indexs.get(i), getWidth() / 2f, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        if (h <= 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // For example, y = 100 with padding 10 and h = 19.23 gives 4. A touch above or below
            // the labels is clamped to the first or last index.
            int index = (int) ((event.getY() - getPaddingTop()) / h);
            index = Math.max(0, Math.min(indexs.size() - 1, index));
            if (index != current) {
                current = index;
                if (hintListener != null) hintListener.indexChanged(index, indexs.get(index));
                if (listener != null) listener.indexChanged(index, indexs.get(index));
            }
            return true;
        }
        // Any other action (up, cancel, extra pointers) ends the current selection.
        current = -1;
        if (action == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface IndexChangeListener {
        void indexChanged(int index, String text);
    }
}
