/*
 * Shows live channel search results in a vertical list, paged by a 1-based page number.
 * setKeyword, refresh, load and InitLoad set pageNumber and call rtpchannelpage. Replies with
 * UrlId.rtpchannelpage reach showChannelPage, which replaces the list on page 1 or appends
 * otherwise, then switches the empty view. Unlike the goods and store searches, InitLoad always
 * sends a request, even before a keyword is set.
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
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveList;
import com.rentera.jade.ui.adapter.SearchLiveAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLiveFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    private SearchLiveAdapter adapter;
    private List<LiveList> list = new ArrayList<>();
    private String keyword;

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNumber = 1;
        rtpchannelpage();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SearchLiveAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // A tap opens the live viewing page for that channel, passing its id as channelId.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveList>() {
            @Override
            public void onClick(View v, LiveList liveList, int position) {
                if (v.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("channelId", liveList.id);
                    StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout rl) {
        super.refresh(rl);
        pageNumber = 1;
        rtpchannelpage();
    }

    /**
     * Goes to the next page, for example page 3 after page 2. With an empty list it requests page
     * 1 again, so the reply clears the list.
     */
    @Override
    public void load(SmartRefreshLayout rl) {
        super.load(rl);
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        rtpchannelpage();
    }

    /**
     * Runs without checking the keyword, so the first request can carry a null keyword.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        rtpchannelpage();
    }

    private int pageNumber = 1;

    private void rtpchannelpage(){
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        map.put("keyword", keyword);
        // Returns before sending when there is no HTTP tool, so no reply arrives and the list
        // keeps its contents.
        if(getHttpTool() == null) return;
        getHttpTool().getLive().rtpchannelpage(map);
    }

    @Override
    public void onNetSuccess(int reqCode, JsonElement data, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(reqCode, data, result, baseBean, ok);
        switch (reqCode) {
            case UrlId.rtpchannelpage:
                showChannelPage(result);
                break;
        }

    }

    private void showChannelPage(String result) {
        DataListBean<LiveList> bean = getBean(result, DataListBean.class, LiveList.class);
        // Clearing before the parse check means a failed page-1 reply still leaves an empty list
        // with the empty view shown.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (bean != null) {
            DataListDataBean<LiveList> data = bean.data;
            if (data != null && data.list != null) {
                this.list.addAll(data.list);
            }
        }
        adapter.notifyDataSetChanged();

        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_search_live;
    }

}
