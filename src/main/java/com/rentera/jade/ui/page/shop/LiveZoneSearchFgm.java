/*
 * Runs a keyword search screen with a text box, a saved-history grid and a five-tab pager of
 * result lists. InitView wires the history grid, the text-box listeners and the tabs. toSearch is
 * the single entry point for a search, reached from the search key, the search icon or a history
 * tap. It records the keyword, switches from the history panel to the results panel and hands the
 * keyword to every child page. Clearing the box switches back to the history panel.
 */
package com.rentera.jade.ui.page.shop;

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

public class LiveZoneSearchFgm extends BaseControllerFragment {

    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.image_delete)
    ImageView image_delete;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.linear_history)
    LinearLayout linear_history;
    @BindView(R.id.recycler_view_history)
    RecyclerView recycler_view_history;
    /**
     * The five child pages all receive the same keyword in toSearch, so initTab must have created
     * them before any search can run.
     */
    private LiveZoneSearchChildFgm one,two,three,four,five;
    /**
     * Tracks the current pager position and is set from onPageSelected.
     */
    private int index;
    private List<Fragment> fragmentList = new ArrayList<>();
    private HistoryUtils historyUtils;
    /**
     * The adapter is built on this same list instance, so showHistory refills it in place rather
     * than replacing it, and the adapter sees the change after notifyDataSetChanged.
     */
    private List<HistoryBean> list_history = new ArrayList<>();
    private SearchHistoryAdapter adapter_history;
    @Override
    public int layoutId() {
        return R.layout.fragment_live_zone_search;
    }

    @Override
    public void InitView() {
        // historyUtils must exist before initRecyclerHistory, because that method calls
        // showHistory, which reads from it at once.
        historyUtils = new HistoryUtils("channel_search");
        initRecyclerHistory();
        showInit();
        initTab();
    }

    private void initTab(){
        // Clearing first keeps a repeated call from leaving two sets of pages in the list.
        fragmentList.clear();
        one = new LiveZoneSearchChildFgm();
        two = new LiveZoneSearchChildFgm();
        three = new LiveZoneSearchChildFgm();
        four = new LiveZoneSearchChildFgm();
        five = new LiveZoneSearchChildFgm();
        // Each child gets its own Bundle with a "type" argument: the page at position i gets type
        // i-1, so the first gets -1 and the fifth gets 3, matching the tab at the same position.
        Bundle bundle = new Bundle();
        bundle.putInt("type",-1);
        one.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",0);
        two.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",1);
        three.setArguments(bundle3);
        Bundle bundle4 = new Bundle();
        bundle4.putInt("type",2);
        four.setArguments(bundle4);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type",3);
        five.setArguments(bundle5);
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        fragmentList.add(four);
        fragmentList.add(five);
        addTabTitle();
        // The child fragment manager is used because these pages live inside this fragment.
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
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
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom
        // titles are added again after it.
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab's text views take style TabLayout_Normal_1_0 and unselected ones
            // take TabLayout_Normal_4. The style is applied to every TextView child of the tab's
            // view.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabLayout.TabView tabView;
                tabView = tab.view;
                int count = tabView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = tabView.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.TabView tabView;
                tabView = tab.view;
                int count = tabView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = tabView.getChildAt(i);
                    if (childAt instanceof TextView) {
                        ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_4);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the first page without animation and moves the indicator to match.
        view_pager.setCurrentItem(0, false);
        tab_layout.setScrollPosition(0, 0.0F, true);
    }

    /**
     * Replaces all tabs with five titled tabs tagged 0 to 4. Only the first gets the selected
     * style up front, because it starts out selected and no select callback restyles it.
     */
    private void addTabTitle() {
        tab_layout.removeAllTabs();
        TabLayout.TabView tabView;
        TabLayout.Tab tab = tab_layout.newTab().setTag(0).setText("全部");
        tabView = tab.view;
        int count = tabView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = tabView.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextAppearance(getActivity(), R.style.TabLayout_Normal_1_0);
            }
        }
        tab_layout.addTab(tab);
        tab_layout.addTab(tab_layout.newTab().setTag(1).setText("一口价"));
        tab_layout.addTab(tab_layout.newTab().setTag(2).setText("秒杀"));
        tab_layout.addTab(tab_layout.newTab().setTag(3).setText("拍卖"));
        tab_layout.addTab(tab_layout.newTab().setTag(4).setText("暗拍"));
    }



    private void showInit(){
        edit_text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear button and shows the history panel. Non-empty text
                // only shows the button; the results panel appears only after a search.
                if(StringUtils.isEmpty(getText(edit_text_search))){
                    image_delete.setVisibility(View.GONE);
                    showState(0);
                }else{
                    image_delete.setVisibility(View.VISIBLE);

                }
            }
        });
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The search key runs toSearch for the IME search action. Returning false leaves
                // the editor's default handling of the action in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    toSearch();
                }
                return false;
            }
        });
    }
    /**
     * Both panels are hidden first. State 0 then shows history and state 1 shows results; any
     * other value leaves both hidden.
     */
    private void showState(int state){
        linear_data.setVisibility(View.GONE);
        linear_history.setVisibility(View.GONE);
        switch (state){
            case 0:
                linear_history.setVisibility(View.VISIBLE);
                break;
            case 1:
                linear_data.setVisibility(View.VISIBLE);
                break;
        }
    }
    @OnClick({R.id.imageView_back, R.id.image_delete, R.id.image_history_delete, R.id.image_search})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.image_delete:
                // Setting empty text fires afterTextChanged, which hides this button and brings
                // back the history panel.
                edit_text_search.setText("");
                break;
            case R.id.image_history_delete:
                showDelete();
                break;
            case R.id.image_search:
                toSearch();
                break;
        }
    }

    private void showDelete(){
        TipDialog dialog = new TipDialog();
        dialog.setLeftRight("取消","确定");
        dialog.setText("确定删除所有历史搜索记录？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only a click on btn2 clears the stored history.
                if(v.getId() == R.id.btn2){
                    removeAll();
                }
            }
        });
    }
    private void initRecyclerHistory(){
        // The history entries are laid out in a three-column grid.
        GridLayoutManager manager = new GridLayoutManager(act,3);
        recycler_view_history.setLayoutManager(manager);
        recycler_view_history.setHasFixedSize(true);
        if(adapter_history == null){
            adapter_history = new SearchHistoryAdapter(list_history);
        }
        recycler_view_history.setAdapter(adapter_history);
        adapter_history.setItemViewOnClickListener(new ItemViewOnClickListener<HistoryBean>() {
            @Override
            public void onClick(View view, HistoryBean model, int position) {
                switch (view.getId()){
                    case R.id.layout_item:
                        edit_text_search.setText(model.text);
                        toSearch();
                        break;
                }
            }
        });
        showHistory();
    }

    private void showHistory(){
        List<HistoryBean> list = historyUtils.getList();
        list_history.clear();
        if(list != null){
            list_history.addAll(list);
        }
        adapter_history.notifyDataSetChanged();
    }

    /**
     * Stores the keyword through historyUtils, then reloads the shown list from it.
     */
    private void saveKey(String key){
        HistoryBean model =new HistoryBean();
        model.text = key;
        historyUtils.saveKey(model);
        showHistory();
    }
    private void removeAll(){
        historyUtils.clear();
        showHistory();
    }
    /**
     * Hides the keyboard, then stops if the box is empty. Otherwise it shows the results panel,
     * saves the keyword and sets it on each of the five pages.
     */
    private void toSearch(){
        hideKeyboard();
        String keyword = getText(edit_text_search);
        if(StringUtils.isEmpty(keyword)){
            return;
        }
        showState(1);
        saveKey(keyword);
        one.setKeyword(keyword);
        two.setKeyword(keyword);
        three.setKeyword(keyword);
        four.setKeyword(keyword);
        five.setKeyword(keyword);
    }
}
