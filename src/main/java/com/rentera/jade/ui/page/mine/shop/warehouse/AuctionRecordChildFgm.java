/*
 * Shows a paged list of one store's auctioned goods, filtered by status, with offer lists that
 * load when an item is tapped and deletion after a confirmation dialog. The storeId and type
 * arguments shape each request. Refresh and load set pageNumber and call managergoodspageAction,
 * and the reply fills list, which the adapter draws. The first tap on an item's bids area fetches
 * its offers into offerGoodsAction, and later taps only show or hide them. Deletion acts on
 * selectGoodsAction, which every item tap sets, and removes that item only when the server reports
 * success.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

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
import com.rentera.jade.bean.GoodsAction;
import com.rentera.jade.bean.Offer;
import com.rentera.jade.ui.adapter.AuctionRecordAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionRecordChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private AuctionRecordAdapter adapter;
    /**
     * Given to the adapter when it is built, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsAction> list = new ArrayList<>();

    /**
     * A type of -1 sends no status filter, and any other value is sent as the status parameter.
     */
    private int storeId, type;
    /**
     * The page to request next, starting at 1. Page 1 replaces list and later pages append to it.
     */
    private int pageNumber = 1;

    /**
     * The item last tapped, set before any click branch runs. The delete request and the removal
     * after success both read it.
     */
    private GoodsAction selectGoodsAction;
    // The item whose offers are being fetched, or null when no offer request is pending.
    private GoodsAction offerGoodsAction;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Both come from the arguments, and a missing key gives 0.
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_auction_record_child;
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
        // Kept once built, so a rebuilt view attaches the same adapter and list again.
        if (adapter == null) {
            adapter = new AuctionRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsAction>() {
            @Override
            public void onClick(View view, GoodsAction bean, int position) {
                // Remembered because the delete confirmation acts on this item.
                selectGoodsAction = bean;
                switch (view.getId()) {
                    case R.id.image_more:
                        showDelete();
                        break;
                    case R.id.linear_bids:
                        // Offers are not loaded yet, so fetch them, but only when no offer request
                        // is pending. A second tap before the reply arrives does nothing.
                        if (!bean.loadOffer) {
                            if (offerGoodsAction == null) {
                                offerGoodsAction = bean;
                                managergoodspageOffer(bean.goodsId, bean.goodsActionId);
                            }
                        } else {
                            if (bean.showOffer) {
                                bean.showOffer = false;
                            } else {
                                bean.showOffer = true;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确认删除该商品吗？");
        dialog.setLeftRight("取消", "确认");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only the second button sends the delete request; the other closes the dialog
                // without one.
                if (view.getId() == R.id.btn2) {
                    managergoodsdelete();
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        managergoodspageAction();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // For example, if page 2 is shown, the next load asks for page 3. With an empty list it
        // asks for page 1 again, so the reply replaces the list rather than adding to it.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        managergoodspageAction();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodspageAction();
    }

    private void managergoodspageAction() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        if (type != -1) {
            map.put("status", "" + type);
        }
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managergoodspageAction(map);
    }

    //商品竞拍列表
    private void managergoodspageOffer(int goodsId, int goodsActionId) {
        Map<String, String> map = new HashMap<>();
        // Only the first page of offers is ever requested for an item.
        map.put("pageNumber", "" + 1);
        map.put("pageSize", Result.pageSize);
        map.put("storeId", "" + storeId);
        map.put("goodsId", "" + goodsId);
        map.put("goodsActionId", "" + goodsActionId);
        getHttpTool().getStore().managergoodspageOffer(map);
    }

    //删除商品
    private void managergoodsdelete() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("goodsId", "" + selectGoodsAction.goodsId);
        getHttpTool().getStore().managergoodsdelete(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement resp, String result, BaseBean base, boolean success) {
        super.onNetSuccess(code, resp, result, base, success);
        switch (code) {
            case UrlId.managergoodspageAction:
                // Runs whether or not the request succeeded, so any page 1 reply clears list.
                showPageAction(result);
                break;
            case UrlId.managergoodspageOffer:
                if (success) showPageOffer(result);
                break;
            case UrlId.managergoodsdelete:
                if (success) {
                    // Removes the item tapped before the dialog opened. If the list was reloaded
                    // since then, a matching object may no longer be there.
                    list.remove(selectGoodsAction);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(base.msg);
                }
                break;
        }
    }

    @Override
    public void onNetEnd(int code) {
        super.onNetEnd(code);
        // Also runs after a failed offer request, so a later tap can fetch again.
        if (code == 117) offerGoodsAction = null;
    }

    private void showPageAction(String result) {
        DataListBean bean = getBean(result, DataListBean.class, GoodsAction.class);
        // A page 1 reply starts the list over, so refreshing does not duplicate rows.
        if (pageNumber == 1) list.clear();
        // A reply with no data or no list adds nothing but still redraws.
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    private void showPageOffer(String result) {
        DataListBean bean = getBean(result, DataListBean.class, Offer.class);
        // The item is marked as loaded even when the reply holds no offers, so later taps toggle
        // it instead of fetching again.
        offerGoodsAction.loadOffer = true;
        offerGoodsAction.showOffer = true;
        if (bean != null && bean.data != null && bean.data.list != null) {
            // Offers are appended to what the item already holds; only one fetch is made per item.
            offerGoodsAction.offerList.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }
}
