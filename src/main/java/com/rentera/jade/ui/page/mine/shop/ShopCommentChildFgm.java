/*
 * Shows a paged list of a store's product reviews, filtered by reply status; ShopCommentManagerFgm
 * creates one instance per tab. managergoodsevaluatepage sends storeId, an optional status, the
 * page number and the page size. showPage replaces the list or adds to it depending on pageNumber.
 * Tapping a review's user area opens that user's home page. Tapping reply opens ReplyCommentDialog
 * and posts the typed text under the selected review's id; on success the reply text and current
 * time are written into that review object, so its row updates without a reload.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.rentera.jade.bean.ShopComment;
import com.rentera.jade.ui.adapter.ShopCommentAdapter;
import com.rentera.jade.ui.dialog.ReplyCommentDialog;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//评价管理子类（全部、未回复、已回复）
public class ShopCommentChildFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private int storeId;
    private String storeLogo;
    private String storeName;
    private ShopCommentAdapter adapter;
    private List<ShopComment> list = new ArrayList<>();
    /**
     * Page to request next. Page 1 replaces the list and any higher page is appended.
     */
    private int pageNumber = 1;
    /**
     * -1 means no status filter. Any other value is sent as the status parameter; the manager
     * passes -1, 0 or 1.
     */
    private int type;

    private ShopComment selectShopComment;
    /**
     * Holds the text of the reply in flight until its success response copies it into the selected
     * review.
     */
    private String content;

    @Override
    protected void InitData(Bundle b) {
        super.InitData(b);
        type = b.getInt("type");
        storeId = b.getInt("storeId");
        storeLogo = b.getString("storeLogo");
        storeName = b.getString("storeName");
    }

    @Override
    public void InitView() {
        initRecycler();

        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (null == adapter) {
            adapter = new ShopCommentAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ShopComment>() {
            @Override
            public void onClick(View view, ShopComment shopComment, int p) {
                // Set on every tap, so a reply is attached to the review tapped most recently.
                selectShopComment = shopComment;

                switch (view.getId()) {
                    case R.id.linear_user:
                        //跳转 用户主页
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountId", shopComment.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;

                    case R.id.text_reply:
                        showReply();
                        break;
                }
            }
        });
    }

    private void showReply() {
        ReplyCommentDialog replyCommentDialog = new ReplyCommentDialog();
        replyCommentDialog.show(act);
        // The listener is set after show; it receives the entered text and sends it straight to
        // the reply request.
        replyCommentDialog.setViewClick(new ReplyCommentDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String text) {
                managergoodsevaluatereply(text);
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Pull-to-refresh starts again at page 1, so showPage replaces the list.
        pageNumber = 1;
        managergoodsevaluatepage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // If nothing has loaded yet, load-more restarts from the first page. For example, an empty
        // list with pageNumber 1 goes to 2 and back to 1, so page 1 is requested and showPage
        // clears the list.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        managergoodsevaluatepage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodsevaluatepage();
    }

    //评价商品分页列表
    private void managergoodsevaluatepage() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        // With type -1 the status key is left out, so the server is not asked to filter by status.
        if (type != -1) {
            map.put("status", type + "");
        }
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managergoodsevaluatepage(map);
    }

    //商品评价回复
    private void managergoodsevaluatereply(String text) {
        // Saved before the request so onNetSuccess can copy it into the review when the reply
        // succeeds.
        content = text;
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("goodsEvaluateId", selectShopComment.id + "");
        map.put("content", text);
        getHttpTool().getStore().managergoodsevaluatereply(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement jsonObject, String result, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, jsonObject, result, bean, isSuccess);
        switch (code) {
            case UrlId.managergoodsevaluatepage:
                //商品评价列表
                showPage(result);
                break;

            case UrlId.managergoodsevaluatereply:
                //商品评价回复
                showToast(bean.msg);
                if (isSuccess) {
                    selectShopComment.replyContent = content;
                    // The reply time comes from the device clock, formatted by DateUtils, not from
                    // the server response.
                    selectShopComment.replyTime = DateUtils.millisToDate(System.currentTimeMillis(), "");
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    private void showPage(String result) {
        DataListBean<ShopComment> dataListBean = getBean(result, DataListBean.class, ShopComment.class);
        // Refresh sets page 1, so the list is cleared before adding; load sets 2 or more, so
        // results are appended. A null bean, data or list adds nothing.
        if (pageNumber == 1) {
            list.clear();
        }
        if (null != dataListBean) {
            DataListDataBean<ShopComment> data = dataListBean.data;
            if (null != data) {
                List<ShopComment> commentList = data.list;
                if (null != commentList) {
                    list.addAll(commentList);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state layout shows only when no reviews have loaded.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_comment_child;
    }
}
