/*
 * Shows a store's comments as a paged list for the storeId passed in the arguments, under the
 * title "店铺评论". The first load, pull-to-refresh and load-more all send the same request with the
 * current pageNumber. The reply reaches onNetSuccess, which replaces the list for page 1 and
 * appends to it for later pages.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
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
import com.rentera.jade.bean.ShopComment;
import com.rentera.jade.ui.adapter.ShopEvaluationAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopEvaluationFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private ShopEvaluationAdapter adapter;
    private List<ShopComment> list = new ArrayList<>();
    private int pageNumber = 1;
    private int storeId;

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        // args must be non-null. getInt returns 0 when "storeId" is absent, and that 0 is then
        // sent as the storeId.
        storeId = args.getInt("storeId");
    }

    @Override
    public void InitView() {
        setTitle("店铺评论", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null)
            adapter = new ShopEvaluationAdapter(list);
        recycler_view.setAdapter(adapter);
        //点击监听器
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ShopComment>() {
            @Override
            public void onClick(View v, ShopComment shopComment, int position) {
                v.getId();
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
        // For example, with pages 1 and 2 shown, the next request asks for page 3. With an empty
        // list it asks for page 1 again, so the reply replaces the list instead of appending to
        // it.
        pageNumber++;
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
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "" + storeId);
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", Result.pageSize);
        // This request goes through the order group of the HTTP tool, not the shop group used by
        // the flash-sale lists.
        getHttpTool().getOrder().shopgoodsevaluatepageStore(params);
    }

    @Override
    public void onNetSuccess(int type, final JsonElement data, final String result, final BaseBean baseBean, final boolean isHttpSuccess) {
        super.onNetSuccess(type, data, result, baseBean, isHttpSuccess);
        switch (type) {
            case UrlId.shopgoodsevaluatepageStore:
            showPage(result);
            break;
        }
    }

    private void showPage(String result) {
        DataListBean bean = getBean(result, DataListBean.class, ShopComment.class);
        // Page 1 clears the list even when the reply has no list, so a refresh whose reply cannot
        // be parsed leaves the list empty.
        if (pageNumber == 1)
            list.clear();
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_evaluation;
    }
}
