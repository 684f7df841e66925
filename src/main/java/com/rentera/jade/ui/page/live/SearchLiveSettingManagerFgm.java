/*
 * Lets a manager search a live channel's members by keyword and turn each result's supervision on
 * or off. A search sends the keyword, channelId and a 1-based pageNumber. showPageSearch then
 * replaces the list on page 1 or appends to it on later pages, and shows the empty placeholder
 * when nothing is listed. Tapping a row's status view sends an add or delete request, chosen by
 * isSupervise, and queues that row. onNetSuccess then takes from the matching queue to update the
 * row and broadcast UpdateLiveManager.
 */
package com.rentera.jade.ui.page.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateLiveManager;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMemberSearch;
import com.rentera.jade.ui.adapter.LiveSettingManagerSearchAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveSettingManagerFgm extends BaseControllerFragment {
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.image_clear_edit)
    ImageView image_clear_edit;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    /**
     * Passed to the adapter once and never reassigned. showPageSearch changes it in place and then
     * notifies the adapter.
     */
    private List<LiveMemberSearch> list = new ArrayList<>();
    private LiveSettingManagerSearchAdapter adapter;
    /**
     * 1-based page of search results. It is reset to 1 by every new search or refresh, which makes
     * showPageSearch discard the previous results.
     */
    private int pageNumber = 1;
    private int channelId;
    private LiveMemberSearch selectLiveMember;
    /**
     * FIFO queues, one per request type: each add or delete request appends its row, and each
     * response takes the oldest. A response updates the right row only if responses of one type
     * return in the order their requests were sent.
     */
    private final ArrayDeque<LiveMemberSearch> pendingAddMembers = new ArrayDeque<>();
    private final ArrayDeque<LiveMemberSearch> pendingDeleteMembers = new ArrayDeque<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when the key is absent. Every request below sends this value as
        // channelId.
        channelId = bundle.getInt("channelId");
    }

    @Override
    public void InitView() {
        // 初始化适配器
        initRecycler();

        showInit();

        // 刷新事件-加载更多
        InitRefreshLayout();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text.
                if (StringUtils.isEmpty(getText(edit_text))) {
                    image_clear_edit.setVisibility(View.GONE);
                } else {
                    image_clear_edit.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new page-1 search. Returning false
                // leaves the action unconsumed, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNumber = 1;
                    managerchannelsupervisepageSearch();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.image_back, R.id.image_search, R.id.image_clear_edit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_clear_edit:
                // Clearing the text fires afterTextChanged, which hides the clear icon. The
                // current results stay on screen.
                edit_text.setText("");
                break;
            case R.id.image_search:
                // Starting again from page 1 makes the response replace the list instead of
                // appending to it.
                pageNumber = 1;
                managerchannelsupervisepageSearch();
                break;
        }
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);

        // The adapter is created only once and keeps the same list, so running initRecycler again
        // reuses it.
        if (adapter == null) {
            adapter = new LiveSettingManagerSearchAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // 点击事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMemberSearch>() {
            @Override
            public void onClick(View view, LiveMemberSearch data, int position) {
                // Queued per request type so each add or delete response updates the row it was
                // sent for, even if another row is tapped before it arrives.
                selectLiveMember = data;
                switch (view.getId()) {
                    case R.id.text_status:
                        // The row's current isSupervise value decides the request: false sends
                        // add, true sends delete.
                        if (!data.isSupervise) {
                            // 添加直播间监管
                            pendingAddMembers.add(data);
                            managerchannelsuperviseadd(data.accountId);
                        } else {
                            // 删除直播间监管
                            pendingDeleteMembers.add(data);
                            managerchannelsupervisedelete(data.accountId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        managerchannelsupervisepageSearch();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Advances to the next page, unless nothing is listed yet. For example, with an empty
        // list, load requests page 1 rather than page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        managerchannelsupervisepageSearch();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search_live_setting_manager;
    }

    private void managerchannelsupervisepageSearch() {
        String text = getText(edit_text);
        // With an empty keyword no request is sent, so refresh, load and the search action leave
        // the list unchanged.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        Map<String, String> postMap = new HashMap<String, String>();
        postMap.put("keyword", text);
        postMap.put("channelId", channelId + "");
        postMap.put("pageNumber", pageNumber + "");
        postMap.put("pageSize", Result.pageSize);
        getHttpTool().getLive().managerchannelsupervisepageSearch(postMap);
    }

    private void managerchannelsuperviseadd(int targetAccountId) {
        Map<String, String> postMap = new HashMap<String, String>();
        postMap.put("channelId", channelId + "");
        postMap.put("targetAccountId", targetAccountId + "");
        getHttpTool().getLive().managerchannelsuperviseadd(postMap);
    }

    private void managerchannelsupervisedelete(int targetAccountId) {
        Map<String, String> postMap = new HashMap<String, String>();
        postMap.put("channelId", channelId + "");
        postMap.put("targetAccountId", targetAccountId + "");
        getHttpTool().getLive().managerchannelsupervisedelete(postMap);
    }

    @Override
    public void onNetSuccess(int code, JsonElement info, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(code, info, json, bean, success);
        switch (code) {
            // 添加直播间监管
            case UrlId.managerchannelsuperviseadd:
                showToast(bean.msg);
                // The entry is taken before success is checked, so a failed response still uses up
                // its queued row. poll returns null on an empty queue, and that case updates
                // nothing.
                LiveMemberSearch addedMember = pendingAddMembers.poll();
                if (success && addedMember != null) {
                    addedMember.isSupervise = true;
                    adapter.notifyDataSetChanged();
                    // Other screens are told the manager set changed. The same event is sent after
                    // a successful delete.
                    EventTool.getInstance().send(new UpdateLiveManager());
                }
                break;
            // 删除直播间监管
            case UrlId.managerchannelsupervisedelete:
                // Unlike add, a delete response shows no toast.
                LiveMemberSearch deletedMember = pendingDeleteMembers.poll();
                if (success && deletedMember != null) {
                    deletedMember.isSupervise = false;
                    adapter.notifyDataSetChanged();
                    EventTool.getInstance().send(new UpdateLiveManager());
                }
                break;
            // 搜索结果
            case UrlId.managerchannelsupervisepageSearch:
                showPageSearch(json);
                break;
        }
    }

    private void showPageSearch(String json) {
        // The parsed bean, its data or its list may be null. Each case leaves the list as cleared
        // or unchanged.
        DataListBean<LiveMemberSearch> bean = getBean(json, DataListBean.class, LiveMemberSearch.class);
        // Page 1 replaces the earlier results and later pages append to them. For example, pages 1
        // and 2 of 20 rows each leave 40 rows listed.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean<LiveMemberSearch> data = bean.data;
            if (data != null) {
                // This local list shadows the field, which is why the field is written as
                // this.list.
                List<LiveMemberSearch> list = data.list;
                if (list != null) {
                    this.list.addAll(list);
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The placeholder appears whenever the combined list is empty, including after a page-1
        // search that returns no rows.
        if (this.list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
