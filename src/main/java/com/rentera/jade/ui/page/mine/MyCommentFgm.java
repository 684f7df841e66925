/*
 * Shows the user's reviews as two swipeable pages under a tab strip: orders still waiting for a
 * review and reviews already written. initTab builds the tabs, creates both child pages in tab
 * order, hands them to a pager adapter and links the tabs to the pager. It records the selected
 * page in index and moves pager and tabs to it at the end. Tab text is restyled as tabs gain or
 * lose selection.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCommentFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private MyCommentToEvaluateChildFgm one;
    private MyCommentHaveEvaluateChildFgm two;
    /**
     * Position of the page last selected in the pager. It is 0 until a page is selected, and
     * initTab moves both pager and tab strip to it, so a second InitView on the same instance
     * reopens the last page.
     */
    private int index;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void InitView() {
        setTitle("我的评价", "", true);
        showInit();
    }

    private void showInit() {
        initTab();
    }

    private void initTab() {
        addTabTitle();
        one = new MyCommentToEvaluateChildFgm();
        two = new MyCommentHaveEvaluateChildFgm();
        // Cleared first so the list holds exactly the two children in tab order: position 0 is the
        // pending list and position 1 the reviewed list.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        BaseFragmentPageAdapter pageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(pageAdapter);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called again because setupWithViewPager rebuilds the tabs from the adapter, which would
        // drop the custom titles and first-tab styling set by the earlier call.
        addTabTitle();
        // A selected tab's text takes TabLayout_Normal_1 and an unselected tab's text takes
        // TabLayout_Normal_2. The loops scan the tab view's children because the title TextView is
        // one of them.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView view1 = tab.view;
                for (int i = 0; i < view1.getChildCount(); i++) {
                    View v = view1.getChildAt(i);
                    if (v instanceof TextView)
                        ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView view2 = tab.view;
                for (int i = 0; i < view2.getChildCount(); i++) {
                    View v = view2.getChildAt(i);
                    if (v instanceof TextView)
                        ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Uses false so the pager jumps without animation, and the tab indicator is moved to the
        // same position.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0f, true);
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        // Tags 0 and 1 match the pager positions. The first tab is styled as selected here because
        // it starts selected, and the selection listener is only registered after this call.
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("待评价");
        TabLayout.TabView view1 = tab.view;
        for (int i = 0; i < view1.getChildCount(); i++) {
            View v = view1.getChildAt(i);
            if (v instanceof TextView)
                ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("已评价"));
    }
}
