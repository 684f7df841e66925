/*
 * Lists the user's auction bids, filtered by a status from the fragment arguments, with
 * pull-to-refresh and load-more paging. Each request sends the current pageNumber and status. The
 * response replaces the list on page 1 and appends on later pages, then shows or hides an
 * empty-state view. Tapping a row opens the auction detail page for that row's goodsId.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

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
import com.rentera.jade.bean.Auction;
import com.rentera.jade.ui.adapter.MyBiddingAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBiddingChildFgm extends BaseControllerFragment {
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private List<Auction> list = new ArrayList<>();
    /**
     * status defaults to -1 when the argument is absent and is sent as-is. showMyAuction reads
     * pageNumber again to choose between replacing and appending.
     */
    private int status = -1, pageNumber = 1;
    private MyBiddingAdapter adapter;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        status = bundle.getInt("status", -1);
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) adapter = new MyBiddingAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Auction>() {
            @Override
            public void onClick(View view, Auction bean, int tag) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        // The detail page is keyed by goodsId, not by the row's own id.
                        bundle.putInt("id", bean.goodsId);
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodspageMyAuction();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances to the next page, or back to page 1 when nothing is listed yet. For example, an
        // empty first result followed by load-more repeats page 1.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageMyAuction();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodspageMyAuction();
    }

    private void shopgoodspageMyAuction() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        map.put("status", "" + status);
        getHttpTool().getShop().shopgoodspageMyAuction(map);
    }

    @Override
    public void onNetSuccess(int method, JsonElement jsonElement, String jsonString, BaseBean baseBean, boolean status) {
        super.onNetSuccess(method, jsonElement, jsonString, baseBean, status);
        switch (method) {
            case UrlId.shopgoodspageMyAuction:
                // Only a successful response changes the list. On failure the rows stay and the
                // server message is shown.
                if (status) {
                    showMyAuction(jsonString);
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }

    private void showMyAuction(String msg) {
        DataListBean<Auction> dataListBean = getBean(msg, DataListBean.class, Auction.class);
        // Page 1 means a refresh or first load, so old rows are dropped; later pages append.
        if (pageNumber == 1) list.clear();
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null) {
            list.addAll(dataListBean.data.list);
        }
        adapter.notifyDataSetChanged();
        // The empty-state view shows only when no rows remain after the merge.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_bidding_child;
    }
}
