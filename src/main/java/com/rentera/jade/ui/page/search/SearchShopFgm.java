/*
 * Hosts the shop search screen: a search box above either a grid of saved searches or a pager of
 * four result tabs. InitView creates the history store under the key "goods_search", fills the
 * history grid, attaches the text and keyboard listeners, then builds four SearchShopChildFgm tabs
 * with types -1, 1, 2 and 4. toSearch is reached from the keyboard search key, the search icon or
 * a tapped history item. It saves the keyword, refreshes the history, switches to the results
 * panel and pushes the keyword into every tab. Emptying the box switches back to the history
 * panel.
 */
package com.rentera.jade.ui.page.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.adapter.SearchHistoryAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.history.HistoryBean;
import com.rentera.utils.history.HistoryUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopFgm extends BaseControllerFragment {
    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private HistoryUtils historyUtils;
    private SearchHistoryAdapter adapter_history;

    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.recycler_view_history)
    RecyclerView recycler_view_history;


    /**
     * The tabs are held by field so toSearch can hand each one the keyword. Their order matches
     * the tab titles.
     */
    private SearchShopChildFgm one;
    private SearchShopChildFgm two;
    private SearchShopChildFgm three;
    private SearchShopChildFgm four;

    private List<Fragment> fragmentList = new ArrayList<>();

    private List<HistoryBean> list_history = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    public void InitView() {
        // historyUtils must exist before initRecyclerHistory, because that method ends by calling
        // showHistory, which reads from it.
        historyUtils = new HistoryUtils("goods_search");
        initRecyclerHistory();//初始化搜索历史
        showInit();//初始化
        initTab();
    }

    private void initTab() {
        fragmentList.clear();
        one = new SearchShopChildFgm();
        two = new SearchShopChildFgm();
        three = new SearchShopChildFgm();
        four = new SearchShopChildFgm();

        // Each type goes into its tab's arguments, where SearchShopChildFgm.InitData reads it. The
        // values -1, 1, 2 and 4 match the code list in that class.
        Bundle b = new Bundle();
        b.putInt("type", -1);
        one.setArguments(b);

        Bundle b2 = new Bundle();
        b2.putInt("type", 1);
        two.setArguments(b2);

        Bundle b3 = new Bundle();
        b3.putInt("type", 2);
        three.setArguments(b3);

        Bundle b4 = new Bundle();
        b4.putInt("type", 4);
        four.setArguments(b4);

        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);

        // This first set of titles is replaced as soon as setupWithViewPager fills the tabs from
        // the pager adapter.
        addTabTitle();

        BaseFragmentPageAdapter fragmentPageAdapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(fragmentPageAdapter);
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
        // Adds the custom titles again after setupWithViewPager has rebuilt the tab strip.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection restyles every TextView inside the tab view: TabLayout_Normal_1_0 when
                // selected, TabLayout_Normal_4 when unselected.
                TabLayout.TabView view = tab.view;
                int c = view.getChildCount();
                for (int i = 0; i < c; i++) {
                    View v = view.getChildAt(i);
                    if (v instanceof TextView) {
                        ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView view = tab.view;
                int c = view.getChildCount();
                for (int i = 0; i < c; i++) {
                    View v = view.getChildAt(i);
                    if (v instanceof TextView) {
                        ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_4);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the first tab without animation and moves the indicator to match.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0, true);
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        // Tags 0 to 3 are tab positions, not the search types -1, 1, 2 and 4. The first tab gets
        // the selected style here because the selection listener is added only after this method
        // runs.
        TabLayout.Tab t0 = tab_layout.newTab().setTag(0).setText("全部");
        TabLayout.TabView v0 = t0.view;
        int c0 = v0.getChildCount();
        for (int i = 0; i < c0; i++) {
            View v = v0.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
            }
        }
        tab_layout.addTab(t0);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("秒杀专区"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("拍卖专区"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("直播专区"));
    }

    private void showInit() {
        edit_text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the clear icon and shows history. Typing alone never shows
                // results; that waits for toSearch.
                if (StringUtils.isEmpty(getText(edit_text_search))) {
                    image_delete.setVisibility(View.GONE);
                    showState(0);//显示历史记录
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    toSearch();
                }
                // Returning false leaves the action to the editor's default handling as well.
                return false;
            }
        });
    }

    /**
     * Hides both panels first, so state 0 shows only history, state 1 shows only results, and any
     * other value shows neither.
     */
    private void showState(int state) {
        linear_data.setVisibility(View.GONE);
        linear_history.setVisibility(View.GONE);
        switch (state) {
            case 0:
                linear_history.setVisibility(View.VISIBLE);
                break;
            case 1:
                linear_data.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.image_title_back, R.id.image_delete, R.id.image_search, R.id.image_history_delete})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_delete:
                // Emptying the box fires afterTextChanged, which switches back to the history
                // panel.
                edit_text_search.setText("");
                break;
            case R.id.image_search:
                toSearch();
                break;
            case R.id.image_history_delete:
                showDelete();
                break;
        }
    }

    private void showDelete() {
        TipDialog d = new TipDialog();
        d.setLeftRight("取消", "确定");
        d.setText("确定删除所有历史搜索记录？");
        d.show(act);
        d.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only a click on btn2 clears the history; any other dialog button leaves it as it
                // is.
                if (v.getId() == R.id.btn2) {
                    removeAll();//清空搜索记录
                }
            }
        });
    }

    //初始化搜索历史
    private void initRecyclerHistory() {
        // Three saved searches per row.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_history.setLayoutManager(manager);
        recycler_view_history.setHasFixedSize(true);

        if (adapter_history == null) {
            adapter_history = new SearchHistoryAdapter(list_history);
        }
        recycler_view_history.setAdapter(adapter_history);
        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryBean>() {
            @Override
            public void onClick(View v, HistoryBean o, int pos) {
                if (v.getId() == R.id.layout_item) {
                    // setText runs the text watcher first, so the clear icon appears before
                    // toSearch runs.
                    edit_text_search.setText(o.text);
                    toSearch();
                }
            }
        });
        showHistory();
    }

    //显示搜索历史记录
    private void showHistory() {
        // A null list from the store is shown as an empty history.
        List<HistoryBean> list = historyUtils.getList();
        list_history.clear();
        if (list != null) {
            list_history.addAll(list);
        }
        adapter_history.notifyDataSetChanged();
    }

    //保存搜索记录
    private void saveKey(String key) {
        HistoryBean bean = new HistoryBean();
        bean.text = key;
        historyUtils.saveKey(bean);
        // Reloads the grid from the store, so it shows exactly what the store holds after the
        // save.
        showHistory();
    }

    //清空搜索历史记录
    private void removeAll() {
        historyUtils.clear();
        showHistory();
    }

    //搜索
    private void toSearch() {
        // The keyboard is hidden even when the box is empty and no search follows.
        hideKeyboard();//隐藏软键盘
        String s = getText(edit_text_search);
        if (StringUtils.isEmpty(s)) {
            return;
        }
        showState(1);//显示商品列表
        saveKey(s);//保存搜索记录
        // Every tab gets the keyword at once, whichever one is visible. Each call resets its page
        // to 1 and requests right away; a tab that has not loaded yet keeps the keyword and
        // searches in its own InitLoad.
        one.setKeyword(s);
        two.setKeyword(s);
        three.setKeyword(s);
        four.setKeyword(s);
    }

    private int index;
}
