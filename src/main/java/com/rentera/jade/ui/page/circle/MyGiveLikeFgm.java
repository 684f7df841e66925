/*
 * Shows the paged list of MyGiveLike items that socialarticlepageMyFavor returns, titled 我点赞的.
 * InitView sets up the recycler. InitLoad, refresh and load set pageNumber and send the request
 * through socialMyGiveLikepageMyFavor. onNetSuccess passes replies tagged 306 to showPage, which
 * parses them as MyGiveLike, rebuilds or extends list and notifies the adapter. Tapping a row
 * opens the article detail with the item's id.
 */
package com.rentera.jade.ui.page.circle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.MyGiveLike;
import com.rentera.jade.ui.adapter.MyGiveLikeAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:我点赞的
 */
public class MyGiveLikeFgm extends BaseControllerFragment {

    /**
     * Backing data handed to the adapter; showPage clears and appends to it in place.
     */
    private List<MyGiveLike> list = new ArrayList<>();
    /**
     * 1-based page sent with the next request; refresh sets it to 1 and load advances it.
     */
    private int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private MyGiveLikeAdapter adapter;


    @Override
    public void InitView() {
        setTitle("我点赞的", "", true);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is made only once and reused if InitView runs again.
        if (adapter == null) {
            adapter = new MyGiveLikeAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MyGiveLike>() {
            @Override
            public void onClick(View view, MyGiveLike bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                // Only the row id opens a page; other clicked ids do nothing.
                switch (view.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout smartRefreshLayout) {
        super.refresh(smartRefreshLayout);
        pageNumber = 1;
        socialMyGiveLikepageMyFavor();
    }

    @Override
    public void load(SmartRefreshLayout smartRefreshLayout) {
        super.load(smartRefreshLayout);
        pageNumber += 1;
        // With an empty list, load requests page 1 again. For example, 1 → 2, then back to 1, so
        // showPage clears before filling.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialMyGiveLikepageMyFavor();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialMyGiveLikepageMyFavor();
    }

    private void socialMyGiveLikepageMyFavor() {
        Map params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", Result.pageSize);
        getHttpTool().getArticle().socialarticlepageMyFavor(params);
    }


    @Override
    public void onNetSuccess(int tag, JsonElement response, String result, BaseBean bean, boolean ok) {
        super.onNetSuccess(tag, response, result, bean, ok);
        // Only tag 306 is handled; other tags get just the base handling from super.
        if (tag == 306) {
            showPage(result);
        }
    }

    private void showPage(String result) {
        DataListBean dataListBean = getBean(result, DataListBean.class, MyGiveLike.class);
        // Page 1 replaces the rows and later pages append. A null bean, data or list keeps the
        // current rows but still notifies the adapter.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (dataListBean != null) {
            DataListDataBean daraBean = dataListBean.data;
            if (daraBean != null) {
                List<MyGiveLike> list = daraBean.list;
                if (list != null) {
                    this.list.addAll(list);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_give_like;
    }
}
