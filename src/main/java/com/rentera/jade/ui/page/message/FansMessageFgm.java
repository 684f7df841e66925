/*
 * Shows two lists of fan messages: a "new fans" list that is replaced whole on each load, and an
 * "all" list loaded in pages. Both are requested on first load and on pull-to-refresh, and
 * load-more fetches only the next page of the "all" list. Replies come back through onNetSuccess,
 * which fills the lists in place and notifies the adapters. Tapping follow on any row sends
 * socialfriendoperate, and on success both lists reload from page 1. The clearRead flag from the
 * arguments goes out with the first paged request and is then turned off.
 */
package com.rentera.jade.ui.page.message;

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
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRed;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.FansMessage;
import com.rentera.jade.ui.adapter.FansListAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansMessageFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view_new)
    RecyclerView recycler_view_new;

    @BindView(R.id.recycler_view_all)
    RecyclerView recycler_view_all;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    @BindView(R.id.linear_data)
    LinearLayout linear_data;

    /**
     * The adapters hold these exact list objects, so the lists are cleared and refilled in place
     * rather than reassigned.
     */
    private List<FansMessage> list_new = new ArrayList<>();
    private List<FansMessage> list_all = new ArrayList<>();

    private FansListAdapter adapter_new;
    private FansListAdapter adapter_all;

    /**
     * Read from the arguments; once the first paged reply arrives it becomes false, so later page
     * requests send "false".
     */
    private boolean clearRead;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getBoolean returns false when the key is absent.
        clearRead = bundle.getBoolean("clearRead");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fans_message;
    }

    @Override
    public void InitView() {
        setTitle("粉丝消息", "", true);
        initRecyclerNew();
        initRecyclerAll();
        InitRefreshLayout();
    }

    private void initRecyclerNew() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_new.setLayoutManager(manager);
        recycler_view_new.setHasFixedSize(true);
        // The adapter is created only once, so a recreated view reattaches the same adapter and
        // data.
        if (adapter_new == null) {
            adapter_new = new FansListAdapter(list_new);
        }
        recycler_view_new.setAdapter(adapter_new);
        adapter_new.setItemViewOnClickListener(new ItemViewOnClickListener<FansMessage>() {
            @Override
            public void onClick(View v, FansMessage bean, int index) {
                switch (v.getId()) {
                    case R.id.text_attention:
                        // Follows or unfollows the fan with this row's byAccountId; the list
                        // reloads only after the server reports success.
                        socialfriendoperate(bean.byAccountId);
                        break;
                    case R.id.image_head:
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountId", bean.byAccountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                }
            }
        });
    }

    private void initRecyclerAll() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_all.setLayoutManager(manager);
        recycler_view_all.setHasFixedSize(true);
        if (adapter_all == null) {
            adapter_all = new FansListAdapter(list_all);
        }
        recycler_view_all.setAdapter(adapter_all);
        adapter_all.setItemViewOnClickListener(new ItemViewOnClickListener<FansMessage>() {
            @Override
            public void onClick(View v, FansMessage bean, int index) {
                switch (v.getId()) {
                    case R.id.text_attention:
                        socialfriendoperate(bean.byAccountId);
                        break;
                    case R.id.image_head:
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountId", bean.byAccountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        // Refresh goes back to page 1 so that showFanMessage clears the old "all" rows before
        // adding new ones.
        pageNumber = 1;
        socialfriendlistNewFan();
        socialfriendpageFanMessage();
    }

    @Override
    public void load(SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // For example, with 20 rows loaded this asks for page 2. If the "all" list is still empty,
        // it asks for page 1 again, so a first page that failed to load is retried.
        pageNumber++;
        if (list_all.size() == 0) {
            pageNumber = 1;
        }
        socialfriendpageFanMessage();
    }

    private void page() {
        pageNumber = 1;
        socialfriendlistNewFan();
        socialfriendpageFanMessage();
    }

    private int pageNumber = 1;

    /**
     * Scratch list that showListNewFan fills from the reply before copying it into list_new.
     */
    private List<FansMessage> list = new ArrayList<>();

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialfriendlistNewFan();
        socialfriendpageFanMessage();
    }

    private void socialfriendlistNewFan() {
        Map<String, String> map = new HashMap<>();
        getHttpTool().getMine().socialfriendlistNewFan(map);
    }

    private void socialfriendpageFanMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // Sent as the text "true" or "false".
        map.put("clearRead", clearRead + "");
        getHttpTool().getMine().socialfriendpageFanMessage(map);
    }

    private void socialfriendoperate(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", id + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement jsonElement, String jsonStr, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(what, jsonElement, jsonStr, bean, isSuccess);
        switch (what) {
            case UrlId.socialfriendpageFanMessage:
                // The unread badge event fires only for the reply to the request that carried
                // clearRead=true; it fires whether or not that reply reports success.
                if (clearRead) {
                    EventTool.getInstance().send(new UpdateMsgRed());
                }
                clearRead = false;
                showFanMessage(jsonStr);
                break;
            case UrlId.socialfriendlistNewFan:
                showListNewFan(jsonStr);
                break;
            case UrlId.socialfriendoperate:
                // A failed follow operation leaves both lists as they are.
                if (!isSuccess) {
                    return;
                }
                page();
                break;
        }
    }

    private void showListNewFan(String str) {
        ListBean<FansMessage> bean = getBean(str, ListBean.class, FansMessage.class);
        // The new-fans list is rebuilt whole on each reply; a null bean or null data leaves it
        // empty.
        list.clear();
        if (bean != null) {
            List<FansMessage> data = bean.data;
            if (data != null) {
                list.addAll(data);
            }
        }
        list_new.clear();
        list_new.addAll(list);
        adapter_new.notifyDataSetChanged();
    }

    private void showFanMessage(String jsonStr) {
        DataListBean<FansMessage> bean = getBean(jsonStr, DataListBean.class, FansMessage.class);
        // Page 1 replaces the "all" rows; later pages append to them.
        if (pageNumber == 1) {
            list_all.clear();
        }
        if (bean != null) {
            DataListDataBean<FansMessage> data = bean.data;
            if (data != null) {
                List<FansMessage> list = data.list;
                if (list != null) {
                    list_all.addAll(list);
                }
            }
        }
        adapter_all.notifyDataSetChanged();

        // Empty and data views are switched on the total row count after merging, so an empty
        // later page keeps the existing rows visible.
        if (list_all.size() == 0) {
            linear_data.setVisibility(View.GONE);
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_data.setVisibility(View.VISIBLE);
            linear_null.setVisibility(View.GONE);
        }
    }
}
