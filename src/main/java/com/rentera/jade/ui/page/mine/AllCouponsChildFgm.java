/*
 * Shows the user's coupons for one status chosen by the "type" argument, with 0, 1 and 2 as
 * described at the field. shopcouponlistMy sends the status, the current page number and the page
 * size. The response is routed through onNetSuccess to showListMy, which replaces the list
 * contents and redraws. Pull-to-refresh resets to page 1, and load-more advances the page. Tapping
 * the shop button on a coupon opens ShopPreview with that coupon's storeId.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.AllCoupons;
import com.rentera.jade.ui.adapter.AllCouponsAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCouponsChildFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private AllCouponsAdapter adapter;

    private List<AllCoupons> list = new ArrayList<>();
    private int type;//0=未使用，1=已使用，2=已过期
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // The status filter is read once from the arguments and sent with every request.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();

        InitRefreshLayout(false);
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);//创建布局管理
        recycler_view.setHasFixedSize(true);//提升性能优化效率
        // The adapter is created once around this list instance, so showListMy refills list in
        // place.
        if (adapter == null) {
            adapter = new AllCouponsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<AllCoupons>() {
            @Override
            public void onClick(View view, AllCoupons bean, int position) {
                switch (view.getId()) {
                    case R.id.text_to_shop://进店铺
                        Bundle bundle = new Bundle();
                        bundle.putInt("storeId", bean.storeId);
                        StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Refresh always asks for the first page again.
        pageNumber = 1;
        shopcouponlistMy();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Load-more moves to the next page, except when nothing is loaded yet. For example, with
        // an empty list pageNumber goes from 1 to 2 and is then reset to 1, so the first page is
        // requested.
        pageNumber++;
        if (list.size() == 0) pageNumber = 1;
        shopcouponlistMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The request is skipped when the list already holds coupons.
        if (list.size() == 0)
            shopcouponlistMy();
    }

    /**
     * 优惠券列表
     */
    private void shopcouponlistMy() {
        // All values are sent as strings. Status comes from type, and the page size comes from
        // Result.pageSize.
        Map hashMap = new HashMap<>();
        hashMap.put("status", "" + type);
        hashMap.put("pageNumber", "" + pageNumber);
        hashMap.put("pageSize", Result.pageSize);
        getHttpTool().getMine().shopcouponlistMy(hashMap);
    }

    @Override
    public void onNetSuccess(int nRequestCode, JsonElement element, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(nRequestCode, element, json, bean, isSuccess);
        switch (nRequestCode) {
            case UrlId.shopcouponlistMy:
                showListMy(json);
                break;
        }
    }

    private void showListMy(String json) {
        ListBean listBean = getBean(json, ListBean.class, AllCoupons.class);
        // Each response replaces the whole list, whatever page was requested. A null result or
        // null data leaves the list empty.
        list.clear();
        if (listBean != null) {
            if (listBean.data != null) {
                list.addAll(listBean.data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_all_coupons_child;
    }
}
