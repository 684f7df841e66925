/*
 * Lays out its first child at full width and every other visible child to its right. It reveals
 * the others by scrolling its own content horizontally between 0 and their total width. Finger
 * drags go through scrollByClamped; animated settling goes through open and close, driven by an
 * OverScroller from computeScroll. The nested OnSwipeItemTouchListener, added to a RecyclerView,
 * finds the touched row, tracks at most one open row, and feeds drags and releases into those
 * methods. Detaching resets the scroll, so a recycled row comes back closed.
 */
package com.rentera.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 左滑出菜单的列表项：第一个子视图是内容（占满宽度），其余子视图是菜单，依次排在内容右边。
 * 在 RecyclerView 上加 OnSwipeItemTouchListener 才能滑动。
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Animates settling moves. Its position is applied to the scroll in computeScroll on each
     * frame.
     */
    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /** 菜单总宽度 */
    int getMenuWidth() {
        // Sums the measured widths of children after the first that are not GONE. It is 0 before a
        // measure pass or when there are no menu children.
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) w += child.getMeasuredWidth();
        }
        return w;
    }

    boolean isOpen() {
        // Any scroll to the right counts as open, including a row that is only partly dragged.
        return getScrollX() > 0;
    }

    void scrollByClamped(int dx) {
        // The result is clamped to the range 0 to menu width. For example, with scroll 150 and a
        // 160 px menu, dx 30 gives 160 and dx -200 gives 0.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    void smoothTo(int x) {
        scroller.abortAnimation();
        // The animation starts from the view's current scroll, so a new target replaces any
        // running one. The 200 ms move is advanced by computeScroll on later frames.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        // This triggers the redraw that calls computeScroll. Without it the animation would never
        // start.
        postInvalidateOnAnimation();
    }

    void open() {
        smoothTo(getMenuWidth());
    }

    void close() {
        smoothTo(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.abortAnimation();
        // Stops any running animation and jumps straight to the closed position.
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to exactly the row's width, and the row's height follows the
            // content.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A menu child with a fixed pixel width gets exactly that width; wrap or match
            // children may use up to the full width. Every menu child is forced to the content's
            // height.
            int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(ws, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children sit side by side from x = 0. With 360 px of content and two 80 px menu
            // buttons, the menu spans 360 to 520, and opening scrolls to 160.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Keeps the scroll in range when the menu shrank while the row was open, e.g. because a
        // button was hidden.
        if (getScrollX() > getMenuWidth()) scrollTo(getMenuWidth(), 0);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 给 RecyclerView 用：横向滑动列表项时拖出/收起菜单，同一时间只开一个；点到其它位置收起已打开的
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The minimum horizontal travel before a move counts as a swipe rather than a tap or a
         * vertical scroll.
         */
        private final int touchSlop;
        /**
         * The row under the current gesture's down event, or null when the gesture began outside
         * any SwipeItemLayout.
         */
        private SwipeItemLayout touched;
        /**
         * The single row left open, cleared when it closes.
         */
        private SwipeItemLayout opened;
        /**
         * downX and downY stay fixed at the down event for the slop checks. lastX advances with
         * each handled move to give per-event deltas.
         */
        private float downX, downY, lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down outside the open row closes it and intercepts the whole gesture. The
                    // rest of that gesture then reaches only onTouchEvent, where nothing is
                    // dragging, so the touch neither clicks nor scrolls the list.
                    if (opened != null && opened != touched) {
                        opened.close();
                        opened = null;
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (touched == null) return false;
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // A drag starts when horizontal travel passes the slop and exceeds vertical
                    // travel, e.g. dx 20 and dy 5 with a slop of 16. Moves that are mostly
                    // vertical stay with the list's scrolling.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // lastX restarts here, so the first drag step doesn't include the slop
                        // distance already travelled.
                        lastX = e.getX();
                        // Stops the RecyclerView's parent from taking over the gesture while the
                        // row is dragged. Returning true then routes later events to onTouchEvent.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                    // UP arrives here only when no drag intercepted the gesture, i.e. a tap. A tap
                    // on the open row always clears opened.
                    if (touched != null && touched == opened) {
                        final SwipeItemLayout item = touched;
                        opened = null;
                        // 点击打开项的内容区域：只收起，不触发点击
                        if (downX < item.getWidth() - item.getMenuWidth()) {
                            item.close();
                            // Intercepting on UP cancels the touch for the children, so the
                            // content's pending click does not run.
                            return true;
                        }
                        // 点击菜单：菜单先处理点击，再收起
                        item.post(new Runnable() {
                            @Override
                            public void run() {
                                item.close();
                            }
                        });
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Events reach this method only after onInterceptTouchEvent has returned true.
            if (touched == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        // Moving the finger left gives a positive delta and opens the row further;
                        // moving it right closes it.
                        touched.scrollByClamped((int) (lastX - e.getX()));
                        lastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // The row settles by half the menu width. With a 160 px menu, release at
                        // 81 px opens fully and release at 80 px closes.
                        if (touched.getScrollX() > touched.getMenuWidth() / 2) {
                            touched.open();
                            // Any other open row was already closed at this gesture's down, so
                            // opened never refers to more than one row.
                            opened = touched;
                        } else {
                            touched.close();
                            if (opened == touched) opened = null;
                        }
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
