/*
 * Lists a store's goods in pages and lets the owner filter by goods type, add or edit goods, put
 * goods on or take them off the shelf, delete them, and open their detail pages. Every list
 * request goes through managergoodspage, which reads the shared storeId, type and pageNumber
 * fields. Refresh, load, a type pick and an UpdateGoods event each set pageNumber before calling
 * it. Replies come back through onNetSuccess by request code: a page-1 reply replaces list and
 * later pages append to it. Status and delete replies act on selectGoods, which each item click
 * stores, and on the status saved by the update request.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateGoods;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Goods;
import com.rentera.jade.ui.adapter.ShopMyInventoryAdapter;
import com.rentera.jade.ui.dialog.ShowGoodsTypePop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库-我的库存
 */
public class MyInventoryFgm extends BaseControllerFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_goods_type)
    TextView text_goods_type;
    /**
     * 商铺id
     */
    private int storeId;
    /**
     * 商品分类
     */
    private ShowGoodsTypePop showGoodsTypePop;
    /**
     * 商品分页列表
     */
    private ShopMyInventoryAdapter adapter;
    /**
     * Goods behind the most recent item click. The status-update and delete replies change or
     * remove this object, so it must still be the clicked item when the reply arrives.
     */
    private Goods selectGoods;
    /**
     * Status sent by the latest managergoodsupdateStatus call, copied onto selectGoods when that
     * call succeeds.
     */
    private int status;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a missing storeId sends storeId 0 in
        // every request.
        this.storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_inventory;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    /**
     * Both views reach this method through MyInventoryFgm_ViewBinding. The bundle is only filled
     * for the add-goods case.
     */
    @OnClick({R.id.text_add_goods, R.id.linear_goods_type})
    public void ViewClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.text_add_goods:
                bundle.putInt("storeId", storeId);
                StartTool.INSTANCE.start(act, PageEnum.AddGoods, bundle);
                break;
            case R.id.linear_goods_type:
                showGoodsType(v);
                break;
        }
    }

    /**
     * 选择商品分类
     */
    private void showGoodsType(View parent) {
        // A new popup is made on every open and kept in showGoodsTypePop so that onClickListener
        // can dismiss it.
        showGoodsTypePop = new ShowGoodsTypePop();
        View view = showGoodsTypePop.show(act, parent);
        TextView text_all = view.findViewById(R.id.text_all);
        TextView text_0 = view.findViewById(R.id.text_0);
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_3 = view.findViewById(R.id.text_3);

        text_all.setOnClickListener(onClickListener);
        text_0.setOnClickListener(onClickListener);
        text_1.setOnClickListener(onClickListener);
        text_2.setOnClickListener(onClickListener);
        text_3.setOnClickListener(onClickListener);

    }


    /**
     * Shared by the five category views: it closes the popup first, then applies the picked
     * category.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (showGoodsTypePop != null) {
                showGoodsTypePop.dismiss();
            }
            switchType(v);
        }
    };

    private void switchType(View v) {

        // The value -1 means all goods; it stays -1 only for text_all, which leaves type out of
        // the request.
        int type = -1;
        String typeString = "";
        switch (v.getId()) {
            case R.id.text_all:
                typeString = "全部商品";
                break;
            case R.id.text_0:
                type = 0;
                typeString = "普通商品";
                break;
            case R.id.text_1:
                type = 1;
                typeString = "秒杀商品";
                break;
            case R.id.text_2:
                type = 2;
                typeString = "明拍商品";
                break;
            case R.id.text_3:
                type = 3;
                typeString = "暗拍商品";
                break;
        }
        text_goods_type.setText(typeString);
        goodsTypePage(type);
    }

    /**
     * 根据商品类型搜索
     */
    private void goodsTypePage(int type) {
        // Stores the filter in the type field that managergoodspage reads, and starting again at
        // page 1 makes showGoodsPage clear the old list. Until a category is picked, type keeps
        // its initial 0, so the first loads ask for type 0 only.
        this.type = type;
        pageNumber = 1;
        managergoodspage();
    }

    /**
     * 类型ID 如果为-1，则不传递type参数-全部-0-普通-1-秒杀-2-明拍-3-暗拍
     */
    private int type = 0;

    /**
     * 初始化商品列表
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once and reused if the view is rebuilt. After that the fragment
        // only changes list and calls notifyDataSetChanged.
        if (adapter == null)
            adapter = new ShopMyInventoryAdapter(list);

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Goods>() {
            @Override
            public void onClick(View view, Goods data, int position) {
                // Stored before the switch so the status and delete replies in onNetSuccess know
                // which goods to update.
                selectGoods = data;
                switch (view.getId()) {
                    case R.id.image_more:
                        showDelete(data);
                        break;
                    case R.id.text_shelves:
                        // Puts the goods on the shelf at once with status 0; only taking it off
                        // (status 1) asks for confirmation first.
                        managergoodsupdateStatus(data.id, 0);
                        break;
                    case R.id.text_edit:
                        // Opens the same AddGoods page as the add button, but with type 1 and the
                        // goods serialized by toJson under data.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("storeId", storeId);
                        bundle.putString("data", toJson(data));
                        StartTool.INSTANCE.start(act, PageEnum.AddGoods, bundle);
                        break;
                    case R.id.text_the_shelves:
                        //0是上架 1是下架
                        showTheShelves(data);
                        break;
                    case R.id.layout_item:
                        // Only goods with status 0, which is on the shelf, open a detail page, and
                        // the page chosen depends on data.type.
                        if (data.status == 0) {
                            bundle = new Bundle();
                            bundle.putInt("id", data.id);
                            switch (data.type) {
                                case 0:
                                    //普通商品
                                    StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                                    break;
                                case 1:
                                    StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                                    //秒杀商品
                                    break;
                                // Types 2 and 3 share the auction detail page through the
                                // fall-through; any other type value opens nothing.
                                case 2:
                                    //明拍
                                case 3:
                                    StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                                    //暗拍
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 下架
     */
    private void showTheShelves(Goods data) {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("下架后用户将无法购买/竞拍\n该商品，确定下架吗？");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only btn2 sends the off-shelf request; any other button closes the dialog
                // without a request.
                if (view.getId() == R.id.btn2) {
                    managergoodsupdateStatus(data.id, 1);
                }
            }
        });
    }

    /**
     * 删除商品
     */
    private void showDelete(Goods data) {
        // btn2 triggers the delete request, and the goods leaves the list only once a successful
        // reply arrives.
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确认删除该商品吗？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    managergoodsdelete(data.id);
                }
            }
        });
    }


    /**
     * Pull-to-refresh restarts from page 1, so showGoodsPage replaces the list instead of
     * appending.
     */
    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        managergoodspage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Asks for the next page, for example 2 after page 1. With nothing loaded yet it asks for
        // page 1 again, so the reply rebuilds the list.
        pageNumber++;
        if (list.size() == 0) pageNumber = 1;
        managergoodspage();
    }

    /**
     * Runs on the main thread for each UpdateGoods event and reloads page 1 with the current type
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateGoods event) {
        pageNumber = 1;
        managergoodspage();
    }


    /**
     * The first load uses type and pageNumber as they stand, which is type 0 and page 1 unless
     * already changed.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodspage();
    }

    /**
     * 商品分页列表
     */
    private void managergoodspage() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        // For example, picking 秒杀商品 sends type=1, while picking 全部商品 sets -1 and no type key is
        // sent.
        if (type != -1) {
            map.put("type", type + "");
        }
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managergoodspage(map);
    }

    private void managergoodsupdateStatus(int goodsId, int status) {
        // Saved so the success branch in onNetSuccess can copy it onto selectGoods without reading
        // the reply.
        this.status = status;
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("goodsId", goodsId + "");
        map.put("status", status + "");//上下架状态 0-上架 1-下架
        getHttpTool().getStore().managergoodsupdateStatus(map);
    }

    private void managergoodsdelete(int goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("goodsId", goodsId + "");
        getHttpTool().getStore().managergoodsdelete(map);
    }

    /**
     * Replies are told apart by request code; codes not listed here are handled only by the base
     * class.
     */
    @Override
    public void onNetSuccess(int requestCode, JsonElement je, String json, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, je, json, baseBean, success);
        switch (requestCode) {
            // 商品分页列表
            case UrlId.managergoodspage:
                showGoodsPage(json);
                break;
            // 商品上下架
            case UrlId.managergoodsupdateStatus:
                if (success) {
                    // Updates the item in place instead of reloading, which relies on selectGoods
                    // still pointing at the row that was clicked.
                    selectGoods.status = status;
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            // 删除商品
            case UrlId.managergoodsdelete:
                if (success) {
                    // Removes the first element equal to selectGoods, as List.remove(Object) does,
                    // then redraws.
                    list.remove(selectGoods);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }


    /**
     * 显示商品分页
     */
    private List<Goods> list = new ArrayList<>();
    /**
     * 当前页码
     */
    private int pageNumber = 1;

    private void showGoodsPage(String json) {
        // A page-1 reply clears the list first, and later pages append. For example, 10 items
        // shown plus page 2 with 10 gives 20. A page-1 reply with no data.list still clears,
        // leaving an empty list.
        DataListBean<Goods> bean = getBean(json, DataListBean.class, Goods.class);
        if (pageNumber == 1) list.clear();

        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }


}
