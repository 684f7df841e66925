/*
 * Lays tag labels over an image at positions stored in each TagInfoBean as fractions of this
 * view's size. Every bean added stays in tags, while tagViews holds only the views now shown, so
 * tags can be hidden and rebuilt without losing data. Each tag view carries its bean as its view
 * tag, and onLayout reads it back to place the view. Dragging a movable tag writes new fractions
 * into the bean and requests layout. Its delete button removes both view and bean, then notifies
 * the listener.
 */
package com.rentera.widget.tag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上的标签层：按 TagInfoBean 的比例位置摆放标签（圆点 + 文字）。
 * 可移动的标签能拖动（位置写回 bean），点右侧的 × 删除并回调 DeleteTagListener。
 */
public class TagImageView extends FrameLayout {

    /**
     * All beans added, whether shown or not; showTag rebuilds the views from this list.
     */
    private final List<TagInfoBean> tags = new ArrayList<>();
    /**
     * Views currently attached; their count is what getTagNumber reports.
     */
    private final List<View> tagViews = new ArrayList<>();
    private DeleteTagListener deleteTagListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDeleteTagListener(DeleteTagListener listener) {
        this.deleteTagListener = listener;
    }

    /** 添加并显示一个标签 */
    public void addTag(TagInfoBean bean) {
        if (bean == null) return;
        // A bean added twice is kept twice and gets two views.
        tags.add(bean);
        showOne(bean);
    }

    /** 当前显示的标签个数 */
    public int getTagNumber() {
        return tagViews.size();
    }

    /** 隐藏全部标签（数据保留，showTag 可再显示） */
    public void clearTags() {
        for (View v : tagViews) removeView(v);
        tagViews.clear();
    }

    /** 移除全部标签及其数据 */
    public void removeAllTags() {
        clearTags();
        tags.clear();
    }

    /** 重新显示全部标签 */
    public void showTag() {
        clearTags();
        for (TagInfoBean bean : tags) showOne(bean);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void showOne(final TagInfoBean bean) {
        final LinearLayout tag = new LinearLayout(getContext());
        tag.setOrientation(LinearLayout.HORIZONTAL);
        tag.setGravity(Gravity.CENTER_VERTICAL);
        // onLayout reads the bean back from here to position the view.
        tag.setTag(bean);

        View dot = new View(getContext());
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(0xFFFFFFFF);
        dotBg.setStroke(dp(2), 0x66000000);
        dot.setBackground(dotBg);

        TextView text = new TextView(getContext());
        text.setText(bean.getName());
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(12);
        text.setSingleLine(true);
        text.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable textBg = new GradientDrawable();
        textBg.setColor(0x99000000);
        textBg.setCornerRadius(dp(12));
        text.setBackground(textBg);

        // The dot is 10 dp square, which is why onLayout offsets by 5 dp to centre it on the
        // point.
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(10), dp(10));
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left-facing tags put the dot first, so the dot sits on the point and the text extends
        // right; otherwise the text comes first and extends left.
        if (bean.isLeft()) {
            textLp.leftMargin = dp(4);
            tag.addView(dot, dotLp);
            tag.addView(text, textLp);
        } else {
            textLp.rightMargin = dp(4);
            tag.addView(text, textLp);
            tag.addView(dot, dotLp);
        }
        if (bean.isCanMove()) {
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(0xFFFFFFFF);
            delete.setTextSize(14);
            delete.setPadding(dp(4), 0, dp(4), 0);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(tag);
                    tagViews.remove(tag);
                    // TagInfoBean does not override equals, so this removes the first entry that
                    // is this same object.
                    tags.remove(bean);
                    if (deleteTagListener != null) deleteTagListener.remove(bean.getName(), bean);
                }
            });
            tag.addView(delete);
            // Only movable tags get a delete button and can be dragged.
            tag.setOnTouchListener(new DragListener(bean));
        }
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagViews.add(tag);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left, h = bottom - top;
        for (View v : tagViews) {
            TagInfoBean bean = (TagInfoBean) v.getTag();
            int dotHalf = dp(5);
            // Example: a view of 1000 by 800, a bean at 0.5 and 0.25, dp(5) of 15, and a tag of
            // 300 by 60. A left-facing tag gets l = 485 and t = 170; a right-facing one gets l =
            // 215.
            int x = (int) (bean.getX() * w);
            int y = (int) (bean.getY() * h);
            int l = bean.isLeft() ? x - dotHalf : x - v.getMeasuredWidth() + dotHalf;
            int t = y - v.getMeasuredHeight() / 2;
            // Clamps so the whole tag stays inside this view, even if that moves the dot off the
            // stored point.
            l = Math.max(0, Math.min(w - v.getMeasuredWidth(), l));
            t = Math.max(0, Math.min(h - v.getMeasuredHeight(), t));
            v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
        }
    }

    /** 拖动标签，松手后把圆点位置按比例写回 bean */
    private class DragListener implements OnTouchListener {
        private final TagInfoBean bean;
        /**
         * getContext, getWidth, getHeight, getParent and requestLayout inside this class refer to
         * the enclosing TagImageView, not to the tag view.
         */
        private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        private float downX, downY, startX, startY;
        private boolean moved;

        DragListener(TagInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the tag view itself moves during the
                    // drag, which would shift view-relative positions.
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = (float) bean.getX();
                    startY = (float) bean.getY();
                    moved = false;
                    // Stops ancestors such as scrolling containers from taking over the gesture
                    // until it ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                    // Movements shorter than the touch slop are ignored until the first real move;
                    // after that, every move counts.
                    if (!moved && Math.hypot(dx, dy) < slop) return true;
                    moved = true;
                    if (getWidth() > 0 && getHeight() > 0) {
                        // Pixel movement becomes a fraction of this view's size, added to the
                        // position at touch down and clamped to 0 to 1. Example: 150 px to the
                        // right in a 1000 px wide view adds 0.15.
                        bean.setX(Math.max(0, Math.min(1, startX + dx / getWidth())));
                        bean.setY(Math.max(0, Math.min(1, startY + dy / getHeight())));
                        requestLayout();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return false;
            }
        }
    }

    public interface DeleteTagListener {
        void remove(String name, TagInfoBean info);
    }
}
