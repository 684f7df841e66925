/*
 * Shows product search results in a two-column grid, paged by a 1-based page number. setKeyword,
 * refresh and load set pageNumber and then call shopgoodspageSearch. The reply comes back to
 * onNetSuccess under UrlId.shopgoodspageSearch, and showPageSearch replaces the list on page 1 or
 * appends to it otherwise, then switches the empty view. InitLoad searches only when a keyword has
 * already been set.
 */
package com.rentera.jade.ui.page.search.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.ui.adapter.SearchGoodsAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsFgm extends BaseControllerFragment {
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private SearchGoodsAdapter adapter;
    private List<GoodsList> list = new ArrayList<>();
    private String keyword;

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    /**
     * A new keyword always starts from page 1, so its reply replaces the previous results.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNumber = 1;
        shopgoodspageSearch();
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SearchGoodsAdapter(list);
        }
        adapter.type = 100;
        recycler_view.setAdapter(adapter);
        // Type 0 opens the normal goods page, 1 the seckill page and 2 the auction page, each
        // given the item id. Any other type opens nothing.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View v, GoodsList goodsList, int position) {
                if (v.getId() == R.id.layout_item) {
                    int type = goodsList.type;
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", goodsList.id);
                    switch (type) {
                        case 0://普通商品
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                            break;
                        case 2://竞拍商品
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                            break;
                        case 1://秒杀商品
                            StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                            break;
                    }

                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout rl) {
        super.refresh(rl);
        pageNumber = 1;
        shopgoodspageSearch();
    }

    /**
     * Moves to the next page. For example, after pages 1–3 it asks for page 4. If nothing is
     * listed yet it falls back to page 1, so the reply is treated as a first load and clears the
     * list.
     */
    @Override
    public void load(SmartRefreshLayout rl) {
        super.load(rl);
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageSearch();
    }

    /**
     * Without a keyword no request is sent, and the list stays empty until setKeyword is called.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        if (!StringUtils.isEmpty(keyword)) {
            shopgoodspageSearch();
        }
    }

    /**
     * Page index sent to the server; the value 1 also tells showPageSearch to replace the list
     * rather than append to it.
     */
    private int pageNumber = 1;

    /**
     * The page size comes from the shared Result.pageSize. The request is skipped when there is no
     * HTTP tool.
     */
    private void shopgoodspageSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        map.put("keyword", keyword);
        if(getHttpTool() != null){
            getHttpTool().getShop().shopgoodspageSearch(map);
        }

    }


    @Override
    public void onNetSuccess(int reqCode, JsonElement data, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(reqCode, data, result, baseBean, ok);
        switch (reqCode) {
            case UrlId.shopgoodspageSearch:
                showPageSearch(result);
                break;
        }

    }

    private void showPageSearch(String result) {
        DataListBean<GoodsList> bean = getBean(result, DataListBean.class, GoodsList.class);
        // The clear happens before the parse check, so a page-1 reply that fails to parse still
        // empties the list and shows the empty view.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (bean != null) {
            DataListDataBean<GoodsList> data = bean.data;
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
        return R.layout.fragment_search_goods;
    }
}
