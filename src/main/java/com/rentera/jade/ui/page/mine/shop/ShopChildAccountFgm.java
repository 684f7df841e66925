/*
 * Lists the store's sub-accounts and lets the user delete one. InitData reads storeId from the
 * arguments. InitLoad, pull-to-refresh and an UpdateChildAccount event all call
 * managerstorememberlist, and its reply replaces the whole list in onNetSuccess. Tapping an item's
 * status view remembers that account in selectChildAccount and sends a delete request; on success
 * that same object is removed locally. The right title button opens the sub-account search page
 * with the same storeId.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateChildAccount;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.ChildAccount;
import com.rentera.jade.ui.adapter.ShopChildAccountAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//店铺子账号管理
public class ShopChildAccountFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.text_number)
    TextView text_number;

    /**
     * Every list and delete request sends this value; getInt returns 0 when the argument is
     * absent.
     */
    private int storeId;
    private ShopChildAccountAdapter adapter;
    /**
     * The adapter holds this same list, so every change must be followed by notifyDataSetChanged.
     */
    private List<ChildAccount> list = new ArrayList<>();
    /**
     * The delete reply removes whichever account was tapped last, so a second tap before the reply
     * arrives changes which row is removed.
     */
    private ChildAccount selectChildAccount;

    @Override
    protected void InitData(Bundle b) {
        super.InitData(b);
        storeId = b.getInt("storeId");
    }

    @Override
    public void InitView() {
        setTitle("子账号管理", R.mipmap.icon_saoyisao1, true);
        initRecycler();

        InitRefreshLayout(false);
    }

    //右侧点击
    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", storeId);
        StartTool.INSTANCE.start(act, PageEnum.ShopSearchChildAccount, bundle);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // Reusing an existing adapter keeps it bound to the same list when InitView runs again.
        if (null == adapter) {
            adapter = new ShopChildAccountAdapter(list);
        }
        adapter.type = 1;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ChildAccount>() {
            @Override
            public void onClick(View view, ChildAccount shopChildAccount, int p) {
                selectChildAccount = shopChildAccount;

                // Only the status view acts; taps on other child views are ignored.
                switch (view.getId()) {
                    case R.id.text_status:
                        managerstorememberdelete(shopChildAccount.accountId);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        managerstorememberlist();
    }

    /**
     * The event arrives on the main thread, so the reload starts from the UI thread whichever
     * thread posted UpdateChildAccount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateChildAccount obj) {
        //更新子账号列表
        managerstorememberlist();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstorememberlist();
    }

    private void managerstorememberlist() {
        Map<String, String> map = new HashMap<>();
        // The request map holds strings, so the int id is appended to an empty string.
        map.put("storeId", storeId + "");
        getHttpTool().getStore().managerstorememberlist(map);
    }

    private void managerstorememberdelete(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("accountId", accountId + "");
        getHttpTool().getStore().managerstorememberdelete(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement jsonObject, String result, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, jsonObject, result, bean, isSuccess);
        switch (code) {
            case UrlId.managerstorememberlist:
                //店铺子账号列表
                showList(result);
                break;

            case UrlId.managerstorememberdelete:
                //删除子账号
                showToast(bean.msg);
                if (isSuccess) {
                    // ArrayList.remove(Object) removes the first element equal to the selected
                    // account and does nothing if none matches.
                    list.remove(selectChildAccount);
                    adapter.notifyDataSetChanged();
                    showNumber();
                }
                break;
        }

    }

    /**
     * This is a full reload: the list is cleared first, so when the parsed bean or its data is
     * null the list ends up empty and the empty view appears.
     */
    private void showList(String result) {
        ListBean<ChildAccount> bean = getBean(result, ListBean.class, ChildAccount.class);
        list.clear();
        if (null != bean) {
            List<ChildAccount> shopChildAccountList = bean.data;
            if (null != shopChildAccountList) {
                list.addAll(shopChildAccountList);
            }
        }
        adapter.notifyDataSetChanged();
        showNumber();

    }

    private void showNumber() {
        // The label shows the current count against a fixed 10, so three accounts read 3/10.
        text_number.setText("店铺管理员（" + list.size() + "/10）");
        // The empty-state layout is visible only while the list has no entries.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_child_account;
    }
}
