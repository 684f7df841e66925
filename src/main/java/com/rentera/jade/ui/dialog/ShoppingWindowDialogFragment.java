/*
 * Bottom-aligned, full-screen dialog holding four pager pages, one per tab, each a
 * ShoppingWindowChildFgm given its index plus the channelId and role read from the arguments.
 * onCreateView sets up the window, inflates the layout and binds the views. onActivityCreated runs
 * after it, reads the arguments and builds the pager and tabs. Tab text is restyled on selection
 * changes, and tapping layout_parent dismisses the dialog.
 */
package com.rentera.jade.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ql.camera.util.ScreenUtils;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.live.ShoppingWindowChildFgm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingWindowDialogFragment extends DialogFragment {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Bound through ButterKnife in onCreateView; the switch only reacts to layout_parent.
     */
    @OnClick(R.id.layout_parent)
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_parent:
                dismiss();
                break;
        }
    }

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Each of these is created fresh on every initTab.
     */
    private ShoppingWindowChildFgm one, two, three, four;
    private Window window;
    private int channelId, source, role;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run first. The title feature has to be requested before the dialog gets its
        // content, and the window it stores is used just below.
        InitSetting();

        // The content view is passed as parent only so the layout's params resolve. attachToRoot
        // is false because the view is returned to the fragment instead.
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.p_shopping_window, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(0));// 需要设置这个才能设置宽高
        // Stretches the window to the full screen width and height.
        window.setLayout(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()));
        ButterKnife.bind(this, v);
        return v;
    }

    private void InitSetting() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉titleBar
        window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);// 底部显示
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments must be non-null, and any missing key reads as 0.
        Bundle bundle = getArguments();
        channelId = bundle.getInt("channelId");
        source = bundle.getInt("source");
        role = bundle.getInt("role");

        // Runs here because it needs both the views bound in onCreateView and the values just
        // read.
        initTab();
    }

    private void initTab() {
        fragmentList.clear();
        one = new ShoppingWindowChildFgm();
        // Page indices 0 to 3 follow the same order as the tab tags and titles added in
        // addTabTitle.
        one.setBundle(0, channelId, role);

        two = new ShoppingWindowChildFgm();
        two.setBundle(1, channelId, role);

        three = new ShoppingWindowChildFgm();
        three.setBundle(2, channelId, role);

        four = new ShoppingWindowChildFgm();
        four.setBundle(3, channelId, role);


        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);

        addTabTitle();

        // The child fragment manager keeps the pages nested under this dialog.
        view_pager.setAdapter(new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList));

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

        // setupWithViewPager rebuilds the tabs from the adapter, so the four titled tabs are laid
        // down again after it.
        addTabTitle();
        //TabLayout的单个Tab的切换监听
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView tabView = tab.view;
                // Applies the selected style to each TextView inside the tab. onTabUnselected
                // applies the other style the same way.
                final int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    final View childAt2 = tabView.getChildAt(i);
                    if (childAt2 instanceof TextView) {
                        ((TextView) childAt2).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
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
                        ((TextView) childAt2).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Starts on the first page without animation and moves the indicator to it, also updating
        // which tab text shows as selected.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);

    }

    /**
     * Position of the last selected page, set by the page change listener.
     */
    private int index;

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab();
        tab.setTag(0);// 记录下当前tab的index
        tab.setText("一口价");

        // The first tab is added already selected, before the selection listener exists, so its
        // selected text style is set here by hand.
        final TabLayout.TabView tabView = tab.view;
        final int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            final View childAt2 = tabView.getChildAt(i);
            if (childAt2 instanceof TextView) {
                ((TextView) childAt2).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);

        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("秒杀"));

        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("拍卖"));

        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("暗拍"));

    }
}
