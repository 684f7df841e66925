/*
 * Shows one store's labels in a vertical list, and the labels with topFlag set in a four-column
 * grid. Every load rebuilds both lists together in showLabelList, so list_select is always derived
 * from list. Adding a label through a dialog and toggling a label's pin each send one request and
 * reload the whole list when it succeeds. The title's right button opens the edit page when labels
 * exist. That page's UpdateStoreLabel event triggers another reload here.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateStoreLabel;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Label;
import com.rentera.jade.ui.adapter.ShopLabelAdapter;
import com.rentera.jade.ui.adapter.ShopLabelSelectAdapter;
import com.rentera.jade.ui.dialog.AddLabelDialog;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopLabelManagerFgm extends BaseControllerFragment {


    @BindView(R.id.recycler_view_select)
    RecyclerView          recycler_view_select;

    @BindView(R.id.recycler_view)
    RecyclerView          recycler_view;

    private ShopLabelAdapter       adapter;

    private ShopLabelSelectAdapter adapter_select;

    /**
     * Holds the pinned subset of list and is given by reference to the grid adapter. It is
     * refilled, never reassigned, on every load.
     */
    private List<Label> list_select = new ArrayList<>();

    private List<Label> list        = new ArrayList<>();

    private int storeId;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // A missing "storeId" argument reads as 0.
        storeId = data.getInt("storeId");
    }

    @Override
    public void InitView() {
        setTitle("标签管理", "管理", true);
        initRecyclerSelect();
        initRecycler();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // With no labels there is nothing to manage, so the edit page is not opened.
        if (list.size() == 0) {
            return;
        }
        Bundle data = new Bundle();
        data.putInt("storeId", storeId);
        StartTool.INSTANCE.start(act, PageEnum.ShopLabelManagerEdit, data);
    }

    /**
     * Delivered on the main thread. It refetches labels after the edit page deletes some.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateStoreLabel updateLabel) {
        managerstorelabellist();
    }

    @OnClick({R.id.linear_add})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_add:
                showAddLabel();
                break;
        }
    }

    private void showAddLabel() {
        AddLabelDialog addLabelDialog = new AddLabelDialog();
        addLabelDialog.show(act);
        addLabelDialog.setViewClick(new AddLabelDialog.ViewClick() {
            @Override
            public void onViewClick(View v, String text) {
                switch (v.getId()) {
                    // Only btn2 submits the dialog's text as the new label name.
                    case R.id.btn2:
                        managerstorelabeladd(text);
                        break;
                }
            }
        });
    }

    private void initRecyclerSelect() {
        // Pinned labels are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(act, 4);
        recycler_view_select.setLayoutManager(manager);
        recycler_view_select.setHasFixedSize(true);
        if (adapter_select == null) {
            adapter_select = new ShopLabelSelectAdapter(list_select);
        }
        recycler_view_select.setAdapter(adapter_select);
        adapter_select.setItemViewOnClickListener(new ItemViewOnClickListener<Label>() {
            @Override
            public void onClick(View v, Label item, int position) {
                v.getId();
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShopLabelAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Label>() {
            @Override
            public void onClick(View v, Label item, int position) {
                switch (v.getId()) {
                    // Sends the negated flag: a pinned label (true) is sent "false". The local
                    // item is not changed; the reload after success brings the new state.
                    case R.id.image_select:
                        boolean top = item.topFlag;
                        managerstorestorelabelupdateTop(item.id, !top);
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstorelabellist();
    }

    private void managerstorelabellist() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        getHttpTool().getStore().managerstorelabellist(map);
    }

    private void managerstorelabeladd(String label) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("name", label);
        getHttpTool().getStore().managerstorelabeladd(map);
    }

    private void managerstorestorelabelupdateTop(int labelId, boolean top) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("labelId", labelId + "");
        // Booleans go out as the strings "true" or "false", and ids as decimal text.
        map.put("topFlag", top + "");
        getHttpTool().getStore().managerstorestorelabelupdateTop(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean bean, boolean is) {
        super.onNetSuccess(tag, json, jsonString, bean, is);
        switch (tag) {
            case UrlId.managerstorelabellist:
                showLabelList(jsonString);
                break;
            case UrlId.managerstorelabeladd:
            // Add and pin share the same handling. Success reloads the full list instead of
            // patching it locally, so both adapters show server state.
            case UrlId.managerstorestorelabelupdateTop:
                if (is) {
                    managerstorelabellist();
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showLabelList(String msg) {
        ListBean<Label> bean = getBean(msg, ListBean.class, Label.class);
        // The list is replaced in place because the adapter holds the same object; a null bean or
        // null data leaves it empty.
        list.clear();
        if (bean != null) {
            if (bean.data != null) {
                list.addAll(bean.data);
            }
        }
        adapter.notifyDataSetChanged();

        // Labels A (pinned), B and C (pinned) give a grid of A then C, keeping list order.
        list_select.clear();
        for (int i = 0; i < list.size(); i++) {
            Label item = list.get(i);
            if (item.topFlag) {
                list_select.add(item);
            }
        }
        adapter_select.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_shop_label_manager;
    }

}
