/*
 * Runs the host side of a live broadcast. Before going live it collects a title and a cover image
 * and posts them to create a channel. With the returned token and channel name it joins the Agora
 * RTC and RTM channels, then starts the elapsed-time timer and the network speed readout. Server
 * replies arrive in onNetSuccess keyed by UrlId and go to show* handlers that update shared fields
 * such as openLive, lookPeopleNum, zanNum and liveMemberList. Incoming RTM text is split by its
 * JSON "type" into chat lines, purchase banners, activities, likes, auction results or a
 * forced-close notice. Ending goes through a confirm dialog, a close request, and a summary panel
 * filled from the close reply.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddGoodsLive;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.AuctionResult;
import com.rentera.jade.bean.ChannelUserInfo;
import com.rentera.jade.bean.LiveJoin;
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.bean.OpenLive;
import com.rentera.jade.bean.Share;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.live.LiveActivity;
import com.rentera.jade.bean.live.LiveActivityDetail;
import com.rentera.jade.bean.live.LiveBuyGoods;
import com.rentera.jade.bean.live.LiveClose;
import com.rentera.jade.bean.live.LiveGoods;
import com.rentera.jade.bean.live.LiveMessage;
import com.rentera.jade.ui.adapter.LiveMessageAdapter;
import com.rentera.jade.ui.adapter.OpenLiveOrdinaryGoodsAdapter;
import com.rentera.jade.ui.dialog.ActivityPop;
import com.rentera.jade.ui.dialog.BannedTimeDialog;
import com.rentera.jade.ui.dialog.InitiateActivityDialogFragment;
import com.rentera.jade.ui.dialog.LiveEffectPop;
import com.rentera.jade.ui.dialog.LiveManagerDialog;
import com.rentera.jade.ui.dialog.LiveSettingDialog;
import com.rentera.jade.ui.dialog.LiveTheBiddingHaveDialog;
import com.rentera.jade.ui.dialog.LiveTheBiddingNoDialog;
import com.rentera.jade.ui.dialog.LiveUserDialog;
import com.rentera.jade.ui.dialog.SelectImageViewPop;
import com.rentera.jade.ui.dialog.ShoppingWindowDialogFragment;
import com.rentera.jade.ui.dialog.ShowLiveMessagePop;
import com.rentera.jade.ui.dialog.ShowShareBlackPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.mine.openlive.base.BaseLiveVideoControllerFragment;
import com.rentera.agoralib.utils.SaveImageUtils;
import com.rentera.utils.net.NetWorkSpeedUtils;
import com.google.gson.JsonElement;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host broadcast screen built on the base live controller. It supplies the layout and role 1, and
 * overrides the RTM member and message callbacks to drive its own overlay widgets.
 */
public class LiveInTheFgm extends BaseLiveVideoControllerFragment {

    //直播类型
    private int liveType;
    //开启直播信息
    private String openLiveValue;

    /**
     * Reads the fragment arguments. A non-empty openLiveValue is the JSON of an already created
     * channel; showInit and InitLoad use it to join and load the audience without the create step.
     */
    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // liveType selects which controls showLiveType hides (0 or 1) and is sent unchanged as the
        // "type" field when the channel is created.
        liveType = data.getInt("liveType");
        openLiveValue = data.getString("data");
    }


    @BindView(R.id.image_live)
    ImageView image_live;
    @BindView(R.id.frame_isclose)
    FrameLayout frame_isclose;
    @BindView(R.id.frame_surface)
    FrameLayout frame_surface;
    @BindView(R.id.frame_show_live)
    FrameLayout frame_show_live;
    @BindView(R.id.frame_live_setting)
    FrameLayout frame_live_setting;

    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.linear_store)
    LinearLayout linear_store;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_app_no)
    TextView text_app_no;
    @BindView(R.id.text_people_look)
    TextView text_people_look;
    @BindView(R.id.text_people_look_1)
    TextView text_people_look_1;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.text_praise_count)
    TextView text_praise_count;
    @BindView(R.id.text_live_time)
    TextView text_live_time;
    @BindView(R.id.text_kb)
    TextView text_kb;
    @BindView(R.id.view_left)
    View view_left;

    @BindView(R.id.image_add_activity)
    ImageView image_add_activity;
    @BindView(R.id.image_lucky_draw)
    ImageView image_lucky_draw;
    @BindView(R.id.image_share)
    ImageView image_share;
    @BindView(R.id.image_shop)
    ImageView image_shop;
    @BindView(R.id.linear_buy_goods_tip)
    LinearLayout linear_buy_goods_tip;
    @BindView(R.id.linear_effect_all)
    LinearLayout linear_effect_all;
    @BindView(R.id.linear_parise)
    LinearLayout linear_parise;

    /**
     * Filled with the screen width in showLeftView and used to size the top operation bar.
     */
    int screenWidth = 0;
    //滑动的X位移
    private float scroll_x;
    @BindView(R.id.linear_operation_top)
    LinearLayout linear_operation_top;
    @BindView(R.id.scroll_operation)
    HorizontalScrollView scroll_operation;

    /**
     * While true, showLiveComment only shows a toast and opens no input, so this user cannot post
     * chat.
     */
    public boolean isForbid = false;//是否被禁言
    /**
     * Backing list of the chat adapter; it is only appended to inside the UI-thread runnable of
     * addLiveMessageMSG.
     */
    private List<LiveMessage> list = new ArrayList<>();

    private LiveMessageAdapter adapter;
    //消息列表布局管理器
    private LinearLayoutManager messageMgr;
    private int indexMessage;

    //用来存储购买商品的数据
    private List<LiveGoods> list_goods = new ArrayList<>();
    //商品列表适配器
    private OpenLiveOrdinaryGoodsAdapter adapter_goods;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;

    @BindView(R.id.image_bg)
    ImageView image_bg;

    @BindView(R.id.image_wx)
    ImageView image_wx;
    @BindView(R.id.image_wx_circle)
    ImageView image_wx_circle;

    //用来显示加入直播间的用户
    @BindView(R.id.linear_join)
    LinearLayout linear_join;
    @BindView(R.id.image_join_avater)
    ImageView image_join_avater;
    @BindView(R.id.text_in_tip)
    TextView text_in_tip;

    /**
     * Routes each server reply by its request tag. Create, close, channel user info and activity
     * detail show bean.msg on failure. The audience and joiner-profile replies are parsed whatever
     * the success flag is, and their handlers tolerate null data. Tags not listed here fall
     * through to the default and do nothing beyond super.
     */
    @Override
    public void onNetSuccess(int tag, JsonElement element, String json, BaseBean bean, boolean success) {
        super.onNetSuccess(tag, element, json, bean, success);
        switch (tag) {
            case UrlId.managerchannelcreate://创建直播间
                if (success) {
                    showCreate(json);
                    return;
                }
                showToast(bean.msg);
                return;
            // Parsed even on failure; showPageAudience then clears the member list and hides all
            // avatars.
            case UrlId.managerchannelpageAudience://直播间受众
                showPageAudience(json);
                return;
            case UrlId.managerchannelclose://关闭直播
                if (success) {
                    showChannelClose(json);
                    return;
                }
                showToast(bean.msg);
                return;
            case UrlId.managerchanneluserInfo://获取频道用户资料
                if (success) {
                    showChannelUserInfo(json);
                    return;
                }
                showToast(bean.msg);
                return;
            case UrlId.manageractivitydetail://活动详情
                if (success) {
                    showActivityDetail(json);
                    return;
                }
                showToast(bean.msg);
                return;
            case UrlId.upmsaccountexpanduserInfo://加入直播间的用户资料
                showUserInfo(json);
                return;
            // Follow, forbid and cancel-forbid share one branch: the server message is always
            // shown, and the user dialog is closed only on success so a failed action leaves it
            // open.
            case UrlId.socialfriendoperate:
            case UrlId.managerchannelforbid:
            case UrlId.managerchannelcancelForbid:
                //用户操作结果
                showToast(bean.msg);
                if (success) {
                    if (liveUserDialog != null) {
                        liveUserDialog.dismiss();
                    }
                }
                return;
            default:
                break;
        }
    }

    /**
     * Turns a create reply (from the network or from the data argument) into the live session. It
     * stores openLive, the RTC token and the channel name, which is used for both the RTC and the
     * message channel. It then joins, refreshes the audience and sets the like count. Store logo
     * and name are shown only when storeName is not empty; when this runs from showInit, the user
     * avatar and nickname set right after it overwrite them.
     */
    private void showCreate(String json) {
        DataBean<OpenLive> dataBean = getBean(json, DataBean.class, OpenLive.class);
        if (dataBean != null) {
            OpenLive value = dataBean.data;
            if (value != null) {
                openLive = value;
                liveToken = value.channelToken;
                liveChannelName = value.channelName;
                if (!StringUtils.isEmpty(value.storeName)) {
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(value.storeLogo),
                            image_head, R.drawable.place_holder_head);

                    text_nick.setText(getStr(value.storeName));
                }
                messageChannelName = value.channelName;
                // Must come after the token and channel fields above, because startAgora reads
                // them to join.
                startAgora();
                //获取直播间人数
                managerchannelpageAudience();

                // Seeds the local like counter; each ZAN message then adds one to it.
                zanNum = value.zanNum;
                showZanNum();
            }
        }
    }

    //直播间受众
    private void showPageAudience(String json) {
        // Rebuilds the member list from the first audience page. It is cleared first, so an empty
        // or failed reply leaves no members. totalRow replaces the viewer count that RTM join and
        // leave events adjust step by step.
        DataListBean<LiveMember> dataBean = getBean(json, DataListBean.class, LiveMember.class);
        liveMemberList.clear();
        if (dataBean != null) {
            DataListDataBean<LiveMember> data = dataBean.data;
            if (data != null) {
                if (data.list != null) liveMemberList.addAll(data.list);
                lookPeopleNum = data.totalRow;
                showLookPeopleNum();
            }
        }
        // showaudience is true only after the viewer row is tapped, so background refreshes from
        // member events or InitLoad never open the manager dialog.
        if (showaudience) {
            showLiveManager();
        }

        // Hides all four avatar slots, then showAudience re-shows one per member. With 2 members
        // only image1 and image2 become visible.
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);
        showAudience(0);
        showAudience(1);
        showAudience(2);
        showAudience(3);
    }

    /**
     * Switches to the end-of-live summary. The timer is stopped first so text_close_live_time
     * keeps its last value, the local microphone is turned off, and the summary stats and
     * sold-goods list come from the close reply.
     */
    private void showChannelClose(String json) {
        stopTimer();
        frame_isclose.setVisibility(View.VISIBLE);
        linear_effect_all.setVisibility(View.GONE);

        rtcEngine().enableLocalAudio(false);
        DataBean<LiveClose> dataBean = getBean(json, DataBean.class, LiveClose.class);
        if (dataBean != null) {
            LiveClose data = dataBean.data;
            if (data != null) {
                // Counts go through Result.getNumberUnit and the turnover through
                // StringUtils.reserve2 before display.
                text_close_people.setText(Result.getNumberUnit(data.hotNum));
                text_close_praise.setText(Result.getNumberUnit(data.zanNum));
                text_close_money.setText(StringUtils.reserve2(data.turnover));
                text_close_buy_number.setText(Result.getNumberUnit(data.sellNum));

                // Replaces the goods list in place, because the goods adapter holds this same list
                // instance.
                list_goods.clear();
                List<LiveGoods> goods = data.goods;
                if (goods != null) list_goods.addAll(goods);
                adapter_goods.notifyDataSetChanged();
            }
        }
    }

    //获取频道用户资料
    private void showChannelUserInfo(String json) {
        DataBean<ChannelUserInfo> dataBean = getBean(json, DataBean.class, ChannelUserInfo.class);
        if (dataBean != null) {
            ChannelUserInfo value = dataBean.data;
            if (value != null) {
                showUser(selectLiveMessage, value);
            }
        }
    }

    //活动详情
    private void showActivityDetail(String json) {
        DataBean<LiveActivityDetail> dataBean = getBean(json, DataBean.class, LiveActivityDetail.class);
        if (dataBean != null) {
            LiveActivityDetail value = dataBean.data;
            if (value != null) {
                showActivityDetail(value);
            }
        }
    }

    /**
     * Reply to the profile request made in onMemberJoined; it shows the new viewer's avatar in the
     * join banner.
     */
    private void showUserInfo(String json) {
        DataBean<UserInfo> dataBean = getBean(json, DataBean.class, UserInfo.class);
        if (dataBean != null) {
            UserInfo value = dataBean.data;
            if (value != null) {
                linear_join.setVisibility(View.VISIBLE);
                GlideImage.INSTANCE.loadImage(act, Result.getImage(value.headImage),
                        image_join_avater, R.drawable.place_holder_head);
            }
        }
    }

    //观看人数
    private int lookPeopleNum = 0;
    //直播 token
    protected String liveToken = "";
    //频道号(直播间ID)
    protected String liveChannelName = "";
    //消息频道名
    protected String messageChannelName = "";
    //消息用户id
    protected String messageUid = "";

    /**
     * Reports role 1 to the base class; the same 1 is passed as "role" to the shopping window and
     * to ActivityPop.
     */
    @Override
    public int getRole() {
        return 1;
    }

    /**
     * Writes the String carried by what == 100 messages into text_kb; showNet hands this handler
     * to NetWorkSpeedUtils.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                text_kb.setText((String) msg.obj);
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_live_in_the;
    }

    /**
     * Builds the view in a fixed order. The preview TextureView comes first, because the cover
     * capture and the activity dialog read it. Both lists get their adapters before showInit,
     * because showInit may join the channel at once, and incoming messages then use the chat
     * adapter.
     */
    @Override
    public void InitView() {
        super.InitView();
        textureView = new TextureView(getActivity());
        // -1 for width and height is MATCH_PARENT, so the preview fills frame_surface.
        frame_surface.addView(textureView, -1, -1);
        frame_isclose.setVisibility(View.GONE);

        InitFURenderer();
        initRecycler();
        initRecyclerGoods();

        showInit();
        showLeftView();
    }

    //左右滑动显示或隐藏顶部操作栏
    private void showLeftView() {
        screenWidth = DisplayTool.INSTANCE.getScreenWidth(act);
        LinearLayout.LayoutParams layoutParams_view = (LinearLayout.LayoutParams) view_left.getLayoutParams();
        layoutParams_view.width = 0;
        view_left.setLayoutParams(layoutParams_view);

        LinearLayout.LayoutParams layoutParams_operation = (LinearLayout.LayoutParams) linear_operation_top.getLayoutParams();
        layoutParams_operation.width = screenWidth;
        linear_operation_top.setLayoutParams(layoutParams_operation);

        // Runs after layout, so the assignment happens once the scroll view is attached.
        scroll_operation.post(() -> scroll_x = screenWidth);

        scroll_operation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = x;
                        startY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        float offX = x - startX;
                        if (Math.abs(offX) < 30) break;
                        if (offX > 0) {
                            linear_operation_top.setVisibility(View.GONE);
                        } else {
                            linear_operation_top.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false lets the HorizontalScrollView still handle the touch and scroll
                // normally.
                return false;
            }
        });
    }

    private float startX;
    private float startY;

    //直播时间
    private long allTime; //总时间
    private CountDownTimer timer;
    private long startTime;

    /**
     * Records the wall-clock start once. Elapsed time is always computed from it, so restarting
     * the CountDownTimer never resets the displayed duration.
     */
    private void startTime() {
        startTime = System.currentTimeMillis();
        startLiveTime();
    }

    private void startLiveTime() {
        stopTimer();

        // 24 hours in 1-second ticks; onFinish starts a new one, so the clock runs until stopTimer
        // cancels it.
        timer = new CountDownTimer(86400000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long nowTime = System.currentTimeMillis();
                // 计算已直播时长
                long ll = (nowTime - startTime) / 1000;
                // Skips ticks in the first second, when integer division still gives 0.
                if (ll > 0) {
                    allTime = ll;
                    int time_3600 = 60 * 60;
                    int hour = (int) (ll / time_3600);
                    int min = (int) (ll % time_3600 / 60);
                    int time_60 = 60;
                    int sec = (int) (ll % time_60);

                    String s_show = "";
                    if (hour > 0) s_show = hour + "时";
                    s_show += min + "分";
                    text_live_time.setText("已直播" + getStr(s_show));

                    text_close_live_time.setText(Result.getTwoNumber(hour) + ":" + Result.getTwoNumber(min) + ":" + Result.getTwoNumber(sec));
                }
            }

            @Override
            public void onFinish() {
                startLiveTime();
            }
        }.start();
    }

    /**
     * Cancels and drops any running timer. startLiveTime calls this first so only one timer
     * updates the labels, and showChannelClose calls it to freeze them.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * When the data argument created the session, loads the audience quietly. It relies on
     * showInit having already set openLive through showCreate; otherwise
     * managerchannelpageAudience returns without a request.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        if (!StringUtils.isEmpty(openLiveValue)) {
            //获取直播间人数
            showaudience = false;
            managerchannelpageAudience();
        }
    }

    /**
     * Applies the type-based visibility, calls the base showArgon, joins at once if channel data
     * was passed in, then fills the live header and the close panel from the stored user profile.
     */
    private void showInit() {
        showLiveType();
        showArgon();

        // Preloaded channel data skips the title/cover form: showCreate joins directly without
        // frame_open being tapped.
        if (!StringUtils.isEmpty(openLiveValue)) {
            //去加入频道
            showCreate(openLiveValue);
        }

        UserInfo userInfo = UserInfo.getInstance();
        if (userInfo != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage),
                    image_head, R.drawable.place_holder_head);
            text_nick.setText(getStr(userInfo.nickName));
            text_app_no.setText(getStr(userInfo.no));

            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage),
                    image_close_head, R.drawable.place_holder);
            text_close_nick.setText(getStr(userInfo.nickName));
            // The close panel shows a fixed label prefix followed by the user's number.
            text_close_app_no.setText("玉和里号：" + getStr(userInfo.no));

            //背景
            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.bgImage),
                    image_bg, R.drawable.place_holder);
        }
    }

    //按直播类型隐藏不需要的控件
    private void showLiveType() {
        if (liveType == 0) {
            linear_buy_goods_tip.setVisibility(View.GONE);
            image_add_activity.setVisibility(View.GONE);
            image_shop.setVisibility(View.GONE);
            linear_store.setVisibility(View.GONE);
        } else if (liveType == 1) {
            image_share.setVisibility(View.GONE);
            linear_parise.setVisibility(View.GONE);
        }
    }

    /**
     * Click handler for the live-screen and close-panel controls.
     */
    @OnClick({R.id.image_share, R.id.image_shop, R.id.image_setting, R.id.linear_comment, R.id.image_wx, R.id.image_wx_circle, R.id.linear_view_user,
            R.id.image_close_close, R.id.image_add_activity})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_share://分享;
                showShare();
                break;
            case R.id.image_setting://设置;
                showSetting();
                break;
            case R.id.image_shop://购物车;
                showShoppingWindow();
                break;
            case R.id.linear_comment://评论
                showLiveComment("");
                break;
            case R.id.linear_view_user://直播间受众;
                // Marks the request as user-initiated, so the next audience reply opens the
                // manager dialog.
                showaudience = true;
                managerchannelpageAudience();
                break;
            // The two share-target toggles are mutually exclusive: selecting one clears the other,
            // and tapping a selected one clears it.
            case R.id.image_wx:
                image_wx_circle.setSelected(false);
                image_wx.setSelected(!image_wx.isSelected());
                break;
            case R.id.image_wx_circle:
                image_wx.setSelected(false);
                image_wx_circle.setSelected(!image_wx_circle.isSelected());
                break;
            // The close panel's close button leaves the screen.
            case R.id.image_close_close:
                finish();
                break;
            case R.id.image_add_activity://发起活动
                showAddActivity();
                break;
        }
    }

    private void showLiveComment(String toNick) {
        if (isForbid) {
            showToast("您已被禁言");
            return;
        }
        if (openLive == null) return;
        if (!isLogin()) return;
        ShowLiveMessagePop liveMessagePop = new ShowLiveMessagePop();
        liveMessagePop.toNick = toNick;
        liveMessagePop.show(act, view, new ShowLiveMessagePop.ViewClick() {
            @Override
            public void onViewClick(View view, String s) {
                switch (view.getId()) {
                    case R.id.text_send:
                        UserInfo userInfo = UserInfo.getInstance();
                        // Sends an "MSG" chat message through the base sendMessage with the local
                        // user's avatar, nickname, VIP flag and number. It also appends the
                        // message to the local list so the host sees it in the feed.
                        LiveMessage msg = sendMessage(userInfo.headImage, userInfo.nickName,
                                userInfo.isVip, userInfo.no,
                                true, s, "MSG");
                        addLiveMessageMSG(msg);

                        liveMessagePop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Opens the activity-creation dialog for the current channel. selectPhotoTool is cleared
     * first, so onActResult stops passing activity results to the cover picker while this flow is
     * open.
     */
    private void showAddActivity() {
        if (openLive == null) return;

        selectPhotoTool = null;
        initiateActivityDialogFragment = new InitiateActivityDialogFragment();
        // The dialog gets the live preview view directly, along with channelId in its arguments.
        initiateActivityDialogFragment.textureView = textureView;
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", openLive.channelId);
        initiateActivityDialogFragment.setArguments(bundle);
        initiateActivityDialogFragment.show(getChildFragmentManager(), "");
    }

    private InitiateActivityDialogFragment initiateActivityDialogFragment;

    /**
     * An AddGoodsLive event on the main thread closes the activity-creation dialog if one was
     * opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddGoodsLive event) {
        if (initiateActivityDialogFragment != null)
            initiateActivityDialogFragment.dismiss();
    }

    /**
     * Back never leaves directly; it always asks for confirmation through showClose and consumes
     * the event.
     */
    @Override
    public boolean onBackPressed() {
        showClose();
        return true;
    }

    /**
     * Click handler for the pre-live setup controls and the lucky-draw icon.
     */
    @OnClick({R.id.linear_effect, R.id.linear_switch, R.id.image_live, R.id.frame_open, R.id.image_lucky_draw})
    public void ViewClickSetting(View view) {
        switch (view.getId()) {
            case R.id.linear_effect:
                showEffect(view);
                break;
            case R.id.linear_switch:
                //切换摄像头
                onCameraChangeRequested();
                break;
            case R.id.image_live:
                //选择封面
                initPermission();
                break;
            case R.id.frame_open:
                //点击开启
                managerchannelcreate();
                break;
            case R.id.image_lucky_draw:
                //点击活动
                manageractivitydetail();
                break;
        }
    }

    //开始直播
    private void startLive() {
        frame_show_live.setVisibility(View.VISIBLE);
        frame_live_setting.setVisibility(View.GONE);
    }

    /**
     * Passes this fragment to the effects pop so it can reach the base controller; the click
     * callback does nothing.
     */
    private void showEffect(View view) {
        LiveEffectPop liveEffectPop = new LiveEffectPop();
        liveEffectPop.baseLiveVideoControllerFragment = this;
        liveEffectPop.show(act, view, new LiveEffectPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    //获取一个 View 的缓存视图
    public Bitmap takeScreenShotOfView(View v) {
        // 打开图像缓存
        v.setDrawingCacheEnabled(true);
        // 启用绘图缓存
        v.buildDrawingCache(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        // 关闭视图缓存
        v.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * Opens the channel's shopping window as a host view (source 1, role 1). It uses
     * getFragmentManager, unlike showAddActivity, which uses the child fragment manager.
     */
    private void showShoppingWindow() {
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", openLive.channelId);
        bundle.putInt("source", 1);//购物车来源：直播间
        bundle.putInt("role", 1);
        ShoppingWindowDialogFragment shoppingWindowDialogFragment = new ShoppingWindowDialogFragment();
        shoppingWindowDialogFragment.setArguments(bundle);
        shoppingWindowDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Settings sheet, available only once a channel exists. Every option closes the sheet first,
     * then opens the manager page with channelId, shares, or asks to end the broadcast.
     */
    private void showSetting() {
        if (openLive == null) return;
        LiveSettingDialog liveSettingDialog = new LiveSettingDialog();
        liveSettingDialog.show(act);
        liveSettingDialog.setViewClick(new LiveSettingDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                liveSettingDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("channelId", openLive.channelId);//频道ID
                switch (view.getId()) {
                    case R.id.text_setting_manager:
                        StartTool.INSTANCE.start(act, PageEnum.LiveSettingManager, bundle);
                        break;
                    case R.id.text_share:
                        showShare();
                        break;
                    case R.id.text_close:
                        showClose();
                        break;
                }
            }
        });
    }

    /**
     * The dialog receives the same list instance, so later refreshes that clear and refill
     * liveMemberList change what it holds.
     */
    private void showLiveManager() {
        LiveManagerDialog liveManagerDialog = new LiveManagerDialog();
        liveManagerDialog.liveMemberList = liveMemberList;
        liveManagerDialog.show(act);
    }

    /**
     * True only between a tap on the viewer row and the audience reply that opens
     * LiveManagerDialog.
     */
    private boolean showaudience = false;

    /**
     * Confirm-before-close dialog. Pressing btn2 sets isClose before the close request, so a CLOSE
     * message caused by the host's own action does not show the forced-close toast.
     */
    private void showClose() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定结束直播？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    isClose = true;
                    //解散频道关闭直播
                    managerchannelclose();
                }
            }
        });
    }

    /**
     * Share sheet. It packs the channel id, name and token plus the account avatar and nickname
     * into a LiveJoin JSON under "data". Share id 0 opens friend sharing with type 4, id 6 opens
     * reporting with type 1, and any other id does nothing.
     */
    private void showShare() {
        ShowShareBlackPop liveMessagePop = new ShowShareBlackPop();
        liveMessagePop.type = 1;
        liveMessagePop.show(act, view, new ShowShareBlackPop.ViewClick() {
            @Override
            public void onViewClick(View view, Share share) {
                Bundle bundle = new Bundle();
                LiveJoin liveJoin = new LiveJoin();
                liveJoin.channelId = openLive.channelId;
                liveJoin.channelName = openLive.channelName;
                liveJoin.channelToken = openLive.channelToken;
                liveJoin.anchorHeadImage = Account.getInstance().headImage;
                liveJoin.anchorNickName = Account.getInstance().nickName;
                bundle.putString("data", toJson(liveJoin));
                bundle.putInt("id", openLive.channelId);//频道ID

                switch (share.id) {
                    case 0:
                        //分享给好友
                        bundle.putInt("type", 4);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                    case 6:
                        //举报
                        bundle.putInt("type", 1);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                }
            }
        });
    }


    private ActivityPop activityPop;

    /**
     * Shows an activity's details in host mode (role 1); the pop's click callback has no cases.
     */
    private void showActivityDetail(LiveActivityDetail value) {
        activityPop = new ActivityPop();
        activityPop.role = 1;
        activityPop.liveActivityDetail = value;
        activityPop.show(act, view, new ActivityPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {

                }
            }
        });
    }

    /**
     * Chat list anchored to the bottom through stackFromEnd, so new messages appear at the foot.
     * Tapping the avatar or nickname of someone else's message stores it in selectLiveMessage and
     * requests that user's channel profile.
     */
    private void initRecycler() {
        messageMgr = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(messageMgr);
        messageMgr.setStackFromEnd(true);

        adapter = new LiveMessageAdapter(list);
        //设置adapter
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMessage>() {
            @Override
            public void onClick(View view, LiveMessage o, int position) {
                selectLiveMessage = o;
                switch (view.getId()) {
                    case R.id.image_head:
                    case R.id.text_nick:
                        // Taps on the host's own messages are ignored, so no card opens for
                        // oneself.
                        if (o.accountId == Account.getInstance().accountId) return;
                        managerchanneluserInfo(o.accountId);
                        break;
                }
            }
        });
    }

    private LiveMessage selectLiveMessage;

    /**
     * The goods adapter is created only once and bound to list_goods; showChannelClose refills
     * that list and notifies it.
     */
    private void initRecyclerGoods() {
        LinearLayoutManager mgr = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(mgr);
        if (adapter_goods == null) adapter_goods = new OpenLiveOrdinaryGoodsAdapter(list_goods);
        //设置adapter
        recycler_view_goods.setAdapter(adapter_goods);
        adapter_goods.setItemViewOnClickListener(new ItemViewOnClickListener<LiveGoods>() {
            @Override
            public void onClick(View view, LiveGoods o, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    private boolean userIsAttention;
    /**
     * Kept so that the reply to a follow, forbid or cancel-forbid request can close the card on
     * success.
     */
    private LiveUserDialog liveUserDialog;

    private void showUser(LiveMessage liveMessage, ChannelUserInfo channelUserInfo) {
        liveUserDialog = new LiveUserDialog();
        liveUserDialog.liveMessage = liveMessage;
        liveUserDialog.channelUserInfo = channelUserInfo;
        liveUserDialog.show(act);
        liveUserDialog.setViewClick(new LiveUserDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    //关注
                    case R.id.text_attention:
                        socialfriendoperate(liveMessage.accountId, 0);
                        break;
                    case R.id.text_to_look://@TA
                        showLiveComment("@" + liveMessage.no + " ");
                        break;
                    case R.id.text_report://举报
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("id", liveMessage.accountId);//被举报用户的id
                        bundle.putInt("channelId", openLive.channelId);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                    case R.id.text_banned://禁言
                        // A selected ban button means the user is already forbidden, so it lifts
                        // the ban; otherwise a duration picker opens.
                        if (view.isSelected()) {
                            managerchannelcancelForbid(liveMessage.accountId);
                        } else {
                            showBanned();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Bans the selected chat author for the chosen durationType. selectLiveMessage is the same
     * message the card was opened for.
     */
    private void showBanned() {
        BannedTimeDialog bannedTimeDialog = new BannedTimeDialog();
        bannedTimeDialog.show(act);
        bannedTimeDialog.setViewClick(new BannedTimeDialog.ViewClick() {
            @Override
            public void onViewClick(View view, int durationType) {
                managerchannelforbid(selectLiveMessage.accountId, durationType);//禁言
            }
        });
    }

    //截屏并保存到 SD 卡
    private void GetandSaveCurrentImage() {
        //1.构建Bitmap
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();

        Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //2.获取屏幕
        View decorview = getActivity().getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        String SavePath = getSDCardPath() + "/AndyDemo/ScreenImage";

        //3.保存Bitmap
        try {
            File path = new File(SavePath);
            //文件
            String filepath = SavePath + "/Screen_1.png";
            File file = new File(filepath);
            if (!path.exists()) {
                path.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = null;
            fos = new FileOutputStream(file);
            if (fos != null) {
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取SD卡根目录*/
    private String getSDCardPath() {
        File sdcardDir = null;
        //判断SDCard是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        return sdcardDir.toString();
    }

    //显示消息
    @Override
    protected void showTextMessage(RtmMessage message, RtmChannelMember fromMember) {
        String account = fromMember.getUserId();//发送方Uid
        String messageText = message.getText();
        if (StringUtils.isEmpty(messageText)) return;
        try {
            JSONObject jsonObject = new JSONObject(messageText);
            String type = jsonObject.optString("type");
            switch (type) {
                case "MSG":
                case "GOODS_OFFER":
                case "ACTIVITY_PRIZE"://中奖
                    LiveMessage liveMessage = getBean(messageText, LiveMessage.class);
                    if (liveMessage != null) addLiveMessageMSG(liveMessage);
                    break;
                case "GOODS_BUY"://购买商品
                    LiveBuyGoods liveBuyGoods = getBean(messageText, LiveBuyGoods.class);
                    if (liveBuyGoods != null) showBuyGoods(liveBuyGoods);
                    break;
                case "ACTIVITY_ADD"://发起活动
                    LiveActivity liveActivity = getBean(messageText, LiveActivity.class);
                    if (liveActivity != null) showLiveActivity(liveActivity);
                    break;
                case "ZAN"://点赞
                    zanNum++;
                    showZanNum();
                    break;
                case "AUCTION_RESULT"://竞拍结果
                    AuctionResult auctionResult = getBean(messageText, AuctionResult.class);
                    if (auctionResult != null) showAuctionResult(auctionResult);
                    break;
                case "CLOSE"://主播直播间被强制关闭
                    // The toast is posted to the UI thread and appears only when the host did not
                    // start the close (isClose is false).
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isClose) showToast("您的直播间已被强制关闭，如有疑问请联系客服");
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like count, seeded from the create reply and raised by one per ZAN message.
     */
    private int zanNum = 0;

    private void showZanNum() {
        text_praise_count.setText(Result.getNumberUnit(zanNum));
    }

    /**
     * Keeps the newest activity announced over RTM and shows the lucky-draw icon; tapping the icon
     * requests details for this activity's id.
     */
    private void showLiveActivity(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
        image_lucky_draw.setVisibility(View.VISIBLE);
    }

    private LiveActivity liveActivity;

    /**
     * Appends one chat line on the UI thread, since RTM callbacks call this too. The scroll to the
     * last item is posted to the RecyclerView so it runs after the insert has been laid out.
     */
    private void addLiveMessageMSG(LiveMessage liveMessage) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list.add(liveMessage);
                adapter.notifyItemInserted(list.size() - 1);
                System.out.println("hello...addLiveMessageMSG:" + list.size() + ", " + toJson(list) + "," + adapter);
                recycler_view.post(new Runnable() {
                    @Override
                    public void run() {
                        messageMgr.scrollToPosition(adapter.getItemCount() - 1);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private boolean isClose = false;

    /**
     * Shows a purchase banner from a GOODS_BUY message, built from its own inflated layout; the
     * local text views refer to the banner's children, not the header fields.
     */
    private void showBuyGoods(LiveBuyGoods liveBuyGoods) {
        //购买提示布局
        View viewTmp = LayoutInflater.from(act).inflate(R.layout.include_goods, null);
        TextView text_app_no = viewTmp.findViewById(R.id.text_app_no);
        TextView text_goods_name = viewTmp.findViewById(R.id.text_goods_name);
        TextView text_number = viewTmp.findViewById(R.id.text_number);

        text_app_no.setText("玉和里号：" + liveBuyGoods.no);
        text_goods_name.setText("刚刚购买了" + getStr(liveBuyGoods.goodsName));
        text_number.setText(liveBuyGoods.num + "");
        //当前超过2个view，将第一个清除掉
        if (linear_buy_goods_tip.getChildCount() > 2)
            linear_buy_goods_tip.removeViewAt(0);

        linear_buy_goods_tip.addView(viewTmp);
        viewTmp.setVisibility(View.VISIBLE);
        viewTmp.startAnimation(AnimationUtils.makeInAnimation(act, true));

        //10秒后移除提示
        new CountDownTimer(10000L, 5000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                viewTmp.setVisibility(View.GONE);
                viewTmp.startAnimation(AnimationUtils.makeOutAnimation(act, true));
                linear_buy_goods_tip.removeView(viewTmp);
            }
        }.start();
    }

    @BindView(R.id.image_close_head)
    ImageView image_close_head;
    @BindView(R.id.text_close_nick)
    TextView text_close_nick;
    @BindView(R.id.text_close_people)
    TextView text_close_people;
    @BindView(R.id.text_close_praise)
    TextView text_close_praise;
    @BindView(R.id.text_close_money)
    TextView text_close_money;
    @BindView(R.id.text_close_buy_number)
    TextView text_close_buy_number;
    @BindView(R.id.text_close_app_no)
    TextView text_close_app_no;

    //关闭页直播时长
    @BindView(R.id.text_close_live_time)
    TextView text_close_live_time;

    /**
     * Picks a dialog from auctionResult.result. With 2, the bidding-have dialog opens with type 1
     * unless the result's accountId is the current account, in which case nothing opens. With 0,
     * the no-bid dialog opens. Any other value opens the bidding-have dialog after setting its no
     * to the local user's number.
     */
    private void showAuctionResult(AuctionResult auctionResult) {
        int result = auctionResult.result;
        if (result == 2) {
            if (auctionResult.accountId != Account.getInstance().accountId) {
                //结束窗口
                LiveTheBiddingHaveDialog liveTheBiddingDialog = new LiveTheBiddingHaveDialog();
                liveTheBiddingDialog.type = 1;
                liveTheBiddingDialog.auctionResult = auctionResult;
                liveTheBiddingDialog.show(act);
            }
        } else if (result == 0) {
            LiveTheBiddingNoDialog liveTheBiddingDialog = new LiveTheBiddingNoDialog();
            liveTheBiddingDialog.show(act);
        } else {
            //结束窗口
            LiveTheBiddingHaveDialog liveTheBiddingDialog = new LiveTheBiddingHaveDialog();
            auctionResult.no = UserInfo.getInstance().no;
            liveTheBiddingDialog.auctionResult = auctionResult;
            liveTheBiddingDialog.show(act);
        }
    }

    /**
     * Current channel from the create reply; null until showCreate runs. Several request methods
     * return early or finish while it is null.
     */
    private OpenLive openLive;

    //频道成员数
    @Override
    protected void getMembers(List<RtmChannelMember> members) {
        lookPeopleNum = members.size();
        showLookPeopleNum();
    }

    /**
     * Counts the new viewer, then shows a join banner. The profile request uses the RTM user id
     * with "c_" removed, so "c_123" becomes "123", while the banner text uses the raw id. Last, it
     * refreshes the audience quietly; any exception in the banner step is printed and the refresh
     * still runs.
     */
    @Override
    protected void onMemberJoined(RtmChannelMember member) {
        lookPeopleNum++;
        showLookPeopleNum();
        showaudience = false;

        try {
            String accounts = member.getUserId().replace("c_", "");
            upmsaccountexpanduserInfo(accounts);

            linear_join.setVisibility(View.VISIBLE);
            text_in_tip.setText(getStr("" + member.getUserId()) + "加入直播间");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取直播间人数
        managerchannelpageAudience();
    }

    /**
     * Lowers the count (clamped at zero when shown), then refreshes the audience so the server
     * total replaces the local estimate.
     */
    @Override
    protected void onMemberLeft(RtmChannelMember member) {
        lookPeopleNum--;
        showLookPeopleNum();
        //获取直播间人数
        showaudience = false;
        managerchannelpageAudience();
    }

    /**
     * Clamps the count at zero and writes the same text to both viewer labels.
     */
    private void showLookPeopleNum() {
        if (lookPeopleNum < 0) lookPeopleNum = 0;
        text_people_look.setText(lookPeopleNum + "人观看");
        text_people_look_1.setText(lookPeopleNum + "人观看");
    }

    /**
     * The RTC stats, peer message, image and file message callbacks are ignored on the host
     * screen.
     */
    @Override
    protected void showRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    @Override
    protected void showMessageReceived(RtmMessage message, String uid) {

    }

    @Override
    protected void showImageMessage(RtmImageMessage rtmImageMessage, RtmChannelMember fromMember) {

    }

    @Override
    protected void showFileMessage(RtmFileMessage rtmFileMessage, RtmChannelMember fromMember) {

    }

    /**
     * First page of audience members. It feeds the four header avatars and is shared with
     * LiveManagerDialog.
     */
    private List<LiveMember> liveMemberList = new ArrayList<>();

    /**
     * Maps index 0 to 3 onto image1 to image4. An index at or past the list size leaves that slot
     * hidden, as showPageAudience set it.
     */
    private void showAudience(int index) {
        if (liveMemberList.size() > index) {
            LiveMember liveMember = liveMemberList.get(index);
            switch (index) {
                case 0:
                    image1.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image1, R.drawable.place_holder_head);
                    break;
                case 1:
                    image2.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image2, R.drawable.place_holder_head);
                    break;
                case 2:
                    image3.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image3, R.drawable.place_holder_head);
                    break;
                case 3:
                    image4.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image4, R.drawable.place_holder_head);
                    break;
            }
        }
    }


    /**
     * Joins both channels with the create-reply token and channel names plus the RTM uid, then
     * switches to the live overlay and starts the speed display and the elapsed timer from this
     * moment.
     */
    private void startAgora() {
        if (isLogin()) {
            messageUid = "" + Account.getInstance().accountId;
        } else {
            messageUid = "";
        }
        initAgora(liveToken, getAccountId(), liveChannelName, messageChannelName, messageUid);

        startLive();
        showNet();
        startTime();
    }

    /**
     * Each call starts a new NetWorkSpeedUtils bound to the handler that writes text_kb.
     */
    private void showNet() {
        NetWorkSpeedUtils netWorkSpeedUtils = new NetWorkSpeedUtils(act, handler);
        netWorkSpeedUtils.startShowNetSpeed();
    }

    private SelectPhotoTool selectPhotoTool;

    /**
     * Sets up the gallery/camera picker. Only the compressed output is used: it becomes the cover
     * file and is previewed in image_live, while the uncompressed onFinish result is ignored.
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
            }

            @Override
            public void onCompressionFinish(File outFile) {
                headFile = outFile;
                String path = headFile.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, path,
                        image_live, R.drawable.place_holder);
            }
        });
    }

    /**
     * Cover image for the create request; managerchannelcreate refuses to run while it is null.
     */
    private File headFile;
    private PermissionTool permissionTool;

    /**
     * Keeps the PermissionTool in a field so onRequestPermissionsResult can pass it the result.
     * Granting opens the cover chooser; denying does nothing.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool
                .permissions(ParamsUtils.permission_camera)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }

                    @Override
                    public void onDenied() {
                    }
                })
                .request();
    }

    /**
     * Cover chooser. text_1 saves the current preview frame from textureView through
     * SaveImageUtils and uses it if a file was written. text_2 opens the picker, whose result
     * comes back through onActResult to onCompressionFinish.
     */
    private void showSelectImage() {
        initSelectPhoto();

        SelectImageViewPop selectImageViewPop = new SelectImageViewPop();
        selectImageViewPop.show(act, view, new SelectImageViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1:
                        File saveFile = SaveImageUtils.saveBmp2Gallery(getActivity(), textureView.getBitmap(), "crop");
                        if (saveFile != null) {
                            headFile = saveFile;
                            String path = headFile.getAbsolutePath();
                            GlideImage.INSTANCE.loadImage(act, path,
                                    image_live, R.drawable.place_holder);
                        }
                        break;
                    case R.id.text_2:
                        selectPhotoTool.SelectPhoto();
                        break;
                }
            }
        });
    }

    /**
     * Passes permission results on to the tool that made the request, if one exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Passes activity results to the cover picker only while selectPhotoTool is set;
     * showAddActivity clears it.
     */
    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    private int userType;

    //直播间受众管理员分页列表
    private void managerchannelpageAudience() {
        if (openLive == null) return;
        Map params = new HashMap<>();
        params.put("channelId", "" + openLive.channelId);//频道ID
        params.put("pageNumber", "" + 1);
        params.put("pageSize", Result.pageSize);
        if (getHttpTool() != null) {
            getHttpTool().getLive().managerchannelpageAudience(params);
        }
    }

    //主播关闭直播
    private void managerchannelclose() {
        if (openLive == null) {
            finish();
            return;
        }
        isClose = true;
        Map params = new HashMap<>();
        params.put("channelId", "" + openLive.channelId);//频道ID
        getHttpTool().getLive().managerchannelclose(params);
    }

    //主播创建直播间
    private void managerchannelcreate() {
        String title = getText(edit_title);
        if (StringUtils.isEmpty(title)) {
            showToast("请先输入标题");
            return;
        }
        if (headFile == null) {
            showToast("请先选择封面");
            return;
        }
        Map map = new HashMap<>();
        // The map key embeds the file name, so the part header carries the field name image
        // together with the cover's file name.
        map.put("image\"; filename=\"" + headFile.getName(), HttpBodyUtils.getFileBody(headFile));
        map.put("type", HttpBodyUtils.getTextBody(liveType + ""));//直播类型
        map.put("title", HttpBodyUtils.getTextBody(title));//直播标题
        getHttpTool().getLive().managerchannelcreate(map);
    }

    /**
     * Stores the operation type in userType but sends only the target account id.
     */
    private void socialfriendoperate(int accountId, int type) {
        userType = type;
        Map params = new HashMap<>();
        params.put("toAccountId", accountId + "");
        getHttpTool().getMine().socialfriendoperate(params);
    }

    /**
     * Bans a user in the current channel for a duration type chosen in BannedTimeDialog; the reply
     * is handled in the shared user-operation branch.
     */
    private void managerchannelforbid(int targetAccountId, int durationType) {
        if (openLive == null) return;
        Map params = new HashMap<>();
        params.put("targetAccountId", "" + targetAccountId);//目标用户Id
        params.put("channelId", "" + openLive.channelId);//频道ID
        params.put("durationType", "" + durationType);//禁言时长类型
        getHttpTool().getLive().managerchannelforbid(params);
    }

    //直播间用户信息
    private void managerchanneluserInfo(int targetAccountId) {
        if (openLive == null) return;
        Map params = new HashMap<>();
        params.put("targetAccountId", "" + targetAccountId);//目标用户Id
        params.put("channelId", "" + openLive.channelId);//频道ID
        getHttpTool().getLive().managerchanneluserInfo(params);
    }

    //直播间活动详情
    private void manageractivitydetail() {
        if (liveActivity == null) {
            image_lucky_draw.setVisibility(View.GONE);
            return;
        }
        Map params = new HashMap<>();
        params.put("activityId", "" + liveActivity.activityId);//活动id
        getHttpTool().getLive().manageractivitydetail(params);
    }

    /**
     * Lifts a ban in the current channel; the reply closes the user card on success.
     */
    private void managerchannelcancelForbid(int targetAccountId) {
        if (openLive == null) return;
        Map params = new HashMap<>();
        params.put("targetAccountId", "" + targetAccountId);//目标用户Id
        params.put("channelId", "" + openLive.channelId);//频道ID
        getHttpTool().getLive().managerchannelcancelForbid(params);
    }

    //加入直播间后显示 头像等
    private void upmsaccountexpanduserInfo(String targetAccountId) {
        Map params = new HashMap<>();
        params.put("targetAccountId", "" + targetAccountId);//目标用户Id
        getHttpTool().getMine().upmsaccountexpanduserInfo(params);
    }

    private void InitFURenderer() {
    }
}
