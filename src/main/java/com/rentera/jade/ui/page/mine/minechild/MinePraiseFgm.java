/*
 * Shows, in a two-column staggered grid, the dynamic posts the user has praised. It reuses
 * MineDynamicAdapter in praise mode. Refresh and resume reset pageNumber to 1, and load-more moves
 * to the next page. socialdynamicpageMyFavor sends the request, and onNetSuccess passes replies
 * tagged 816 to showPage. showPage uses pageNumber and firstPagePending to replace or extend the
 * list before notifying the adapter. Tapping an item opens a photo or video detail page with the
 * post serialized as JSON.
 */
package com.rentera.jade.ui.page.mine.minechild;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.DynamicMy;
import com.rentera.jade.ui.adapter.MineDynamicAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePraiseFgm extends BaseControllerFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Filled only by showPage and passed to the adapter once, when the adapter is first built.
     */
    private List<DynamicMy> list = new ArrayList<>();
    private MineDynamicAdapter adapter;
    private int pageNumber = 1;
    /**
     * Set when a page-1 request is sent and cleared by the next reply handled in showPage.
     */
    private boolean firstPagePending = false;

    @Override
    public void onNetStart(int requestCode) {

    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    private void initRecycler(){
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        if(adapter==null){
            adapter = new MineDynamicAdapter(list);
        }
        // isPraise is set on every InitView call, including when the adapter is reused.
        adapter.isPraise = 1;
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DynamicMy>() {
            @Override
            public void onClick(View view, DynamicMy data, int position) {
                // The post is sent as returned by the server; no account fields are written into
                // it here.
                int type = data.type;//0图片；1视频

                if(view.getId()==R.id.layout_item){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",type);//0图片；1视频
                    bundle.putString("data",toJson(data));
                    bundle.putInt("dynamicType",10);

                    if(view.getId()==R.id.layout_item){
                        // Type 0 opens the photo page, and any other value opens the video page.
                        if(type==0){//0图片
                            StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail,bundle);
                        }else{
                            StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail,bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        socialdynamicpageMyFavor();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // With nothing shown, load-more asks for page 1 instead of page 2.
        if(list.size()==0){
            pageNumber = 1;
        }
        socialdynamicpageMyFavor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which drops any later pages already shown.
        pageNumber = 1;
        socialdynamicpageMyFavor();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void socialdynamicpageMyFavor(){
        // Without a login nothing is sent, and the list keeps its current content.
        if(!isLogin()){
            return;
        }

        Map<String,String> map = new HashMap();
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize",Result.pageSize);
        // If getHttpTool() returns null, nothing is sent and firstPagePending is left unchanged.
        if(getHttpTool()!=null){
            if(pageNumber==1){
                firstPagePending = true;
            }
            getHttpTool().getDynamic().socialdynamicpageMyFavor(map);
        }
    }

    @Override
    public void onNetSuccess(int method, JsonElement reJson, String jsonString, BaseBean bean, boolean success) {
        super.onNetSuccess(method, reJson, jsonString, bean, success);
        // Replies with any other method code are handled only by the superclass.
        if(method==816){
            showPage(jsonString);
        }
    }

    private void showPage(String msg) {
        DataListBean dataList = getBean(msg, DataListBean.class, DynamicMy.class);
        // Page 1 replaces the list and later pages append. The choice uses pageNumber when the
        // reply arrives, or a page-1 request still awaiting its reply.
        if(pageNumber==1||firstPagePending){
            list.clear();
        }
        firstPagePending = false;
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
        return R.layout.fragment_mine_praise;
    }

}
