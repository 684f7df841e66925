/*
 * Shows one paged list of goods statistics for a store in a RecyclerView, and the bundle's "type"
 * picks which of three store endpoints fills it. InitLoad, refresh and load all go through
 * managerstorestatisticspageHotGoods, which builds the same paging map and sends it to the
 * endpoint chosen by type. Each refresh sets pageNumber back to 1, and each load moves it forward.
 * All three response codes reach showPage. On page 1 it replaces the rows, and on later pages it
 * appends them. The list is shared with the adapter, so notifyDataSetChanged shows its current
 * contents.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Goods;
import com.rentera.jade.ui.adapter.ShopStatisticalAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopStatisticalChildFgm extends BaseControllerFragment {

    //成员变量
    private List<Goods> list = new ArrayList<>();
    private ShopStatisticalAdapter adapter;
    /**
     * A 1-based page index is sent as pageNumber, and showPage checks whether it is 1 to choose
     * between replacing the rows and appending to them.
     */
    private int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private int storeId;
    /**
     * Set from the bundle, this picks the endpoint: 0 sends HotGoods, 1 sends CollectGoods, 2
     * sends CartGoods, and any other value sends nothing. It is also copied to the adapter.
     */
    private int type; //统计方式

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, so a bundle without "type" falls back to the
        // HotGoods endpoint.
        storeId = bundle.getInt("storeId");
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_statistical_child;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created only once, so if InitView runs again it reuses the same adapter
        // and list.
        if (adapter==null){
            adapter = new ShopStatisticalAdapter(list);
        }
        // The type is copied before setAdapter so the adapter has it when it first draws.
        adapter.type = type;
        recycler_view.setAdapter(adapter);
        //点击监听
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Goods>() {
            @Override
            public void onClick(View view, Goods bean, int position) {
                switch (view.getId()){

                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Starting again at page 1 makes showPage clear the old rows before it adds the reply.
        pageNumber =1;
        managerstorestatisticspageHotGoods();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // When nothing is loaded yet, load asks for page 1 instead of page 2. Example: list is
        // empty and pageNumber is 1; the ++ makes it 2, and this line sets it back to 1.
        if (list.size()==0)     pageNumber=1;
        managerstorestatisticspageHotGoods();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstorestatisticspageHotGoods();
    }

    /*********************获取数据************************/

    private void managerstorestatisticspageHotGoods(){
        Map<String,String> map = new HashMap<>();
        map.put("storeId",""+storeId);
        map.put("pageNumber",""+pageNumber);
        map.put("pageSize",Result.pageSize);
        // The type chooses the endpoint; all three get the same storeId, pageNumber and pageSize
        // map.
        switch (type){
            case 0: getHttpTool().getStore().managerstorestatisticspageHotGoods(map);break;
            case 1: getHttpTool().getStore().managerstorestatisticspageCollectGoods(map);break;
            case 2: getHttpTool().getStore().managerstorestatisticspageCartGoods(map);break;
        }
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, result, jsonString, bean, ok);
        // The three codes share one handler because each reply is parsed as a DataListBean of
        // Goods.
        switch (code){
            case UrlId.managerstorestatisticspageCartGoods:
            case UrlId.managerstorestatisticspageCollectGoods:
            case UrlId.managerstorestatisticspageHotGoods: showPage(jsonString);break;//分页
        }
    }

    private void showPage(String msg){
        DataListBean dataListBean = getBean(msg,DataListBean.class,Goods.class);
        // Example: after a refresh pageNumber is 1, so the old rows are dropped; on page 3 the new
        // rows are added after the first two pages.
        if(pageNumber==1)    list.clear();
        // The list is cleared before this check, so a page-1 reply with no usable data leaves the
        // list empty.
        if(dataListBean!=null&&dataListBean.data!=null&&dataListBean.data.list!=null){
            list.addAll(dataListBean.data.list);
        }
        // This runs even when nothing was added, so a cleared list is still redrawn.
        adapter.notifyDataSetChanged();
    }

}
