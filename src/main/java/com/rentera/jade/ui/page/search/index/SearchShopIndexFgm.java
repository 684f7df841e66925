/*
 * Shows store search results in a vertical list, paged by a 1-based page number with a fixed page
 * size of 10. setKeyword, refresh and load set pageNumber and call shopstorepageSearch. Replies
 * with request code 530 reach showPageSearch, which replaces the list on page 1 or appends
 * otherwise, then switches the empty view. InitLoad searches only when a keyword is already set.
 */
package com.rentera.jade.ui.page.search.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Store;
import com.rentera.jade.ui.adapter.SearchShopAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchShopIndexFgm extends BaseControllerFragment {
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private SearchShopAdapter adapter;
    private List<Store> list = new ArrayList<>();
    private String keyword;

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNumber = 1;
        shopstorepageSearch();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SearchShopAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // A tap opens the store preview page, passing the store id as storeId.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Store>() {
            @Override
            public void onClick(View v, Store store, int position) {
                if (v.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId", store.id);
                    StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout rl) {
        super.refresh(rl);
        pageNumber = 1;
        shopstorepageSearch();
    }

    /**
     * Requests the following page, for example page 2 after page 1. If the list is empty it resets
     * to page 1, so the reply replaces rather than appends.
     */
    @Override
    public void load(SmartRefreshLayout rl) {
        super.load(rl);
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopstorepageSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        if (!StringUtils.isEmpty(keyword)) {
            shopstorepageSearch();
        }
    }

    /**
     * Page index sent with each request; the value 1 also makes showPageSearch clear the list
     * first.
     */
    private int pageNumber = 1;

    private void shopstorepageSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        // The page size is fixed at 10 here instead of using the shared Result.pageSize.
        map.put("pageSize", "10");
        map.put("keyword", keyword);
        if(getHttpTool() != null){
            getHttpTool().getShop().shopstorepageSearch(map);
        }
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement data, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(reqCode, data, result, baseBean, ok);

        // Only replies with request code 530 update this list.
        if (reqCode == 530) {
            showPageSearch(result);
        }
    }

    private void showPageSearch(String result) {
        DataListBean<Store> bean = getBean(result, DataListBean.class, Store.class);
        // The list is cleared even when the reply does not parse, so a failed first page shows the
        // empty view.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (bean != null) {
            DataListDataBean<Store> data = bean.data;
            if (data != null && data.list != null) {
                this.list.addAll(data.list);
            }
        }
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search_shop_index;
    }
}
