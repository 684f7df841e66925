/*
 * Popup version of the four-tab pager. show builds a bottom-animated popup, then looks up the tab
 * layout and pager inside it and fills them with four IndexFoundChildFgm pages. Tabs get fixed
 * titles, the selected tab's text is restyled, and the last selected page is tracked in index. The
 * context must be a FragmentActivity, because its support fragment manager hosts the pages.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.index.IndexFoundChildFgm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingWindowPop {

    private ViewPager view_pager;
    private TabLayout tab_layout;


    private List<Fragment> fragmentList = new ArrayList<>();
    private IndexFoundChildFgm one, two, three, four;


    private Context mContext;
    public int type;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;
    private FragmentActivity activity;

    public View show(Context context, View anchor, ViewClick viewClick) {
        this.mContext = context;
        // Throws ClassCastException if the context is not a FragmentActivity.
        activity = (FragmentActivity) context;
        this.viewClick = viewClick;
        // Dismisses a popup left by an earlier show before building a new one.
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_shopping_window);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, anchor);
        view = builder.getView();
        ClickView();
        return view;
    }


    private void ClickView() {
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);
        // Views are looked up only after builder.show has inflated the layout, so this must follow
        // getView.
        initTab();
    }

    private void initTab() {
        // Cleared so a repeated show does not append pages to the list left from the last show.
        fragmentList.clear();
        one = new IndexFoundChildFgm();
        two = new IndexFoundChildFgm();
        three = new IndexFoundChildFgm();
        four = new IndexFoundChildFgm();


        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);

        addTabTitle();

        // Pages are attached to the activity's fragment manager, not a child manager.
        view_pager.setAdapter(new BaseFragmentPageAdapter(activity.getSupportFragmentManager(), fragmentList));


        //左右滑动切换
        tab_layout.setupWithViewPager(view_pager);

        //监听Viewpager页面的变化
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the four titled tabs replace
        // them here.
        addTabTitle();
        //TabLayout的单个Tab的切换监听
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tab text gets TabLayout_Normal_1. onTabUnselected sets
                // TabLayout_Normal_2 the same way.
                TabLayout.TabView tabView = tab.view;
                final int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    final View childAt2 = tabView.getChildAt(i);
                    if (childAt2 instanceof TextView) {
                        ((TextView) childAt2).setTextAppearance(activity, R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                final int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    final View childAt2 = tabView.getChildAt(i);
                    if (childAt2 instanceof TextView) {
                        ((TextView) childAt2).setTextAppearance(activity, R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Opens on page 0 without animation and places the indicator under the first tab.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);

    }

    private int index;

    private void addTabTitle() {
        tab_layout.removeAllTabs();

        TabLayout.Tab tab = tab_layout.newTab();
        tab.setTag(0);// 记录下当前tab的index
        tab.setText("一口价");

        // The first tab is added already selected, before any selection listener exists, so its
        // selected style is applied here directly.
        final TabLayout.TabView tabView = tab.view;
        final int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            final View childAt2 = tabView.getChildAt(i);
            if (childAt2 instanceof TextView) {
                ((TextView) childAt2).setTextAppearance(activity, R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);

        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("秒杀"));

        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("拍卖"));

        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("暗拍"));

    }


    public interface ViewClick {
        void onViewClick(View v);
    }
}
