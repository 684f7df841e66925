/*
 * Shows the shop tab: a banner carousel, a two-column goods grid loaded page by page, and unread
 * badges. refresh, load and InitLoad send requests through getHttpTool().getShop(); the replies
 * come back through onNetSuccess, keyed by request code, and go to a show method that parses them
 * and updates list, bannerBeans or shopMsgNum. pageNumber is shared by the request builder and the
 * goods reply handler, and a reply for page 1 replaces the list instead of appending to it.
 * EventBus events and onResume keep the badges current.
 */
package com.rentera.jade.ui.page.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.banner.Banner;
import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoader;
import com.rentera.frame.tool.event.UpdateMsgRedGoods;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.BannerBean;
import com.rentera.jade.bean.GoodsList;
import com.rentera.jade.bean.ShopMsgNum;
import com.rentera.jade.ui.adapter.SearchGoodsAdapter;
import com.rentera.utils.Constants;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFgm extends BaseControllerFragment {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Handed to the adapter's constructor, so the grid shows whatever is in this list; it is
     * changed in place and must not be reassigned.
     */
    private List<GoodsList> list = new ArrayList<>();
    private SearchGoodsAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.image_msg_red)
    ImageView image_msg_red;
    @BindView(R.id.text_kill_red)
    TextView text_kill_red;
    /**
     * Last message-count reply; null until the first one arrives, and read by the remind click.
     */
    private ShopMsgNum shopMsgNum;

    @Override
    public int layoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, because the shared unread flag may have changed while the
        // fragment was away.
        showNoReadRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther updateMsgRed) {
        showNoReadRed();
    }

    /**
     * Only mirrors the static Constants.isNoReadRed flag; nothing here sets it.
     */
    private void showNoReadRed() {
        if (Constants.isNoReadRed) {
            image_msg_red.setVisibility(View.VISIBLE);
        } else {
            image_msg_red.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.frame_message, R.id.linear_search, R.id.text_sec_kill, R.id.text_live_zone, R.id.text_auction_zone
            , R.id.frame_remind})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.frame_message://消息
                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;
            case R.id.linear_search://搜索
                StartTool.INSTANCE.start(act, PageEnum.SearchShop);
                break;
            case R.id.text_sec_kill://秒杀
                StartTool.INSTANCE.start(act, PageEnum.SecKill);
                break;
            case R.id.text_live_zone://直播专区
                StartTool.INSTANCE.start(act, PageEnum.LiveZone);
                break;
            case R.id.text_auction_zone://拍卖专区
                StartTool.INSTANCE.start(act, PageEnum.AuctionZone);
                break;
            case R.id.frame_remind://提醒
                Bundle bundle = new Bundle();
                // "clearRead" is sent only once counts have loaded; for example, seckillNum 3
                // gives true and 0 gives false, and before any reply the bundle goes out empty.
                if (shopMsgNum != null) {
                    bundle.putBoolean("clearRead", shopMsgNum.seckillNum > 0);
                }
                StartTool.INSTANCE.start(act, PageEnum.ShopRemind, bundle);
                break;
        }
    }

    /**
     * Runs on each banner reply, setting the loader, click handler and images again before start.
     */
    private void showBanner(List<BannerBean> list) {
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The images set below are BannerBean objects, so each path handed to the loader
                // is a bean and not a URL.
                BannerBean bean = (BannerBean) path;
                String fileUrl = bean.fileUrl;
                GlideImage.INSTANCE.loadImage(act, Result.getImage(fileUrl), imageView, R.drawable.place_holder);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // This list is showBanner's parameter, which hides the goods field of the same
                // name, so the position indexes banners.
                BannerBean bean = list.get(position);
                if (bean != null) {
                    // Only genre 1 opens redirectUrl; clicks on banners with any other genre do
                    // nothing.
                    if (bean.genre == 1) {
                        WebViewUtils.startExplorer(act, bean.redirectUrl);
                    }
                }
            }
        });
        //设置图片集合
        banner.setDelayTime(4000);
        banner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(act, 2);//创建布局管理
        recycler_view.setLayoutManager(manager);//给RecyclerView设置布局管理器

        recycler_view.setHasFixedSize(true);//是当前RecycleView的大小不受它内容的影响，确定好RecyclerView的大小
        // Created once and reused, so calling InitView again keeps the same adapter and the same
        // backing list.
        if (adapter == null) {
            adapter = new SearchGoodsAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsList>() {
            @Override
            public void onClick(View view, GoodsList bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                switch (view.getId()) {
                    // Only clicks on layout_item open the goods detail, passing the goods id under
                    // "id"; other ids are ignored.
                    case R.id.layout_item:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        // Resetting to 1 makes the reply clear the list; refresh also reloads the banner but not
        // the message count.
        pageNumber = 1;
        shopgoodspageOrdinary();
        shopgoodsbanner();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        pageNumber++;
        // If nothing is loaded, paging restarts at 1; for example, pageNumber 2 with an empty list
        // becomes 1, so the reply replaces the list instead of appending.
        if (list.size() == 0) {
            pageNumber = 1;
        }
        shopgoodspageOrdinary();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        InitLoad();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedGoods updateMsgRed) {
        shopgoodsmsgNum();
    }

    /**
     * Read both when the request is built and when its reply is handled, so it must not change
     * while a request is in flight.
     */
    private int pageNumber = 1;

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Goods and banners are fetched only while their lists are empty, so coming back to the
        // tab does not reload them; the message count is always fetched.
        if (isFragmentShow) {
            if (list.size() == 0) {
                shopgoodspageOrdinary();
            }
            if (bannerBeans.size() == 0) {
                shopgoodsbanner();
            }
            shopgoodsmsgNum();
        }
    }

    /**
     * Kept only so InitLoad can tell whether banners were already loaded.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    private void shopgoodsbanner() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getShop().shopgoodsbanner(map);
    }

    private void shopgoodspageOrdinary() {
        Map<String, String> map = new HashMap<>();
        // Sent as text; for example, the third load sends pageNumber "3" with the shared pageSize.
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getShop().shopgoodspageOrdinary(map);
    }

    private void shopgoodsmsgNum() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getShop().shopgoodsmsgNum(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement response, String jsonString, BaseBean bean, boolean ok) {
        super.onNetSuccess(code, response, jsonString, bean, ok);
        // request codes: 512 goods page, 501 banner, 535 message count
        switch (code) {
            case UrlId.shopgoodspageOrdinary:
                showGoodsPageOrdinary(jsonString);
                break;
            case UrlId.shopgoodsbanner:
                showGoodsBanner(jsonString);
                break;
            case UrlId.shopgoodsmsgNum:
                showMsgNum(jsonString);
                break;
        }
    }

    private void showGoodsBanner(String msg) {
        // A null bean or null data yields an empty list, which still clears bannerBeans and
        // restarts the banner with no images.
        ListBean<BannerBean> bean = getBean(msg, ListBean.class, BannerBean.class);
        List<BannerBean> list = new ArrayList<>();
        if (bean != null) {
            List<BannerBean> beanData = bean.data;
            if (beanData != null) {
                list.addAll(beanData);
            }
        }
        bannerBeans.clear();
        bannerBeans.addAll(list);
        showBanner(list);
    }

    private void showGoodsPageOrdinary(String msg) {
        DataListBean<GoodsList> bean = getBean(msg, DataListBean.class, GoodsList.class);
        // A first page replaces the old goods, and any later page is appended.
        if (pageNumber == 1) {
            list.clear();
        }
        if (bean != null) {
            DataListDataBean<GoodsList> data = bean.data;
            if (data != null) {
                List<GoodsList> dataList = data.list;
                if (dataList != null) {
                    list.addAll(dataList);
                }
            }
        }
        // Always refreshes the whole grid, even if the reply added nothing.
        adapter.notifyDataSetChanged();
    }

    private void showMsgNum(String msg) {
        DataBean<ShopMsgNum> bean = getBean(msg, DataBean.class, ShopMsgNum.class);
        if (bean != null) {
            ShopMsgNum data = bean.data;
            if (data != null) {
                // Kept so the remind click can tell whether there are unread flash-sale items.
                shopMsgNum = data;
                text_kill_red.setText(Result.getNumber99(data.seckillNum));
                // A count of zero hides the badge, and any other count shows the value returned by
                // Result.getNumber99.
                if (data.seckillNum == 0) {
                    text_kill_red.setVisibility(View.GONE);
                } else {
                    text_kill_red.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
