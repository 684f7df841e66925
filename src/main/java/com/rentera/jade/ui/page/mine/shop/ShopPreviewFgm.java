/*
 * Shows a preview of one store. InitData reads storeId and type from the arguments, InitView
 * builds a pager of three child pages that receive the same two values, and InitLoad sends the
 * store requests. Each response comes back through onNetSuccess keyed by UrlId and goes to a show
 * method. That method parses the JSON, fills the header views and caches the result in store,
 * storeDetail or userInfo. The click handlers and the share menu read those cached objects, so
 * most actions do nothing until the matching request has succeeded. The chat action first asks the
 * server for a group code and opens the conversation only when that code arrives.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.base.BaseFragmentPageAdapter;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.ContactStore;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.NinetyDayCounts;
import com.rentera.jade.bean.Label;
import com.rentera.jade.bean.Store;
import com.rentera.jade.bean.StoreDetail;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.TipNumberDialog;
import com.rentera.jade.ui.page.mine.shop.preview.PreViewCommentFgm;
import com.rentera.jade.ui.page.mine.shop.preview.PreViewGoodsFgm;
import com.rentera.jade.ui.page.mine.shop.preview.PreViewQualificationFgm;
import com.rentera.rongim.RongImTool;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopPreviewFgm extends BaseControllerFragment {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_store_type)
    TextView text_store_type;
    @BindView(R.id.text_synopsis)
    TextView text_synopsis;

    @BindView(R.id.linear_live)
    LinearLayout linear_live;


    @BindView(R.id.image_service)
    ImageView image_service;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.text_location)
    TextView text_location;

    /**
     * The child pages are created in initTab. showDetail later pushes labels into one and the
     * store detail into two.
     */
    private PreViewGoodsFgm one;
    private PreViewQualificationFgm two;
    private PreViewCommentFgm three;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the pager position. The page listener updates it and the end of initTab reapplies it;
     * it starts at 0.
     */
    private int index;

    private Store store;
    /**
     * The cached shopstoredetail result. It stays null until that request succeeds, and while it
     * is null the share menu, the live room action and the home page action all return early.
     */
    private StoreDetail storeDetail;
    private int storeId;
    /**
     * Comes from the arguments. A value of 1 adds the managerstoreinfo request in InitLoad, and
     * the value is forwarded to all three child pages.
     */
    private int type;
    /**
     * The store owner's user info, fetched once the detail has loaded. The map action needs it and
     * does nothing while it is null.
     */
    private UserInfo userInfo;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for an absent key, so both values fall back to 0 when the caller
        // leaves them out.
        storeId = bundle.getInt("storeId");
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        // A generic title is shown first; showDetail replaces it with the store name when the
        // detail arrives.
        setTitle("店铺预览", R.mipmap.other_icon, true);
        showInit();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // Both menu actions serialize storeDetail, so the popup is not even shown until the detail
        // response has been cached.
        if (storeDetail == null) {
            return;
        }
        ShowSharePop showSharePop = new ShowSharePop();
        showSharePop.type = -1;
        showSharePop.show(act, view,
                new ShowSharePop.ViewClick() {
                    @Override
                    public void onViewClick(View view, int type) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", storeId);
                        // Both destinations receive the store id and the detail as JSON; only the
                        // type value differs, 3 for ShareFriend and 5 for Report.
                        bundle.putString("data", toJson(storeDetail));
                        // This type is the popup item's parameter, which shadows the fragment's
                        // type field. Any item other than 0 or 6 does nothing.
                        switch (type) {
                            case 0://分享到好友
                                bundle.putInt("type", 3);
                                StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                                break;
                            case 6://店铺举报
                                bundle.putInt("type", 5);
                                StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.img_pull_down, R.id.text_user_home, R.id.text_to_location, R.id.linear_live, R.id.image_service})
    public void ViewClick(View view) {
        // This bundle is shared by the branches that depend on storeDetail; the map branch builds
        // its own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.text_to_location:
                // The coordinates and the address come from the owner's user info, not from
                // storeDetail, so the map opens only after showUserInfo has run.
                if (userInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putDouble("lat", userInfo.latitude);
                    bundle1.putDouble("lng", userInfo.longitude);
                    bundle1.putString("address", userInfo.address);
                    StartTool.INSTANCE.start(act, PageEnum.MapDetail, bundle1);
                }
                break;
            case R.id.linear_live://直播间
                if (storeDetail == null) {
                    return;
                }
                bundle.putInt("channelId", storeDetail.channelId);
                StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                break;
            case R.id.image_service://客服
                // Only sends the check request. The conversation opens later, from
                // showChatCheckStore.
                rtpchatcheckStore();
                break;
            case R.id.text_user_home://个人主页
                if (storeDetail == null) {
                    return;
                }
                bundle.putInt("accountId", storeDetail.accountId);
                StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                break;
            case R.id.img_pull_down:
                // Requests the 90-day counts; showNinetyDayCounts opens the dialog when the
                // response arrives.
                shopstoredata90();
                break;
        }
    }

    private void showNumber(NinetyDayCounts data90) {
        // The dialog displays whatever NinetyDayCounts it is given; showNinetyDayCounts filters
        // out null data before this is called.
        TipNumberDialog numberDialog = new TipNumberDialog();
        numberDialog.data = data90;
        numberDialog.show(act);
    }

    private void showInit() {
        initTab();
    }

    private void initTab() {
        addTabTitle();
        one = new PreViewGoodsFgm();
        two = new PreViewQualificationFgm();
        three = new PreViewCommentFgm();
        // Each child gets its own Bundle carrying the same storeId and type.
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", storeId);
        bundle.putInt("type", type);
        one.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("storeId", storeId);
        bundle1.putInt("type", type);
        two.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("storeId", storeId);
        bundle2.putInt("type", type);
        three.setArguments(bundle2);
        // Clearing first keeps the list at exactly three pages if this method runs again.
        fragmentList.clear();
        fragmentList.add(one);
        fragmentList.add(two);
        fragmentList.add(three);
        // The child fragment manager nests the three pages inside this fragment's lifecycle.
        BaseFragmentPageAdapter adapte = new BaseFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapte);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The titles are
        // therefore added again just after it, replacing the tabs it created.
        tab_layout.setupWithViewPager(view_pager);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page so it can be restored by setCurrentItem at the end of this
                // method.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        addTabTitle();
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab's TextView children get the TabLayout_Normal_1 appearance;
                // unselected tabs get TabLayout_Normal_2 below.
                int tabChildCount = ((ViewGroup) tab.view).getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabChildAt = ((ViewGroup) tab.view).getChildAt(i);
                    if (tabChildAt instanceof TextView) {
                        ((TextView) tabChildAt).setTextAppearance(getActivity(),R.style.TabLayout_Normal_1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabChildCount = ((ViewGroup) tab.view).getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabChildAt = ((ViewGroup) tab.view).getChildAt(i);
                    if (tabChildAt instanceof TextView) {
                        ((TextView) tabChildAt).setTextAppearance(getActivity(),R.style.TabLayout_Normal_2);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Restores the remembered page without animation and moves the tab indicator to it; on the
        // first run index is 0, the first tab.
        view_pager.setCurrentItem(index, false);
        tab_layout.setScrollPosition(index, 0, true);
    }

    private void addTabTitle() {
        tab_layout.removeAllTabs();
        TabLayout.Tab tab = tab_layout.newTab().setTag(0)
                .setText("商品");
        // This listener is registered only after addTabTitle runs, so the first tab, which becomes
        // selected when it is added first, is given the selected style here by hand.
        int tabChildCount = ((ViewGroup) tab.view).getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            View tabChildAt = ((ViewGroup) tab.view).getChildAt(i);
            if (tabChildAt instanceof TextView) {
                ((TextView) tabChildAt).setTextAppearance(getActivity(),R.style.TabLayout_Normal_1);
            }
        }
        tab_layout.addTab(tab);
        // The tags record the positions 0 to 2, in the same order as the pages in fragmentList.
        tab_layout.addTab(tab_layout.newTab().setTag(1)
                .setText("资质"));
        tab_layout.addTab(tab_layout.newTab().setTag(2)
                .setText("评价"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContactStore contactStore) {
        // A ContactStore event posted on the EventBus starts the same chat check as the service
        // icon, and is handled on the main thread.
        rtpchatcheckStore();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // With type 1 the managerstoreinfo request goes out as well as shopstoredetail. Both
        // responses fill the same header views, so whichever arrives last decides what is shown.
        if (type == 1) {
            managerstoreinfo();
            shopstoredetail();
        } else {
            shopstoredetail();
        }
    }

    private void managerstoreinfo() {
        // Each request helper sends a one-entry map of strings; the result arrives later in
        // onNetSuccess under the matching UrlId.
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getStore().managerstoreinfo(map);
    }

    /**
     * 商家店铺信息
     */
    private void shopstoredetail() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getShop().shopstoredetail(map);
    }

    /**
     * 商家90天详细数据
     */
    private void shopstoredata90() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getShop().shopstoredata90(map);
    }

    private void rtpchatcheckStore() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        getHttpTool().getShop().rtpchatcheckStore(map);
    }

    /**
     * showDetail calls this with the store owner's account id; the response sets userInfo and the
     * address views.
     */
    private void upmsaccountexpanduserInfo(String accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("targetAccountId", "" + accountId);
        getHttpTool().getMine().upmsaccountexpanduserInfo(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement dataJson
            , String baseDataJson, BaseBean baseBean, boolean isSuccess) {
        // The base handler runs first, then each case checks isSuccess on its own.
        super.onNetSuccess(tag, dataJson, baseDataJson, baseBean, isSuccess);
        switch (tag) {
            // Unlike the other cases, this body is parsed whatever isSuccess says; showUserInfo's
            // null checks leave the views alone when there is no data.
            case UrlId.upmsaccountexpanduserInfo://获取用户信息
                showUserInfo(baseDataJson);
                break;
            case UrlId.managerstoreinfo://店铺信息
                if (isSuccess) {
                    // A failure here or in rtpchatcheckStore is silent, while failures of the
                    // detail and 90-day requests show the server message.
                    showInfo(baseDataJson);
                }
                break;
            case UrlId.shopstoredetail://商家店铺信息
                if (isSuccess) {
                    showDetail(baseDataJson);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.shopstoredata90://商家90天详细数据
                if (isSuccess) {
                    showNinetyDayCounts(baseDataJson);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.rtpchatcheckStore://联系店铺
                if (isSuccess) {
                    showChatCheckStore(baseDataJson);
                }
                break;
        }
    }


    private void showInfo(String json) {
        // getBean parses the body into a DataBean whose data is a Store. A null bean or null data
        // leaves the views unchanged.
        DataBean<Store> dataBean = getBean(json, DataBean.class, Store.class);
        if (dataBean != null) {
            Store store = dataBean.data;
            if (store == null) {
                return;
            }
            this.store = store;
            GlideImage.INSTANCE.loadImage(act, Result.getImage(store.logo), image, R.drawable.place_holder);
            text_name.setText(getStr(store.name));
            int storeType = store.grade;
            text_store_type.setText(Result.getStoreType(storeType));
            text_synopsis.setText(getStr(store.synopsis));
            // This response always hides the live entry; a later showDetail can show it again when
            // channelId is non-zero.
            linear_live.setVisibility(View.GONE);
        }
    }

    private void showDetail(String json) {
        DataBean<StoreDetail> dataBean = getBean(json, DataBean.class, StoreDetail.class);
        if (dataBean != null) {
            StoreDetail data = dataBean.data;

            if (data == null) {
                return;
            }
            storeDetail = data;
            // The requested id overwrites whatever the response carried, so the JSON built in
            // onRightClick includes storeId.
            storeDetail.storeId = storeId;
            setTitle(getStr(storeDetail.name, "店铺预览"), R.mipmap.other_icon, true);
            GlideImage.INSTANCE.loadImage(act, Result.getImage(data.logo), image, R.drawable.place_holder);
            text_name.setText(getStr(data.name));
            int storeType = data.grade;
            text_store_type.setText(Result.getStoreType(storeType));
            text_synopsis.setText(getStr(data.synopsis));
            text_location.setText(getStr(data.address));
            // Visibility follows the detail's address for now, but showUserInfo later sets the
            // same two views from the owner's address.
            if (StringUtils.isEmpty(data.address)) {
                linear_address.setVisibility(View.GONE);
            } else {
                linear_address.setVisibility(View.VISIBLE);
            }
            // The labels go to the first child page; when they are null that page keeps what it
            // had.
            List<Label> labels = data.labels;
            if (labels != null) {
                one.setLabels(labels);
            }
            if (two != null) {
                two.setStoreDetail(storeDetail);
            }
            // A null channelId counts as 0, meaning there is no live room: 0 hides the entry and
            // any other value, for example 12, shows it.
            Integer channelId = data.channelId;
            if (channelId == null) {
                channelId = 0;
            }
            if (channelId != 0) {
                linear_live.setVisibility(View.VISIBLE);
            } else {
                linear_live.setVisibility(View.GONE);
            }
            // When the store belongs to the logged-in account, the chat icon and the live entry
            // are both hidden, whatever channelId is.
            if (data.accountId == Account.getInstance().accountId) {
                image_service.setVisibility(View.GONE);
                linear_live.setVisibility(View.GONE);
            } else {
                image_service.setVisibility(View.VISIBLE);
            }
            // Chains the owner's user-info request; its response sets userInfo and overrides the
            // address views.
            upmsaccountexpanduserInfo(data.accountId + "");
        }
    }

    private void showNinetyDayCounts(String json) {
        DataBean<NinetyDayCounts> dataBean = getBean(json, DataBean.class, NinetyDayCounts.class);
        if (dataBean != null) {
            NinetyDayCounts data = dataBean.data;
            if (data == null) {
                return;
            }
            showNumber(data);
        }
    }

    private void showChatCheckStore(String json) {
        // The payload is a bare string, which is used as the group conversation id.
        DataBean<String> dataBean = getBean(json, DataBean.class, String.class);
        if (dataBean != null) {
            String code = dataBean.data;
            if (code == null) {
                return;
            }
            // Without storeDetail the chat still opens, but with an empty title and no group info
            // cached.
            String name = "";
            if (storeDetail != null) {
                name = storeDetail.name;
                // Refreshing RongIM's group cache before starting the conversation lets the chat
                // show the store's name and logo.
                RongIM.getInstance().refreshGroupInfoCache(new Group(code, storeDetail.name, Uri.parse(Result.getImage(storeDetail.logo))));
            }
            RongImTool.startConversation(act, Conversation.ConversationType.GROUP, code, name);
        }
    }

    private void showUserInfo(String json) {
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean != null) {
            UserInfo data = dataBean.data;
            if (data == null) {
                return;
            }
            this.userInfo = data;
            // These views were already set from the detail's address; here the owner's address
            // overrides them.
            text_location.setText(getStr(data.address));
            if (!StringUtils.isEmpty(data.address)) {
                linear_address.setVisibility(View.VISIBLE);
            } else {
                linear_address.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_preview;
    }
}
