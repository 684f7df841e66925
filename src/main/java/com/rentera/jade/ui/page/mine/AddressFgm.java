/*
 * Shows the user's shipping addresses in a list that switches between a browse mode and an edit
 * mode used to select and delete several addresses at once. InitLoad, pull-to-refresh and
 * UpdateAddress events all call upmsaddresslist. Its response comes back through onNetSuccess into
 * showList, which refills list in place and always drops back to browse mode. The same selectList
 * instance is handed to the adapter, so row toggles, select-all, the all-selected check and the
 * delete request all work on one shared collection. When opened with type 1, tapping a row returns
 * that address as JSON through setActResult.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateAddress;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Address;
import com.rentera.jade.ui.adapter.AddressAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;
    @BindView(R.id.text_title_right)
    TextView text_title_right;
    @BindView(R.id.text_select_all)
    TextView text_select_all;

    private boolean isEdit;//是否在编辑中
    private AddressAdapter adapter;
    private List<Address> selectList = new ArrayList<>();//选中的元素集合
    private List<Address> list = new ArrayList<>();

    private int type;//1=点击地址后返回选中结果

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt yields 0 when "type" is absent, so only a caller that passes 1 gets row
        // taps returned as a result.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.shipping_address),
                getString(R.string.manage), true);

        // The adapter is created here, and showList, onRightClick and viewClick all dereference
        // it.
        initRecycler();

        InitRefreshLayout(false);
    }

    @OnClick({R.id.text_select_all, R.id.text_delete, R.id.tv_add_address})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.text_select_all://全选
                // Select-all clears the selection first and refills it only if the button was not
                // already selected. For example, with 3 addresses all selected, the button is
                // selected, so a tap leaves 0 selected and showSelect then unselects the button.
                selectList.clear();
                if (!view.isSelected())
                    selectList.addAll(list);
                adapter.notifyDataSetChanged();
                showSelect();
                break;
            case R.id.text_delete://删除
                // The confirm dialog is shown only when at least one address is selected;
                // otherwise a toast asks the user to pick one first.
                if (selectList.size() != 0) {
                    showDelete();
                } else {
                    showToast("请先选择删除的地址");
                }
                break;
            case R.id.tv_add_address://添加地址
                StartTool.INSTANCE.start(act, PageEnum.AddressAdd);
                break;
        }
    }

    /**
     * 删除地址弹框
     */
    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定删除选中地址");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only btn2 starts the delete request; any other button in the dialog does nothing
                // here.
                if (view.getId() == R.id.btn2) {
                    upmsaddressdelete();
                }
            }
        });
    }

    /**
     * 判断全选是否选中
     */
    private void showSelect() {
        // The button shows "all selected" only for a non-empty list whose size equals the
        // selection's size. An empty list therefore never shows the button as selected.
        if (list.size() > 0 && selectList.size() == list.size()) {
            text_select_all.setSelected(true);
        } else {
            text_select_all.setSelected(false);
        }
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // Each toggle of the title's right action clears the selection, so entering or leaving
        // edit mode always starts with nothing selected. The adapter's isEdit flag is kept in step
        // so rows redraw for the new mode.
        isEdit = !isEdit;
        adapter.isEdit = isEdit;
        selectList.clear();
        adapter.notifyDataSetChanged();
        showEdit();
    }

    /**
     * 显示编辑
     */
    private void showEdit() {
        // Edit mode shows the delete/select bar in place of the add button and changes the title
        // action to "完成". Browse mode restores the add button and "管理".
        if (isEdit) {//编辑状态
            linear_edit.setVisibility(View.VISIBLE);
            tv_add_address.setVisibility(View.GONE);
            text_title_right.setText("完成");
        } else {//非编辑状态
            linear_edit.setVisibility(View.GONE);
            tv_add_address.setVisibility(View.VISIBLE);
            text_title_right.setText("管理");
        }
    }

    /**
     * recycler
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);//创建布局管理
        recycler_view.setHasFixedSize(true);//提升性能优化效率
        // The adapter is built once around this list instance, so showList has to clear and refill
        // list rather than replace it.
        if (adapter == null) {
            adapter = new AddressAdapter(list);
        }
        // The adapter holds the same selectList reference, which lets it draw each row's selected
        // state from the fragment's collection.
        adapter.selectList = selectList;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Address>() {
            @Override
            public void onClick(View view, Address address, int position) {
                Bundle bundle = new Bundle();
                // Every click builds the bundle with the address as JSON, but only the edit and
                // row-tap cases use it.
                bundle.putString("data", toJson(address));
                switch (view.getId()) {
                    case R.id.image_select://选中
                        // Toggles membership using Address.equals, then redraws the rows and
                        // re-evaluates the select-all button.
                        if (selectList.contains(address)) {
                            selectList.remove(address);
                        } else {
                            selectList.add(address);
                        }
                        adapter.notifyDataSetChanged();
                        showSelect();
                        break;
                    case R.id.text_edit://编辑地址
                        // Editing opens the same AddressAdd page as the add button, but passes
                        // type 1 together with the address JSON.
                        bundle.putInt("type", 1);
                        StartTool.INSTANCE.start(act, PageEnum.AddressAdd, bundle);
                        break;
                    case R.id.layout_item://点击单个地址
                        // A row tap returns a result only when the fragment was opened with type
                        // 1.
                        if (type == 1) {
                            setActResult(bundle);
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        upmsaddresslist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAddress bean) {//地址有更新
        // Any address change elsewhere reloads the whole list on the main thread.
        upmsaddresslist();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaddresslist();
    }

    /**
     * 地址列表
     */
    private void upmsaddresslist() {
        // The list request takes no parameters.
        HashMap<String, String> hashMap = new HashMap<>();
        getHttpTool().getAddress().upmsaddresslist(hashMap);
    }

    /**
     * 地址删除
     */
    private void upmsaddressdelete() {
        String ids = "";
        // Joins the ids of non-null selected addresses with a comma after each one. The substring
        // below then removes the last comma, so ids 5 and 9 become "5,9," and then "5,9".
        for (int i = 0; i < selectList.size(); i++) {
            Address nBean = selectList.get(i);
            if (nBean != null) {
                ids += nBean.id + ",";
            }
        }
        ids = ids.substring(0, ids.length() - 1);
        Map<String, String> map = new HashMap<>();
        map.put("addressIds", ids);
        getHttpTool().getAddress().upmsaddressdelete(map);
    }

    @Override
    public void onNetSuccess(int nRequestCode, JsonElement element, String json, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(nRequestCode, element, json, bean, isSuccess);
        switch (nRequestCode) {
            case UrlId.upmsaddresslist:
                showList(json);
                break;
            case UrlId.upmsaddressdelete:
                // The server message is shown whether or not the delete succeeded.
                showToast(bean.msg);

                // On success the fragment leaves edit mode, clears the selection and reloads. The
                // adapter's isEdit flag is reset later, when showList handles the reloaded list.
                if (isSuccess) {
                    isEdit = false;
                    showEdit();
                    selectList.clear();
                    upmsaddresslist();
                }
                break;
        }
    }

    private void showList(String json) {
        ListBean listBean = getBean(json, ListBean.class, Address.class);
        // The list is cleared before parsing, so a null result or null data leaves it empty.
        list.clear();
        if (listBean != null) {
            if (listBean.data != null) {
                list.addAll(listBean.data);
            }
        }
        // Every list response ends in browse mode, whatever mode was active before.
        adapter.isEdit = false;
        adapter.notifyDataSetChanged();
        isEdit = false;
        showEdit();
        // This runs after showEdit so that it overrides the "管理" text. With no addresses the right
        // title action is blanked.
        if (list.size() == 0) {
            text_title_right.setText("");
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_address;
    }
}
