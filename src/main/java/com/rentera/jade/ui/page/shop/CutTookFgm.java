/*
 * Lists auction items closing soon, one page at a time and filtered by a "type" argument, and
 * opens the auction goods detail for a tapped row. Each fetch goes through
 * shopgoodspageAuctionSoon, which sends the type, pageNumber and page size. The response arrives
 * in onNetSuccess, and showAuctionSoon replaces the list on page 1 or appends to it otherwise.
 * Pull-to-refresh restarts at page 1, and load-more moves on a page.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.ui.adapter.CutTookAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CutTookFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * Shared with CutTookAdapter, so it is changed in place and never reassigned.
     */
    private List<GoodsList> list = new ArrayList<>();
    private CutTookAdapter adapter;
    private int pageNumber = 1;
    /**
     * Read once from the arguments and sent unchanged with every page request.
     */
    private int type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_cut_took;
    }

    @Override
    public void InitView() {
        setTitle("即将截拍", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CutTookAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View v, GoodsList item, int transitionType) {
                Bundle bundle = new Bundle();
                // The row's id is passed to the detail page under the key "id".
                bundle.putInt("id", item.id);
                switch (v.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        pageNumber = 1;
        shopgoodspageAuctionSoon();
    }

    @Override
    public void load(SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // Example: with page 2 already loaded, pageNumber becomes 3. If nothing has loaded yet, it
        // resets to 1 so the response replaces the list.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageAuctionSoon();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodspageAuctionSoon();
    }

    private void shopgoodspageAuctionSoon() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getShop().shopgoodspageAuctionSoon(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, data, json, bean, isSuccess);
        switch (code) {
            case UrlId.shopgoodspageAuctionSoon:
                // showAuctionSoon copes with a missing or empty response body by adding no rows.
                showAuctionSoon(json);
                break;
        }
    }

    private void showAuctionSoon(String json) {
        DataListBean pageBean = getBean(json, DataListBean.class, GoodsList.class);
        // Page 1 replaces the list, and later pages append to it.
        if (pageNumber == 1)
            list.clear();
        if (pageBean != null && pageBean.data != null && pageBean.data.list != null)
            list.addAll(pageBean.data.list);
        adapter.notifyDataSetChanged();
        // The empty-state layout is shown whenever the merged list is empty.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
