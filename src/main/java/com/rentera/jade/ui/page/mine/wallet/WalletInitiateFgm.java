/*
 * Shows a paged, pull-to-refresh list of WalletTheAuction records fetched through the
 * upmsaccountbondpageRelease request. InitView attaches the adapter to the recycler. InitLoad
 * requests the current page, which is 1 at start, refresh goes back to page 1, and load moves to
 * the next page. Each reply returns through onNetSuccess. The shared pageNumber field is read both
 * when a request is built and when its reply is shown: page 1 replaces the list, and any later
 * page appends to it.
 */
package com.rentera.jade.ui.page.mine.wallet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.WalletTheAuction;
import com.rentera.jade.ui.adapter.WalletTheAuctionAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletInitiateFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view) RecyclerView recycler_view;

    /**
     * The adapter holds this same instance, so it is only changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<WalletTheAuction> list = new ArrayList<>();
    private WalletTheAuctionAdapter adapter;

    private int pageNumber = 1;

    public void InitView() {
        initRecycler();

        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);

        // The adapter and the list it wraps outlive a recreated view, so rows already loaded show
        // again without a new request.
        if(adapter == null)
            adapter = new WalletTheAuctionAdapter(list);

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<WalletTheAuction>() {
            @Override
            public void onClick(View v, WalletTheAuction dataExt, int position) {
                v.getId();
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        upmsaccountbondpageRelease();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // An empty list has nothing to extend, so load fetches page 1 again: pageNumber 1 becomes
        // 2, then drops back to 1, and the reply clears and refills the list.
        ++ pageNumber;
        if(list.size() == 0)
            pageNumber = 1;

        upmsaccountbondpageRelease();
    }

    public void InitLoad() {
        super.InitLoad();
        upmsaccountbondpageRelease();
    }

    private void upmsaccountbondpageRelease() {
        Map<String, String> fieldMap = new HashMap<>();//请求参数
        fieldMap.put("pageNumber", "" + pageNumber);
        fieldMap.put("pageSize", Result.pageSize);

        getHttpTool().getMine().upmsaccountbondpageRelease(fieldMap);
    }

    public void onNetSuccess(int code, JsonElement je, String json, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(code, je, json, baseBean, ok);

        switch (code){
            case UrlId.upmsaccountbondpageRelease:
                showPageRelease(json);
                break;
        }
    }

    private void showPageRelease(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, WalletTheAuction.class);

        // Page 1 means a fresh start, so the list is emptied even when the reply carries no data,
        // which leaves an empty screen.
        if(pageNumber == 1)
            list.clear();

        if(dataListBean != null && dataListBean.data != null && dataListBean.data.list != null)
            list.addAll(dataListBean.data.list);

        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_wallet_initiate;
    }
}
