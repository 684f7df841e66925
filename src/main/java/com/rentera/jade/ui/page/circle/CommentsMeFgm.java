/*
 * Shows a paged list of Article items fetched by socialarticlepageCommentMe, titled 评论我的. InitData
 * reads the cleanRead flag, and InitView builds the list and the refresh layout. InitLoad, refresh
 * and load each set pageNumber and send the request. The reply comes back through onNetSuccess
 * with tag 302, which may send an UpdateCircleRead event, turns cleanRead off and passes the page
 * to showPage. showPage rebuilds or extends list and notifies the adapter.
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
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateCircleRead;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.ui.adapter.CommentsMeAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论我的
 */
public class CommentsMeFgm extends BaseControllerFragment {

    /**
     * Backing data handed to the adapter; showPage clears and appends to it in place rather than
     * replacing it.
     */
    private List<Article> list = new ArrayList<>();
    /**
     * 1-based page sent with the next request; refresh resets it to 1 and load advances it.
     */
    private int pageNumber = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private CommentsMeAdapter adapter;
    /**
     * Sent as the cleanRead parameter; it is true at most until the first 302 reply, and every
     * later request sends false.
     */
    private boolean cleanRead;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Read once from the arguments; a missing key gives false.
        cleanRead = bundle.getBoolean("cleanRead");
    }

    @Override
    public void InitView() {
        setTitle("评论我的", "", true);
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is made only once and reused if InitView runs again, so it stays built on
        // the same list.
        if (adapter == null) {
            adapter = new CommentsMeAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article bean, int position) {
                Bundle bundle = new Bundle();
                // The clicked child's id picks the page: the avatar opens the user home page with
                // accountId, and the row opens the article detail with id. Other ids do nothing.
                switch (view.getId()) {
                    case R.id.image_head:
                        bundle.putInt("accountId", bean.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.layout_item:
                        bundle.putInt("id", bean.id);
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
        socialarticlepageCommentMe();
    }

    @Override
    public void load(SmartRefreshLayout smartRefreshLayout) {
        super.load(smartRefreshLayout);
        pageNumber += 1;
        // With nothing shown yet, load asks for page 1 again instead of page 2. For example,
        // pageNumber goes 1 → 2, the list is empty, so it resets to 1 and showPage clears before
        // filling.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialarticlepageCommentMe();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialarticlepageCommentMe();
    }

    private void socialarticlepageCommentMe() {
        Map params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", Result.pageSize);
        params.put("cleanRead", cleanRead + "");
        getHttpTool().getArticle().socialarticlepageCommentMe(params);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement response, String result, BaseBean bean, boolean ok) {
        super.onNetSuccess(tag, response, result, bean, ok);
        if (tag == 302) {
            // The event goes out only on the first reply after opening with cleanRead true,
            // because the flag is cleared right after.
            if (cleanRead) {
                EventTool.getInstance().send(new UpdateCircleRead());
            }
            cleanRead = false;
            showPage(result);
        }
    }

    private void showPage(String result) {
        DataListBean dataListBean = getBean(result, DataListBean.class, Article.class);
        // Page 1 replaces the rows and later pages append. A null bean, data or list keeps the
        // existing rows but still refreshes the adapter.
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
        return R.layout.fragment_comments_me;
    }
}
