// Stand-in for the wheelview library's WheelView (com.pl.wheelview), which is not served: a
// vertical list of text rows with the selected row in the middle. Dragging moves the selection
// row by row (reporting selecting), lifting the finger reports endSelect; a tap on a row above or
// below the middle selects it.
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one selected index and draws itemNumber/2 rows on each side of it with no scroll offset,
 * so the text jumps a whole row at a time. A drag turns the distance from the touch-down point
 * into whole rows of itemHeight, wrapping when cyclic and otherwise stopping at the first or last
 * row. endSelect fires only when the row at lift or cancel differs from the row at touch-down.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private final List<String> data = new ArrayList<>();
    private int selected = -1;
    private int itemNumber = 5;
    private boolean cyclic;
    private OnSelectListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final int touchSlop;

    private float downY;
    private int downSelected;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = textSize * 2.4f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the rows; the first row becomes the selected one. */
    public void setData(ArrayList<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = data.isEmpty() ? -1 : 0;
        requestLayout();
        invalidate();
    }

    /** Replaces the rows and keeps the selected row where it still exists, else the first. */
    public void refreshData(ArrayList<String> list) {
        int old = selected;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selected = data.isEmpty() ? -1 : (old >= 0 && old < data.size() ? old : 0);
        invalidate();
    }

    /** Selects a row without reporting it; an index outside the rows is ignored. */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = Math.max(1, itemNumber);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** The selected row, or -1 while there are no rows. */
    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * itemNumber) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (selected < 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = itemNumber / 2;
        for (int i = -half; i <= half; i++) {
            int index = rowAt(selected + i);
            if (index < 0) {
                continue;
            }
            textPaint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
            canvas.drawText(data.get(index), centerX, centerY + i * itemHeight + baseline, textPaint);
        }
    }

    /** The row for a position that may be outside the rows: wrapped when cyclic, else -1. */
    private int rowAt(int position) {
        int size = data.size();
        if (size == 0) {
            return -1;
        }
        if (cyclic) {
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    private int clampRow(int position) {
        int row = rowAt(position);
        if (row >= 0) {
            return row;
        }
        return position < 0 ? 0 : data.size() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int row = clampRow(downSelected - Math.round(dy / itemHeight));
                    if (row != selected) {
                        selected = row;
                        invalidate();
                        if (listener != null) {
                            listener.selecting(selected, data.get(selected));
                        }
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // a tap: the row under the finger
                    int offset = (int) Math.floor((event.getY() - (getHeight() / 2f - itemHeight / 2)) / itemHeight);
                    int row = rowAt(selected + offset);
                    if (row >= 0 && row != selected) {
                        selected = row;
                        invalidate();
                    }
                    performClick();
                }
                if (selected != downSelected && listener != null) {
                    listener.endSelect(selected, data.get(selected));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (selected != downSelected && listener != null) {
                    listener.endSelect(selected, data.get(selected));
                }
                return true;
            default:
                return true;
        }
    }
}
