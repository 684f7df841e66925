/*
 * Shows one auction zone, chosen by the type argument, as two lists on one page. The first is a
 * three-column strip of upcoming auctions fetched three at a time; the second is a two-column grid
 * of hot auctions fetched a full page at a time. Both requests go out on first load, and
 * onNetSuccess routes their responses by method id to separate handlers, each with its own list
 * and adapter. Refresh and load-more only re-request the upcoming strip, and both request builders
 * share pageNumber. Tapping an item opens the auction detail page, and the "more" link opens the
 * full upcoming list for the same type.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rentera.jade.ui.adapter.AuctionZoneAdapter;
import com.rentera.jade.ui.adapter.AuctionZoneCutTookAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionZoneChildFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view_cut_took)
    RecyclerView recycler_view_cut_took;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<GoodsList> list_cut_took = new ArrayList<>();
    private List<GoodsList> list = new ArrayList<>();
    private AuctionZoneCutTookAdapter adapter_cut_took;
    private AuctionZoneAdapter adapter;
    /**
     * type is the zone id from the arguments and is sent with both requests. pageNumber is shared
     * by the upcoming and hot requests and is read by showAuctionHot.
     */
    private int type, pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // An absent key gives 0.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        initRecyclerCutTook();
        InitRefreshLayout();
    }

    @OnClick({R.id.text_cut_took_more})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_cut_took_more:
                Bundle bundle = new Bundle();
                // Passes the same zone type on, so the opened page lists the same zone.
                bundle.putInt("type", type);
                StartTool.INSTANCE.start(act, PageEnum.CutTook, bundle);
                break;
        }
    }

    /**
     * 即将开始的拍卖商品列表初始化
     */
    private void initRecyclerCutTook() {
        // Three columns, matching the page size of 3 used for this strip.
        GridLayoutManager manager = new GridLayoutManager(act, 3);
        recycler_view_cut_took.setLayoutManager(manager);
        recycler_view_cut_took.setHasFixedSize(true);
        if (adapter_cut_took == null) {
            adapter_cut_took = new AuctionZoneCutTookAdapter(list_cut_took);
        }
        recycler_view_cut_took.setAdapter(adapter_cut_took);
        adapter_cut_took.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList bean, int tag) {
                Bundle bundle = new Bundle();
                // Only the item id is passed here, while the hot grid also passes the auction id.
                bundle.putInt("id", bean.id);
                switch (view.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 商品列表初始化
     */
    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) adapter = new AuctionZoneAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList bean, int tag) {
                // Passes both the goods id and its auction id; the auction id goes under the key
                // goodsActionId.
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                bundle.putInt("goodsActionId", bean.goodsAuctionId);
                switch (view.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Only the upcoming strip is reloaded; the hot grid keeps its rows.
        pageNumber = 1;
        shopgoodspageAuctionSoon();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Moves to the next page of upcoming auctions, or back to page 1 while the strip is empty.
        // After an empty first result, for example, load-more asks for page 1 again.
        pageNumber++;
        if (list_cut_took.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageAuctionSoon();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests use the current pageNumber, which is 1 on the first load.
        shopgoodspageAuctionSoon();
        shopgoodspageAuctionHot();
    }

    /**
     * 商品拍卖分页展示，即将开始
     */
    private void shopgoodspageAuctionSoon() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("pageNumber", "" + pageNumber);
        // Fixed at 3, one row of the three-column grid, instead of the shared Result.pageSize.
        map.put("pageSize", "3");
        getHttpTool().getShop().shopgoodspageAuctionSoon(map);
    }

    /**
     * 商品拍卖分页展示，热门
     */
    private void shopgoodspageAuctionHot() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getShop().shopgoodspageAuctionHot(map);
    }

    @Override
    public void onNetSuccess(int method, JsonElement jsonElement, String jsonString, BaseBean baseBean, boolean status) {
        super.onNetSuccess(method, jsonElement, jsonString, baseBean, status);
        // Both requests report through this one callback, so the method id picks the handler.
        switch (method) {
            case UrlId.shopgoodspageAuctionHot:
                showAuctionHot(jsonString);
                break;
            case UrlId.shopgoodspageAuctionSoon:
                showAuctionSoon(jsonString);
                break;
        }
    }

    /**
     * 分页展示展示，即将开始
     *
     * @param msg
     */
    private void showAuctionSoon(String msg) {
        DataListBean<GoodsList> dataListBean = getBean(msg, DataListBean.class, GoodsList.class);
        // The strip replaces its contents instead of appending, so it shows only the rows of the
        // latest response.
        list_cut_took.clear();
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null) {
            list_cut_took.addAll(dataListBean.data.list);
        }
        adapter_cut_took.notifyDataSetChanged();
    }

    /**
     * 商品拍卖分页展示，热门
     *
     * @param msg
     */
    private void showAuctionHot(String msg) {
        DataListBean<GoodsList> dataListBean = getBean(msg, DataListBean.class, GoodsList.class);
        // Page 1 starts the grid afresh; later pages append.
        if (pageNumber == 1) list.clear();
        if (dataListBean != null && dataListBean.data != null && dataListBean.data.list != null) {
            list.addAll(dataListBean.data.list);
        }
        // Notified even when nothing parsed, which keeps the adapter in step with a cleared list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_auction_zone_child;
    }
}
