/*
 * Shows a paged list of withdrawal records in a RecyclerView, with an empty-state layout when
 * nothing is loaded. InitLoad, pull-to-refresh and load-more all call upmswithdrawalpage with the
 * current pageNumber. The reply comes back through onNetSuccess to showPage, which replaces the
 * shared list on page 1 and appends to it on any later page. Tapping a row turns that record into
 * JSON and opens the withdrawal detail page with it.
 */
package com.rentera.jade.ui.page.mine;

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
import com.rentera.jade.R;
import com.rentera.jade.bean.WithdrawalRecord;
import com.rentera.jade.ui.adapter.WithdrawalRecordAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawalRecordFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private WithdrawalRecordAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so showPage changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<WithdrawalRecord>list = new ArrayList<>();
    /**
     * The 1-based page to request next; a value of 1 makes showPage drop the old rows before
     * adding the new ones.
     */
    private int pageNumber = 1;

    @Override
    public void InitView() {
        setTitle("提现记录","",true);

        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_withdrawal_record;
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is only created once, so a second InitView reuses it along with the list it
        // already wraps.
        if (adapter == null) {
            adapter = new WithdrawalRecordAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<WithdrawalRecord>() {
            @Override
            public void onClick(View v, WithdrawalRecord record, int position) {
                Bundle bundle = new Bundle();
                // The detail page receives the whole record as a JSON string under the key data.
                bundle.putString("data",toJson(record));
                switch (v.getId()){
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.WithdrawalDetail,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to 1 makes showPage replace the old rows when the reply arrives.
        pageNumber = 1;
        upmswithdrawalpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // With nothing loaded yet, load-more falls back to page 1; for example, from page 1 with
        // an empty list the step to page 2 is undone.
        if (list.size() == 0){
            pageNumber = 1;
        }
        upmswithdrawalpage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmswithdrawalpage();
    }

    /**
     * 提现记录
     */
    private void upmswithdrawalpage(){
        Map<String,String> map = new HashMap<>();
        // The page number goes out as a decimal string, and the page size is the shared value from
        // Result.
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getMine().upmswithdrawalpage(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestCode, result, json, bean, isSuccess);
        switch (requestCode){
            case UrlId.upmswithdrawalpage:
                showPage(json);
                break;
        }
    }

    private void showPage(String json){
        DataListBean<WithdrawalRecord> bean = getBean(json,DataListBean.class,WithdrawalRecord.class);
        // Page 1 replaces the current rows, and any later page is appended to them.
        if (pageNumber == 1){
            list.clear();
        }
        // A reply with no data or no list adds nothing, but the adapter and the empty view below
        // are still refreshed.
        if (bean!=null && bean.data!=null && bean.data.list!=null){
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();

        // The empty layout depends on the whole accumulated list, not just on the page that just
        // arrived.
        if (list.size() == 0){
            linear_null.setVisibility(View.VISIBLE);
        }else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
