/*
 * Builds a full-screen viewer in code: a black FrameLayout holding a ViewPager of zoomable
 * PhotoViews and a bottom index label. onCreateView reloads the entity list from the arguments
 * each time, clamps the start position, and wires page changes both to the label and to an
 * optional outside listener. The adapter creates one PhotoView per page and loads its file path
 * with Glide tied to this fragment. On a long press it posts an EventLongClickBody carrying that
 * page's entity.
 */
package com.cn.ql.photo.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.model.MediaFolder;
import com.cn.ql.photo.widget.photoview.PhotoView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右翻页，每页一张可缩放的图片，底部显示 "当前/总数"。
 * 参数：Bundle 里 "data" 为 MediaFolder（Serializable），"position" 为起始下标。
 * 长按图片时通过 EventBus 发出 EventLongClickBody。
 */
public class BigImageFragment extends Fragment {

    /**
     * Read by the adapter. It is cleared and refilled whenever the view is created, so it mirrors
     * the current arguments.
     */
    private final List<MediaEntity> list = new ArrayList<>();
    /**
     * Optional and may be set at any time. Each forwarding callback checks it for null.
     */
    private BigOnPageChangeListener bigOnPageChangeListener;
    private TextView textIndex;

    public BigImageFragment() {
    }

    public void setBigOnPageChangeListener(BigOnPageChangeListener listener) {
        this.bigOnPageChangeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int position = 0;
        // Cleared first because onCreateView can run again on the same instance, such as when
        // returning from the back stack, which would otherwise duplicate pages.
        list.clear();
        Bundle args = getArguments();
        if (args != null) {
            // A missing position key reads as 0.
            position = args.getInt("position");
            Object data = args.getSerializable("data");
            if (data instanceof MediaFolder && ((MediaFolder) data).getImages() != null) {
                list.addAll(((MediaFolder) data).getImages());
            }
        }
        // An out-of-range start index, such as 5 for a three-image folder, falls back to the first
        // page. With an empty list it stays 0.
        if (position < 0 || position >= list.size()) {
            position = 0;
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(inflater.getContext());
        // ViewPager needs a view id to save and restore its state. Since this view is built in
        // code, generateViewId supplies a unique one.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textIndex = new TextView(inflater.getContext());
        textIndex.setTextColor(Color.WHITE);
        // 16 dp converted to pixels, so 48 px at density 3.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textIndex.setPadding(padding, padding, padding, padding);
        root.addView(textIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bigOnPageChangeListener != null) {
                    bigOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showIndex(position);
                if (bigOnPageChangeListener != null) {
                    bigOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bigOnPageChangeListener != null) {
                    bigOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // showIndex is called right after because moving to the page already shown, such as 0,
        // fires no onPageSelected.
        pager.setCurrentItem(position, false);
        showIndex(position);
        return root;
    }

    /**
     * Position 0 of 5 shows 1/5. A single image or an empty list shows an empty label.
     */
    private void showIndex(int position) {
        //只有一张时不显示
        textIndex.setText(list.size() > 1 ? (position + 1) + "/" + list.size() : "");
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The entity is captured as final, so the long-click handler posts this page's item no
            // matter which pages are created later.
            final MediaEntity entity = list.get(position);
            PhotoView image = new PhotoView(container.getContext());
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide is scoped to the fragment, so loads follow its lifecycle.
            Glide.with(BigImageFragment.this).load(entity.getLocalPath()).into(image);
            image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EventLongClickBody body = new EventLongClickBody();
                    body.mediaEntity = entity;
                    EventBus.getDefault().post(body);
                    // Returning true consumes the long press.
                    return true;
                }
            });
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the PhotoView that instantiateItem returned. isViewFromObject relies on the
            // page object being that same view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
