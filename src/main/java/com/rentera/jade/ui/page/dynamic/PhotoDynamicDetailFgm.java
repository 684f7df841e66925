/*
 * Shows photo posts one per screen in a vertical pager and lets the user like, comment on, share,
 * report, delete, follow the author of, or save the image of the post on screen. InitData reads
 * the arguments, InitView builds the pager and refresh layout, and InitLoad sends the first
 * requests; every server call goes through getHttpTool, and its reply comes back through
 * onNetSuccess, which routes by request id to a parser. The parsers change the shared list,
 * selectDynamic and selectPosition. Clicks and page changes also set selectDynamic and
 * selectPosition, so most replies act on whichever post is selected when they arrive. EventBus
 * events keep comment counts, likes and follow state in step with other screens.
 */
package com.rentera.jade.ui.page.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.PagerLayoutManager;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.event.AddPhotoDynamicComment;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateDynamicData;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Ancillary;
import com.rentera.jade.bean.CommentPower;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.DynamicParent;
import com.rentera.jade.bean.Share;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.ui.dialog.CirclePermissionsDialog;
import com.rentera.jade.ui.dialog.SaveImagePop;
import com.rentera.jade.ui.dialog.ShowCommentPop;
import com.rentera.jade.ui.dialog.ShowShareBlackPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.dynamic.adapter.PhotoDynamicAdapter;
import com.rentera.utils.Constants;
import com.rentera.agoralib.utils.SaveImageUtils;
import com.rentera.utils.UMShareTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoDynamicDetailFgm extends BaseControllerFragment {

    /**
     * Backing list given to the adapter when it is created; each change made here is followed by a
     * notify call so the pager redraws.
     */
    private List<Dynamic> list = new ArrayList<>();


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Pool for view type 0 that can hold up to 50 item views, set on the list in initRecycler.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private PhotoDynamicAdapter adapter;

    /**
     * Read from the "type" argument; the "data" argument is parsed into firstDynamic only when it
     * is 0, and the value is also passed on to the comment popup.
     */
    private int type;
    /**
     * Values 0 to 3 choose the feed request in page(). Any value above 3 is single-post mode: the
     * title bar is shown, refresh and load-more are turned off, and only the detail request fills
     * the list.
     */
    private int dynamicType;//0:综合 1：最新 2：附近 3：关注
    /**
     * A value of -1 leaves categoryId out of the page request. Bundle.getInt gives 0 when the key
     * is absent, so a missing argument sends categoryId=0.
     */
    private int categoriesId;
    /**
     * Paging cursors taken from the last page reply. A value of -1 means no cursor and is left out
     * of the request; showPage treats 0 or -1 as the first page and clears the list.
     */
    private int lastId = -1;
    private int lastSort = -1;

    private boolean bottomFlag = false;

    @BindView(R.id.image_more)
    ImageView image_more;

    @BindView(R.id.constraint_title)
    View constraint_title;

    private PermissionTool permissionTool;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for any absent key, so a missing dynamicType selects the
        // combined feed.
        dynamicType = bundle.getInt("dynamicType");
        type = bundle.getInt("type");
        String data = bundle.getString("data");
        categoriesId = bundle.getInt("categoriesId");
        // With no data, or a type other than 0, firstDynamic stays null and the selection is taken
        // from the first page in showPage.
        if (!StringUtils.isEmpty(data) && type == 0) {
            firstDynamic = getBean(data, Dynamic.class);
        }
    }

    /**
     * The post the screen opens on. It seeds the cursors, is put back at the head of the list by
     * showPage on later pages, and is replaced by the parsed reply in showDetail.
     */
    private Dynamic firstDynamic;
    private Dynamic selectDynamic;//选中的动态
    /**
     * Index in list of selectDynamic; starts at 0 and is used by delete, favor, comment and
     * ancillary updates to find the item to redraw.
     */
    private int selectPosition;

    @Override
    public void InitView() {
        setTitle("动态详情", "", true);
        initRecycler();
        InitRefreshLayout();
        // Hidden by default; only single-post mode, checked below, shows the title bar.
        constraint_title.setVisibility(View.GONE);
        if (firstDynamic != null) {
            // The cursors start at the opening post, so the first page request continues after it.
            // Example: id 120 and sort 7 make page() send lastId=120 and lastSort=7; showPage then
            // sees lastId 120, keeps the list and adds firstDynamic at index 0 before the page
            // items.
            lastId = firstDynamic.id;
            lastSort = firstDynamic.sort;
            if (dynamicType > 3) {
                constraint_title.setVisibility(View.VISIBLE);
                getRefresh_layout().setEnableRefresh(false);
                getRefresh_layout().setEnableLoadMore(false);
            }
            selectDynamic = firstDynamic;
            // showIsMine reads selectDynamic, so it runs only after the selection has been set.
            showIsMine();
        }
    }

    @OnClick({R.id.image_more})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_more://更多
                socialdynamicfindPower();
                break;
        }
    }

    /**
     * In single-post mode page() sends no request, so this post from the detail reply is the only
     * item in the list.
     */
    private void showDetailFirst(Dynamic dynamic) {
        list.add(dynamic);
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        recycler_view.setHasFixedSize(true);
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 is the type limited here; the pool lets item views be reused as the pager
        // moves between posts.
        mRecycledViewPool.setMaxRecycledViews(0, 50);
        recycler_view.setRecycledViewPool(mRecycledViewPool);
        // The pager layout shows one post per screen, and its onPageSelected callback below is
        // what moves the selection when the user swipes.
        PagerLayoutManager layoutManager = new PagerLayoutManager(act);
        layoutManager.setItemPrefetchEnabled(true);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter is made only once, so if the view is rebuilt the same adapter and list are
        // attached again.
        if (adapter == null) {
            adapter = new PhotoDynamicAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        //点击事件
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Dynamic>() {
            @Override
            public void onClick(View view, Dynamic dynamic, int position) {
                // The selection is set before the action, so replies such as favor or follow later
                // apply to the post whose button was pressed.
                selectDynamic = dynamic;
                selectPosition = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.image_head://头像
                        bundle.putInt("accountId", dynamic.accountId);
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    case R.id.linear_praise://点赞
                        socialdynamicfavor(dynamic.id);
                        break;
                    case R.id.linear_comment://评论
                    case R.id.text_show_comment://评论
                        ShowCommentPop showCommentPop = new ShowCommentPop();
                        showCommentPop.dynamicId = dynamic.id;
                        showCommentPop.commentNum = dynamic.commentNum;
                        showCommentPop.type = type;
                        // The viewer owns the post when its accountId matches the logged-in
                        // account.
                        showCommentPop.isMine = dynamic.accountId == Account.getInstance().accountId;
                        // The fragment's root view is the anchor for the popup; the click callback
                        // does nothing here.
                        showCommentPop.show(act, PhotoDynamicDetailFgm.this.view, new ShowCommentPop.ViewClick() {
                            @Override
                            public void onViewClick(View view) {

                            }

                        });
                        break;
                    case R.id.linear_share://分享
                        showShare();
                        break;
                    case R.id.text_fans://关注
                        socialfriendoperate(dynamic.accountId);
                        break;
                    case R.id.text_goods://商品
                        shopgoodsdetail(dynamic.goodsId);
                        break;
                    case R.id.text_to_location://位置
                        Bundle b = new Bundle();
                        b.putDouble("lat", dynamic.latitude);
                        b.putDouble("lng", dynamic.longitude);
                        b.putString("address", dynamic.address);
                        StartTool.INSTANCE.start(act, PageEnum.MapDetail, b);
                        break;
                    case R.id.text_live://直播
                        // When account is null, author is stored in account, and that value stays
                        // on the post. If both are null the tap does nothing.
                        if (selectDynamic.account == null) {
                            selectDynamic.account = selectDynamic.author;
                        }
                        if (selectDynamic.account == null) {
                            return;
                        }
                        bundle.putInt("channelId", selectDynamic.account.channelId);
                        StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                        break;
                }
            }
        });
        // A long press opens a save popup; only its text_2 button starts the permission request
        // and the save of the pressed item view.
        adapter.setLongViewClick(new PhotoDynamicAdapter.LongViewClick() {
            @Override
            public void onLongClick(View itemView) {
                SaveImagePop saveImagePop = new SaveImagePop();
                saveImagePop.show(act, view, new SaveImagePop.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.text_2://下载
                                initPermission(itemView);
                                break;
                        }
                    }
                });
            }
        });
        layoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The pager can report a position the list does not yet hold; such positions are
                // ignored.
                if (list.size() > position) {
                    selectDynamic = list.get(position);
                    selectPosition = position;
                    // Each page change fetches the extra info for the post now on screen and
                    // updates the owner-only more button.
                    socialdynamicancillary();
                    showIsMine();
                }
            }
        });
    }

    private void initPermission(View targetView) {
        // A new PermissionTool is made for each request and kept in the field so
        // onRequestPermissionsResult can forward the result to it.
        permissionTool = new PermissionTool(this);
        // Asks for the permissions in ParamsUtils.permission_camera; the save and the success
        // toast run only in onGranted, and a denial does nothing.
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                SaveImageUtils.saveBm(targetView, "110");
                ToastTool.showToast(act, "保存图片成功");
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] ints) {
        super.onRequestPermissionsResult(requestCode, permissions, ints);
        // Forwarding is needed so that PermissionTool sees the user's answer and calls onGranted
        // or onDenied.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, ints);
        }
    }


    //显示是否自己
    private void showIsMine() {
        // The more button, which leads to the permission settings, is shown only for the viewer's
        // own post.
        boolean isMine = selectDynamic.accountId == Account.getInstance().accountId;
        if (isMine) {
            image_more.setVisibility(View.VISIBLE);
        } else {
            image_more.setVisibility(View.GONE);
        }
    }

    private void showShare() {
        if (selectDynamic == null) {
            return;
        }
        ShowShareBlackPop showSharePop = new ShowShareBlackPop();
        // The popup gets type 1 and isMine, and share.id in the click picks the action: 0 forward,
        // 1 to 3 share targets, 6 report, 7 delete.
        showSharePop.type = 1;
        boolean isMine = selectDynamic.accountId == Account.getInstance().accountId;
        showSharePop.isMine = isMine;
        showSharePop.show(act, view, new ShowShareBlackPop.ViewClick() {
            @Override
            public void onViewClick(View v, Share share) {
                // The bundle carries the post id and its JSON; only the report and forward cases
                // pass it on, and the share cases ignore it.
                Bundle bundle = new Bundle();
                bundle.putInt("id", selectDynamic.id);
                bundle.putString("data", toJson(selectDynamic));
                UMShareTool umShareTool = new UMShareTool();
                switch (share.id) {
                    case 1://微信
                        umShareTool.share(act, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2://朋友圈
                        umShareTool.share(act, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3://qq
                        umShareTool.share(act, SHARE_MEDIA.QQ);
                        break;
                    case 6://举报
                        bundle.putInt("type", 0);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                    case 7://删除
                        showDelete();
                        break;
                    case 0://转发
                        bundle.putInt("type", 0);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                }
            }
        });
    }

    //删除弹窗
    private void showDelete() {
        TipDialog dialog = new TipDialog();
        // The dialog asks the user to confirm deleting the post.
        dialog.setText("确定删除此动态吗?");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                // Only btn2 confirms the delete; any other button just closes the dialog.
                if (v.getId() == R.id.btn2) {
                    socialdynamicdelete();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddPhotoDynamicComment event) {
        // The new comment is counted on the selected post, because the comment popup was opened
        // for the post the user tapped.
        selectDynamic.commentNum++;
        adapter.notifyPosition(selectPosition, selectDynamic);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention event) {
        if (selectDynamic == null) {
            return;
        }
        // Only the selected post is updated, even if other posts in the list have the same author,
        // but the whole list is redrawn.
        if (selectDynamic.accountId == event.getAccountId()) {
            if (selectDynamic.account != null) {
                // The follow flag is copied to both account and ancillary, because the follow
                // reply reads either one.
                selectDynamic.account.followFlag = event.getFollowFlag();
            }
            if (selectDynamic.ancillary != null) {
                selectDynamic.ancillary.isFans = event.getFollowFlag();
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        // Clearing the cursors makes page() ask for the start of the feed, and showPage then
        // clears the list.
        lastId = -1;
        lastSort = -1;
        page();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // Loading more keeps the cursors from the last reply, so the next page follows it.
        page();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // For dynamicType above 3, page() matches no case and sends nothing, so the list is filled
        // only by the detail request below.
        page();
        if (dynamicType > 3) {
            if (firstDynamic != null) {
                socialdynamicdetail(firstDynamic.id);
            }
        } else {
            // In feed mode selectDynamic is set only if firstDynamic was given; otherwise showPage
            // picks the selection and requests its extra info.
            if (selectDynamic != null) {
                socialdynamicancillary();
            }
        }
    }

    private void page() {
        Map<String, String> map = new HashMap<>();
        // Every feed request sends type=0, adds cityId when a city is chosen in
        // Constants.switchCity, and adds only the cursors that are set.
        if (categoriesId != -1) {
            map.put("categoryId", "" + categoriesId);
        }
        if (lastId != -1) {
            map.put("lastId", "" + lastId);
        }
        if (lastSort != -1) {
            map.put("lastSort", "" + lastSort);
        }
        if (Constants.switchCity != null) {
            map.put("cityId", Constants.switchCity.id);
        }
        map.put("type", "0");
        switch (dynamicType) {
            case 0://0:综合
                getHttpTool().getDynamic().socialdynamicpageSynthesize(map);
                break;
            case 1://1:最新
                getHttpTool().getDynamic().socialdynamicpageNew(map);
                break;
            case 2://2:附近
                // The nearby feed needs a location; without one the method returns and no request
                // is sent.
                if (Constants.location == null) {
                    return;
                }
                map.put("latitude", Constants.location.getLatitude() + "");
                map.put("longitude", Constants.location.getLongitude() + "");
                getHttpTool().getDynamic().socialdynamicpageNearby(map);
                break;
            case 3://3:关注
                getHttpTool().getDynamic().socialdynamicpageFollow(map);
                break;
        }
    }

    //动态详情
    private void socialdynamicdetail(int dynamicId) {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId + "");
        getHttpTool().getDynamic().socialdynamicdetail(map);
    }

    //点赞 收藏
    private void socialdynamicfavor(int dynamicId) {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId + "");
        getHttpTool().getDynamic().socialdynamicfavor(map);
    }

    //查询动态附属信息
    private void socialdynamicancillary() {
        if (selectDynamic == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", selectDynamic.id + "");
        int musicId;
        // musicId is an Integer that may be null. Null is treated as 0, and 0 leaves musicId out
        // of the request.
        if (selectDynamic.musicId == null) {
            musicId = 0;
        } else {
            musicId = selectDynamic.musicId;
        }
        if (musicId != 0) {
            map.put("musicId", musicId + "");
        }
        // The author's account id goes with the request, which lets the reply report whether the
        // viewer follows that author.
        map.put("authorAccountId", selectDynamic.accountId + "");
        getHttpTool().getDynamic().socialdynamicancillary(map);
    }

    //点击关注好友
    private void socialfriendoperate(int accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", accountId + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }

    //动态挂载的商品详情
    private void shopgoodsdetail(int goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + goodsId);
        getHttpTool().getShop().shopgoodsdetail(map);
    }

    //查询动态权限
    private void socialdynamicfindPower() {
        if (selectDynamic == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", selectDynamic.id + "");
        getHttpTool().getDynamic().socialdynamicfindPower(map);
    }

    //修改动态权限
    private void socialdynamicupdatePower(int visiblePower, int commentPower, int commentVisiblePower) {
        if (selectDynamic == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", selectDynamic.id + "");
        map.put("visiblePower", visiblePower + "");
        map.put("commentPower", commentPower + "");
        // A value of -1 leaves commentVisiblePower out; showCommentPower passes -1 when the
        // account is not VIP.
        if (commentVisiblePower != -1) {
            map.put("commentVisiblePower", commentVisiblePower + "");
        }
        getHttpTool().getDynamic().socialdynamicupdatePower(map);
    }


    private void socialdynamicdelete() {
        Map<String, String> map = new HashMap<>();
        // The delete request uses selectDynamic, which the share popup's delete action shares with
        // the list click that opened it.
        map.put("dynamicId", selectDynamic.id + "");
        getHttpTool().getDynamic().socialdynamicdelete(map);
    }


    @Override
    public void onNetStart(int type) {

    }

    @Override
    public void onNetSuccess(int type, JsonElement dataJson, String jsonString, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(type, dataJson, jsonString, bean, isSuccess);
        switch (type) {
            // The four feed requests return the same page shape, so all of them are parsed by
            // showPage.
            case UrlId.socialdynamicpageSynthesize:
            case UrlId.socialdynamicpageNew:
            case UrlId.socialdynamicpageNearby:
            case UrlId.socialdynamicpageFollow://分页
                showPage(jsonString);
                break;
            case UrlId.socialfriendoperate://点击关注/取消关注
                if (isSuccess) {
                    try {
                        // The follow request is assumed to flip the current state, so the event
                        // carries the negation of isFans as it was before the change, or of the
                        // account's followFlag while ancillary is not loaded. An exception while
                        // building the event is only logged and no event is sent.
                        boolean followFlag = selectDynamic.ancillary != null ? !selectDynamic.ancillary.isFans : !selectDynamic.account.followFlag;
                        UpdateUserAttention event = new UpdateUserAttention(selectDynamic.accountId, followFlag);
                        EventTool.getInstance().send(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case UrlId.socialdynamicdelete://删除动态
                if (isSuccess) {
                    showToast(bean.msg);
                    // The list item is removed by selectPosition, the index saved when the share
                    // button on that post was tapped.
                    list.remove(selectPosition);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.socialdynamicdetail://动态详情
                if (isSuccess) {
                    showDetail(jsonString);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.socialdynamicancillary://动态附属信息
                if (isSuccess) {
                    showAncillary(jsonString);
                }
                break;
            case UrlId.socialdynamicfavor://点赞 收藏
                if (isSuccess) {
                    // Like state is flipped locally instead of reloaded. Example: isFavor false
                    // and favorNum 9 become true and 10. Without ancillary the counts stay as they
                    // are, but the item is still redrawn and the event still sent.
                    if (selectDynamic.ancillary != null) {
                        selectDynamic.ancillary.isFavor = !selectDynamic.ancillary.isFavor;
                        if (selectDynamic.ancillary.isFavor) {
                            selectDynamic.favorNum++;
                        } else {
                            selectDynamic.favorNum--;
                        }
                    }
                    adapter.notifyPosition(selectPosition, selectDynamic);
                    // The post is sent to other screens so their copies show the new like state.
                    UpdateDynamicData updateDynamicData = new UpdateDynamicData(selectDynamic);
                    EventTool.getInstance().send(updateDynamicData);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.shopgoodsdetail://商品详情
                if (isSuccess) {
                    showGoodsDetail(jsonString);
                }
                break;
            case UrlId.socialdynamicfindPower://查询动态权限
                if (isSuccess) {
                    showFindPower(jsonString);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.socialdynamicupdatePower://修改动态权限
                // The server message is shown whether or not the update succeeded.
                showToast(bean.msg);
                break;
        }
    }

    //显示动态详情
    private void showDetail(String data) {
        DataBean dataBean = getBean(data, DataBean.class, Dynamic.class);
        if (dataBean != null) {
            Dynamic dynamic = (Dynamic) dataBean.data;
            if (dynamic != null) {
                // The detail reply holds isFans and isFavor on the post itself; copying them into
                // an Ancillary lets the adapter and the favor and follow handling read them from
                // one place.
                Ancillary ancillary = new Ancillary();
                ancillary.isFans = dynamic.isFans;
                ancillary.isFavor = dynamic.isFavor;
                dynamic.ancillary = ancillary;
                // The detail post becomes both the opening post and the selection, so later favor
                // and comment updates apply to it.
                firstDynamic = dynamic;
                selectDynamic = dynamic;
                showDetailFirst(dynamic);
            }
        }
    }

    //显示动态附属信息
    private void showAncillary(String data) {
        DataBean dataBean = getBean(data, DataBean.class, Ancillary.class);
        if (dataBean != null) {
            Ancillary ancillary = (Ancillary) dataBean.data;
            if (ancillary != null) {
                // The extra info goes to whichever post is selected when the reply arrives, and
                // only that item is redrawn.
                selectDynamic.ancillary = ancillary;
                adapter.notifyPosition(selectPosition, selectDynamic);
            }
        }
    }

    //分页 data
    private void showPage(String data) {
        DataBean dataBean = getBean(data, DataBean.class, DynamicParent.class);
        if (dataBean != null) {
            DynamicParent dynamicData = (DynamicParent) dataBean.data;
            // Set true for each page reply, then set back to false below when the page is short.
            bottomFlag = true;
            //是刷新的第一页
            if (lastId == 0 || lastId == -1) {
                list.clear();
            } else {
                if (firstDynamic != null && !list.contains(firstDynamic)) {
                    list.add(firstDynamic);
                }
            }

            if (dynamicData != null) {
                // The reply's cursors replace the old ones, so the next load continues after the
                // last item received.
                lastId = dynamicData.getLastId();
                lastSort = dynamicData.getLastSort();
                List<Dynamic> temp = dynamicData.list;
                if (temp != null) {
                    if (temp.size() == 0) {
                        showToast("已经是最后一个动态");
                    }
                    // A page with fewer than 15 items is taken as the end of the feed; an empty
                    // page also shows a toast saying there are no more posts.
                    if (temp.size() < 15) {
                        bottomFlag = false;
                    }
                    list.addAll(temp);
                }
            }

            adapter.notifyDataSetChanged();

            // When the fragment is opened without a starting item, the item at the viewed index
            // becomes the selection. Its extra info is then requested.
            if (firstDynamic == null && list.size() > selectPosition) {
                selectDynamic = list.get(selectPosition);
                showIsMine();
                socialdynamicancillary();
            }
        }
    }

    //商品详情
    private void showGoodsDetail(String data) {
        DataBean dataBean = getBean(data, DataBean.class, ShopGoodsDetail.class);
        if (dataBean != null) {
            ShopGoodsDetail goods = (ShopGoodsDetail) dataBean.data;
            if (goods != null) {
                // The goods type picks the detail page: 0 normal, 1 flash sale, 2 auction. Any
                // other value opens nothing.
                int type = goods.type;//0-普通 1-秒杀 2-拍卖
                Bundle bundle = new Bundle();
                bundle.putInt("id", goods.id);
                // The whole reply JSON is passed on, so the goods page can show it without
                // fetching it again.
                bundle.putString("data", data);
                switch (type) {
                    case 0:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                        break;
                    case 1:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                        break;
                    case 2:
                        StartTool.INSTANCE.start(act, PageEnum.GoodsDetailAuction, bundle);
                        break;
                }
            }
        }
    }

    //显示权限
    private void showFindPower(String data) {
        // Only a reply that parses into a CommentPower opens the permission dialog; a reply with
        // no data is ignored.
        DataBean dataBean = getBean(data, DataBean.class, CommentPower.class);
        if (dataBean != null) {
            CommentPower data1 = (CommentPower) dataBean.data;
            if (data1 != null) {
                showCommentPower(data1);
            }
        }
    }

    private void showCommentPower(CommentPower data) {
        CirclePermissionsDialog circlePermissionsDialog = new CirclePermissionsDialog();
        circlePermissionsDialog.visiblePower = data.visiblePower;
        circlePermissionsDialog.commentPower = data.commentPower;
        circlePermissionsDialog.commentVisiblePower = data.commentVisiblePower;
        // isVip is passed to the dialog and is also checked again in its click callback below.
        circlePermissionsDialog.isVip = data.isVip;
        circlePermissionsDialog.show(act);
        circlePermissionsDialog.setViewClick(new CirclePermissionsDialog.ViewClick() {
            @Override
            public void onViewClick(View v, int visiblePower, int commentPower, Integer commentVisiblePower) {
                // For an account that is not VIP, the chosen comment-visibility value is replaced
                // with -1, so socialdynamicupdatePower leaves it out of the request.
                if (!data.isVip) {
                    commentVisiblePower = -1;
                }
                socialdynamicupdatePower(visiblePower, commentPower, commentVisiblePower);
            }
        });
    }

    @Override
    public int layoutId() {
        // Layout that holds recycler_view, image_more and constraint_title, which ButterKnife
        // binds.
        return R.layout.fragment_photo_dynamic_detail;
    }
}
