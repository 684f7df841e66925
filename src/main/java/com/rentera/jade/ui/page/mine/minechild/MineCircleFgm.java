/*
 * Shows the signed-in user's own articles as a paged single-column list. Refresh, onResume and an
 * AddArticle event restart at page 1, and load-more asks for the next page. socialarticlepageMy
 * sends the paging request, and onNetSuccess passes replies tagged 304 to showPage, which fills
 * the shared list and notifies the adapter. pageNumber and pageOneLoading are read on both the
 * request side and the reply side, so they decide whether a reply replaces the list or extends it.
 */
package com.rentera.jade.ui.page.mine.minechild;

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
import com.rentera.frame.tool.event.AddArticle;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.ui.adapter.MineCircleAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCircleFgm extends BaseControllerFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Filled only by showPage; this same instance is passed to the adapter's constructor.
     */
    private List<Article> list = new ArrayList<>();
    private MineCircleAdapter adapter;
    /**
     * Page for the next request. showPage reads it again when the reply arrives, so changing it in
     * between changes whether the reply clears the list.
     */
    private int pageNumber = 1;
    /**
     * Set by a page-1 request and cleared by the next reply that reaches showPage. Until then,
     * load keeps asking for page 1.
     */
    private boolean pageOneLoading = false;


    @Override
    public void onNetStart(int requestCode) {

    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The adapter is built once and reused if InitView runs again, so it stays tied to the
        // same list.
        if(adapter==null){
            adapter = new MineCircleAdapter(list);
        }

        recycler_view.setAdapter(adapter);

        // Only taps on layout_item open the detail page, and only the article id is passed, under
        // the "id" key.
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Article>() {
            @Override
            public void onClick(View view, Article data, int position) {
                if(view.getId()==R.id.layout_item){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id",data.id);
                    StartTool.INSTANCE.start(act, PageEnum.ArticleDetail,bundle);
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Page 1 makes showPage clear the list before adding the reply.
        pageNumber = 1;
        socialarticlepageMy();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // For example, after page 2 is shown, load asks for page 3.
        pageNumber += 1;
        // With nothing loaded yet, or while a page-1 request is pending, load-more asks for
        // page 1 again instead of page 2.
        if(list.size()==0||pageOneLoading){
            pageNumber = 1;
        }
        socialarticlepageMy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddArticle addArticle) {
        pageNumber = 1;
        socialarticlepageMy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which drops any later pages already shown.
        pageNumber = 1;
        socialarticlepageMy();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void socialarticlepageMy(){ //获取我的文章列表
        // Without a login nothing is sent, pageOneLoading keeps its value and the list keeps its
        // content.
        if(!isLogin()){
            return;
        }
        if(pageNumber==1){
            pageOneLoading = true;
        }
        Map<String,String> map = new HashMap();
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize",Result.pageSize);
        getHttpTool().getArticle().socialarticlepageMy(map);
    }

    @Override
    public void onNetSuccess(int method, JsonElement reJson, String jsonString, BaseBean bean, boolean success) {
        super.onNetSuccess(method, reJson, jsonString, bean, success);
        if(method==304){//获取我的文章列表
            showPage(jsonString);
        }
    }

    private void showPage(String msg) {
        DataListBean dataList = getBean(msg, DataListBean.class, Article.class);
        // For example, with 10 items shown and 10 returned, page 1 leaves 10 and page 2 leaves 20.
        if(pageNumber==1){
            list.clear();
        }
        pageOneLoading = false;
        // A reply that is missing data or list adds nothing, but a page-1 reply has already
        // emptied the list.
        if(dataList!=null&&dataList.data!=null){
            if(dataList.data.list!=null){
                list.addAll(dataList.data.list);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_mine_circle;
    }

}
