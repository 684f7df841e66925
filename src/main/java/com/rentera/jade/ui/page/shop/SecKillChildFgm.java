/*
 * Shows one page-by-page list of flash-sale goods, whose kind comes from the "type" argument, and
 * lets the user open a good or toggle a reminder on it. The first load, pull-to-refresh and
 * load-more all send the same list request with the current pageNumber. The reply comes back
 * through onNetSuccess, which replaces the list on page 1 and appends to it on later pages. A tap
 * stores the tapped item in selectGoodsList, so the reminder reply can flip that item's remind
 * flag and count.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;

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
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.ui.adapter.ShopRemindAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecKillChildFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private ShopRemindAdapter adapter;
    private List<GoodsList> list = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Tab kind read from the arguments. It is sent with each list request and passed to the
     * adapter, and value 1 makes the status button toggle a reminder instead of opening the
     * details page.
     */
    private int type;

    /**
     * Item from the last tap. The reminder reply updates this object, so it must be set before
     * shopgoodsremind is called.
     */
    private GoodsList selectGoodsList;

    @Override
    protected void InitData(Bundle args) {
        super.InitData(args);
        // args is dereferenced, so the fragment needs arguments; getInt gives 0 when "type" is
        // absent.
        type = args.getInt("type");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);

        // Reusing an existing adapter keeps it bound to the same list instance when the view is
        // built again.
        if (adapter == null)
            adapter = new ShopRemindAdapter(list);
        adapter.type = type;
        recycler_view.setAdapter(adapter);
        //点击监听器
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList goodsList, int pos) {
                int viewId = view.getId();
                // Recorded for any tapped view, not only the status button.
                selectGoodsList = goodsList;
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodsList.id);
                switch (viewId) {
                    case R.id.layout_item:
                    StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                    break;
                    case R.id.text_status:
                    // Type 1 is what SecKillFgm gives its second tab, so only there does the
                    // status button send a reminder toggle.
                    if (type == 1) {
                        shopgoodsremind(goodsList.goodsSeckillId);
                    } else {
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        shopgoodspageSeckill();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // For example, after pages 1 and 2 are shown this asks for page 3. If nothing has loaded
        // yet, it falls back to 1, so showPageSeckill clears the list instead of appending.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageSeckill();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodspageSeckill();
    }

    /**
     * 商品秒杀列表
     */
    private void shopgoodspageSeckill() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", Result.pageSize);
        params.put("type", "" + type);
        getHttpTool().getShop().shopgoodspageSeckill(params);
    }

    /**
     * 提醒/取消提醒
     */
    private void shopgoodsremind(int goodsSeckillId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsSeckillId", "" + goodsSeckillId);
        getHttpTool().getShop().shopgoodsremind(params);
    }

    @Override
    public void onNetSuccess(int type, final JsonElement data, final String result, final BaseBean baseBean, final boolean isHttpSuccess) {
        super.onNetSuccess(type, data, result, baseBean, isHttpSuccess);
        switch (type) {
            case UrlId.shopgoodspageSeckill:
            showPageSeckill(result);
            break;
            case UrlId.shopgoodsremind:
            showToast(baseBean.msg);
            if (isHttpSuccess) {
                // The toggle runs only on success, so a failed request leaves the flag and count
                // unchanged. For example, remind false with remindNum 4 becomes remind true with
                // 5.
                selectGoodsList.remind = !selectGoodsList.remind;
                if(selectGoodsList.remind){
                    selectGoodsList.remindNum++;
                }else{
                    selectGoodsList.remindNum--;
                }
                adapter.notifyDataSetChanged();
            }
            break;
        }

    }

    private void showPageSeckill(String result) {
        DataListBean bean = getBean(result, DataListBean.class, GoodsList.class);
        // pageNumber is read when the reply arrives, so page 1 replaces the contents and later
        // pages append. An empty or unparsable reply on page 1 still clears the list.
        if (pageNumber == 1)
            list.clear();
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_seckill_chid;
    }
}
