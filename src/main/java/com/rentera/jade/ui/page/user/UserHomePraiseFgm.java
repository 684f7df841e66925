/*
 * Fragment that shows, as a two-column staggered grid, the dynamics liked by the account whose id
 * comes in the "accountId" argument. It fetches them page by page with socialdynamicpageUserZan.
 * lastId is the paging cursor: -1 asks for the first page, and each parsed response replaces it
 * with the response's last id. Responses with code 820 are parsed into a DynamicParent whose items
 * are appended to list. setUserInfo gives the viewed user to the adapter and can reveal
 * linear_permission when another user's privacy settings hide their likes.
 */
package com.rentera.jade.ui.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.DynamicParent;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.UserHomeDynamicAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户主页的点赞列表
 */
public class UserHomePraiseFgm extends BaseControllerFragment {
    /**
     * Filled by UserHomePraiseFgm_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_permission)
    LinearLayout linear_permission;

    private UserHomeDynamicAdapter adapter;
    /**
     * Passed to the adapter when it is created; this fragment clears it and appends to it, then
     * calls notifyDataSetChanged.
     */
    private List<Dynamic> list = new ArrayList<>();
    /**
     * -1 means no cursor, so the next request leaves out lastId and the reply is treated as a
     * first page.
     */
    private int lastId = -1;
    private int accountId;
    private UserInfo userInfo;

    @Override
    public int layoutId() {
        return R.layout.fragment_user_home_praise;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // The bundle is dereferenced, so arguments must be present. Bundle.getInt returns 0 when
        // the key is absent.
        accountId = bundle.getInt("accountId");
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
        // Hidden first; showViewVisibility below may then show it if userInfo has already arrived.
        linear_permission.setVisibility(View.GONE);
        showViewVisibility();
    }

    /**
     * If this is called before InitView, the adapter is still null and only userInfo is stored.
     * The visibility check then runs later from InitView.
     */
    public void setUserInfo(UserInfo data) {
        this.userInfo = data;
        if (adapter != null){
            adapter.userInfo = data;
            adapter.notifyDataSetChanged();
            showViewVisibility();
        }
    }

    private void showViewVisibility() {
        // Returns quietly when the views are not bound yet or no user is known; a later
        // setUserInfo or InitView call retries.
        if (linear_permission == null)
            return;
        if (userInfo == null)
            return;

        // 若是本人，不做控制
        if (userInfo.accountId == Account.getInstance().accountId)
            return;

        // 隐私设置中的点赞信息，为 0 时显示无权限提示
        String privacySettings = userInfo.privacySettings;
        if (StringUtils.isEmpty(privacySettings))
            return;
        String[] split = privacySettings.split(",");
        // Index 4 is read only when there are at least six entries. Example: "1,1,1,1,0,1" splits
        // into 6 parts and split[4] is "0", so the prompt shows. "1,1,1,1,0" has 5 parts and
        // returns without showing it.
        if (split.length <= 5)
            return;

        // parseInt throws NumberFormatException if that entry is not an integer. The boxed value
        // is unboxed for the comparison with 0.
        Integer integer = Integer.valueOf(Integer.parseInt(split[4]));
        if (integer == 0){
            linear_permission.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycler() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // An existing adapter is kept, so list and its contents survive when the view is rebuilt.
        if (adapter == null) {
            adapter = new UserHomeDynamicAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Dynamic>() {
            @Override
            public void onClick(View view, Dynamic data, int position) {
                int type = data.type;
                // Taps on any child other than layout_item are ignored.
                if (view.getId() != R.id.layout_item)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                // The tapped item is sent to the detail page as JSON, along with its type and a
                // dynamicType of 10.
                bundle.putString("data",toJson(data));
                bundle.putInt("dynamicType",10);
                if (view.getId() == R.id.layout_item){
                    // Type 0 opens the photo detail page; every other type opens the video detail
                    // page.
                    if (type == 0)
                        StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail, bundle);
                    else
                        StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail, bundle);
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting the cursor makes the request fetch the first page, and showUserRelease then
        // clears the old items.
        lastId = -1;
        socialdynamicpageUserZan();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // lastId is left alone, so the request continues from the last page received.
        socialdynamicpageUserZan();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialdynamicpageUserZan();
    }

    private void socialdynamicpageUserZan() {
        Map<String,String> params = new HashMap<>();
        if (lastId != -1){
            params.put("lastId",""+lastId);
        }
        params.put("targetAccountId",""+accountId);
        getHttpTool().getDynamic().socialdynamicpageUserZan(params);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(code, data, jsonString, baseBean, ok);
        // Only code 820 is parsed here; every other response is handled only by super.
        if (code == 820 ) {
            showUserRelease(jsonString);
        }
    }

    private void showUserRelease(String msg) {
        DataBean dataBean = getBean(msg, DataBean.class,DynamicParent.class);
        // When parsing yields nothing, the list, the cursor and the load-more flag stay as they
        // were.
        if (dataBean == null)
            return;
        DynamicParent data = (DynamicParent) dataBean.data;
        // Re-enabled for every parsed response; a short page below turns it off again.
        getRefresh_layout().setEnableLoadMore(true);
        if (data != null){
            // The check must come before lastId is overwritten on the next line, otherwise a first
            // page would never clear the old items.
            if (lastId == -1)
                list.clear();
            lastId = data.getLastId();
            List<Dynamic> dynamics = data.list;
            if (dynamics != null){
                list.addAll(dynamics);
                // A page of fewer than 15 items is taken as the last one. For example, 15 items
                // keep load-more on and 14 turn it off. A null list leaves it on.
                if (dynamics.size() < 15)
                    getRefresh_layout().setEnableLoadMore(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
