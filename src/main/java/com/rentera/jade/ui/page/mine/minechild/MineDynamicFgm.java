/*
 * Shows the signed-in user's own dynamic posts in a two-column staggered grid, with two filters.
 * The tabs set status (all, published, draft), and the popup sets visiable (all, public, private).
 * Every filter change, refresh, resume and AddDynamic event resets pageNumber to 1 and calls
 * socialdynamicpageMyCenter, which adds only the filters that are set. onNetSuccess sends replies
 * tagged 815 to showPage, which uses pageNumber and firstPagePending to choose between replacing
 * the list and appending to it. Tapping a post opens a photo or video detail page with the post
 * serialized as JSON.
 */
package com.rentera.jade.ui.page.mine.minechild;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.AddDynamic;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.DynamicMy;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.adapter.MineDynamicAdapter;
import com.rentera.jade.ui.dialog.ShowSelectPublicPop;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDynamicFgm extends BaseControllerFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Filled only by showPage and passed to the adapter once, when the adapter is first built.
     */
    private List<DynamicMy> list = new ArrayList<>();
    private MineDynamicAdapter adapter;

    @BindView(R.id.text_all) TextView text_all;
    @BindView(R.id.text_the_published) TextView text_the_published;
    @BindView(R.id.text_the_draft) TextView text_the_draft;
    @BindView(R.id.text_select) TextView text_select;

    private int pageNumber = 1;
    /**
     * Set when a page-1 request is sent and cleared by the next reply handled in showPage.
     */
    private boolean firstPagePending = false;
    /**
     * -1 leaves status out of the request; showSelect sets it to 3 or 0.
     */
    private int status = -1;
    /**
     * -1 leaves visible out of the request; 0 is sent as "true" and 1 as "false".
     */
    private int visiable = -1;

    @Override
    public void onNetStart(int requestCode) {

    }

    @Override
    public void InitView() {
        initRecycler();
        // Selects the "all" tab and also sends the first page-1 request.
        showSelect(0);
        InitRefreshLayout();
    }

    /**
     * The fields are null before binding and after unbind, so the counts are written only while
     * the tabs are bound. For example, 5 published posts shows "已发布(5)".
     */
    public void setUserData(UserInfo userInfo) {
        int dynamicReleaseNum = userInfo.dynamicReleaseNum;
        int dynamicDraftNum = userInfo.dynamicDraftNum;
        if(text_the_published!=null){
            text_the_published.setText("已发布("+dynamicReleaseNum+")");
        }

        if(text_the_draft!=null){
            text_the_draft.setText("草稿("+dynamicDraftNum+")");
        }
    }

    private void initRecycler(){
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        if(adapter==null){
            adapter = new MineDynamicAdapter(list);
        }

        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<DynamicMy>() {
            @Override
            public void onClick(View view, DynamicMy data, int position) {
                int type = data.type;//0图片；1视频

                // Writes the current account's avatar, nickname and id into the list item itself
                // before it is serialized. The detail page therefore gets the poster fields even
                // though the list reply is the user's own posts.
                data.headImage = Account.getInstance().headImage;
                data.nickName = Account.getInstance().nickName;
                data.accountId = Account.getInstance().accountId;

                if(view.getId()==R.id.layout_item){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",type);//0图片；1视频
                    bundle.putString("data",toJson(data));
                    // The detail page receives dynamicType 10 from this screen and also from
                    // MinePraiseFgm.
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


    @OnClick({R.id.text_all, R.id.text_the_published, R.id.text_the_draft, R.id.linear_select})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_all: //全部
                showSelect(0);
                break;
            case R.id.text_the_published: //已发布
                showSelect(1);
                break;
            case R.id.text_the_draft: //草稿
                showSelect(2);
                break;
            case R.id.linear_select:  //公开 私密
                showPublic(view);
                break;
        }
    }

    private void showPublic(View view) {
        ShowSelectPublicPop showSelectPublicPop = new ShowSelectPublicPop();
        View popViewContainer = showSelectPublicPop.show(act, view);

        // These are views inside the popup. The local text_all hides the tab field of the same
        // name.
        View text_all = popViewContainer.findViewById(R.id.text_all);
        View text_public = popViewContainer.findViewById(R.id.text_public);
        View text_private = popViewContainer.findViewById(R.id.text_private);

        // Each option closes the popup, sets the label and visiable, and reloads page 1. The
        // status tab stays as it was, so both filters apply together.
        text_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPublicPop.dismiss();

                text_select.setText("全部");
                visiable = -1;
                pageNumber = 1;
                socialdynamicpageMyCenter();
            }
        });

        text_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPublicPop.dismiss();

                text_select.setText("公开");
                visiable = 0;
                pageNumber = 1;
                socialdynamicpageMyCenter();
            }
        });
        text_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPublicPop.dismiss();

                text_select.setText("私密");
                visiable = 1;
                pageNumber = 1;
                socialdynamicpageMyCenter();
            }
        });

    }

    /**
     * All three tabs are cleared first, so only one stays selected. An index outside 0 to 2
     * selects no tab and keeps status, but still reloads.
     */
    private void showSelect(int index){
        text_all.setSelected(false);
        text_the_published.setSelected(false);
        text_the_draft.setSelected(false);

        switch (index){
            case 0://全部
                text_all.setSelected(true);
                status = -1;
                break;
            case 1://已发布 3
                text_the_published.setSelected(true);
                status = 3;
                break;
            case 2://草稿 0
                text_the_draft.setSelected(true);
                status = 0;
                break;
        }

        // Any filter change starts again at page 1, so showPage replaces the list instead of
        // appending to it.
        pageNumber = 1;
        socialdynamicpageMyCenter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddDynamic addDynamic) {
        pageNumber = 1;
        socialdynamicpageMyCenter();
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        socialdynamicpageMyCenter();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber += 1;
        // With nothing shown, load-more asks for page 1. For example, an empty list turns 1 into
        // 2, then back into 1.
        if(list.size()==0){
            pageNumber = 1;
        }
        socialdynamicpageMyCenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current filters and drops any later pages already
        // shown.
        pageNumber = 1;
        socialdynamicpageMyCenter();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void socialdynamicpageMyCenter(){//获取个人动态列表
        if(!isLogin()){
            return;
        }

        Map<String,String> map = new HashMap();
        map.put("pageNumber",pageNumber+"");
        map.put("pageSize",Result.pageSize);

        // For example, the published tab with the public option sends pageNumber "1", pageSize,
        // status "3" and visible "true".
        if(status!=-1){
            map.put("status",status+"");
        }
        if(visiable!=-1){
            map.put("visible",(visiable==0?"true":"false"));
        }

        // If getHttpTool() returns null, nothing is sent and firstPagePending is left unchanged.
        if(getHttpTool()!=null){
            if(pageNumber==1){
                firstPagePending = true;
            }
            getHttpTool().getDynamic().socialdynamicpageMyCenter(map);
        }
    }

    @Override
    public void onNetSuccess(int method, JsonElement reJson, String jsonString, BaseBean bean, boolean success) {
        super.onNetSuccess(method, reJson, jsonString, bean, success);
        if(method==815){//获取个人动态列表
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
        return R.layout.fragment_mine_dynamic;
    }

}
