/*
 * Shows a user's dynamics in a two-column staggered grid, paged by a server-supplied lastId
 * cursor. InitData reads accountId. InitView builds the grid, sets up refreshing and applies the
 * privacy notice. Each request sends the cursor once one is known. showUserRelease clears the list
 * on a first page, stores the next cursor, appends the items and turns off load-more when a page
 * is short. setUserInfo pushes the profile into the adapter, and each tapped item gets it before
 * the detail page opens.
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
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.DynamicParent;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.UserHomeDynamicAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态
 */
public class UserHomeDymanicFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_permission)
    LinearLayout linear_permission;
    private UserHomeDynamicAdapter adapter;
    private List<Dynamic> list = new ArrayList<>();
    private int accountId;
    /**
     * -1 means no cursor yet: the request then omits lastId, and the next reply replaces the list.
     */
    private int lastId = -1;
    private UserInfo userInfo;

    @Override
    protected void InitData(@NotNull Bundle bundle) {
        super.InitData(bundle);
        accountId = bundle.getInt("accountId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_user_home_dynamic;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
        linear_permission.setVisibility(View.GONE);
        showViewVisibility();
    }

    /**
     * A non-null adapter means InitView has run, so the profile is pushed in and redrawn now;
     * otherwise initRecycler copies it later.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (adapter != null) {
            adapter.userInfo = userInfo;
            adapter.notifyDataSetChanged();
            showViewVisibility();
        }
    }

    /**
     * Same comma-separated settings as the article list, but here entry 2 is the flag and more
     * than three entries are required. "1,1,0,1" shows the notice, while "1,1,0" leaves it hidden.
     */
    private void showViewVisibility() {
        if (linear_permission != null && userInfo != null) {
            String privacySettings = userInfo.privacySettings;
            if (!StringUtils.isEmpty(privacySettings)) {
                String[] arrays = privacySettings.split(",");
                if (arrays.length > 3) {
                    Integer is = Integer.valueOf(Integer.parseInt(arrays[2]));
                    if (is == 0) {
                        linear_permission.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void initRecycler() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new UserHomeDynamicAdapter(list);
        }
        if (userInfo != null) {
            adapter.userInfo = userInfo;
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Dynamic>() {
            @Override
            public void onClick(View view, Dynamic dynamic, int pos) {
                // The tapped item gets the profile user as its account before it is serialized to
                // JSON for the detail page. Type 0 opens the photo detail and any other type opens
                // the video detail, with dynamicType 10 passed along.
                dynamic.account = userInfo;
                int type = dynamic.type;
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("data", toJson(dynamic));
                    bundle.putInt("dynamicType",10);
                    if (view.getId() == R.id.layout_item) {
                        if(type==0){
                            StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail, bundle);
                        }else{
                            StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail, bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refresh_layout) {
        super.refresh(refresh_layout);
        // Resetting the cursor makes the next reply clear the list and start over.
        lastId = -1;
        socialdynamicpageUserRelease();
    }

    @Override
    public void load(SmartRefreshLayout refresh_layout) {
        super.load(refresh_layout);
        // Unlike the article list, load keeps no page counter; it sends the cursor saved by the
        // last reply.
        socialdynamicpageUserRelease();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialdynamicpageUserRelease();
    }


    /**
     * 查询用户动态
     *
     */
    private void socialdynamicpageUserRelease() {
        Map<String, String> map = new HashMap<>();
        if (lastId != -1) {
            map.put("lastId", lastId + "");
        }
        map.put("targetAccountId", accountId + "");
        getHttpTool().getDynamic().socialdynamicpageUserRelease(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean base, boolean ok) {
        super.onNetSuccess(code, element, result, base, ok);
        switch (code) {
            case UrlId.socialdynamicpageUserRelease:
                showUserRelease(result);
                break;
        }
    }

    private void showUserRelease(String result) {
        DataBean<DynamicParent> nb = getBean(result, DataBean.class, DynamicParent.class);
        if (nb != null) {
            DynamicParent matter = nb.data;
            // Load-more is turned back on for every parsed reply and then turned off if the page
            // is short. For example, 15 items keep it on and 7 turn it off. A reply with null data
            // leaves the list and cursor as they were, and no bean at all skips the redraw.
            getRefresh_layout().setEnableLoadMore(true);
            if (matter != null) {
                if (lastId==-1) {
                    list.clear();
                }
                // The server's lastId becomes the cursor for the next load.
                lastId = matter.getLastId();
                List<Dynamic> p = matter.list;
                if (p != null) {
                    list.addAll(p);
                    if (p.size() < 15) {
                        getRefresh_layout().setEnableLoadMore(false);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
