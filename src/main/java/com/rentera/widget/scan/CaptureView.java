/*
 * Draws the scan overlay: a centred square frame with the area around it dimmed, four corner
 * marks, a bar that steps down through the frame, and dots for candidate points passed in by the
 * decoder. Each onDraw recomputes the frame through getFrameRect, so the frame follows the view's
 * current size. Each onDraw also schedules the next redraw of the frame area, so the animation
 * keeps running. addPossibleResultPoint locks the shared point list and uses postInvalidate, so it
 * can be called off the UI thread.
 */
package com.rentera.widget.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码取景框：中间方框外蒙半透明黑色，框内有来回移动的扫描线，并标出识别时找到的定位点
 */
public class CaptureView extends View {

    private static final long FRAME_DELAY = 30L;
    /**
     * Only the newest 20 points are kept; adding a 21st drops the oldest.
     */
    private static final int MAX_POINTS = 20;

    private final Paint mask = new Paint();
    private final Paint corner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint point = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final List<ResultPoint> points = new ArrayList<>();
    private int lineOffset;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(0x99000000);
        corner.setColor(0xFFF77500);
        point.setColor(0xC0FFBD21);
    }

    /** 扫描框在本视图中的位置：居中的正方形，边长为较短边的 65% */
    public Rect getFrameRect() {
        // Before layout the view has zero size, so the screen size stands in. Example: a 1080 by
        // 1920 view gives size 702, left 189 and top 609.
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int h = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        int size = Math.min(w, h) * 65 / 100;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        frame.set(left, top, left + size, top + size);
        // A new Rect is returned, so callers cannot change the cached frame.
        return new Rect(frame);
    }

    /**
     * 标出一个定位点；点的坐标是在识别区域（即扫描框对应的预览区域，旋转 90°）里的位置
     */
    public void addPossibleResultPoint(ResultPoint p) {
        synchronized (points) {
            points.add(p);
            if (points.size() > MAX_POINTS) points.remove(0);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrameRect();
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, f.top, mask);
        canvas.drawRect(0, f.top, f.left, f.bottom, mask);
        canvas.drawRect(f.right, f.top, w, f.bottom, mask);
        canvas.drawRect(0, f.bottom, w, h, mask);

        float d = getResources().getDisplayMetrics().density;
        int len = (int) (18 * d), th = (int) (3 * d);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + th, corner);
        canvas.drawRect(f.left, f.top, f.left + th, f.top + len, corner);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + th, corner);
        canvas.drawRect(f.right - th, f.top, f.right, f.top + len, corner);
        canvas.drawRect(f.left, f.bottom - th, f.left + len, f.bottom, corner);
        canvas.drawRect(f.left, f.bottom - len, f.left + th, f.bottom, corner);
        canvas.drawRect(f.right - len, f.bottom - th, f.right, f.bottom, corner);
        canvas.drawRect(f.right - th, f.bottom - len, f.right, f.bottom, corner);

        // The bar moves 3 dp per frame and wraps to the top at the frame height; the max of 1
        // avoids a zero divisor when the frame is empty. At density 3 a 702 px frame gives 9 px
        // steps.
        lineOffset = (lineOffset + (int) (3 * d)) % Math.max(1, f.height());
        canvas.drawRect(f.left + th, f.top + lineOffset, f.right - th, f.top + lineOffset + 2 * d, corner);

        synchronized (points) {
            for (ResultPoint p : points) {
                // Points are in the rotated decode area: a point's y runs leftward from the
                // frame's right edge and its x runs down from the top. Points that land outside
                // the frame are not drawn.
                float x = f.right - p.getY();
                float y = f.top + p.getX();
                if (f.contains((int) x, (int) y)) canvas.drawCircle(x, y, 3 * d, point);
            }
        }
        // Only the frame area is invalidated, because the dimmed border and corners do not change
        // between frames.
        postInvalidateDelayed(FRAME_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
