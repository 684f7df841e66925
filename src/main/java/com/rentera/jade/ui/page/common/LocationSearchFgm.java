/*
 * Lets the user type a place name, runs an AMap POI keyword search on it, lists the hits and hands
 * the tapped hit back to the caller as JSON. The search key, the search icon and pull-to-refresh
 * all set pageNumber to 1 and call initMapSearch, while load-more raises pageNumber instead. Each
 * call to initMapSearch builds a new query and PoiSearch, and they all report to the one shared
 * listener. That listener replaces the contents of the shared list on page 1 and appends to it on
 * later pages, then has the adapter redraw. Emptying the text box hides the clear icon and empties
 * the list.
 */
package com.rentera.jade.ui.page.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.adapter.LocationSearchAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchFgm extends BaseControllerFragment {

    @BindView(R.id.image_clear_edit)
    ImageView image_clear_edit;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private LocationSearchAdapter adapter;

    /**
     * Backs the adapter built in initRecycler; it is only cleared and appended to in place and
     * never reassigned.
     */
    private List<PoiItem> list = new ArrayList<>();

    private PoiSearch.Query query;
    private PoiSearch poiSearch;

    /**
     * Page index sent with each query, starting at 1; the listener reads it to decide between
     * replacing the list (page 1) and appending (any later page).
     */
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_location_search;
    }

    @Override
    public void InitView() {
        // The text watcher set up here refers to adapter, which initRecycler creates next; the
        // watcher only runs once the text changes, after InitView has finished. The initMapSearch
        // call below does nothing unless the edit text already holds text.
        showInit();
        InitRefreshLayout();
        initRecycler();
        initMapSearch();
        InitRefreshLayout();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is emptied, the old results are dropped at once rather than left on
                // screen.
                if (StringUtils.isEmpty(getText(edit_text))) {
                    image_clear_edit.setVisibility(View.GONE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    image_clear_edit.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1; returning
                // false leaves any other handling of the action to the system.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageNumber = 1;
                        initMapSearch();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Shared by every PoiSearch that initMapSearch creates, so pageNumber is read when the result
     * arrives, not when the query was sent.
     */
    PoiSearch.OnPoiSearchListener listener = new PoiSearch.OnPoiSearchListener() {

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            // The refresh indicator is stopped first, so it stops even when the result is null; a
            // null result leaves the list as it was. With pageNumber 3 and 40 items already shown,
            // up to 20 more are appended.
            finishRefresh();
            if (result == null) {
                return;
            }
            ArrayList<PoiItem> pois = result.getPois();
            if (pageNumber == 1) {
                list.clear();
            }
            if (pois != null) {
                list.addAll(pois);
            }
            // The adapter is notified through runOnUiThread, so the redraw happens on the UI
            // thread.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        }
    };


    @OnClick({R.id.back, R.id.image_clear_edit, R.id.image_search})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_clear_edit:
                edit_text.setText("");
                break;
            case R.id.image_search:
                pageNumber = 1;
                initMapSearch();
                break;
        }
    }

    @Override
    public void refresh(SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        // With an empty box there is nothing to search, so the indicator is stopped and pageNumber
        // stays as it is.
        if (StringUtils.isEmpty(getText(edit_text))) {
            finishRefresh();
            return;
        }
        pageNumber = 1;
        initMapSearch();
    }

    @Override
    public void load(SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        if (StringUtils.isEmpty(getText(edit_text))) {
            finishRefresh();
            return;
        }
        // Page size is 20, so going from page 1 to 2 asks for hits 21 to 40, which the listener
        // then appends.
        pageNumber++;
        initMapSearch();
    }

    /**
     * Returns without searching when the text is empty. Otherwise it sends a keyword query with
     * empty type and city strings for the current page, and the result comes back to listener.
     */
    private void initMapSearch() {
        String name = getText(edit_text);
        if (StringUtils.isEmpty(name)) {
            return;
        }
        query = new PoiSearch.Query(name, "", "");
        query.setPageNum(pageNumber);
        query.setPageSize(20);
        poiSearch = new PoiSearch(act, query);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new LocationSearchAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<PoiItem>() {
            @Override
            public void onClick(View view, PoiItem poiItem, int position) {
                // Only taps on the item's layout_item view count: the PoiItem is turned into JSON
                // under the key "data" and passed to setActResult.
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", toJson(poiItem));
                    setActResult(bundle);
                }
            }
        });
    }

}
