/*
 * Hosts a full-width bottom dialog with five tabbed pages, each a fragment for one kind of
 * live-room activity. onCreateView sets up the window and binds the views. onActivityCreated then
 * builds the pages, hands each the dialog's arguments, its position and the shared textureView,
 * and links the tab strip to the pager. The last selected page is kept in index, so activity
 * results reaching the dialog are forwarded to that page's fragment.
 */
package com.rentera.jade.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ql.camera.util.ScreenUtils;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.tool.BarTool;
import com.rentera.jade.R;
import com.rentera.jade.ui.page.live.initiateactivity.ABiteOfPriceFgm;
import com.rentera.jade.ui.page.live.initiateactivity.DarkPatFgm;
import com.rentera.jade.ui.page.live.initiateactivity.LuckyDrawFgm;
import com.rentera.jade.ui.page.live.initiateactivity.SecondsKillFgm;
import com.rentera.jade.ui.page.live.initiateactivity.TheAuctionFgm;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class InitiateActivityDialogFragment extends DialogFragment {

	@BindView(R.id.tab_layout)
	TabLayout tab_layout;
	@BindView(R.id.view_pager)
	ViewPager view_pager;

	private Window window;
	private Bundle bundle;
	private List<Fragment> fragmentList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This must run before inflating, since it fills window, which the inflate call and the
		// sizing below both use.
		InitSetting();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.p_initiate_activity,
				(ViewGroup) window.findViewById(android.R.id.content), false);

		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Fills the screen width and the screen height minus the status bar; for example,
		// 1080x2340 with an 80-pixel bar gives 1080x2260.
		window.setLayout(ScreenUtils.getScreenWidth(getActivity()),
				ScreenUtils.getScreenHeight(getActivity()) - BarTool.getStatusBarHeight(getActivity()));

		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Tapping the outer layout closes the dialog.
	 */
	@OnClick({R.id.layout_parent})
	public void ViewClick(View v) {
		switch (v.getId()) {
			case R.id.layout_parent:
				this.dismiss();
				break;
		}

	}

	private void InitSetting() {
		//设置无标题
		getDialog().requestWindowFeature(STYLE_NO_TITLE);
		window = getDialog().getWindow();
		window.setGravity(Gravity.BOTTOM);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Arguments are read here, after the views are bound, and all five pages share the same
		// Bundle.
		bundle = getArguments();
		initTab();
	}

	private void initTab() {

		fragmentList.clear();

		one = new ABiteOfPriceFgm();
		one.setBundle(bundle,0);
		two = new SecondsKillFgm();
		two.setBundle(bundle,1);
		three = new TheAuctionFgm();
		three.setBundle(bundle,2);
		four = new DarkPatFgm();
		four.setBundle(bundle,3);
		five = new LuckyDrawFgm();
		five.setBundle(bundle,4);
		// textureView must be assigned before onActivityCreated runs; each page keeps the
		// reference held at this moment and does not see a later assignment.
		one.textureView=textureView;
		two.textureView=textureView;
		three.textureView=textureView;
		four.textureView=textureView;
		five.textureView=textureView;

		// List order fixes page order, and it matches the tab tags 0 to 4 and the setBundle
		// positions.
		fragmentList.add(one);
		fragmentList.add(two);
		fragmentList.add(three);
		fragmentList.add(four);
		fragmentList.add(five);

		addTabTitle();

		BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
		view_pager.setAdapter(adapter);
		tab_layout.setupWithViewPager(view_pager);

		view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only this listener updates index, which onActivityResult uses to pick the
				// receiving page.
				index = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Rebuilds the tab strip after setupWithViewPager so the five fixed titles replace the
		// tabs it created; the tabs stay in pager order, so tab position still equals page index.
		addTabTitle();
		tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				TabLayout.TabView tabView = tab.view;
				int tabChildCount = tabView.getChildCount();
				for (int j = 0; j < tabChildCount; j++) {
					View tabViewChild = tabView.getChildAt(j);
					// 判读是否为文本控件
					if (tabViewChild instanceof TextView) {
						((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TabLayout.TabView tabView = tab.view;
				int tabChildCount = tabView.getChildCount();
				for (int j = 0; j < tabChildCount; j++) {
					View tabViewChild = tabView.getChildAt(j);
					// 判读是否为文本控件
					if (tabViewChild instanceof TextView) {
						((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
					}
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// Starts on the first page without animation and moves the indicator to match, leaving
		// index at 0.
		view_pager.setCurrentItem(0, false);
		tab_layout.setScrollPosition(0, 0f, true);//选中第一个位置
	}

	public TextureView textureView;
	private ABiteOfPriceFgm one;//一口价
	private SecondsKillFgm two;
	private TheAuctionFgm three;
	private DarkPatFgm four;
	private LuckyDrawFgm five;
	/**
	 * Position of the last selected page; it starts at 0 to match the first page shown.
	 */
	private int index=0;

	//添加选项名字
	private void addTabTitle() {
		// Clears existing tabs first so that repeated calls do not duplicate them.
		tab_layout.removeAllTabs();
		// Only the first tab is styled up front, because it is the one shown as selected
		// initially.
		TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("一口价");
		TabLayout.TabView tabView = tab.view;
		int tabChildCount = tabView.getChildCount();
		for (int j = 0; j < tabChildCount; j++) {
			View tabViewChild = tabView.getChildAt(j);
			// 判读是否为文本控件
			if (tabViewChild instanceof TextView) {
				((TextView) tabViewChild).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
			}
		}
		tab_layout.addTab(tab);
		tab_layout.addTab(tab_layout.newTab().setTag(1).setText("秒杀"));
		tab_layout.addTab(tab_layout.newTab().setTag(2).setText("拍卖"));
		tab_layout.addTab(tab_layout.newTab().setTag(3).setText("暗拍"));
		tab_layout.addTab(tab_layout.newTab().setTag(4).setText("抽奖"));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An index outside 0 to 4, or a page not yet created, leaves the result handled by nothing
		// beyond the base call.
		switch (index){
			case 0:
				if(one!=null){
					one.onActivityResult(requestCode,resultCode,data);
				}
				break;
			case 1:
				if(two!=null){
					two.onActivityResult(requestCode,resultCode,data);
				}
				break;
			case 2:
				if(three!=null){
					three.onActivityResult(requestCode,resultCode,data);
				}
				break;
			case 3:
				if(four!=null){
					four.onActivityResult(requestCode,resultCode,data);
				}
				break;
			case 4:
				if(five!=null){
					five.onActivityResult(requestCode,resultCode,data);
				}
				break;
		}

	}
}
