/*
 * Shows search results as a two-column grid of GoodsList items, fetched page by page through
 * shopgoodspageChannelSearch and filtered by the "type" argument unless it is -1. No request goes
 * out until the keyword is non-empty. After that, setKeyword, refresh, load and InitLoad share
 * pageNumber, and onNetSuccess passes each reply to showPage. showPage clears the list when
 * pageNumber is 1 and otherwise appends. Tapping an item opens its detail page chosen by the
 * item's type.
 */
package com.rentera.jade.ui.page.shop;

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

public class LiveZoneSearchChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private List<GoodsList> list = new ArrayList<>();
    private SearchGoodsAdapter adapter;
    private int type;
    private String keyword;

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        // Bundle.getInt returns 0 when "type" is absent, so a missing argument filters by type 0
        // rather than sending no filter.
        type = arguments.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }


    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null)
            adapter = new SearchGoodsAdapter(list);

        // Set on every initRecycler call, including when an existing adapter is reused.
        adapter.type = 100;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList goodsList, int position) {
                // Same routing as the live list: "id" and "source" = 1 for all. Type 1 adds
                // goodsSeckillId. Types 2 and 3 send goodsAuctionId under the "goodsActionId" key.
                // Other types open nothing.
                int type = goodsList.type; //0: 普通商品; 1秒杀商品; 2、3拍卖商品
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodsList.id);
                bundle.putInt("source", 1);
                switch (view.getId()) {
                    case R.id.layout_item:
                        switch (type) {
                            case 0:
                                //普通商品
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                                break;
                            case 1:
                                //秒杀商品
                                bundle.putInt("goodsSeckillId", goodsList.goodsSeckillId);
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                                break;
                            case 2:
                            case 3:
                                //拍卖商品
                                bundle.putInt("goodsActionId", goodsList.goodsAuctionId);
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                                break;
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodspageChannelSearch();
    }


    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // After page 2, load asks for page 3. If nothing has loaded yet, it falls back to page 1
        // so the reply replaces the list.
        pageNumber++;
        if (list.size() == 0)
            pageNumber = 1;
        shopgoodspageChannelSearch();
    }

    private int pageNumber = 1;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // A new keyword restarts at page 1, so the first reply replaces the previous keyword's
        // results.
        pageNumber = 1;
        shopgoodspageChannelSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Fetches only while the list is empty, so coming back to this fragment keeps the current
        // results. Before any keyword is set, the request returns at once.
        if (list.size() == 0) {
            pageNumber = 1;
            shopgoodspageChannelSearch();
        }
    }

    private void shopgoodspageChannelSearch() {
        // While StringUtils.isEmpty reports the keyword empty, refresh, load and InitLoad send
        // nothing and the list is left as it was.
        if (StringUtils.isEmpty(keyword))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", Result.pageSize);
        params.put("keyword", keyword);
        // -1 means no type filter
        if (type != -1)
            params.put("type", "" + type);
        if (getHttpTool() != null)
            getHttpTool().getShop().shopgoodspageChannelSearch(params);
    }


    @Override
    public void onNetSuccess(int code, JsonElement result, String json, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(code, result, json, baseBean, ok);
        switch (code) {
            case UrlId.shopgoodspageChannelSearch:
                showPage(json);
                break;
        }
    }

    private void showPage(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, GoodsList.class);

        // The list is cleared when the reply arrives, so the previous results stay visible while a
        // new search runs.
        if (pageNumber == 1)
            list.clear();

        if (dataListBean != null) {
            DataListDataBean data = dataListBean.data;
            if (data != null) {
                List<GoodsList> list_temp = data.list;
                if (list_temp != null)
                    list.addAll(list_temp);
            }
        }
        adapter.notifyDataSetChanged();

        // Shown only when no rows are held at all, including after a first page that returned
        // nothing.
        if (list.size() == 0)
            linear_null.setVisibility(View.VISIBLE);
        else linear_null.setVisibility(View.GONE);
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_live_zone_search_child;
    }
}
