/*
 * Lists blocked accounts page by page and lets the user remove one or open that user's home page.
 * InitLoad, pull-to-refresh and load-more all call upmsaccountblackpage with the current
 * pageNumber. showPage then clears the shared list when pageNumber is 1, or appends to it
 * otherwise. The adapter holds that same list object. Removal goes through a confirmation dialog,
 * and the index stored in selectPosition is removed from the list once the delete response reports
 * success.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.os.Bundle;
import android.view.View;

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
import com.rentera.jade.bean.BlackUser;
import com.rentera.jade.ui.adapter.BlackListAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   黑名单
 */
public class BlackListFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    private BlackListAdapter adapter;

    /**
     * Row index of the last tap; read when the delete response arrives to decide which entry to
     * drop.
     */
    private int selectPosition;

    /**
     * The adapter is built on this instance, so it is changed in place (clear, addAll, remove) and
     * then notified, never reassigned.
     */
    private List<BlackUser> list = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    public int layoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    public void InitView() {
        setTitle("黑名单", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is kept when the view is rebuilt, so the existing list contents are shown
        // again.
        if(adapter == null){
            adapter = new BlackListAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<BlackUser>() {
            @Override
            public void onClick(View v, BlackUser model, int position) {
                // Recorded on every tap, head taps included, so a later delete acts on the most
                // recently tapped row.
                selectPosition = position;
                switch (v.getId()){
                    case R.id.text_remove: // 移除黑名单
                        showRemove(model.accountId);
                        break;
                    case R.id.image_head: // 头像
                        Bundle bundle = new Bundle();
                        bundle.putInt("accountId",model.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage,bundle);
                        break;
                }
            }
        });
    }

    private void showRemove(int accountId){
        TipDialog dialog = new TipDialog();
        dialog.setText("确定移出黑名单吗？");
        dialog.setLeftRight("取消", "确定");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only the right-hand button, labelled "确定", sends the delete request; other
                // clicks send nothing.
                if (v.getId() == R.id.btn2) {
                    upmsaccountblackdelete(accountId);
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to 1 makes showPage clear the list before adding the first page.
        pageNumber = 1;
        upmsaccountblackpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // With an empty list, paging on is pointless, so the request falls back to page 1. For
        // example, pageNumber 1 with no rows becomes 2, then resets to 1, and showPage clears
        // before adding.
        if(list.size() == 0){
            pageNumber = 1;
        }
        upmsaccountblackpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountblackpage();
    }

    private void upmsaccountblackpage(){
        Map<String,String> map = new HashMap<>();
        // The page number is sent as a decimal string, and the page size comes from
        // Result.pageSize.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getMine().upmsaccountblackpage(map);
    }

    private void upmsaccountblackdelete(int accountId){
        Map<String,String> map = new HashMap<>();
        map.put("targetAccountId", accountId + "");
        getHttpTool().getMine().upmsaccountblackdelete(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement datas, String json, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(code, datas, json, baseBean, isSuccess);
        switch (code){
            case UrlId.upmsaccountblackdelete: // 移除黑名单
                showToast(baseBean.msg);
                if(isSuccess){
                    // Removes by position rather than by accountId, using the row recorded when
                    // the remove button was tapped.
                    list.remove(selectPosition);
                    adapter.notifyDataSetChanged();
                }
                break;
            case UrlId.upmsaccountblackpage: // 黑名单列表
                showPage(json);
                break;
        }
    }

    private void showPage(String json){
        DataListBean<BlackUser> pages = getBean(json, DataListBean.class, BlackUser.class);
        // Page 1 replaces the contents and later pages append. A null response or a missing list
        // leaves the existing rows, but the adapter is still notified.
        if(pageNumber == 1){
            list.clear();
        }
        if(pages != null && pages.data != null && pages.data.list != null){
            list.addAll(pages.data.list);
        }
        adapter.notifyDataSetChanged();
    }
}
