/*
 * Shows a paged list of system notices, with pull-to-refresh, load-more, long-press delete of one
 * notice and a title-bar action that deletes all of them. Requests go out through getHttpTool, and
 * replies come back in onNetSuccess, told apart by UrlId. A page reply is merged into the shared
 * list, which the adapter displays and showNull checks to toggle the empty view. The clearRead
 * flag from the arguments rides on page requests until the first reply, which fires an
 * UpdateMsgRed event and turns the flag off.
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
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.listener.itemclick.ItemViewOnLongClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRed;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.SystemNotice;
import com.rentera.jade.ui.adapter.SystemMessageAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemMessageFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private List<SystemNotice> list = new ArrayList<>();

    private SystemMessageAdapter adapter;

    /**
     * Taken from the "clearRead" argument and sent with each page request; it becomes false after
     * the first page reply, so every later request sends "false".
     */
    private boolean clearRead;

    /**
     * 1-based page index; page 1 replaces the list and higher pages append to it in showPage.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        //是否清除红点状态
        clearRead = data.getBoolean("clearRead");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void InitView() {
        setTitle("系统消息", "清空", true);
        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        showClear();
    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The adapter wraps the same list instance that showPage and the delete handlers change,
        // so each change needs only notifyDataSetChanged.
        if (adapter == null) {
            adapter = new SystemMessageAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<SystemNotice>() {
            @Override
            public void onClick(View view, SystemNotice bean, int position) {
                switch (view.getId()) {
                }
            }
        });
        adapter.setItemViewOnLongClickListener(new ItemViewOnLongClickListener<SystemNotice>() {
            @Override
            public void onClick(View view, SystemNotice bean, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        // The position is kept in selectPosition because the delete reply carries
                        // no index; onNetSuccess removes that row once the server reports success.
                        selectPosition = position;
                        showDelete(bean.id);
                        break;
                }
            }
        });
    }

    private void showClear() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定删除所有系统消息？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only a click on btn2 sends the clear request; any other click sends nothing.
                if (view.getId() == R.id.btn2) {
                    basisnoticeclear();
                }
            }
        });
    }

    private int selectPosition;

    private void showDelete(int id) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定删除此系统消息？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    basisnoticedelete(id);
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        // A refresh restarts at page 1, so showPage replaces the list rather than appending to it.
        pageNumber =1 ;
        basisnoticepage();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Moves to the next page, but if the list is still empty it falls back to page 1, so a
        // load on an empty list acts like a refresh.
        pageNumber ++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        basisnoticepage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        basisnoticepage();
    }

    /**
     * 系统消息列表
     */
    private void basisnoticepage() {
        Map<String, String> map = new HashMap<>();
        // Example: the third load sends pageNumber "3", pageSize from Result.pageSize, and
        // clearRead "false" once the first reply has come back.
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        map.put("clearRead", "" + clearRead);
        getHttpTool().getMessage().basisnoticepage(map);
    }

    /**
     * 系统消息删除（清空）
     */
    private void basisnoticeclear() {
        Map<String, String> map = new HashMap<>();
        getHttpTool().getMessage().basisnoticeclear(map);
    }

    /**
     * 系统消息删除
     */
    private void basisnoticedelete(int noticeId) {
        Map<String, String> map = new HashMap<>();
        map.put("noticeId", "" + noticeId);
        getHttpTool().getMessage().basisnoticedelete(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean bean, boolean suc) {
        super.onNetSuccess(code, result, jsonString, bean, suc);
        switch (code) {
            case UrlId.basisnoticepage:
                // The red-dot update is sent only for the first page reply after opening with
                // clearRead true; the flag is turned off whether or not that reply succeeded.
                if(clearRead){
                    EventTool.getInstance().send(new UpdateMsgRed());
                }
                clearRead = false;
                showPage(jsonString);
                break;
            case UrlId.basisnoticeclear:
                // On success the local list is emptied at once without a refetch, and showNull
                // reveals the empty view; on failure the server message is shown.
                if(suc){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    showNull();
                }else{
                    showToast(bean.msg);
                }
                break;
            case UrlId.basisnoticedelete:
                if(suc){
                    // Removes the row remembered at long-press time, which assumes the list was
                    // not reloaded between the press and this reply.
                    list.remove(selectPosition);
                    adapter.notifyDataSetChanged();
                    showNull();
                }else{
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showPage(String msg) {
        DataListBean<DataListDataBean<SystemNotice>> data = getBean(msg, DataListBean.class, SystemNotice.class);
        // Page 1 clears old rows first; null data or a null list adds nothing, so page 1 then
        // shows empty while later pages keep what they had. Example: page 2 bringing 10 items onto
        // 10 existing rows gives 20.
        if (pageNumber == 1) {
            list.clear();
        }
        if (data != null &&
                data.data != null &&
                data.data.list != null) {
            list.addAll(data.data.list);
        }
        adapter.notifyDataSetChanged();
        showNull();
    }

    private void showNull() {
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }


}
