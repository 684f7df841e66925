/*
 * Shows the user's goods reminders as one paged list filled in two phases. Requests first go out
 * with type 0; once a type 0 page comes back short, the same list carries on with type 1. The
 * fields pageNumber, type and clearRead are shared by the request builder and the response
 * handler, so every refresh or reminder change resets pageNumber to 1 and type to 0 before asking
 * again. The clearRead flag from the arguments is sent until the first successful load, which
 * posts an UpdateMsgRedGoods event and clears it. Tapping an item opens the seckill goods detail
 * page; its status button either sets a reminder or opens that page.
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
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRedGoods;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.ui.adapter.ShopRemindTipAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品的提醒
 */
public class ShopRemindFgm extends BaseControllerFragment {
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Sent as the clearRead request parameter. It stays true only until the first successful list
     * response, which posts UpdateMsgRedGoods once and resets it, so later pages and refreshes
     * send false.
     */
    private boolean clearRead;
    private List<GoodsList> list = new ArrayList<>();
    private ShopRemindTipAdapter adapter;
    /**
     * pageNumber counts pages within the current type, and type is the query phase (0, then 1).
     * shopgoodspageRemind and showPageRemind both read them.
     */
    private int pageNumber = 1, type;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing key gives false, so no clear is requested.
        clearRead = bundle.getBoolean("clearRead");
    }

    @Override
    public void InitView() {
        setTitle("我的提醒", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) adapter = new ShopRemindTipAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View v, GoodsList bean, int tag) {
                // The item's own type decides what the status button does: 0 sends a set-reminder
                // request keyed by bean.id, and 1 opens the detail page for bean.goodsId. Any
                // other value does nothing.
                int type = bean.type;
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.goodsId);
                switch (v.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                        break;
                    case R.id.text_status:
                        switch (type) {
                            case 0:
                                shopgoodsremind(bean.id);
                                break;
                            case 1:
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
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
        // Restarting from type 0, page 1, makes showPageRemind clear the list and rebuild both
        // phases.
        pageNumber = 1;
        type = 0;
        shopgoodspageRemind();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // With an empty list there is nothing to page past, so the request falls back to page 1.
        // For example, if a refresh returned no rows, a later load-more asks for page 1 again
        // instead of page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageRemind();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodspageRemind();
    }


    /**
     * 商品列表分页展示提醒
     */
    private void shopgoodspageRemind() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        map.put("clearRead", "" + clearRead);
        map.put("type", "" + this.type);
        // The reply arrives in onNetSuccess under UrlId.shopgoodspageRemind, where the current
        // pageNumber and type are read again to merge the page.
        getHttpTool().getShop().shopgoodspageRemind(map);
    }


    /**
     * 设置提醒
     *
     * @param id
     */
    private void shopgoodsremind(int id) {
        Map<String, String> map = new HashMap<>();
        // The reminder is keyed by the item's id field, sent as goodsSeckillId.
        map.put("goodsSeckillId", "" + id);
        getHttpTool().getShop().shopgoodsremind(map);
    }

    @Override
    public void onNetSuccess(int method, JsonElement jsonElement, String jsonString, BaseBean baseBean, boolean status) {
        super.onNetSuccess(method, jsonElement, jsonString, baseBean, status);
        switch (method) {
            case UrlId.shopgoodspageRemind:
                // The red-dot update is posted only when clearRead was requested, and before the
                // flag is cleared, so it fires once.
                if (clearRead) {
                    EventTool.getInstance().send(new UpdateMsgRedGoods());
                }
                clearRead = false;
                showPageRemind(jsonString);
                break;
            case UrlId.shopgoodsremind:
                showToast(baseBean.msg);
                // On success the whole list is reloaded from type 0, page 1, so the changed item
                // shows its new state. A failed call only shows the server message.
                if (status) {
                    type = 0;
                    pageNumber = 1;
                    shopgoodspageRemind();
                }
                break;
        }
    }

    private void showPageRemind(String msg) {
        DataListBean<GoodsList> dataListBean = getBean(msg, DataListBean.class, GoodsList.class);
        // Only the first page of type 0 starts a fresh list. Type 1 pages, including its page 1,
        // are appended after the type 0 rows.
        if (pageNumber == 1 && type == 0) {
            list.clear();
            type = 0;
        }
        if (dataListBean != null && dataListBean.data != null) {
            if (dataListBean.data.list != null) {
                list.addAll(dataListBean.data.list);
            }
            // fewer than a full page of type 0: continue with type 1 from the first page
            if (type == 0 && (dataListBean.data.list == null || dataListBean.data.list.size() < 20)) {
                // For example, a type 0 page of 7 rows sends the first type 1 request right away.
                // A page of 20 rows keeps type 0, so the next load-more asks for type 0 page 2. A
                // null body skips this step.
                type = 1;
                pageNumber = 1;
                shopgoodspageRemind();
            }
        }
        // Runs even when the response could not be parsed, so the adapter and the empty view
        // always match the list.
        adapter.notifyDataSetChanged();
        // Because of the two-phase load, the empty view can show after an empty type 0 result and
        // hide again once type 1 rows arrive.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_remind;
    }
}
