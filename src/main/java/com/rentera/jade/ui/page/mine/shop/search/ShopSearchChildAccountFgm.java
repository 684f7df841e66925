/*
 * Searches a store's member accounts by keyword and lets the user add each one to the store or
 * remove it. A search starts at page 1 from the IME search key, the search icon or
 * pull-to-refresh, and load-more fetches the next page. Each request goes through getHttpTool, and
 * its reply comes back to onNetSuccess, keyed by UrlId. Search replies replace or extend the
 * shared list; add and delete replies flip join on the account held in selectChildAccount.
 * pageNumber, searchKey and selectChildAccount carry state between a request and its reply.
 */
package com.rentera.jade.ui.page.mine.shop.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateChildAccount;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ChildAccount;
import com.rentera.jade.ui.adapter.ShopChildAccountAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSearchChildAccountFgm extends BaseControllerFragment {

    @BindView(R.id.edit_text_search)
    EditText edit_text_search;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private List<ChildAccount> list = new ArrayList<>();
    private ShopChildAccountAdapter adapter;
    /**
     * Page to request next; it is read again when the reply arrives, and showPageSearch clears the
     * list only while it is still 1.
     */
    private int pageNumber = 1;
    /**
     * Last keyword actually sent; load-more reuses it for pages after the first.
     */
    private String searchKey;
    private int storeId;
    /**
     * Account tapped most recently; the add or delete reply changes join on whatever object this
     * holds when the reply arrives.
     */
    private ChildAccount selectChildAccount;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // getInt yields 0 when the key is absent, and that 0 is then sent as storeId on every
        // request.
        storeId = bundle.getInt("storeId");
    }

    @Override
    public void InitView() {
        initRecycler();
        showInit();
    }

    private void showInit() {
        edit_text_search.setHint("请输入您想查找的昵称/ID");
        edit_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNumber = 1;
                    managerstorememberpageSearch();
                    hideKeyboard();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.image_finish, R.id.image_search})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_finish:
                finish();
                break;
            case R.id.image_search:
                hideKeyboard();
                pageNumber = 1;
                managerstorememberpageSearch();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_search;
    }

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShopChildAccountAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ChildAccount>() {
            @Override
            public void onClick(View v, ChildAccount childAccount, int position) {
                selectChildAccount = childAccount;
                switch (v.getId()) {
                    case R.id.text_status:
                        // join picks the request: an account already in the store gets a delete,
                        // any other gets an add; the row itself changes only after a successful
                        // reply.
                        if (childAccount.join) {
                            //移除
                            managerstorememberdelete(childAccount.accountId);
                        } else {
                            //添加
                            managerstorememberadd(childAccount.accountId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Refresh restarts at page 1 with whatever is in the box now, even if that differs from
        // searchKey.
        pageNumber = 1;
        managerstorememberpageSearch();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // With nothing shown there is no page to continue, so loading starts over; for example,
        // after a 10-row first page load asks for page 2 with searchKey, but on an empty list it
        // asks for page 1 with the box text.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        // Later pages keep the keyword of the shown results, not unsubmitted text in the box.
        managerstorememberpageSearch(pageNumber == 1 ? getText(edit_text_search) : searchKey);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void managerstorememberpageSearch() {
        managerstorememberpageSearch(getText(edit_text_search));
    }

    private void managerstorememberpageSearch(final String keyword) {
        // An empty keyword sends no request and leaves searchKey unchanged.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        searchKey = keyword;

        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("keyword", keyword);
        map.put("pageNumber", pageNumber + "");
        // Every parameter is sent as a string, and the page size comes from Result.pageSize.
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managerstorememberpageSearch(map);
    }

    private void managerstorememberadd(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("accountId", accountId + "");
        getHttpTool().getStore().managerstorememberadd(map);
    }

    private void managerstorememberdelete(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("accountId", accountId + "");
        getHttpTool().getStore().managerstorememberdelete(map);
    }

    @Override
    public void onNetSuccess(int requestType, JsonElement jEle, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(requestType, jEle, result, baseBean, ok);
        // The toast shows on every add or remove reply. join changes and UpdateChildAccount is
        // posted only when ok is true.
        switch (requestType) {
            case UrlId.managerstorememberpageSearch:
                showPageSearch(result);
                break;
            case UrlId.managerstorememberadd:
                showToast(baseBean.msg);
                if (ok) {
                    selectChildAccount.join = true;
                    adapter.notifyDataSetChanged();
                    EventTool.getInstance().send(new UpdateChildAccount());
                }
                break;
            case UrlId.managerstorememberdelete:
                showToast(baseBean.msg);
                if (ok) {
                    selectChildAccount.join = false;
                    adapter.notifyDataSetChanged();
                    EventTool.getInstance().send(new UpdateChildAccount());
                }
                break;
        }
    }

    private void showPageSearch(String result) {
        DataListBean bean = getBean(result, DataListBean.class, ChildAccount.class);
        // Page 1 replaces the list and later pages append to it; a reply with no bean, data or
        // list adds nothing, so an empty later page keeps the rows already shown.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();

        // The empty view depends on the whole list, not on the last page, so it appears only when
        // no rows are shown at all.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

}
