/*
 * Lets the user pick which members of a live channel are managers, using two lists. The manager
 * list (list_manager) sits in a RecyclerView inside the header of the main list. The main list
 * (list) shows audience pages with managers filtered out. The initial load, a pull-to-refresh and
 * an UpdateLiveManager event each request the manager list and audience page 1. Tapping the status
 * view on any row sends an add or delete request, and a successful reply reloads both lists.
 * Replies come back through onNetSuccess, matched by UrlId, and each request carries the channelId
 * read in InitData.
 */
package com.rentera.jade.ui.page.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.rentera.frame.tool.event.UpdateLiveManager;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.ui.adapter.LiveSettingManagerAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间管理员设置
 */
public class LiveSettingManagerFgm extends BaseControllerFragment {

    /**
     * Filled in by LiveSettingManagerFgm_ViewBinding; the manager list is attached to it as a
     * header view.
     */
    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;

    private TextView text_manager_number;

    private TextView text_line_number;

    private RecyclerView recycler_view_top;

    /**
     * Adapter for the paged audience rows, backed by list.
     */
    private LiveSettingManagerAdapter adapter;

    //管理员适配器
    private LiveSettingManagerAdapter adapter_manager;

    /**
     * Shared with adapter_manager, so clearing and refilling it and then notifying is what
     * refreshes the header list.
     */
    private List<LiveMember> list_manager = new ArrayList<>();

    /**
     * Accumulates audience rows across pages and is emptied only when a page-1 reply is shown.
     */
    private List<LiveMember> list = new ArrayList<>();

    /**
     * One-based page number of the latest audience request; showPageAudience reads it when the
     * reply arrives to decide whether to clear or append.
     */
    private int pageNumber = 1;

    /**
     * Sent with every request and passed on to the search page.
     */
    private int channelId;

    /**
     * Set to the row last tapped in either list.
     */
    private LiveMember selectLiveMember;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt gives 0 when the caller put no "channelId".
        channelId = bundle.getInt("channelId");
    }

    @Override
    public void InitView() {
        setTitle("设置管理员", R.mipmap.shoushuo_icon, true);
        // addHeader creates the TextViews that both response handlers write to, so it must run
        // before any reply is shown.
        addHeader();
        initRecycler();
        InitRefreshLayout();
    }

    private void addHeader() {
        // Inflated with no parent; the header container owns its placement.
        View view = View.inflate(act, R.layout.include_live_setting_manager_top, null);

        recycler_view_top = view.findViewById(R.id.recycler_view_top);

        text_manager_number=view.findViewById(R.id.text_manager_number);

        text_line_number=view.findViewById(R.id.text_line_number);

        // Placing the manager list in the header makes it scroll together with the audience rows.
        recycler_view.addHeaderView(view);

        initRecyclerTop();
    }

    private void initRecyclerTop() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view_top.setLayoutManager(layoutManager);
        recycler_view_top.setHasFixedSize(true);

        // An existing adapter is reused, keeping the same backing list.
        if (adapter_manager == null) {
            adapter_manager = new LiveSettingManagerAdapter(list_manager);
        }
        // Only the manager adapter gets type 1; the audience adapter keeps whatever value it
        // starts with.
        adapter_manager.type = 1;
        recycler_view_top.setAdapter(adapter_manager);

        adapter_manager.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMember>() {
            @Override
            public void onClick(View view, LiveMember bean, int position) {
                selectLiveMember = bean;
                switch (view.getId()) {
                    case R.id.text_status:
                        // 0 means not a manager, so the tap adds; any other value deletes. Manager
                        // rows always have 1 (see showSuperviseList), so tapping them deletes.
                        if (bean.isSupervise == 0) {
                            managerchannelsuperviseadd(bean.accountId);
                        } else {
                            managerchannelsupervisedelete(bean.accountId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        // The search page receives the same channelId under the same key.
        StartTool.INSTANCE.start(act, PageEnum.SearchLiveSettingManager, bundle);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new LiveSettingManagerAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMember>() {
            @Override
            public void onClick(View view, LiveMember bean, int position) {
                selectLiveMember = bean;
                switch (view.getId()) {
                    case R.id.text_status:
                        if (bean.isSupervise == 0) {
                            managerchannelsuperviseadd(bean.accountId);
                        } else {
                            managerchannelsupervisedelete(bean.accountId);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Both lists restart, and the page-1 audience reply then clears list before filling it.
        pageNumber = 1;
        managerchannelsuperviselist();
        managerchannelpageAudience();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // For example, after page 1 has been shown this requests page 2, and because pageNumber is
        // no longer 1 the reply is appended.
        pageNumber++;

        // list holds only non-managers, so this restarts at page 1 only when neither list has any
        // rows yet.
        if (list.size() == 0 && list_manager.size() == 0) {
            pageNumber = 1;
        }

        // Only the audience list is paged; the manager list is not re-fetched here.
        managerchannelpageAudience();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateLiveManager updateLiveManager) {
        // Delivered on the main thread; reloads both lists in the same way refresh does, but
        // without a refresh layout.
        pageNumber=1;
        managerchannelsuperviselist();
        managerchannelpageAudience();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerchannelsuperviselist();
        managerchannelpageAudience();
    }

    //获取直播管理员接口
    private void managerchannelsuperviselist() {
        Map<String, String> map = new HashMap<>();
        // Every parameter is sent as a string, so ints are concatenated with "".
        map.put("channelId", channelId + "");
        getHttpTool().getLive().managerchannelsuperviselist(map);
    }

    //分页查询直播间成员列表接口
    private void managerchannelpageAudience() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("pageNumber", pageNumber + "");
        // Result.pageSize is already a string.
        map.put("pageSize", Result.pageSize);

        getHttpTool().getLive().managerchannelpageAudience(map);
    }

    //直播间添加管理员
    private void managerchannelsuperviseadd(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("targetAccountId", accountId + "");

        getHttpTool().getLive().managerchannelsuperviseadd(map);
    }

    // 直播间删除管理员
    private void managerchannelsupervisedelete(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("targetAccountId", accountId + "");

        getHttpTool().getLive().managerchannelsupervisedelete(map);
    }

    @Override
    public void onNetSuccess(int ServiceCode, JsonElement result, String json, BaseBean bean, boolean ok) {
        super.onNetSuccess(ServiceCode, result, json, bean, ok);
        // Add and delete fall through into one shared branch.
        switch (ServiceCode) {
            //查询直播间成员列表接口
            case UrlId.managerchannelpageAudience:
                showPageAudience(json);
                break;
            //添加直播间管理员
            case UrlId.managerchannelsuperviseadd:

                //删除管理员
            case UrlId.managerchannelsupervisedelete:
                // The reload runs only when ok is true.
                if (ok) {
                    managerchannelsuperviselist();
                    // Resetting before the request makes the reply replace the audience rows
                    // instead of appending to them, so a member just made manager disappears from
                    // them.
                    pageNumber=1;
                    managerchannelpageAudience();
                }
                break;
            //获取查询直播间管理员列表
            case UrlId.managerchannelsuperviselist:
                showSuperviseList(json);
                break;
            default:
                break;
        }
    }

    //管理员列表
    private void showSuperviseList(String json) {
        // A null result leaves list_manager empty after the clear below.
        ListBean<LiveMember> ListBean = getBean(json, ListBean.class, LiveMember.class);
        // Clearing happens before the null check, so an unparsable reply shows zero managers.
        list_manager.clear();
        if (ListBean != null) {
            List<LiveMember> List = ListBean.data;
            if (List != null) {
                for (int i = 0; i < List.size(); i++) {
                    LiveMember bean = List.get(i);
                    if (bean != null) {
                        // Forcing 1 makes taps on manager rows send delete. A null entry is still
                        // added to the list.
                        bean.isSupervise = 1;
                    }
                    list_manager.add(bean);
                }
            }
        }
        adapter_manager.notifyDataSetChanged();

        showManagerNumber();
    }

    private void showManagerNumber() {
        // With 3 managers the label reads "管理员(3/10)"; the 10 is fixed text.
        text_manager_number.setText("管理员("+list_manager.size() + "/10)");
    }

    //显示直播间成员列表
    private void showPageAudience(String json) {

        DataListBean<LiveMember> dataList = getBean(json, DataListBean.class, LiveMember.class);
        // This depends on pageNumber not having changed since the request was sent.
        if (pageNumber == 1) {
            list.clear();
        }
        if (dataList != null) {
            DataListDataBean data = dataList.data;
            if (data != null) {
                List<LiveMember> List = data.list;
                if (List != null) {
                    for (int i = 0; i < List.size(); i++) {
                        LiveMember bean = List.get(i);
                        // Managers are skipped because they already appear in the header, so one
                        // page can add fewer rows than pageSize.
                        if (bean.isSupervise != 1)//去除管理员
                            list.add(bean);
                    }
                }
                // totalRow comes straight from the server and counts every member, including the
                // managers that were skipped. For example, totalRow 25 shows "房间在线 25人".
                text_line_number.setText("房间在线 "+data.totalRow + "人");
            }
        }
        // The adapter is notified even when parsing failed, so a page-1 clear still shows up.
        adapter.notifyDataSetChanged();

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_live_setting_manager;
    }


}
