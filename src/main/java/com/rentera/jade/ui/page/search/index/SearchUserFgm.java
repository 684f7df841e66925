/*
 * Pages through user search results for a keyword, and lets the user open a profile or follow or
 * unfollow someone from each row. Every fetch goes through upmsaccountexpandpageSearch, which
 * sends the current pageNumber and the keyword. The reply arrives in onNetSuccess, and showPage
 * either replaces the list (page 1) or appends to it. Refresh, a keyword change and a successful
 * follow toggle all restart at page 1, while load-more moves on a page. The list is shared with
 * the adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.rentera.jade.ui.page.search.index;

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
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.SearchUserAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * This is the same instance handed to SearchUserAdapter, so it must be cleared and refilled,
     * not reassigned, or the adapter would keep showing the old list.
     */
    private List<UserInfo> list = new ArrayList<>();
    private SearchUserAdapter adapter;
    /**
     * Page index starting at 1. A value of 1 also tells showPage to clear the list before adding
     * rows.
     */
    private int pageNumber = 1;
    private String keyword;

    @Override
    public int layoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    /**
     * A new keyword always restarts at page 1, so the old results are replaced rather than
     * appended.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNumber = 1;
        upmsaccountexpandpageSearch();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The existing adapter is reused when the view is rebuilt, so it keeps pointing at the
        // same list.
        if (adapter == null) {
            adapter = new SearchUserAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<UserInfo>() {
            @Override
            public void onClick(View v, UserInfo item, int transitionType) {
                Bundle bundle = new Bundle();
                // Both row actions need the account id, so the bundle is built before switching on
                // the clicked view.
                bundle.putInt("accountId", item.accountId);
                switch (v.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.text_attention:
                        // Follows or unfollows the account. When the call succeeds, onNetSuccess
                        // reloads the list from page 1.
                        socialfriendoperate(item.accountId);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        pageNumber = 1;
        upmsaccountexpandpageSearch();
    }

    @Override
    public void load(SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // Example: after page 1 has loaded rows, pageNumber becomes 2 and that page is appended.
        // If the list is still empty, it drops back to 1 so the response replaces the list
        // instead.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        upmsaccountexpandpageSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountexpandpageSearch();
    }

    private void upmsaccountexpandpageSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // The keyword is sent only when it is non-empty. Without one, the request carries only the
        // paging values.
        if (!StringUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        // The request is skipped when no HTTP tool is available.
        if (getHttpTool() != null)
            getHttpTool().getMine().upmsaccountexpandpageSearch(map);
    }

    /**
     * 关注/取关
     */
    private void socialfriendoperate(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", id + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, data, json, bean, isSuccess);
        switch (code) {
            case UrlId.upmsaccountexpandpageSearch:
                if (isSuccess) {
                    showPage(json);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.socialfriendoperate:
                if (isSuccess) {
                    // After a follow state changes, the list is fetched again from page 1 so each
                    // row shows its current state. This also drops any pages loaded past the
                    // first.
                    pageNumber = 1;
                    upmsaccountexpandpageSearch();
                }
                break;
        }
    }

    private void showPage(String json) {
        DataListBean pageBean = getBean(json, DataListBean.class, UserInfo.class);
        // The list is cleared only for page 1, so later pages append to what is already shown.
        if (pageNumber == 1)
            list.clear();
        // A missing or incomplete response adds no rows, but the empty-state view below is still
        // updated.
        if (pageBean != null && pageBean.data != null && pageBean.data.list != null)
            list.addAll(pageBean.data.list);
        adapter.notifyDataSetChanged();
        // The empty-state layout is shown whenever the merged list has no rows.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
