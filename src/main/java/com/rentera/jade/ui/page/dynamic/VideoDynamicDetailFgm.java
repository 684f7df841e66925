/*
 * Plays a feed of video posts in a swipeable player list and runs the actions for the post on
 * screen. The startup arguments pick one of two modes. In feed mode (dynamicType 0 to 3), posts
 * are fetched page by page using a lastId/lastSort cursor. In single-post detail mode (dynamicType
 * above 3), one detail request is made and pull refresh and load-more are turned off. Every
 * network reply arrives in onNetSuccess, keyed by its UrlId; it parses the JSON and updates
 * selectDynamic, allDynamicList and the adapter. Like, follow, comment, share, download, delete
 * and permission actions all act on selectDynamic, which is whichever post was last selected or
 * loaded.
 */
package com.rentera.jade.ui.page.dynamic;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcVideoListView;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddComment;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateDynamicData;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.tool.log.FlyLog;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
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
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.VideoUrlImage;
import com.rentera.jade.bean.video.DynamicVideoData;
import com.rentera.jade.ui.dialog.CirclePermissionsDialog;
import com.rentera.jade.ui.dialog.ShowCommentPop;
import com.rentera.jade.ui.dialog.ShowShareBlackPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.dynamic.adapter.VideoPlayAdapter;
import com.rentera.utils.Constants;
import com.rentera.utils.DownloadUtil;
import com.rentera.utils.UMShareTool;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDynamicDetailFgm extends BaseControllerFragment {
  @BindView(R.id.frame_parent) FrameLayout frame_parent;
  @BindView(R.id.image_title_right) ImageView
      image_title_right;
  @BindView(R.id.linear_top_title) LinearLayout linear_top_title;
  /**
   * Download overlay. dowmUrl shows it; a finished or failed download hides it, and so does a tap
   * on the cancel icon.
   */
  @BindView(R.id.alivc_tittle_fl_download_content) FrameLayout alivc_tittle_fl_download_content;
  /**
   * Progress ring and percent label, both updated from the downloader's onDownloading callback on
   * the UI thread.
   */
  @BindView(R.id.alivc_little_progress) CircleProgressBar alivc_little_progress;
  @BindView(R.id.alivc_little_tv_progress) TextView alivc_little_tv_progress;
  @BindView(R.id.alivc_little_iv_cancel_download) ImageView
      alivc_little_iv_cancel_download;

  /**
   * Whether the fragment is showing. It starts true, is copied into the player's isOnBackground
   * flag when the player is built, and decides whether onResume restarts playback.
   */
  private boolean isVisible = true;

  /**
   * 0 是综合 1是最新 2是附近 3是关注
   * */
  private int dynamicType;

  /**
   * 1 详情
   * */
  private int type;
  /**
   * A value of -1 leaves categoryId out of page requests. A missing argument reads as 0 from the
   * Bundle, so 0 is then sent as the category.
   */
  private int categoriesId;

  /**
   * Kept as a field so that onRequestPermissionsResult can forward the system result to the same
   * tool that made the request.
   */
  private PermissionTool permissionTool;
  /**
   * 第一个数据
   * */
  private Dynamic firstDynamic;

  /**
   * Created in code in InitView rather than bound, then added to frame_parent once its adapter and
   * listeners are set.
   */
  AlivcVideoListView ali_video_listview;

  /**
   * The post on screen. Almost every action handler and reply handler reads or changes it, and a
   * null value here is only guarded in some of them.
   */
  private Dynamic selectDynamic;
  /**
   * Index of the current post in both allDynamicList and the player list; used for notifyPosition
   * and for deletion.
   */
  private int selectPosition = 0;
  /**
   * Paging cursor taken from each page reply. A value of -1 means the field is not sent, so the
   * server returns a first page.
   */
  private int lastId = -1;
  private int lastSort = -1;
  private DynamicParent dynamicParent;
  /**
   * Set to true for each parsed page and back to false when that page holds fewer than 15 posts.
   */
  private boolean bottomFlag = false;
  /**
   * Running counter appended to a post id to form the player's videoId. For example, id 42 with
   * the counter at 7 gives "427".
   */
  private int videoIndex;
  /**
   * Posts in the same order as the player's list, so a player position indexes straight into this
   * list.
   */
  private List<Dynamic> allDynamicList = new ArrayList<>();
  /**
   * Reads the fragment arguments. firstDynamic is parsed only when type is 1 and the data string
   * is non-empty; otherwise it stays null.
   */
  @Override protected void InitData(Bundle data) {
    super.InitData(data);
    dynamicType = data.getInt("dynamicType");
    type = data.getInt("type");
    String value = data.getString("data");
    categoriesId = data.getInt("categoriesId");
    if(!StringUtils.isEmpty(value) && type == 1) {
      firstDynamic = getBean(value, Dynamic.class);
    }
  }

  private VideoPlayAdapter adapter;
  /**
   * Builds the player and wires it up. The more button starts hidden, and showMore at the end
   * shows it only for the user's own post.
   */
  @Override public void InitView() {
    setTitle("", R.mipmap.qita_white_icon,false);
    ali_video_listview = new AlivcVideoListView(act);
    ali_video_listview.isOnBackground = !isVisible;
    image_title_right.setVisibility(View.GONE);
    InitRefreshLayout();
    initAliListView();
    frame_parent.addView(ali_video_listview);
    if(firstDynamic != null) {
      // Seeding the cursor from the opened post means the first feed request carries lastId.
      // showPage then treats that reply as an appended page and puts firstDynamic at its front.
      lastId = firstDynamic.id;
      lastSort = firstDynamic.sort;
      // In detail mode, the post is selected at once and pull refresh and load-more are disabled,
      // so the list holds only this post.
      if (dynamicType > 3) {
        setTitle("动态详情", R.mipmap.qita_white_icon,true);
        linear_top_title.setVisibility(View.VISIBLE);
        selectDynamic = firstDynamic;
        if (getRefresh_layout() != null) {
          getRefresh_layout().setEnableRefresh(false);
          getRefresh_layout().setEnableLoadMore(false);
        }
      }
    }
    showMore();
  }

  /**
   * Acts only while the more button is visible, which means the post is the user's own. The
   * permission reply then opens the settings dialog through showFindPower.
   */
  @Override public void onRightClick() {
    super.onRightClick();
    if(image_title_right.getVisibility() == View.VISIBLE) {
      socialdynamicfindPower();
    }
  }

  /**
   * Builds the single player entry for detail mode. When the post has neither an account nor an
   * author, a UserInfo is made from its flat headImage and nickName so the item can still show the
   * poster.
   */
  private void showDetailFirst(Dynamic dynamic) {
    if (dynamic.account == null && dynamic.author == null) {
      UserInfo userInfo = new UserInfo();
      userInfo.headImage = dynamic.headImage;
      userInfo.nickName = dynamic.nickName;
      dynamic.account = userInfo;
      if(selectDynamic != null) {
        selectDynamic.account = userInfo;
      }
    }
    // Added to allDynamicList so that player position 0 resolves to this post in onSelectPosition.
    allDynamicList.add(dynamic);
    String files = dynamic.files;
    DynamicVideoData data = new DynamicVideoData();
    data.setObject(dynamic);
    // Uses the bare post id as videoId; page items append videoIndex instead.
    data.videoId = String.valueOf(dynamic.id + "");
    // The files string holds the video at index 1 and the preview image at index 0; both are
    // turned into full URLs by Result.getImage.
    String videoUrl = Result.getImage(Result.getStringIndex(files, 1));
    String previewUrl = Result.getImage(Result.getStringIndex(files, 0));
    data.setFirstFrameUrl(previewUrl);

    System.out.println("hello url:" + videoUrl);
    data.setUrl(videoUrl);
    data.setId(dynamic.id);
    data.setCateId(dynamic.id);
    List<IVideoSourceModel> videoSources = new ArrayList<>();
    videoSources.add(data);
    // refreshData replaces whatever the player held with this one entry.
    ali_video_listview.refreshData(videoSources);
    adapter.notifyDataSetChanged();
  }

  /**
   * Clears the background flag before resuming, so the player is allowed to play again.
   */
  @Override protected void visibleToUser() {
    super.visibleToUser();
    isVisible = true;
    if (ali_video_listview != null) {
      ali_video_listview.isOnBackground = false;
      ali_video_listview.resumePlay();
    }
  }

  /**
   * Sets the background flag and pauses, so the video stops while another tab or page covers this
   * one.
   */
  @Override protected void goneToUser() {
    super.goneToUser();
    isVisible = false;
    if (ali_video_listview != null) {
      ali_video_listview.isOnBackground = true;
      ali_video_listview.onPauseClick();
    }
  }

  /**
   * Connects adapter button callbacks to requests and navigation. Every callback except toGoods
   * ignores the position and acts on selectDynamic; toGoods passes the position to
   * shopgoodsdetail.
   */
  public void initAliListView() {
    // The adapter is created only once and reused if the view is rebuilt.
    if (adapter == null) {
      adapter = new VideoPlayAdapter(act);
    }
    ali_video_listview.setAdapter(adapter);
    adapter.setItemBtnClick(new VideoPlayAdapter.OnItemBtnClick() {
      @Override public void onDownloadClick(int position) {
      }

      @Override public void userFriendOperate(int position) {
        socialfriendoperate(selectDynamic.accountId);
      }

      @Override public void toLive(int position) {
        // Falls back to the author when the account is missing. If both are null, it returns
        // without opening the live page.
        if(selectDynamic.account == null) {
          selectDynamic.account = selectDynamic.author;
        }
        if (selectDynamic.account == null) {
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", selectDynamic.account.channelId);
        StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
      }

      @Override public void toGoods(int position) {
        shopgoodsdetail(position);
      }

      @Override public void onPraise(int position) {
        socialdynamicfavor(selectDynamic.id);
      }

      @Override public void onUserHome(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", selectDynamic.accountId);
        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
      }

      @Override public void onShowAddress(int position) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", selectDynamic.latitude);
        bundle.putDouble("lng", selectDynamic.longitude);
        bundle.putString("address", selectDynamic.address);
        StartTool.INSTANCE.start(act, PageEnum.MapDetail, bundle);
      }

      @Override public void onShowShare(int position) {
        showShare();
      }

      @Override public void onShowComment(int position) {
        showComment();
      }

      // Lets the adapter push the post it has bound into selectDynamic.
      @Override public void onDynamic(Dynamic bean) {
        selectDynamic = bean;
      }
    });
    // The player's own refresh and load-more callbacks are empty. Paging is driven by the
    // SmartRefreshLayout hooks refresh and load instead.
    ali_video_listview.setOnRefreshDataListener(
        new AlivcVideoListView.OnRefreshDataListener() {
          @Override public void onRefresh() {
          }


          @Override public void onLoadMore() {
          }

          @Override
          public void onSelectPosition(int position) {
            // Any position outside allDynamicList throws inside the try block and is only printed,
            // leaving selectDynamic unchanged. In feed mode the new post's favor and follow state
            // is fetched; detail mode already got it from showDetail.
            selectPosition = position;
            try {
              selectDynamic = allDynamicList.get(position);
              if(dynamicType <= 3) {
                socialdynamicancillary();
              }
              showMore();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Compares the post owner with the logged-in account to show or hide the more button. With
   * nothing selected, the button keeps its current visibility.
   */
  private void showMore() {
    int accountId = Account.getInstance().accountId;
    if(selectDynamic != null) {
      if(selectDynamic.accountId == accountId) {
        image_title_right.setVisibility(View.VISIBLE);
      }else{
        image_title_right.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Opens the comment sheet for the selected post, passing its id, comment count, the page type
   * and whether the user owns it.
   */
  private void showComment() {
    ShowCommentPop showCommentPop = new ShowCommentPop();
    showCommentPop.dynamicId = selectDynamic.id;
    showCommentPop.commentNum = selectDynamic.commentNum;
    showCommentPop.type = type;
    int accountId = Account.getInstance().accountId;
    showCommentPop.isMine =  selectDynamic.accountId == accountId;;
    showCommentPop.show(act, view, new ShowCommentPop.ViewClick() {
      @Override public void onViewClick(View view) {

      }
    });
  }

  /**
   * Share menu actions by id: 0 opens the share-to-friend page, 1 to 3 share externally, 4 does
   * nothing, 5 downloads after a storage permission check, 6 opens report, and 7 asks to confirm
   * deletion. The Bundle carries the post id and its JSON for the pages it opens.
   */
  private void showShare() {
    ShowShareBlackPop showShareBlackPop = new ShowShareBlackPop();
    int accountId = Account.getInstance().accountId;
    showShareBlackPop.isMine =  selectDynamic.accountId == accountId;;
    showShareBlackPop.show(act, view, new ShowShareBlackPop.ViewClick() {
      @Override public void onViewClick(View view, Share share) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", selectDynamic.id);
        bundle.putString("data", toJson(selectDynamic));
        UMShareTool umShareTool = new UMShareTool();
        switch (share.id) {
          case 0:
            bundle.putInt("type", 0);
            StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
            break;
          case 1:
            umShareTool.share(act, SHARE_MEDIA.WEIXIN);
            break;
          case 2:
            umShareTool.share(act, SHARE_MEDIA.WEIXIN_CIRCLE);
            break;
          case 3:
            umShareTool.share(act, SHARE_MEDIA.QQ);
            break;

          case 4:
            break;

          case 5:
            initPermission();
            break;

          case 6:
            bundle.putInt("type", 0);
            StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
            break;
          case 7:
            showDelete();
            break;
        }
      }
    });
  }

  /**
   * Creates a new tool on each call. On grant it takes the video URL at files index 1 and
   * downloads it; an empty files string shows an error toast instead. A denial does nothing.
   */
  private void initPermission (){
    permissionTool = new PermissionTool(this);
    permissionTool.permissions(ParamsUtils.permission_sd_card).result(new PermissionTool.Result() {
      @Override public void onGranted() {
        String files = selectDynamic.files;
        if(StringUtils.isEmpty(files)) {
          showToast("视频资源异常");
          return;
        }
        String videoUrl = Result.getImage(Result.getStringIndex(files, 1));
        dowmUrl(videoUrl);
      }

      @Override public void onDenied() {
        
      }
    }).request();
  }

  /**
   * Forwards the result to the pending PermissionTool so that its onGranted or onDenied callback
   * fires.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if(permissionTool != null) {
      permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Only the dialog button with id btn2 sends the delete request; the list is updated in
   * onNetSuccess once the server confirms.
   */
  private void showDelete() {
    TipDialog showInviteFriendPop = new TipDialog();
    showInviteFriendPop.setText("确定删除此动态吗?");
    showInviteFriendPop.show(act);
    showInviteFriendPop.setViewClick(new TipDialog.ViewClick() {
      @Override public void onViewClick(View view) {
        if(view.getId() == R.id.btn2) {
          socialdynamicdelete();
        }
      }
    });
  }

  /**
   * Called by EventBus on the main thread when a comment is added. It raises the count on the
   * selected post by one and redraws only that item.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(AddComment addComment) {
    selectDynamic.commentNum += 1;
    adapter.notifyPosition(selectPosition, selectDynamic);
  }

  /**
   * Syncs a follow change into the selected post's account and ancillary data when the same author
   * is shown, then redraws every item.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(UpdateUserAttention attention) {
    if(selectDynamic == null) {
      return;
    }
    if(selectDynamic.accountId == attention.getAccountId()) {
      if(selectDynamic.account != null) {
        selectDynamic.account.followFlag = attention.getFollowFlag();
      }
      if(selectDynamic.ancillary != null) {
        selectDynamic.ancillary.isFans = attention.getFollowFlag();
      }
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Resetting the cursor to -1 makes page request a first page, which showPage treats as a
   * replacement and uses to clear allDynamicList.
   */
  @Override public void refresh(SmartRefreshLayout layout) {
    super.refresh(layout);
    lastId = -1;
    lastSort = -1;
    page();
  }

  /**
   * Continues from the cursor left by the last page reply.
   */
  @Override public void load(SmartRefreshLayout layout) {
    super.load(layout);
    page();
  }

  /**
   * page returns at once in detail mode, so there only the detail request runs. That request reads
   * firstDynamic.id.
   */
  @Override public void InitLoad() {
    super.InitLoad();
    page();
    if(dynamicType > 3) {
      socialdynamicdetail(firstDynamic.id);
    }
  }

  /**
   * Builds the page query. Example: dynamicType 2 with no known location sends nothing, and
   * dynamicType above 3 never pages.
   */
  private void page() {
    if(dynamicType > 3) {
      return;
    }
    Map map = new HashMap();
    if(categoriesId != -1) {
      map.put("categoryId", categoriesId + "");
    }
    if(lastId != -1) {
      map.put("lastId", lastId + "");
    }
    if(lastSort != -1) {
      map.put("lastSort", lastSort + "");
    }
    // Adds the chosen city when one has been switched to.
    if (Constants.switchCity != null) {
      map.put("cityId", Constants.switchCity.id);
    }
    // The type parameter is always sent as "1" for these page requests.
    map.put("type", "1");
    switch (dynamicType) {
      case 0:
        getHttpTool().getDynamic().socialdynamicpageSynthesize(map);
        break;

      case 1:
        getHttpTool().getDynamic().socialdynamicpageNew(map);
        break;

      case 2:
        if(Constants.location == null) {
          return;
        }
        map.put("latitude", Constants.location.getLatitude() + "");
        map.put("longitude", Constants.location.getLongitude() + "");
        getHttpTool().getDynamic().socialdynamicpageNearby(map);
        break;

      case 3:
        getHttpTool().getDynamic().socialdynamicpageFollow(map);
        break;
    }
  }

  /**
   * 动态详情
   * */
  private void socialdynamicdetail(int dynamicId) {
    Map map = new HashMap();
    map.put("dynamicId", dynamicId + "");
    getHttpTool().getDynamic().socialdynamicdetail(map);
  }

  /**
   * 点赞
   * */
  private void socialdynamicfavor(int dynamicId) {
    Map map = new HashMap();
    map.put("dynamicId", dynamicId + "");
    getHttpTool().getDynamic().socialdynamicfavor(map);
  }

  /**
   * Fetches favor and follow state for the selected post. A null musicId is treated as 0 and left
   * out, so musicId is only sent when non-zero.
   */
  private void socialdynamicancillary() {
    Map map = new HashMap();
    map.put("dynamicId", selectDynamic.id + "");
    Integer musicId = selectDynamic.musicId;
    if(musicId == null) {
      musicId = 0;
    }
    if(musicId != 0) {
      map.put("musicId", musicId + "");
    }
    map.put("authorAccountId", selectDynamic.accountId + "");
    getHttpTool().getDynamic().socialdynamicancillary(map);
  }

  /**
   * The reply is handled by showGoodsDetail, which opens a goods page matching the item's type.
   */
  private void shopgoodsdetail(int id) {
    Map map = new HashMap();
    map.put("goodsId", id + "");
    getHttpTool().getShop().shopgoodsdetail(map);
  }

  /**
   * The same request serves both follow and unfollow. The new state is worked out from the old one
   * in onNetSuccess.
   */
  private void socialfriendoperate(int toAccountId) {
    Map map = new HashMap();
    map.put("toAccountId", toAccountId + "");
    getHttpTool().getMine().socialfriendoperate(map);
  }

  private void socialdynamicdelete() {
    Map map = new HashMap();
    map.put("dynamicId", selectDynamic.id + "");
    getHttpTool().getDynamic().socialdynamicdelete(map);
  }

  /**
   * 查询权限
   * */
  private void socialdynamicfindPower() {
    if(selectDynamic == null) {
      return;
    }
    Map map = new HashMap();
    map.put("dynamicId", selectDynamic.id + "");
    getHttpTool().getDynamic().socialdynamicfindPower(map);
  }

  /**
   * A commentVisiblePower of -1 leaves that field out; showCommentPower passes -1 for users who
   * are not VIP.
   */
  private void socialdynamicupdatePower(int visiblePower, int commentPower, int commentVisiblePower) {
    if(selectDynamic == null) {
      return;
    }
    Map map = new HashMap();
    map.put("dynamicId", selectDynamic.id + "");
    map.put("visiblePower", visiblePower + "");
    map.put("commentPower", commentPower + "");
    if(commentVisiblePower != -1) {
      map.put("commentVisiblePower", commentVisiblePower + "");
    }
    getHttpTool().getDynamic().socialdynamicupdatePower(map);
  }

  /**
   * Overridden without calling super, so the base class start handling does not run for these
   * requests.
   */
  @Override public void onNetStart(int code) {

  }

  /**
   * Calls loadFailure on the player after every request ends, whatever its outcome.
   */
  @Override public void onNetEnd(int code) {
    super.onNetEnd(code);
    ali_video_listview.loadFailure();
  }

  /**
   * Handles replies by request id. The success flag decides between applying the data and showing
   * the server message.
   */
  @Override
  public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean baseBean, boolean success) {
    super.onNetSuccess(code, data, jsonString, baseBean, success);
    switch (code) {
      // dynamic pages
      case UrlId.socialdynamicpageSynthesize:
      case UrlId.socialdynamicpageNew:
      case UrlId.socialdynamicpageNearby:
      case UrlId.socialdynamicpageFollow:
        showPage(jsonString);
        break;

      // delete
      case UrlId.socialdynamicdelete:
        showToast(baseBean.msg);
        if(success) {
          // The bounds check guards the list removal, while removeCurrentPlayVideo drops the same
          // post from the player so both lists stay aligned.
          if(selectPosition < allDynamicList.size()) {
            allDynamicList.remove(selectPosition);
          }
          ali_video_listview.removeCurrentPlayVideo();
        }
        break;

      // find power
      case UrlId.socialdynamicfindPower:
        if (success) {
          showFindPower(jsonString);
        }else {
          showToast(baseBean.msg);
        }
        break;

      // update power
      case UrlId.socialdynamicupdatePower:
        showToast(baseBean.msg);
        break;

      // favor
      case UrlId.socialdynamicfavor:
        if(success) {
          // Flips the favor flag and moves the count to match. Example: favorNum 10 with isFavor
          // false becomes isFavor true and 11. Without an ancillary, only the redraw and broadcast
          // happen.
          Ancillary ancillary = selectDynamic.ancillary;
          if(ancillary != null) {
            boolean isFavor = ancillary.isFavor;
            isFavor = !isFavor;
            ancillary.isFavor = isFavor;
            if(isFavor) {
              selectDynamic.favorNum = (selectDynamic.favorNum + 1);
            }else{
              selectDynamic.favorNum = (selectDynamic.favorNum - 1);
            }
          }
          adapter.notifyPosition(selectPosition, selectDynamic);
          // Broadcasts the updated post so other screens showing it can sync.
          UpdateDynamicData data1 = new UpdateDynamicData(selectDynamic);
          EventTool.getInstance().send(data1);
        }else {
          showToast(baseBean.msg);
        }
        break;

      // ancillary
      case UrlId.socialdynamicancillary:
        if (success) {
          showAncillary(jsonString);
        }
        break;

      // goods detail
      case UrlId.shopgoodsdetail:
        if (success) {
          showGoodsDetail(jsonString);
        }
        break;

      // dynamic detail
      case UrlId.socialdynamicdetail:
        if (success) {
          showDetail(jsonString);
        }else {
          showToast(baseBean.msg);
        }
        break;

      // follow / unfollow
      case UrlId.socialfriendoperate:
        // The new follow state is the opposite of the old one, so an old isFans of true sends
        // false. The ancillary is changed here only in detail mode. The broadcast event reaches
        // this fragment's own UpdateUserAttention handler, which updates the account and ancillary
        // in either mode. A null account throws and is caught.
        if (success) {
          try {
            // While ancillary is not loaded, the account's followFlag gives the old state.
            boolean isFans = selectDynamic.ancillary != null ? selectDynamic.ancillary.isFans : selectDynamic.account.followFlag;
            if(dynamicType > 3 && selectDynamic.ancillary != null) {
              selectDynamic.ancillary.isFans = !isFans;
              adapter.notifyPosition(selectPosition, selectDynamic);
            }
            UpdateUserAttention userAttention = new UpdateUserAttention(selectDynamic.accountId, isFans? false : true);
            EventTool.getInstance().send(userAttention);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
    }
  }

  /**
   * Opens the goods page matching type 0, 1 or 2, passing the raw reply JSON so that page can
   * reuse it. Any other type opens nothing.
   */
  private void showGoodsDetail (String goodsDetailS) {
    DataBean shopGoodsDetailDataBean = getBean(goodsDetailS, DataBean.class, ShopGoodsDetail.class);
    if (shopGoodsDetailDataBean != null) {
      ShopGoodsDetail good = (ShopGoodsDetail) shopGoodsDetailDataBean.data;
      if (good != null) {
        int type = good.type;
        Bundle bundle = new Bundle();
        bundle.putInt("id", good.id);
        bundle.putString("data", goodsDetailS);
        switch (type) {
          //商品 0普通  1秒杀  2藏品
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

  /**
   * Stores the fetched favor and follow state on the selected post and redraws only its item.
   */
  private void showAncillary(String ancillary) {
    DataBean dataBean = getBean(ancillary, DataBean.class, Ancillary.class);
    if (dataBean != null) {
      Ancillary ancillary1 = (Ancillary) dataBean.data;
      if (ancillary1 != null) {
        selectDynamic.ancillary = ancillary1;
        adapter.notifyPosition(selectPosition, selectDynamic);
      }
    }
  }

  /**
   * Copies the top-level isFavor and isFans into the ancillary, creating one if absent, so the
   * favor and follow handlers find the state where they expect it. It then shows the post as the
   * single player entry.
   */
  private void showDetail(String dynamicS) {
    DataBean dataBean = getBean(dynamicS, DataBean.class, Dynamic.class);
    if (dataBean != null) {
      Dynamic item = (Dynamic) dataBean.data;
      if (item != null) {
        firstDynamic = item;
        selectDynamic = item;
        Ancillary ancillary = item.ancillary;
        if(ancillary == null) {
          ancillary = new Ancillary();
        }
        ancillary.isFavor = item.isFavor;
        ancillary.isFans = item.isFans;
        firstDynamic.ancillary = ancillary;
        selectDynamic.ancillary = ancillary;
        showDetailFirst(firstDynamic);
      }
    }
  }

  /**
   * Decides between append and replace from the cursor the request carried, before it is
   * overwritten from the reply. Example: after refresh lastId is -1, so the list is cleared; a
   * reply with lastId 120 makes the next load append. A lastId of 0 also counts as a first page.
   */
  private void showPage(String page) {
    DataBean dataBean = getBean(page, DataBean.class, DynamicParent.class);
    if (dataBean != null) {
      DynamicParent item = (DynamicParent) dataBean.data;
      bottomFlag = true;
      boolean beforeBoolean = false;
      boolean appendPage = lastId != 0 && lastId != -1;
      if (appendPage) {
        // On the first appended page after opening a post, firstDynamic is not yet in the list, so
        // it is marked to be put in front of that page.
        if(firstDynamic != null && !allDynamicList.contains(firstDynamic)) {
          beforeBoolean = true;
        }
      } else {
        allDynamicList.clear();
      }

      if (item != null) {
        dynamicParent = item;
        lastId = dynamicParent.getLastId();
        lastSort = dynamicParent.getLastSort();
        List<Dynamic> mList = item.list;
        if (mList != null) {
          // An empty page shows an end-of-feed toast but still runs the rest, so the player gets
          // an empty append or refresh.
          if (mList.size() == 0) {
            showToast("已经是最后一个动态");
          }
          if (mList.size() < 15) {
            bottomFlag = false;
          }
          if(beforeBoolean) {
            // Inserted before allDynamicList.addAll and the loop, so the opened post gets a player
            // entry in the same position as its list entry.
            mList.add(0, firstDynamic);
          }
          allDynamicList.addAll(mList);
          List<IVideoSourceModel> videoSources = new ArrayList<>();
          for (int i = 0;i< mList.size();i++) {
            // Counts across pages and is never reset here, so each entry's videoId suffix keeps
            // growing.
            videoIndex += 1;
            Dynamic dynamic = mList.get(i);
            String files = dynamic.files;
            DynamicVideoData data = new DynamicVideoData();
            data.setObject(dynamic);
            data.videoId = String.valueOf("" + dynamic.id + videoIndex);
            String videoUrl = Result.getImage(Result.getStringIndex(files, 1));
            String previewUrl = Result.getImage(Result.getStringIndex(files, 0));
            data.setFirstFrameUrl(previewUrl);
            System.out.println("hello url:" + videoUrl);
            data.setUrl(videoUrl);
            data.setId(dynamic.id);
            data.setCateId(dynamic.id);
            videoSources.add(data);
            VideoUrlImage u = new VideoUrlImage();
            u.image = previewUrl;
            u.video = videoUrl;
            // Collects preview and video URL pairs, which are logged as JSON after the loop.
            videoUrlImageList.add(u);
          }
          // appendPage was taken from the cursor the request carried, before lastId was
          // overwritten from the response, so the player list follows allDynamicList. A first
          // page replaces the player list instead of appending.
          if(appendPage) {
            ali_video_listview.addMoreData(videoSources);
          }else{
            ali_video_listview.refreshData(videoSources);
          }
        }
      }
      // Runs even when the reply held no data, so items redraw after every page reply.
      adapter.notifyDataSetChanged();
      FlyLog.e(toJson(videoUrlImageList));
    }
  }


  public List<VideoUrlImage> videoUrlImageList = new ArrayList<>();
  /**
   * Pauses whenever the host pauses, whatever the visibility.
   */
  @Override public void onPause() {

    super.onPause();
    if(ali_video_listview != null) {
      ali_video_listview.pausePlay();
    }
  }

  /**
   * Resumes only while the fragment is visible, so a hidden tab stays paused when the activity
   * returns.
   */
  @Override public void onResume() {
    super.onResume();
    if(ali_video_listview != null && isVisible) {
      ali_video_listview.resumePlay();
    }
  }

  /**
   * Hides the download overlay.
   */
  @OnClick({R.id.alivc_little_iv_cancel_download}) public void onClick(View view) {
    if(view.getId() == R.id.alivc_little_iv_cancel_download) {
      alivc_tittle_fl_download_content.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the overlay and downloads into the DCIM subfolder from getExternalStoragePath. Each
   * listener callback is posted to the UI thread with runOnUiThread, because it updates views.
   */
  private void dowmUrl(String url) {
    alivc_tittle_fl_download_content.setVisibility(View.VISIBLE);
    DownloadUtil.get()
        .download(url, getExternalStoragePath(), new DownloadUtil.DownloadListener() {
          @Override public void onDownloadSuccess(final String path) {
            act.runOnUiThread(new Runnable() {
              @Override public void run() {
                alivc_tittle_fl_download_content.setVisibility(View.GONE);
                File file = new File(path);
                // A path that is not a regular file is reported as a download error.
                if (!file.isFile()) {
                  showToast("下载错误");
                } else {
                  showToast("下载完成");
                  // Announces the file with a scan broadcast and also through refreshAlbum's
                  // MediaScannerConnection, so the gallery can list the new video.
                  Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                  intent.setData(Uri.fromFile(file));
                  act.sendBroadcast(intent);
                  String absolutePath = file.getAbsolutePath();
                  refreshAlbum(absolutePath);
                }
              }
            });
          }

          // Connects to the media scanner, scans the file as video/mp4 once connected, and
          // disconnects when the scan completes.
          private void refreshAlbum(String fileAbsolutePath) {
            mediaScannerConnection =
                new MediaScannerConnection(act, new MediaScannerConnection.MediaScannerConnectionClient() {
                  @Override public void onMediaScannerConnected() {
                    if (mediaScannerConnection.isConnected()) {
                      mediaScannerConnection.scanFile(fileAbsolutePath, "video/mp4");
                    }
                  }

                  @Override public void onScanCompleted(String path, Uri uri) {
                    System.out.println("");
                    mediaScannerConnection.disconnect();
                  }
                });
            mediaScannerConnection.connect();
          }

          // Held as a field of the listener so the scanner callbacks can reach the connection
          // created in refreshAlbum.
          private MediaScannerConnection mediaScannerConnection;

          @Override public void onDownloading(final int progress) {
            act.runOnUiThread(new Runnable() {
              @Override public void run() {
                alivc_little_tv_progress.setText(progress + "%");
                alivc_little_progress.setProgress(progress);
              }
            });
          }

          @Override public void onDownloadFailed() {
            act.runOnUiThread(new Runnable() {
              @Override public void run() {
                alivc_tittle_fl_download_content.setVisibility(View.GONE);
                showToast("下载失败");
              }
            });
          }
        });
  }

  // 获取存储卡的目录
  public String getExternalStoragePath() {
    // Builds an absolute folder path ending in a separator, under the external storage DCIM
    // directory. Missing directories are created before it is returned.
    String path = Environment.getExternalStorageDirectory()
        + File.separator
        + Environment.DIRECTORY_DCIM
        + File.separator
        + "yuheli"
        + File.separator;
    File file = new File(path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return path;
  }

  /**
   * Parses the post's current visibility and comment settings and opens the dialog only when data
   * is present.
   */
  private void showFindPower(String find) {
    DataBean dataBean = getBean(find, DataBean.class, CommentPower.class);
    if (dataBean != null) {
      CommentPower item = (CommentPower) dataBean.data;
      if (item != null) {
        showCommentPower(item);
      }
    }
  }

  /**
   * Fills the dialog with the current settings. On confirm, users who are not VIP have
   * commentVisiblePower forced to -1, so socialdynamicupdatePower leaves that field out of the
   * update.
   */
  private void showCommentPower(CommentPower data) {
    CirclePermissionsDialog permissionsDialog = new CirclePermissionsDialog();
    permissionsDialog.visiblePower = data.visiblePower;
    permissionsDialog.commentPower = data.commentPower;
    permissionsDialog.commentVisiblePower = data.commentVisiblePower;
    permissionsDialog.isVip = data.isVip;

    permissionsDialog.show(act);
    permissionsDialog.setViewClick(new CirclePermissionsDialog.ViewClick() {
      @Override
      public void onViewClick(View view, int visiblePower, int commentPower, Integer commentVisiblePower) {
        if(!data.isVip) {
          commentVisiblePower = -1;
        }
        socialdynamicupdatePower(visiblePower, commentPower, commentVisiblePower);
      }
    });
  }

  /**
   * Layout inflated for this fragment, which holds the views bound above.
   */
  @Override public int layoutId() {
    return R.layout.fragment_video_dynamic_detail;
  }

}
