/*
 * Shows one paged list of a store's goods and returns a tapped item to the hosting activity as
 * JSON. The store id and an optional type filter come from the fragment arguments. The first load,
 * pull-to-refresh, load-more and every UpdateGoods event all call managergoodspage, which sends
 * the current pageNumber. The reply reaches showGoodsPage through onNetSuccess. That method clears
 * the shared list only for page 1 and otherwise appends, so pageNumber must be set before the
 * request and left alone until its reply is shown.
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
import com.rentera.frame.tool.event.UpdateGoods;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Goods;
import com.rentera.jade.ui.adapter.MyGoodsAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsChildFgm extends BaseControllerFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Given to the adapter at creation and only changed in place with clear and addAll, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<Goods> list = new ArrayList<>();
    private MyGoodsAdapter adapter;

    /**
     * A value of -1 means no type filter, and managergoodspage then leaves the parameter out.
     */
    private int type;
    private int storeId;
    /**
     * The page index starts at 1 and is sent with each request; showGoodsPage also reads it to
     * choose between replacing and appending.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        storeId = bundle.getInt("storeId");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created only once and reused if the view is rebuilt, so it keeps pointing
        // at the same list.
        if (adapter == null){
            adapter = new MyGoodsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Goods>() {
            @Override
            public void onClick(View v, Goods data, int position) {
                // Only a tap on the whole item row returns a result, with the item serialised to
                // JSON under the key "data".
                if (v.getId() == R.id.layout_item){
                    Bundle bundle = new Bundle();
                    bundle.putString("data",toJson(data));
                    setActResult(bundle);
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_goods_child;
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        pageNumber = 1;
        managergoodspage();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        pageNumber++;
        // If nothing has loaded yet, load-more starts again at page 1 instead of asking for page
        // 2, so the reply also clears the list. For example, with an empty list pageNumber goes
        // from 1 to 2 and is then reset to 1.
        if (list.size() == 0){
            pageNumber = 1;
        }
        managergoodspage();
    }

    /**
     * Any UpdateGoods event is delivered on the main thread and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGoods update){
        pageNumber = 1;
        managergoodspage();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodspage();
    }

    private void managergoodspage(){
        Map<String, String> params = new HashMap<>();
        params.put("storeId",storeId+"");
        if (type != -1){
            params.put("type",type+"");
        }
        params.put("pageNumber",pageNumber+"");
        // The page size comes from the shared Result constant and is sent as a string.
        params.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managergoodspage(params);
    }

    @Override
    public void onNetSuccess(int action, JsonElement result, String response, BaseBean bean, boolean isSucess) {
        super.onNetSuccess(action, result, response, bean, isSucess);
        // Only action 114 is parsed into goods; every other response is left to the base class.
        if (action == 114){
            showGoodsPage(response);
        }
    }

    private void showGoodsPage(String result){
        DataListBean<Goods> dataListBean = getBean(result, DataListBean.class, Goods.class);
        // Page 1 replaces the contents and later pages append. A null bean, data or list adds
        // nothing, yet the adapter is still notified, so a page-1 reply with no data shows an
        // empty list.
        if (pageNumber == 1){
            list.clear();
        }
        if (dataListBean != null){
            DataListDataBean<Goods> dataListDataBean = dataListBean.data;
            if (dataListDataBean != null){
                List<Goods> temp = dataListDataBean.list;
                if (temp != null){
                    list.addAll(temp);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
