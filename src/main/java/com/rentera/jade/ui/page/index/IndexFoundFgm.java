/*
 * Hosts a home screen with a banner, a notice line and four tabbed child lists, all fed from one
 * index-data response. That data arrives either as an IndexDataEvent carrying JSON or as the
 * yhldata network reply routed through onNetSuccess. Both go through showYhlData, which fills the
 * banner and notice here and hands the same IndexData to every child. Pull-to-refresh and
 * load-more go to whichever child the ViewPager last reported as selected, tracked in index.
 * initTab must run before any refresh, load or data arrival, because those paths use the child
 * fields it creates.
 */
package com.rentera.jade.ui.page.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.banner.Banner;
import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoader;
import com.rentera.frame.tool.event.IndexDataEvent;
import com.rentera.frame.tool.event.ToTop;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.BannerBean;
import com.rentera.jade.bean.DynamicCategories;
import com.rentera.jade.bean.IndexData;
import com.rentera.jade.bean.Notice;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFoundFgm extends BaseControllerFragment {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.text_notice)
    TextView text_notice;

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Each child is told its list kind through a "type" argument of 0 to 3. The fields stay null
     * until initTab runs, and refresh, load and showYhlData call into them directly.
     */
    private IndexFoundChildFgm one,two,three,four;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Page position last reported by onPageSelected. It starts at 0, matching setCurrentItem(0) in
     * initTab, and picks which child receives refresh and load.
     */
    private int index;

    @Override
    public void InitView() {
        // The child fragments are created here before anything else, since refresh and load below
        // reach them through the one to four fields.
        initTab();
        InitRefreshLayout();
    }

    /**
     * Moves the collapsing app bar to a fixed offset by writing the AppBarLayout.Behavior offset
     * directly. It skips the write when that offset is already set, and does nothing if the layout
     * params carry another kind of behavior.
     */
    private void toTop(){
        CoordinatorLayout.LayoutParams clp = (CoordinatorLayout.LayoutParams) app_bar_layout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = clp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != -618) {
                appBarLayoutBehavior.setTopAndBottomOffset(-618);
            }
        }
    }

    /**
     * Configures and starts the banner from the server list. Each item's fileUrl goes through
     * Result.getImage and loads with a placeholder. A click passes the item's redirectUrl to
     * WebViewUtils.startExplorer only when its genre is 1; any other genre does nothing.
     */
    private void showBanner(List<BannerBean> list){
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                BannerBean data = (BannerBean) o;
                String src = data.fileUrl;
                GlideImage.INSTANCE.loadImage(act, Result.getImage(src), imageView,R.drawable.place_holder);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is used as an index into the same list handed to setImages
                // below.
                BannerBean bean = list.get(position);
                if (bean != null){
                    int genre = bean.genre;
                    if (genre == 1) {
                        WebViewUtils.startExplorer(act,bean.redirectUrl);
                    }
                }
            }
        });
        // The loader and listener are installed before setImages and start, so the slides are
        // drawn and handled through them.
        banner.setDelayTime(4000);
        banner.setImages(list);
        banner.start();
    }

    /**
     * Builds four IndexFoundChildFgm pages with type 0, 1, 2 and 3 in that order and links the
     * TabLayout to the ViewPager. fragmentList is cleared first, so a repeated call does not stack
     * a second set of pages onto the adapter.
     */
    private void initTab(){
        fragmentList.clear();
        one = new IndexFoundChildFgm();
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        one.setArguments(bundle);
        two = new IndexFoundChildFgm();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",1);
        two.setArguments(bundle2);
        three = new IndexFoundChildFgm();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",2);
        three.setArguments(bundle3);
        four = new IndexFoundChildFgm();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type",3);
        four.setArguments(bundle4);
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);
        addTabTitle();
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        BaseFragmentPageAdapter fragmentPageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(),fragmentList);
        view_pager.setAdapter(fragmentPageAdapter);
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the settled selection is recorded, and it decides which child refresh and
                // load are forwarded to.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager repopulates the tabs from the adapter. This second call replaces them
        // with the four custom titles tagged 0 to 3. Tab position still maps to page position.
        addTabTitle();
        // Restyles a tab's TextView children: TabLayout_Normal_1 when the tab is selected and
        // TabLayout_Normal_2 when it is unselected.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup tabView = (ViewGroup)tab.view;
                int tabsCount = tabView.getChildCount();
                for (int i = 0; i < tabsCount; i++) {
                    View child = tabView.getChildAt(i);
                    if (child instanceof TextView) {
                        ((TextView)child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup tabView = (ViewGroup)tab.view;
                int tabsCount = tabView.getChildCount();
                for (int i = 0; i < tabsCount; i++) {
                    View child = tabView.getChildAt(i);
                    if (child instanceof TextView) {
                        ((TextView)child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens on the first page and puts the indicator at position 0, in line with index's
        // initial value of 0.
        view_pager.setCurrentItem(0,false);
        tab_layout.setScrollPosition(0,0.0f,true);
    }

    /**
     * Replaces all tabs with four titled tabs tagged 0 to 3. Only the first gets
     * TabLayout_Normal_1 up front, since it is the one selected at start. The others keep their
     * default look until the selection listener restyles them.
     */
    private void addTabTitle(){
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("综合");
        ViewGroup tabView = (ViewGroup)tab.view;
        int tabsCount = tabView.getChildCount();
        for (int i = 0; i < tabsCount; i++) {
            View child = tabView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView)child).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("最新"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("附近"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("关注"));
    }

    /**
     * EventBus delivers this on the main thread, so the views can be updated directly. An empty
     * payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IndexDataEvent event){
        String json = event.getValue();
        if (!StringUtils.isEmpty(json)){
            showYhlData(json);
        }
    }

    /**
     * Re-requests the index data, whose reply reaches onNetSuccess, and forwards the refresh to
     * the child at index. An index outside 0 to 3 forwards nothing.
     */
    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        yhldata();
        switch (index){
            case 0:
                one.refresh(refreshLayout);
                break;
            case 1:
                two.refresh(refreshLayout);
                break;
            case 2:
                three.refresh(refreshLayout);
                break;
            case 3:
                four.refresh(refreshLayout);
                break;
        }
    }

    /**
     * Load-more goes only to the selected child; the index data is not requested again.
     */
    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        switch (index){
            case 0:
                one.load(refreshLayout);
                break;
            case 1:
                two.load(refreshLayout);
                break;
            case 2:
                three.load(refreshLayout);
                break;
            case 3:
                four.load(refreshLayout);
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Sends the request with an empty parameter map; the reply is handled in onNetSuccess under
     * UrlId.yhldata.
     */
    private void yhldata(){
        HashMap<String, String> data = new HashMap<>();
        getHttpTool().getCommon().yhldata(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToTop event){

    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean result, boolean ok) {
        super.onNetSuccess(code, data, json, result, ok);
        // Codes other than yhldata get only the handling done by super.
        switch (code){
            case UrlId.yhldata:
                showYhlData(json);
                break;
        }
    }

    /**
     * Parses the JSON into DataBean<IndexData>. If the bean or its data is null, nothing changes.
     * Otherwise the header is redrawn and all four children receive the same IndexData, including
     * those not on screen.
     */
    private void showYhlData(String json){
        DataBean<IndexData>  bean = getBean(json, DataBean.class, IndexData.class);
        if (bean != null){
            IndexData indexData = bean.data;
            if (indexData != null){
                showIndexData(indexData);
                one.setIndexData(indexData);
                two.setIndexData(indexData);
                three.setIndexData(indexData);
                four.setIndexData(indexData);
            }
        }
    }

    /**
     * A null banner list leaves the current banner as it is, and a null notice keeps the previous
     * notice text. notice.value passes through getStr before it is appended to a fixed label.
     */
    private void showIndexData(IndexData indexData){
        List<BannerBean> bannerList = indexData.banners;
        List<DynamicCategories> menuList = indexData.dynamicCategories;
        if (bannerList != null){
            showBanner(bannerList);
        }
        Notice notice = indexData.notice;
        if (notice != null){
            text_notice.setText("公告:"+getStr(notice.value));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_index_found;
    }
}
