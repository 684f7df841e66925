/*
 * Lists the reviews the user has already written, requested with status "1", with pull-to-refresh
 * and load-more paging, and deletes a review after confirmation. A tap stores the item in
 * selectMyComment. Tapping the delete text opens a TipDialog, and its confirm button sends the
 * delete request, which copies the item to deletingMyComment. onNetSuccess dispatches replies by
 * request id: list pages replace or extend the shared list, and a successful delete removes the
 * item. Each change is followed by notifyDataSetChanged on the adapter that wraps the same list.
 */
package com.rentera.jade.ui.page.mine;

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
import com.rentera.jade.bean.MyComment;
import com.rentera.jade.ui.adapter.MyCommentHaveEvaluateAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentHaveEvaluateChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private List<MyComment> list = new ArrayList<>();
    private MyCommentHaveEvaluateAdapter adapter;
    /**
     * One-based page number sent with each list request. showPage clears the list only when this
     * is 1, so a refresh replaces the list and later pages are appended.
     */
    private int pageNumber = 1;
    /**
     * Holds the item last tapped. The delete request acts on it.
     */
    private MyComment selectMyComment;
    /**
     * Holds the item whose delete request was sent last. It is removed from list on success.
     */
    private MyComment deletingMyComment;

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
        // Created only once and kept if the view is rebuilt. It wraps the list field itself, so
        // edits to list appear after notifyDataSetChanged.
        if (adapter == null) adapter = new MyCommentHaveEvaluateAdapter(list);
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MyComment>() {
            @Override
            public void onClick(View v, MyComment o, int position) {
                // Stored for any tapped child view, but only the delete text opens the
                // confirmation dialog.
                selectMyComment = o;
                if (v.getId() == R.id.text_delete) {
                    showDelete();
                }
            }
        });
    }

    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定删除该评价吗？");
        dialog.setLeftRight("取消", "确定");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // btn2 is the right-hand confirm button. Cancel does nothing, so no request is
                // sent.
                if (view.getId() == R.id.btn2) {//确定
                    shopgoodsevaluatedelete();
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
        // Example: with pages 1 to 3 loaded, load asks for page 4. If the list is empty, it asks
        // for page 1 again, and showPage then clears the list as a refresh does.
        pageNumber++;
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
        // Status "1" selects reviews already written, while the pending-list page sends "0" to the
        // same request.
        map.put("status", "1");
        map.put("pageNumber", ""+pageNumber);
        map.put("pageSize", Result.pageSize);
        getHttpTool().getOrder().shopgoodsevaluatepageMy(map);
    }

    /**
     * 订单-删除评论
     */
    private void shopgoodsevaluatedelete(){
        Map map = new HashMap();
        // Copied when the request is sent, so a later tap that changes selectMyComment does not
        // change which item is removed when the reply arrives.
        deletingMyComment = selectMyComment;
        map.put("orderId", ""+deletingMyComment.id);
        getHttpTool().getOrder().shopgoodsevaluatedelete(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement element, String data, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestId, element, data, bean, isSuccess);
        switch (requestId) {
            case UrlId.shopgoodsevaluatepageMy:
                //订单-获取我的评价列表
                showPage(data);
                break;
            case UrlId.shopgoodsevaluatedelete:
                //订单-删除评论
                showToast(bean.msg);
                // The server message is toasted either way, but the list changes only when the
                // delete succeeded.
                if (isSuccess) {
                    list.remove(deletingMyComment);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showPage(String data) {
        // Parses the reply as a DataListBean whose data.list holds MyComment items.
        DataListBean myCommentBean = getBean(data, DataListBean.class, MyComment.class);
        if (pageNumber == 1) list.clear();
        // If any level is null, nothing is added: page 1 then shows an empty list, and later pages
        // leave the list unchanged.
        if (myCommentBean != null && myCommentBean.data != null && myCommentBean.data.list != null)
            list.addAll(myCommentBean.data.list);
        adapter.notifyDataSetChanged();
    }
}
