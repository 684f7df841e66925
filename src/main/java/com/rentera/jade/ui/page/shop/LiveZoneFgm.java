/*
 * Shows a paged vertical list of GoodsListLive items from the shopgoodspageChannel request and
 * opens the matching detail page when an item is tapped. refresh, load, setKeyword and InitLoad
 * all call shopgoodspageChannel with the shared pageNumber. onNetSuccess hands the reply to
 * showPage, which clears the list when pageNumber is 1 and otherwise appends. Because showPage
 * reads pageNumber when the reply arrives, the page number at that moment decides whether old rows
 * are kept. The search bar opens the LiveZoneSearch page and the back icon closes this one.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsListLive;
import com.rentera.jade.ui.adapter.LiveZoneAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveZoneFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_search)
    LinearLayout linear_search;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * The adapter is built over this same list object, so showPage changes it in place and only
     * needs to notify.
     */
    private List<GoodsListLive> list = new ArrayList<>();
    private LiveZoneAdapter adapter;
    private int type;
    private String keyword;

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        type = arguments.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    /**
     * The view R.id.image_title_back is bound only for clicks, with no field, and clicking it
     * closes the page.
     */
    @OnClick({R.id.linear_search, R.id.image_title_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_search:
                StartTool.INSTANCE.start(act, PageEnum.LiveZoneSearch);
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }


    private void initRecycler() {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(recyclerLayoutManager);

        recycler_view.setHasFixedSize(true);

        // If the view is rebuilt, the existing adapter and its list are reused, so rows survive.
        if (adapter == null)
            adapter = new LiveZoneAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsListLive>() {
            @Override
            public void onClick(View view, GoodsListLive goodsList, int position) {
                // The local type shadows the field and chooses the detail page. Every target gets
                // "id" and "source" = 1. Type 1 adds goodsSeckillId, and types 2 and 3 add
                // goodsActionId. Any other type opens nothing.
                int type = goodsList.type; //0: 普通商品; 1秒杀商品; 2、3拍卖商品
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodsList.id);
                bundle.putInt("source", 1);
                // Only taps whose view id is layout_item navigate; clicks from other views in the
                // row do nothing.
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
                                bundle.putInt("goodsActionId", goodsList.goodsActionId);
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
        // Page 1 makes showPage clear the list before adding the fresh rows.
        pageNumber = 1;
        shopgoodspageChannel();
    }


    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // After page 3 has loaded, load asks for page 4. If the list is still empty, it restarts
        // at page 1 so the reply replaces the list instead of being appended as a later page.
        pageNumber++;
        if (list.size() == 0)
            pageNumber = 1;
        shopgoodspageChannel();
    }

    /**
     * Starts at 1, so the first InitLoad reply replaces the list.
     */
    private int pageNumber = 1;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Resets paging so the next reply replaces the current rows.
        pageNumber = 1;
        shopgoodspageChannel();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodspageChannel();
    }

    private void shopgoodspageChannel() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", Result.pageSize);
        // With no HTTP tool, nothing is sent and no reply comes back, so the list stays as it was.
        if (getHttpTool() != null)
            getHttpTool().getShop().shopgoodspageChannel(params);
    }


    @Override
    public void onNetSuccess(int code, JsonElement result, String json, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(code, result, json, baseBean, ok);
        switch (code) {
            // Only this request id is handled here; other codes are left to the base class.
            case UrlId.shopgoodspageChannel:
                showPage(json);
                break;
        }
    }

    private void showPage(String json) {
        DataListBean dataListBean = getBean(json, DataListBean.class, GoodsListLive.class);

        // The list is cleared when the reply arrives, not when the request is sent, so old rows
        // stay visible until then.
        if (pageNumber == 1)
            list.clear();

        // A null bean, data or list adds nothing. On page 1 that leaves the list empty and shows
        // the empty view.
        if (dataListBean != null) {
            DataListDataBean data = dataListBean.data;
            if (data != null) {
                List<GoodsListLive> list_temp = data.list;
                if (list_temp != null)
                    list.addAll(list_temp);
            }
        }
        adapter.notifyDataSetChanged();

        // The empty view depends on the total row count, so an empty later page leaves it hidden.
        if (list.size() == 0)
            linear_null.setVisibility(View.VISIBLE);
        else linear_null.setVisibility(View.GONE);

    }


    @Override
    public int layoutId() {
        return R.layout.fragment_live_zone;
    }
}
