/*
 * Shows the paged list of Article items returned by socialarticlepageMy, titled 我发布的. InitView
 * sets up the recycler and the refresh layout. InitLoad, refresh and load set pageNumber and send
 * the request, and onNetSuccess passes replies tagged 304 to showPage, which rebuilds or extends
 * list and notifies the adapter. Tapping a row opens the article detail, and tapping its location
 * label opens a map page.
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
import com.rentera.jade.bean.Article;
import com.rentera.jade.ui.adapter.CircleIReleaseAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:我发布的
 */
public class IReleasedFgm extends BaseControllerFragment {

    /**
     * Backing data handed to the adapter; showPage clears and appends to it in place.
     */
    private List<Article> list = new ArrayList<>();
    /**
     * 1-based page sent with the next request; refresh sets it to 1 and load advances it.
     */
    private int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CircleIReleaseAdapter adapter;

    @Override
    public void InitView() {
        setTitle("我发布的", "", true);
        initRecycler();
        InitRefreshLayout();

    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is made only once and reused if InitView runs again.
        if (adapter == null) {
            adapter = new CircleIReleaseAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article bean, int position) {
                Bundle bundle = new Bundle();
                // This bundle is used only for the detail page; the location case builds its own
                // with lat, lng and address.
                bundle.putInt("id", bean.id);
                switch (view.getId()) {
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bundle);
                        break;
                    case R.id.text_to_location:
                        Bundle bundle1 = new Bundle();
                        bundle1.putDouble("lat", bean.latitude);
                        bundle1.putDouble("lng", bean.longitude);
                        bundle1.putString("address", bean.address);
                        StartTool.INSTANCE.start(act, PageEnum.MapDetail, bundle1);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout smartRefreshLayout) {
        super.refresh(smartRefreshLayout);
        pageNumber = 1;
        socialarticlepageMy();
    }

    @Override
    public void load(SmartRefreshLayout smartRefreshLayout) {
        super.load(smartRefreshLayout);
        // If nothing is shown yet, load requests page 1 again. For example, 1 → 2, the list is
        // empty, so it goes back to 1 and showPage clears first.
        pageNumber += 1;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialarticlepageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialarticlepageMy();
    }

    private void socialarticlepageMy() {
        Map params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", Result.pageSize);
        getHttpTool().getArticle().socialarticlepageMy(params);
    }


    @Override
    public void onNetSuccess(int tag, JsonElement response, String result, BaseBean bean, boolean ok) {
        super.onNetSuccess(tag, response, result, bean, ok);
        // Only tag 304 is handled; other tags get just the base handling from super.
        if (tag == 304) {
            showPage(result);
        }
    }

    private void showPage(String result) {
        DataListBean dataListBean = getBean(result, DataListBean.class, Article.class);
        // Page 1 replaces the rows and later pages append. A null bean, data or list keeps the
        // current rows but still notifies the adapter.
        if (pageNumber == 1) {
            this.list.clear();
        }
        if (dataListBean != null) {
            DataListDataBean daraBean = dataListBean.data;
            if (daraBean != null) {
                List<Article> list = daraBean.list;
                if (list != null) {
                    this.list.addAll(list);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_i_release;
    }
}
