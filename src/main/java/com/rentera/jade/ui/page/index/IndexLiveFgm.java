/*
 * Shows a paged list of live channels under a header holding a banner and a notice line. Two
 * requests feed it, and both replies return through onNetSuccess: yhlchannelData brings the
 * header's IndexData, and rtpchannelpage brings one page of channels. pageNumber is shared between
 * a request and its reply. A reply parsed while pageNumber is 1 clears the list, so refresh and
 * the first load replace it while later loads append. Tapping a channel row starts the LookLive
 * page with that row's id as channelId.
 */
package com.rentera.jade.ui.page.index;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.banner.Banner;
import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoader;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.jade.bean.BannerBean;
import com.rentera.jade.bean.DynamicCategories;
import com.rentera.jade.bean.IndexData;
import com.rentera.jade.bean.LiveList;
import com.rentera.jade.bean.Notice;
import com.rentera.jade.ui.adapter.IndexLiveAdapter;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexLiveFgm extends BaseControllerFragment {
    /**
     * Cached header data; while it is null, InitLoad requests it again.
     */
    private IndexData indexData;
    @BindView(R.id.recycler_view)
    FlyRecyclerView recycler_view;

    private IndexLiveAdapter adapter;
    /**
     * Backing list shared with the adapter. showChannelPage changes it in place and then notifies.
     */
    private List<LiveList> list = new ArrayList<>();
    /**
     * 1-based number of the page to request next.
     */
    private int pageNumber = 1;

    /**
     * Found in the inflated header by addHeader rather than bound by Butter Knife, so these views
     * stay null until InitView has run.
     */
    private Banner banner;
    private TextView text_notice;

    @Override
    public void InitView() {
        addHeader();
        initRecycler();
        InitRefreshLayout();
    }

    private void addHeader(){
        // Clearing the header container first keeps a repeated InitView from adding a second
        // header.
        recycler_view.getHeaderContainer().removeAllViews();
        View mHeaderView = LayoutInflater.from(act).inflate(R.layout.include_index_top,null);
        banner = mHeaderView.findViewById(R.id.banner);
        text_notice = mHeaderView.findViewById(R.id.text_notice);
        recycler_view.addHeaderView(mHeaderView);
    }

    private void showBanner(List<BannerBean> list){
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                BannerBean data = (BannerBean) o;
                String src = data.fileUrl;
                GlideImage.INSTANCE.loadImage(act, Result.getImage(src), imageView,R.drawable.place_holder);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean bean = list.get(position);
                if (bean != null){
                    int genre = bean.genre;
                    if (genre == 1) {
                        WebViewUtils.startExplorer(act,bean.redirectUrl);
                    }
                }
            }
        });
        banner.setDelayTime(4000);
        banner.setImages(list);
        banner.start();
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is created once and keeps wrapping the same list, so loaded rows survive a
        // rebuilt view.
        if (adapter == null) {
            adapter = new IndexLiveAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveList>() {
            @Override
            public void onClick(View view, LiveList liveList, int i) {
                // Only clicks on R.id.layout_item open a channel; other view ids that reach the
                // listener are ignored.
                switch (view.getId()){
                    case R.id.layout_item:
                        Bundle bundle = new Bundle();
                        bundle.putInt("channelId",liveList.id);
                        StartTool.INSTANCE.start(act,PageEnum.LookLive,bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to page 1 makes the reply replace the list, and the header data is reloaded as
        // well.
        pageNumber = 1;
        rtpchannelpage();
        yhlchannelData();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Advances the page, but falls back to page 1 while nothing is loaded. For example, after
        // an empty first page, a load asks for page 1 again instead of page 2.
        pageNumber++;
        if (list.size() == 0){
            pageNumber = 1;
        }
        rtpchannelpage();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Each time the fragment becomes visible, InitLoad runs, and its guards decide what is
        // fetched.
        InitLoad();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The header is fetched only while no IndexData has been cached. The list is fetched only
        // while it is empty and isFragmentShow is set.
        if (indexData == null){
            yhlchannelData();
        }
        System.out.println("hello InitLoad");
        if (list.size() == 0 && isFragmentShow){
            rtpchannelpage();
        }
    }

    private void yhlchannelData(){
        HashMap<String, String> data = new HashMap<>();
        getHttpTool().getLive().yhlchannelData(data);
    }

    /**
     * pageNumber is sent as text, and the page size comes from Result.pageSize.
     */
    private void rtpchannelpage(){
        Map<String,String> data = new HashMap<>();
        data.put("pageNumber",pageNumber+"");
        data.put("pageSize",Result.pageSize);
        getHttpTool().getLive().rtpchannelpage(data);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String json, BaseBean result, boolean ok) {
        super.onNetSuccess(code, data, json, result, ok);
        switch (code){
            case UrlId.rtpchannelpage:
                showChannelPage(json);
                break;
            case UrlId.yhlchannelData:
                showYhlchannelData(json);
                break;
        }
    }

    private void showYhlchannelData(String json){
        DataBean<IndexData>  bean = getBean(json, DataBean.class, IndexData.class);
        if (bean != null){
            // The parsed data is cached in the field only when it is non-null, so a failed reply
            // leaves InitLoad retrying later.
            IndexData indexData = bean.data;
            if (indexData != null){
                this.indexData = indexData;
                showIndexData(indexData);
            }
        }
    }

    private void showIndexData(IndexData indexData){
        List<BannerBean> bannerList = indexData.banners;
        List<DynamicCategories> menuList = indexData.dynamicCategories;
        if (bannerList != null){
            showBanner(bannerList);
        }
        Notice notice = indexData.notice;
        if (notice != null){
            text_notice.setText("公告:"+getStr(notice.value));
        }
    }

    /**
     * Clearing depends on pageNumber when the reply is handled. A page-1 reply that fails to parse
     * still empties the list before the adapter is notified.
     */
    private void showChannelPage(String json){
        DataListBean<LiveList> bean = getBean(json,DataListBean.class,LiveList.class);
        if (pageNumber == 1){
            list.clear();
        }
        if (bean != null){
            DataListDataBean<LiveList> dataBean = bean.data;
            if (dataBean != null){
                List<LiveList> returnList = dataBean.list;
                if (returnList != null) {
                    this.list.addAll(returnList);
                }
            }
        }
        // The adapter is notified even when nothing was added, so a cleared list is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_index_live;
    }
}
