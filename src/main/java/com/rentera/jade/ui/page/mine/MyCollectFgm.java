/*
 * Lists the user's favourited goods in a two-column grid with paging, plus an edit mode for
 * removing several at once. Pull-to-refresh resets to page 1 and load-more moves to the next page.
 * Replies arrive in onNetSuccess, where page 1 replaces the list and later pages append to it. The
 * title's right action toggles edit mode, in which item taps toggle membership in selectList
 * instead of opening a goods page. A confirmed delete sends the selected ids joined by commas and,
 * on success, removes them locally.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rentera.jade.bean.CollectGoods;
import com.rentera.jade.ui.adapter.CollectGoodsAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *
 * 我的收藏
 */
public class MyCollectFgm extends BaseControllerFragment {

    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.text_select_all)
    TextView text_select_all;
    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CollectGoodsAdapter adapter;
    private List<CollectGoods> list = new ArrayList<>();
    /**
     * The same instance is handed to the adapter in initRecycler. It must be cleared and filled in
     * place, never reassigned, or the adapter would draw from a stale list.
     */
    private List<CollectGoods> selectList = new ArrayList<>();
    /**
     * 1-based page index. When it is 1, the next page reply replaces the list instead of appending
     * to it.
     */
    private int pageNumber = 1;
    /**
     * True while in edit mode; showEdit copies it to adapter.isEdit.
     */
    private boolean isEdit;

    @Override
    public void InitView() {
        setTitle("我的收藏", "管理", true);

        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // Each tap flips the mode. showEdit then resets any selection, so re-entering edit mode
        // starts with nothing selected.
        isEdit = !isEdit;
        showEdit();
    }

    private void showEdit() {
        if (isEdit) {
            linear_edit.setVisibility(View.VISIBLE);
            text_title_right.setText("完成");
        } else {
            linear_edit.setVisibility(View.GONE);
            text_title_right.setText("管理");
        }
        // The selection is dropped on every mode change, and the select-all marker is unmarked to
        // match.
        selectList.clear();
        text_select_all.setSelected(false);
        // adapter.isEdit is set before notifyDataSetChanged so the redraw uses the new mode.
        adapter.isEdit = isEdit;
        adapter.notifyDataSetChanged();
    }


    private void showSelect() {
        // All are selected when the sizes match. An empty list leaves select-all unmarked.
        if (list.size() > 0 && selectList.size() == list.size()) {
            text_select_all.setSelected(true);
        } else {
            text_select_all.setSelected(false);
        }
    }

    @OnClick({R.id.text_select_all, R.id.text_delete})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_select_all:
                /***
                 * 全选
                 */
                selectList.clear();
                // The view's selected state is from before this tap. If not everything was
                // selected, all items are added; if all were, the cleared list stays empty, which
                // deselects everything. Example: with 4 items and 2 selected, the marker is off,
                // so selectList becomes 4 and showSelect marks it.
                if (!view.isSelected()) {
                    selectList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                showSelect();
                break;
            case R.id.text_delete:
                /***
                 * 删除
                 */
                if (selectList.size() == 0) {
                    showToast("请先选择删除的地址");
                    return;
                }
                showDelete();
                break;
        }
    }

    private void showDelete() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定删除选中收藏的商品");
        tipDialog.show(act);
        // Only a btn2 click triggers the removal request; clicks on other dialog views do nothing
        // in this listener.
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        /***
                         * 取消收藏
                         */
                        basiscollectdelete();
                        break;
                }
            }
        });
    }

    private void initRecycler() {
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CollectGoodsAdapter(list);
        }
        // Shares the selection list by reference, so the adapter sees selections made here without
        // any copy.
        adapter.selectList = selectList;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<CollectGoods>() {
            @Override
            public void onClick(View view, CollectGoods bean, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        /***
                         * 选中
                         */
                        if (isEdit) {
                            // Toggles the item: a selected one is removed, an unselected one
                            // added. showSelect then updates the marker. For example, selecting
                            // the last unselected item of 3 marks select-all.
                            if (selectList.contains(bean)) {
                                selectList.remove(bean);
                            } else {
                                selectList.add(bean);
                            }
                            adapter.notifyDataSetChanged();
                            showSelect();
                            return;
                        }

                        /***
                         * 商品详情
                         */
                        int type = bean.type;
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.id);

                        switch (type) {
                            case 0:
                                /***
                                 * 一般商品
                                 */
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                                break;
                            case 1:
                                /***
                                 * 秒杀
                                 */
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                                break;
                            case 2:
                                /***
                                 * 拍卖
                                 */
                                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                                break;
                        }

                        break;
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout refreshlayout) {
        super.refresh(refreshlayout);
        // Refresh always restarts at page 1, which makes showPage clear the list before adding.
        pageNumber = 1;
        basiscollectpageGoods();
    }

    @Override
    public void load(SmartRefreshLayout refreshlayout) {
        super.load(refreshlayout);
        // An empty list means nothing has loaded yet, so load-more asks for page 1 again instead
        // of skipping to page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        basiscollectpageGoods();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        basiscollectpageGoods();
    }


    private void basiscollectpageGoods() {

        Map map = new HashMap<>();
        // pageNumber is sent as a string alongside the shared page size.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);

        getHttpTool().getMine().basiscollectpageGoods(map);
    }

    private void basiscollectdelete() {

        // Builds a comma-separated list with no trailing comma. Ids 3, 7 and 9 give "3,7,9"; a
        // single id gives just that id.
        String ids = "";
        for (int i = 0; i < selectList.size(); i++) {
            ids = ids + selectList.get(i).id;
            if (i != selectList.size() - 1) {
                ids = ids + ",";
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);

        getHttpTool().getMine().basiscollectdelete(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(tag, json, jsonString, baseBean, ok);
        switch (tag) {
            case UrlId.basiscollectpageGoods:
                /***
                 * 分页查询商品收藏列表
                 */
                showPage(jsonString);
                break;
            case UrlId.basiscollectdelete:
                /***
                 * 批量取消收藏
                 */
                showToast(baseBean.msg);
                if (ok) {
                    // removeAll must run before showEdit, because showEdit clears selectList; in
                    // the reverse order nothing would be removed from the shown list.
                    list.removeAll(selectList);
                    adapter.notifyDataSetChanged();
                    isEdit = false;
                    showEdit();
                    selectList.clear();
                }
                break;
        }
    }

    private void showPage(String json) {
        DataListBean bean = getBean(json, DataListBean.class, CollectGoods.class);
        // Page 1 clears the list even if the reply then fails to parse, which leaves the list
        // empty.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean data = bean.data;
            // A null bean, data or data.list adds nothing, but the adapter is still redrawn.
            if (data != null && data.list != null) {
                list.addAll(data.list);
            }
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_my_collect;
    }
}
