/*
 * A carousel that stacks a pager of pages under a row of dot indicators. Callers set the list, a
 * loader and options, then call start. start builds one view per item, installs the adapter and
 * dots, and begins auto-play. Auto-play is a single Runnable reposted on the main-thread Handler;
 * touches and window attach or detach pause or resume it, guided by the playing flag.
 */
package com.rentera.frame.tool.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoaderInterface;
import com.rentera.frame.tool.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setImages + setImageLoader 后 start()，自动翻页，底部圆点指示
 */
public class Banner extends FrameLayout {

    /** 指示器位置 */
    public static final int INDICATOR_LEFT = 5;
    /**
     * setIndicatorGravity tests only LEFT and RIGHT, so any other value, CENTER included, centres
     * the dots.
     */
    public static final int INDICATOR_CENTER = 6;
    public static final int INDICATOR_RIGHT = 7;

    private final BannerViewPager<Object, RecyclerView.ViewHolder> viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    /**
     * One view per item, built by start; the adapter, the dots and the auto-play task all take
     * their count from this list.
     */
    private final List<View> imageViews = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 3000;
    /**
     * Set by startAutoPlay and cleared by stopAutoPlay. A touch down cancels the timer without
     * clearing it, so release and reattachment can restart it.
     */
    private boolean playing;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // Wraps after the last page: with 4 pages, item 3 goes to (3 + 1) % 4 = 0. The
                // task reposts itself until removed.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager<>(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Keeps the dots in step with both swipes and auto-play moves.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** 自动翻页间隔(ms) */
    public Banner setDelayTime(int delayTime) {
        // Zero or a negative delay keeps startAutoPlay from scheduling the task.
        this.delayTime = delayTime;
        return this;
    }

    /** INDICATOR_LEFT / INDICATOR_CENTER / INDICATOR_RIGHT */
    public Banner setIndicatorGravity(int type) {
        int horizontal = type == INDICATOR_LEFT ? Gravity.START
                : type == INDICATOR_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        return this;
    }

    /**
     * 按当前设置生成页面并开始自动翻页，设置全部调用完后调用
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        // Stopping first keeps an earlier run's task from firing while the pages are rebuilt.
        stopAutoPlay();
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            // Without a loader, or when it returns null, a plain ImageView is used. A
            // non-ImageView from the loader keeps its own scaling.
            View view = imageLoader != null ? imageLoader.createImageView(getContext(), i) : null;
            if (view == null) view = new ImageView(getContext());
            if (view instanceof ImageView) ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), view);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            imageViews.add(view);
        }
        viewPager.setAdapter(new BannerAdapter());
        initDots();
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        // Needs at least two pages and a positive delay, so an empty list or a single page never
        // scrolls.
        if (imageViews.size() > 1 && delayTime > 0) {
            playing = true;
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down cancels the pending flip. Release or cancel restarts the full delay, but
        // only while auto-play is on.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(task);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the callback is removed; playing stays set, so onAttachedToWindow can resume
        // auto-play.
        handler.removeCallbacks(task);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayTime);
        }
    }

    private void initDots() {
        indicator.removeAllViews();
        if (imageViews.size() <= 1) return;
        int size = dp(6);
        for (int i = 0; i < imageViews.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval: opaque white for the selected index, partly transparent
            // white otherwise. A position matching no dot leaves all of them unselected.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Serves the prebuilt views directly, so pages are only attached and detached, never
     * recreated.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = imageViews.get(position);
            // A view still held by an earlier container is removed from it first, because a view
            // can have only one parent.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
