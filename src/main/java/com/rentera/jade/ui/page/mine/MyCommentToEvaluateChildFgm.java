/*
 * Lists orders still waiting for a review, requested with status "0", with pull-to-refresh and
 * load-more paging like the reviewed list. Replies arrive in onNetSuccess, and showPage replaces
 * or extends the list the adapter wraps. Taps on an item route by view id: the row opens the order
 * detail page, and the review button opens the comment page with the store and goods data of that
 * order.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;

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
import com.rentera.jade.bean.MyToEvaluate;
import com.rentera.jade.ui.adapter.MyCommentToEvaluateAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentToEvaluateChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<MyToEvaluate> list = new ArrayList<>();
    private MyCommentToEvaluateAdapter adapter;
    /**
     * One-based page sent with each request. When it is 1, showPage clears the list before adding,
     * so refresh replaces rather than appends.
     */
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_comment_child;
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
        // Built once over the list field itself, so later changes to list need only
        // notifyDataSetChanged.
        if (adapter == null) adapter = new MyCommentToEvaluateAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MyToEvaluate>() {
            @Override
            public void onClick(View v, MyToEvaluate o, int position) {
                Bundle bundle = new Bundle();
                switch (v.getId()) {
                    // Both branches fill the same new Bundle. Taps on any other child view fall
                    // through the switch and open nothing.
                    case R.id.layout_item://点击订单条目
                        bundle.putInt("id", o.id);
                        StartTool.INSTANCE.start(act, PageEnum.OrderDetail, bundle);
                        break;
                    // Passes the store id, logo and name, the order's goods as a JSON string under
                    // "data", and the order id as "orderId" to the comment page.
                    case R.id.text_go_comment://去评价
                        bundle.putInt("storeId", o.storeId);
                        bundle.putString("storeLogo", o.storeLogo);
                        bundle.putString("storeName", o.storeName);
                        bundle.putString("data", o.goodsJson);
                        bundle.putInt("orderId", o.id);
                        StartTool.INSTANCE.start(act, PageEnum.CommentOrder, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodsevaluatepageMy();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // Example: after two pages, load requests page 3. With an empty list, it falls back to
        // page 1, which also makes showPage clear before adding.
        if (list.size() == 0) pageNumber = 1;
        shopgoodsevaluatepageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodsevaluatepageMy();
    }

    /**
     * 订单-获取我的评价列表
     */
    private void shopgoodsevaluatepageMy(){
        Map map = new HashMap();
        // Status "0" requests orders not yet reviewed, and the reviewed page sends "1".
        map.put("status", "0");
        map.put("pageNumber", ""+pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getOrder().shopgoodsevaluatepageMy(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement element, String data, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestId, element, data, bean, isSuccess);
        switch (requestId) {
            case UrlId.shopgoodsevaluatepageMy:
                //订单-获取我的评价列表
                showPage(data);
                break;
        }
    }

    private void showPage(String data) {
        DataListBean myCommentBean = getBean(data, DataListBean.class, MyToEvaluate.class);
        // Replies are parsed as a DataListBean of MyToEvaluate. A null reply or missing list adds
        // nothing, leaving an empty list on page 1 and the list unchanged on later pages.
        if (pageNumber == 1) list.clear();
        if (myCommentBean != null && myCommentBean.data != null && myCommentBean.data.list != null)
            list.addAll(myCommentBean.data.list);
        adapter.notifyDataSetChanged();
    }
}
