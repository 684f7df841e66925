/*
 * Shows a store's comments as a paged, pull-to-refresh list. InitLoad, refresh and load each set
 * pageNumber and send one request carrying storeId, pageNumber and the page size. The reply comes
 * back through onNetSuccess into showPage, which replaces the list for page 1, appends for later
 * pages, and redraws the shared adapter. InitData must have read storeId from the arguments before
 * the first request is built.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopComment;
import com.rentera.jade.ui.adapter.ShopEvaluationAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreViewCommentFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private ShopEvaluationAdapter adapter;
    /**
     * The fragment owns this list and hands it to the adapter, so showPage edits it in place and
     * only has to call notifyDataSetChanged.
     */
    private List<ShopComment> list = new ArrayList<>();
    private int pageNumber = 1;
    private int storeId;
    private int type;

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        type = args.getInt("type");
        storeId = args.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_preview_comment;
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
        // The adapter is created only once, so when the view is rebuilt the rows already loaded
        // are reattached rather than lost.
        if (adapter == null)
            adapter = new ShopEvaluationAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ShopComment>() {
            @Override
            public void onClick(View v, ShopComment shopComment, int position) {
                switch (v.getId()) {

                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodsevaluatepageStore();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // A load on an empty list asks for page 1 again, and showPage then clears before filling.
        // For example, after page 1 returned ten comments, a load asks for page 2 and appends;
        // with nothing shown it stays at page 1.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodsevaluatepageStore();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodsevaluatepageStore();
    }

    private void shopgoodsevaluatepageStore() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getOrder().shopgoodsevaluatepageStore(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement data, String hdata, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(what, data, hdata, bean, isSuccess);
        switch (what) {
            case UrlId.shopgoodsevaluatepageStore://商铺评价列表
                // showPage is called whether or not isSuccess is set. On page 1 the list is
                // therefore cleared even when the reply parses to nothing.
                showPage(hdata);
                break;
        }
    }

    private void showPage(String hdata) {
        DataListBean dataBean = getBean(hdata, DataListBean.class, ShopComment.class);
        // Page 1 means a fresh query, so old rows go before new ones are added. A null bean, data
        // or list adds nothing, but the redraw still runs.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataBean != null) {
            DataListDataBean pageBean = dataBean.data;
            if (pageBean != null) {
                List<ShopComment> page = pageBean.list;
                if (page != null)
                    list.addAll(page);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
