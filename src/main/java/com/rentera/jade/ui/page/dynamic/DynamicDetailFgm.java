/*
 * A screen with two swipeable pages, a video page and a picture page, held in a ViewPager that is
 * linked to a TabLayout. InitData copies the incoming arguments into fields, and InitView then
 * uses those fields: it picks the starting page and calls initTab. initTab passes the same
 * argument values on to both child pages and builds the tabs. It then registers the listeners that
 * restyle the header for the page on screen. The back icon closes the screen, and the more icon
 * opens a permissions dialog.
 */
package com.rentera.jade.ui.page.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.CirclePermissionsDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailFgm extends BaseControllerFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.frame_top)
    FrameLayout frame_top;
    @BindView(R.id.image_more)
    ImageView image_more;
    @BindView(R.id.image_title_back)
    ImageView image_title_back;
    /**
     * Fields filled from the arguments Bundle in InitData and copied unchanged into each child
     * page's arguments; type also decides the starting page.
     */
    private int dynamicType;
    private int categoriesId;
    private int type;
    private String firstValue;
    private List<Fragment> fragmentList = new ArrayList<>();
    //当前的viewPager位置
    private int index;
    /**
     * The child pages are kept in fields as well as in fragmentList, and their list order sets
     * their page positions: video is 0 and picture is 1.
     */
    private VideoDynamicDetailFgm videoDynamicDetailFgm;
    private PhotoDynamicDetailFgm photoDynamicDetailFgm;

    @Override
    protected void InitData(Bundle intent) {
        super.InitData(intent);
        dynamicType = intent.getInt("dynamicType");
        type = intent.getInt("type");
        firstValue = intent.getString("data");
        categoriesId = intent.getInt("categoriesId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    public void InitView() {
        // A type of 0 opens on the picture page (index 1); any other type, for example 2, opens on
        // the video page (index 0).
        if (type == 0) {
            index = 1;
        } else {
            index = 0;
        }

        // initTab reads firstValue, type, categoriesId and dynamicType, so InitData must have run
        // before this point.
        initTab();
    }

    /**
     * 点击事件
     *
     * @param view v
     */
    @OnClick({R.id.image_title_back, R.id.image_more})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                //返回
                finish();
                break;
            case R.id.image_more:
                //更多
                CirclePermissionsDialog dialog = new CirclePermissionsDialog();
                dialog.show(act);
                break;
            default:
                break;
        }
    }

    private void initTab() {
        // Clearing first keeps the adapter at exactly two pages, in case initTab runs again.
        fragmentList.clear();
        // Both children get this same Bundle instance, so a later change to it would be seen by
        // both pages.
        Bundle dData = new Bundle();
        dData.putString("data", firstValue);
        dData.putInt("type", type);
        dData.putInt("categoriesId", categoriesId);
        dData.putInt("dynamicType", dynamicType);
        videoDynamicDetailFgm = new VideoDynamicDetailFgm();
        videoDynamicDetailFgm.setArguments(dData);
        photoDynamicDetailFgm = new PhotoDynamicDetailFgm();
        photoDynamicDetailFgm.setArguments(dData);
        fragmentList.add(videoDynamicDetailFgm);
        fragmentList.add(photoDynamicDetailFgm);
        addTabTitle();
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        BaseFragmentPageAdapter mAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which replaces the tabs added
        // just before.
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // The top frame is selected only on the picture page, so any state-based
                // background it uses changes with the page.
                frame_top.setSelected(position == 1);
                // On page 0 (video) the header uses white text and hides the more icon; on page 1
                // (picture) it uses dark text, an orange indicator and shows the more icon.
                if (index == 0) {
                    //跟换tab字体颜色
                    tab_layout.setTabTextColors(
                            getResources().getColor(R.color.white70),
                            getResources().getColor(R.color.white));
                    tab_layout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
                    image_more.setVisibility(View.GONE);
                } else {
                    //跟换tab字体颜色
                    tab_layout.setTabTextColors(
                            getResources().getColor(R.color.color9A9A9A),
                            getResources().getColor(R.color.color343434));
                    tab_layout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorFF8E4E));
                    image_more.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called again after setupWithViewPager so that the final tabs are the two titled, tagged
        // tabs and not the ones built from the adapter.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's label is found by scanning the TabView's children for a TextView; the
                // selected tab gets one text style and the unselected tab another.
                TabLayout.TabView tabView = tab.view;
                int tabCount = tabView.getChildCount();
                for (int i = 0; i < tabCount; i++) {
                    View childAt = tabView.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                int tabCount = tabView.getChildCount();
                for (int i = 0; i < tabCount; i++) {
                    View childAt = tabView.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_3);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The page-change listener is registered before this jump, so opening on page 1 applies
        // that page's header styling.
        view_pager.setCurrentItem(index, false);
        // Moves the tab indicator to the starting page without waiting for a swipe.
        tab_layout.setScrollPosition(index, 0, true);

    }

    private void addTabTitle() {
        // The tabs are removed first, so each call leaves exactly two tabs, tagged 0 and 1.
        tab_layout.removeAllTabs();
        TabLayout.Tab cityTab = tab_layout.newTab().setTag(0).setText("视频");
        TabLayout.TabView cityView = cityTab.view;
        int cityCount = cityView.getChildCount();
        // The first tab is given its style and white text before it is added, to match the video
        // page's white header.
        for (int i = 0; i < cityCount; i++) {
            View childAt = cityView.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                textView.setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        tab_layout.addTab(cityTab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("图片"));
    }

}
