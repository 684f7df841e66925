/*
 * Lists a user's published articles in a vertical list with page-numbered refresh and load-more,
 * plus a privacy notice. InitData reads accountId from the arguments. InitView builds the list,
 * sets up refreshing, hides the notice and then checks privacy. refresh, load and InitLoad all
 * send the same request using the current pageNumber, and onNetSuccess hands the reply to
 * showPage, which replaces the list or appends to it. setUserInfo may arrive before or after the
 * views exist, so the privacy check runs at both points.
 */
package com.rentera.jade.ui.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.MineCircleAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子
 */
public class UserHomeCircleFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_permission)
    LinearLayout linear_permission;
    private MineCircleAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<Article> list = new ArrayList<>();
    private int accountId;
    /**
     * One-based page index; the value 1 makes showPage clear the list before adding.
     */
    private int pageNumber=1;
    private UserInfo userInfo;

    @Override
    protected void InitData(@NotNull Bundle bundle) {
        super.InitData(bundle);
        accountId = bundle.getInt("accountId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_user_home_circle;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
        linear_permission.setVisibility(View.GONE);
        showViewVisibility();
    }
    /**
     * A non-null adapter means InitView has already run. Before that, InitView's own call to
     * showViewVisibility picks up the stored userInfo.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if(adapter != null){
            showViewVisibility();
        }
    }
    /**
     * privacySettings is a comma-separated list, and entry 3 equal to 0 shows the notice. The list
     * needs more than four entries: "1,1,1,0,1" shows it, while "1,1,1,0" leaves it hidden. This
     * method only ever shows the notice, and a non-numeric entry makes parseInt throw.
     */
    private void showViewVisibility() {
        if(linear_permission != null && userInfo != null){
            String privacySettings = userInfo.privacySettings;
            if(!StringUtils.isEmpty(privacySettings)){
                String[] arrays = privacySettings.split(",");
                if(arrays.length > 4){
                    Integer is = Integer.valueOf(Integer.parseInt(arrays[3]));
                    if(is == 0){
                        linear_permission.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    /**
     * The adapter is created once and reused if the view is rebuilt, so it keeps the same list.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new MineCircleAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article article, int pos) {
                // Only taps on the item root open the article detail, passing the article id.
                if (view.getId() == R.id.layout_item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", article.id);
                    StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bundle);
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refresh_layout) {
        super.refresh(refresh_layout);
        pageNumber = 1;
        socialarticlepageUserRelease();
    }

    @Override
    public void load(SmartRefreshLayout refresh_layout) {
        super.load(refresh_layout);
        // After an empty result, such as a failed first load, pageNumber would go from 1 to 2. It
        // is reset to 1 so the first page is fetched again and showPage clears the list.
        pageNumber++;
        if(list.size()==0){
            pageNumber=1;
        }
        socialarticlepageUserRelease();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialarticlepageUserRelease();
    }

    /**
     * 查询用户文章
     * */
    private void socialarticlepageUserRelease(){
        // All values are sent as strings; the page size comes from the shared Result setting.
        Map<String,String> map = new HashMap<>();
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize", Result.pageSize);
        map.put("targetAccountId",accountId+"");
        getHttpTool().getArticle().socialarticlepageUserRelease(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement element, String result, BaseBean base, boolean ok) {
        super.onNetSuccess(code, element, result, base, ok);
        // Replies are routed by request id, and only the article-page reply is handled here.
        switch (code) {
            case UrlId.socialarticlepageUserRelease:
                showPage(result);
                break;
        }
    }

    private void showPage(String result) {
        DataListBean<Article> nb = getBean(result, DataListBean.class, Article.class);
        // The list is cleared on page 1 before the reply is checked. A page-1 reply with no bean,
        // data or list therefore empties the view, while on later pages such a reply leaves the
        // list unchanged; the adapter is refreshed either way.
        if (pageNumber == 1) {
            list.clear();
        }
        if (nb != null) {
            if (nb.data != null) {
                List<Article> notices = nb.data.list;
                if (notices != null) {
                    list.addAll(notices);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
