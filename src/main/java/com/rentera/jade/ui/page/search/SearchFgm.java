/*
 * Drives a search screen that has two panels: before a search it shows up to six saved history
 * keys, hot keywords and recommended live channels, and after a search it shows a five-tab pager
 * of result fragments. InitView sets up the tabs, the three lists and the input listeners, while
 * InitLoad sends two network requests whose replies come back through onNetSuccess, picked out by
 * request code. The search icon, the keyboard action and taps on hot or history items all end in
 * toSearch. toSearch saves the keyword to history and hands it to all five result fragments.
 */
package com.rentera.jade.ui.page.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.HotKeyword;
import com.rentera.jade.bean.HotSubject;
import com.rentera.jade.bean.LiveList;
import com.rentera.jade.ui.adapter.SearchHistoryAdapter;
import com.rentera.jade.ui.adapter.SearchHotAdapter;
import com.rentera.jade.ui.adapter.SearchLiveAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.search.index.SearchDynamicFgm;
import com.rentera.jade.ui.page.search.index.SearchGoodsFgm;
import com.rentera.jade.ui.page.search.index.SearchLiveFgm;
import com.rentera.jade.ui.page.search.index.SearchShopIndexFgm;
import com.rentera.jade.ui.page.search.index.SearchUserFgm;
import com.rentera.utils.history.HistoryBean;
import com.rentera.utils.history.HistoryUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFgm extends BaseControllerFragment {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.recycler_view_history)
    RecyclerView recycler_view_history;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recycler_view_hot;
    @BindView(R.id.recycler_view_recommend)
    RecyclerView recycler_view_recommend;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.image_clear_edit)
    ImageView image_clear_edit;
    @BindView(R.id.image_search)
    ImageView image_search;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.image_delete)
    ImageView image_delete;

    /**
     * The five result fragments are kept as fields so that toSearch can push the keyword to each
     * of them and showHotKeyword can give categories to the dynamic one.
     */
    private SearchDynamicFgm searchDynamicFgm;
    private SearchGoodsFgm searchGoodsFgm;
    private SearchShopIndexFgm searchShopIndexFgm;
    private SearchLiveFgm searchLiveFgm;
    private SearchUserFgm searchUserFgm;
    private int index;

    /**
     * Each data list is handed to its adapter when the adapter is created. After that the list is
     * only cleared and refilled in place, followed by notifyDataSetChanged.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<HotSubject> list_hot = new ArrayList<>();
    private List<HistoryBean> list_history = new ArrayList<>();
    private List<LiveList> list_recommend = new ArrayList<>();

    private SearchHistoryAdapter adapter_history;
    private SearchLiveAdapter adapter_recommend;
    private SearchHotAdapter adapter_hot;

    /**
     * Persistent store of past search keys under the name "index_search". saveKey adds to it,
     * getList reads it and clear empties it.
     */
    private HistoryUtils historyUtils;

    @Override
    public int layoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void InitView() {
        // The store must exist before initRecyclerHistory, because that method ends in
        // showHistory(), which reads from it. The input listeners are attached last, once the
        // fragments and adapters they reach are set up.
        historyUtils = new HistoryUtils("index_search");
        initTab();
        initRecyclerHot();
        initRecyclerHistory();
        initRecyclerRecommend();
        showInit();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, including text just cleared, switches back to the history panel and
                // hides the clear icon. Non-empty text only shows the icon, and the results panel
                // appears only when toSearch runs.
                if (StringUtils.isEmpty(getText(edit_text))) {
                    showHistory(true);
                    image_clear_edit.setVisibility(View.GONE);
                } else {
                    image_clear_edit.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search. Returning false lets the editor's
                // default handling still run.
                if (actionId == 3) {
                    hideKeyboard();
                    toSearch();
                }
                return false;
            }
        });
    }

    /**
     * The history and results panels are exclusive: both are hidden first, then exactly one is
     * shown.
     */
    private void showHistory(boolean isHistory) {
        linear_history.setVisibility(View.GONE);
        linear_data.setVisibility(View.GONE);
        if (isHistory) {
            linear_history.setVisibility(View.VISIBLE);
        } else {
            linear_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads history from the store and shows at most the first six entries; with nine stored,
     * entries 0 to 5 appear. A null list counts as empty, and the delete icon shows only when at
     * least one entry is listed.
     */
    private void showHistory() {
        List<HistoryBean> list = historyUtils.getList();
        list_history.clear();
        if (list != null) {
            if (list.size() > 6) {
                list_history.addAll(list.subList(0, 6));
            } else {
                list_history.addAll(list);
            }
        }
        adapter_history.notifyDataSetChanged();
        if (list_history.size() == 0) {
            image_delete.setVisibility(View.GONE);
        } else {
            image_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Persists the key and then reloads the visible history, so a new search appears in the list
     * at once.
     */
    private void saveKey(String key) {
        HistoryBean bean = new HistoryBean();
        bean.text = key;
        historyUtils.saveKey(bean);
        showHistory();
    }

    private void removeAll() {
        historyUtils.clear();
        showHistory();
    }

    /**
     * Single click handler for the four ids that the binding class wires to it.
     */
    @OnClick({R.id.finish, R.id.image_search, R.id.image_clear_edit, R.id.image_delete})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_clear_edit:
                edit_text.setText("");
                showHistory(true);
                break;
            case R.id.finish:
                finish();
                break;
            case R.id.image_delete:
                showDelete();
                break;
            case R.id.image_search:
                toSearch();
                break;
        }
    }

    /**
     * Asks before wiping history. Only the button with id btn2 clears the store and refreshes the
     * list; any other button click does nothing here.
     */
    private void showDelete() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.setText("确定删除所有历史搜索记录？");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    removeAll();
                }
            }
        });
    }

    /**
     * The fragments are added in the same order as the tab tags 0 to 4, so tab n shows
     * fragmentList entry n.
     */
    private void initTab() {
        fragmentList.clear();
        searchDynamicFgm = new SearchDynamicFgm();
        searchGoodsFgm = new SearchGoodsFgm();
        searchShopIndexFgm = new SearchShopIndexFgm();
        searchLiveFgm = new SearchLiveFgm();
        searchUserFgm = new SearchUserFgm();
        fragmentList.add(searchDynamicFgm);
        fragmentList.add(searchGoodsFgm);
        fragmentList.add(searchShopIndexFgm);
        fragmentList.add(searchLiveFgm);
        fragmentList.add(searchUserFgm);

        addTabTitle();
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        // setupWithViewPager links tab selection and page swipes. The later addTabTitle call then
        // removes the tabs it made and adds the five titled tabs in their place.
        tab_layout.setupWithViewPager(view_pager);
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

        addTabTitle();
        // The tab's label TextView sits inside its TabView, so the children are scanned to restyle
        // it. Selected tabs get TabLayout_Normal_1_0 and unselected ones get TabLayout_Normal_4.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView view = tab.view;
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = view.getChildAt(i);
                    if (childView instanceof TextView) {
                        ((TextView) childView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView view = tab.view;
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = view.getChildAt(i);
                    if (childView instanceof TextView) {
                        ((TextView) childView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_4);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens on the first page without animation and moves the tab indicator to position 0 to
        // match.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    /**
     * Adding a tab to an empty TabLayout selects it. Because this runs before the selection
     * listener is registered, tab 0 is given the selected style here directly.
     */
    private void addTabTitle() {
        tab_layout.removeAllTabs();
        TabLayout.Tab tab0 = tab_layout.newTab().setTag(0).setText("动态");
        TabLayout.TabView tab0View = tab0.view;
        int tab0Child = tab0View.getChildCount();
        for (int i = 0; i < tab0Child; i++) {
            View childView = tab0View.getChildAt(i);
            if (childView instanceof TextView) {
                ((TextView) childView).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
            }
        }
        tab_layout.addTab(tab0);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("商品"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("店铺"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("直播"));
        tab_layout.addTab(tab_layout.newTab().setTag(4).setText("用户"));
    }

    /**
     * Hot keywords are laid out three per row. Tapping an item puts its name into the input and
     * searches for it.
     */
    private void initRecyclerHot() {
        GridLayoutManager layoutManager = new GridLayoutManager(act, 3);
        recycler_view_hot.setLayoutManager(layoutManager);
        recycler_view_hot.setHasFixedSize(true);
        // The adapter is created only once, so a repeated call reuses it and keeps it bound to
        // list_hot.
        if (adapter_hot == null) {
            adapter_hot = new SearchHotAdapter(list_hot);
        }
        recycler_view_hot.setAdapter(adapter_hot);
        adapter_hot.setItemViewOnClickListener(new ItemViewOnClickListener<HotSubject>() {
            @Override
            public void onClick(View view, HotSubject dataBean, int i) {
                if (view.getId() == R.id.layout_item) {
                    edit_text.setText(dataBean.name);
                    toSearch();
                }
            }
        });
    }

    /**
     * History uses a three-column grid. The final showHistory() call fills it from the store once
     * the adapter is in place.
     */
    private void initRecyclerHistory() {
        GridLayoutManager layoutManager = new GridLayoutManager(act, 3);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(act);
        layoutManager2.setFlexDirection(FlexDirection.ROW);
        layoutManager2.setFlexWrap(FlexWrap.WRAP);
        layoutManager2.setAlignItems(AlignItems.CENTER);//设置子控件居中
        layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        recycler_view_history.setLayoutManager(layoutManager);
        recycler_view_history.setHasFixedSize(true);
        if (adapter_history == null) {
            adapter_history = new SearchHistoryAdapter(list_history);
        }
        recycler_view_history.setAdapter(adapter_history);
        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryBean>() {
            @Override
            public void onClick(View view, HistoryBean dataBean, int i) {
                if (view.getId() == R.id.layout_item) {
                    edit_text.setText(dataBean.text);
                    toSearch();
                }
            }
        });
        showHistory();
    }

    /**
     * Recommended channels are shown in a vertical list. Tapping one opens the LookLive page with
     * the channel id in the bundle under "channelId".
     */
    private void initRecyclerRecommend() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view_recommend.setLayoutManager(layoutManager);
        recycler_view_recommend.setHasFixedSize(true);
        if (adapter_recommend == null) {
            adapter_recommend = new SearchLiveAdapter(list_recommend);
        }
        recycler_view_recommend.setAdapter(adapter_recommend);
        adapter_recommend.setItemViewOnClickListener(new ItemViewOnClickListener<LiveList>() {
            @Override
            public void onClick(View view, LiveList dataBean, int i) {
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("channelId", dataBean.id);
                    StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                }
            }
        });
    }

    /**
     * With empty input, this only hides the keyboard and returns. Otherwise it switches to the
     * results panel, saves the key (which also refreshes the history list) and sets the same
     * keyword on all five result fragments.
     */
    private void toSearch() {
        hideKeyboard();
        String text = getText(edit_text);
        if (StringUtils.isEmpty(text)) {
            return;
        }
        showHistory(false);
        saveKey(text);
        searchDynamicFgm.setKeyword(text);
        searchGoodsFgm.setKeyword(text);
        searchShopIndexFgm.setKeyword(text);
        searchLiveFgm.setKeyword(text);
        searchUserFgm.setKeyword(text);
    }

    /**
     * Both requests are sent with empty parameter maps, and their results arrive later in
     * onNetSuccess.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlhotKeyword();
        rtpchannellistRecommend();
    }

    private void yhlhotKeyword() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getCommon().yhlhotKeyword(map);
    }

    private void rtpchannellistRecommend() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getLive().rtpchannellistRecommend(map);
    }

    /**
     * The base handling runs first. Then the reply is routed by request code, and other codes are
     * ignored here.
     */
    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String content, BaseBean bean, boolean ok) {
        super.onNetSuccess(requestCode, result, content, bean, ok);
        switch (requestCode) {
            case UrlId.yhlhotKeyword:
                showHotKeyword(content);
                break;
            case UrlId.rtpchannellistRecommend:
                showRecommend(content);
                break;
        }
    }

    /**
     * list_hot is cleared before parsing, so a reply that fails to parse, or has no data, leaves
     * the hot grid empty. Dynamic categories are passed on only when data is present.
     */
    private void showHotKeyword(String content) {
        DataBean<HotKeyword> bean = getBean(content, DataBean.class, HotKeyword.class);
        list_hot.clear();
        if (bean != null) {
            HotKeyword data = bean.data;
            if (data != null) {
                if (data.hotKeywords != null) {
                    list_hot.addAll(data.hotKeywords);
                }
                if (searchDynamicFgm != null) {
                    searchDynamicFgm.setCategories(data.dynamicCategories);
                }
            }
        }
        adapter_hot.notifyDataSetChanged();
    }

    /**
     * Same pattern as showHotKeyword: the old channels are always dropped, and a null bean or null
     * data leaves the list empty.
     */
    private void showRecommend(String content) {
        ListBean<LiveList> bean = getBean(content, ListBean.class, LiveList.class);
        list_recommend.clear();
        if (bean != null) {
            List<LiveList> data = bean.data;
            if (data != null) {
                list_recommend.addAll(data);
            }
        }
        adapter_recommend.notifyDataSetChanged();
    }
}
