/*
 * Shows a paged list of articles that other users liked, loading the first page when InitLoad runs
 * and further pages through the refresh and load callbacks. Each request goes through
 * socialarticlepageFavorMe; its reply comes back in onNetSuccess and is merged into the shared
 * list by showPage. pageNumber is set before each request and read again when the reply arrives,
 * so that page 1 replaces the list and later pages append to it. The cleanRead flag from the
 * arguments is sent with the first successful request only, and after that reply an
 * UpdateCircleRead event is posted.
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
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateCircleRead;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.ui.adapter.ThumbUpToMeAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbUpToMeFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Created once and kept across view rebuilds; it wraps the same list instance that showPage
     * changes, so notifyDataSetChanged is enough to redraw.
     */
    private ThumbUpToMeAdapter adapter;
    private List<Article> list = new ArrayList<>();

    /**
     * True only until the first matching reply arrives; onNetSuccess then clears it so later pages
     * do not ask to clear unread notices again.
     */
    private boolean cleanRead;
    /**
     * 1-based page to request next; showPage also reads it to decide between replacing and
     * appending.
     */
    private int pageNumber = 1;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getBoolean gives false when the key is absent, so a caller that passes nothing
        // leaves notices unread.
        cleanRead = bundle.getBoolean("cleanRead");  //是否清除未读通知
    }

    @Override
    public void InitView() {
        setTitle("点赞我的", "", true);

        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The null check keeps the existing adapter, and the rows it already holds, when the view
        // is built again.
        if (adapter == null) {
            adapter = new ThumbUpToMeAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        // A click on the row body opens the article by its id; a click on the avatar opens the
        // author's home page by accountId; other views in the row do nothing.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article data, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.layout_item:
                        bundle.putInt("id", data.id);
                        StartTool.INSTANCE.start(act, PageEnum.ArticleDetail, bundle);
                        break;
                    case R.id.image_head:
                        bundle.putInt("accountId", data.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_thumb_up_to_me;
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // A pull-to-refresh always restarts at page 1, so showPage clears the list before adding
        // the new rows.
        pageNumber = 1;
        socialarticlepageFavorMe();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances to the next page before the request; for example, after page 2 has loaded, this
        // asks for page 3.
        pageNumber += 1;
        // With nothing loaded yet (for example, the first request returned no rows), paging
        // restarts at 1 instead of skipping ahead to page 2.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialarticlepageFavorMe();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialarticlepageFavorMe();
    }

    /**
     * 点赞我的分页列表
     */
    private void socialarticlepageFavorMe() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        // Sent as the text "true" or "false".
        map.put("cleanRead", cleanRead + "");  // 是否清除未读消息
        getHttpTool().getArticle().socialarticlepageFavorMe(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean o, boolean isSuccess) {
        super.onNetSuccess(code, result, jsonString, o, isSuccess);
        switch (code) {
            // Only code 303 is handled here; other codes reach only the base class.
            case UrlId.socialarticlepageFavorMe:
                // The event goes out only on the reply to a request that asked for clearing. The
                // flag is then dropped for every later page.
                if (cleanRead) {
                    EventTool.getInstance().send(new UpdateCircleRead());
                }
                cleanRead = false;
                showPage(jsonString);
                break;
        }
    }

    private void showPage(String msg) {
        DataListBean<Article> bean = getBean(msg, DataListBean.class, Article.class);
        // Page 1 replaces the whole list; any other page number appends to what is already shown.
        if (pageNumber == 1) {
            list.clear();
        }
        // An unparsable reply or a missing data or list part adds nothing, but the clear above
        // still applies on page 1, so the list ends up empty.
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
    }
}
