/*
 * Lets the user pick some of one store's labels and delete them with a single request. On load it
 * fetches the store's labels into list, and the adapter is handed the same list_select object that
 * item taps and the select-all button add to or clear. After each change showSelectAll syncs the
 * button state and redraws the rows. Delete asks for confirmation through a TipDialog, sends the
 * chosen ids as one comma-separated string, and on success posts an UpdateStoreLabel event and
 * closes the page. storeId must arrive in the arguments bundle under "storeId".
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateStoreLabel;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Label;
import com.rentera.jade.ui.adapter.ShopLabelEditAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopLabelManagerEditFgm extends BaseControllerFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.text_select_all)
    TextView    text_select_all;

    private ShopLabelEditAdapter adapter;

    /**
     * The adapter gets this same object in initRecycler, so it must only be changed in place
     * (clear, add, remove) and never reassigned, or the adapter would keep drawing a stale
     * selection.
     */
    private List<Label> list_select = new ArrayList<>();

    private List<Label> list        = new ArrayList<>();

    private int storeId;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // Bundle.getInt returns 0 when the key is absent, so a missing argument sends storeId "0"
        // in every request.
        storeId = data.getInt("storeId");
    }

    @Override
    public void InitView() {
        setTitle("标签管理", "完成", true);
        initRecycler();
    }

    @OnClick({R.id.text_select_all, R.id.text_delete})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_select_all:
                // The button's selected flag holds the result of the last sync, so a tap toggles
                // the selection. If every label was chosen the selection ends up empty; otherwise
                // all labels become chosen. For example, with 3 labels and 1 chosen, the button is
                // unselected and the tap selects all 3.
                list_select.clear();
                if (!v.isSelected()) {
                    list_select.addAll(list);
                }
                showSelectAll();
                break;
            case R.id.text_delete:
                // An empty selection never reaches the confirm dialog.
                if (list_select.size() == 0) {
                    showToast("请先选择删除的标签");
                    return;
                }
                showDelete();
                break;
        }
    }

    private void showDelete() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定删除选择的标签吗?");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    // Only the btn2 click sends the delete request; any other button in the dialog
                    // does nothing here.
                    case R.id.btn2:
                        managerstorelabeldelete();
                        break;
                }
            }
        });
    }

    private void showSelectAll() {
        // The select-all button shows as selected when every label is chosen; an empty label list
        // leaves it unselected.
        if (list.size() > 0 && list_select.size() == list.size()) {
            text_select_all.setSelected(true);
        } else {
            text_select_all.setSelected(false);
        }
        // The adapter holds list_select, so a full redraw refreshes every row's selected state
        // after any selection change.
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once and reused, so a repeated InitView keeps binding the same
        // list and selection.
        if (adapter == null) {
            adapter = new ShopLabelEditAdapter(list);
        }
        adapter.list_select = list_select;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Label>() {
            @Override
            public void onClick(View v, Label item, int position) {
                switch (v.getId()) {
                    case R.id.image_select:
                        // Tapping a chosen label removes it from the selection, and tapping an
                        // unchosen one adds it.
                        if (list_select.contains(item)) {
                            list_select.remove(item);
                        } else {
                            list_select.add(item);
                        }
                        showSelectAll();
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

    private void managerstorelabeldelete() {
        // Selected ids 3, 7 and 9 build "3,7,9," and the trailing comma is then cut to give
        // "3,7,9". Null entries are skipped. If nothing is appended the string stays empty and is
        // sent empty without trimming.
        String labelIds = "";
        for (int i = 0; i < list_select.size(); i++) {
            Label item = list_select.get(i);
            if (item != null) {
                labelIds = labelIds + item.id + ",";
            }
        }
        if (!StringUtils.isEmpty(labelIds)) {
            labelIds = labelIds.substring(0, labelIds.length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("labelIds", labelIds);
        getHttpTool().getStore().managerstorelabeldelete(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean bean, boolean is) {
        super.onNetSuccess(tag, json, jsonString, bean, is);
        switch (tag) {
            case UrlId.managerstorelabellist:
                showLabelList(jsonString);
                break;
            case UrlId.managerstorelabeldelete:
                // On success, listeners are told that labels changed and the page closes. On
                // failure the server message is shown and the selection is kept for a retry.
                if (is) {
                    // ShopLabelManagerFgm subscribes to this event and reloads its label list in
                    // response.
                    EventTool.getInstance().send(new UpdateStoreLabel());
                    finish();
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showLabelList(String msg) {
        ListBean<Label> bean = getBean(msg, ListBean.class, Label.class);
        // The list is replaced in place because the adapter holds it; null data or a null bean
        // leaves it empty.
        list.clear();
        if (bean != null) {
            if (bean.data != null) {
                list.addAll(bean.data);
            }
        }
        adapter.notifyDataSetChanged();
        // Old selections refer to the replaced Label objects, so they are dropped, and
        // showSelectAll resets the button to unselected.
        list_select.clear();
        showSelectAll();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_shop_label_manager_edit;
    }

}
