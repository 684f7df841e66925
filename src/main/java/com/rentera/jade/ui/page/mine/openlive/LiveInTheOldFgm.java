/*
 * Runs the broadcaster's side of a live stream: a settings form for picking a cover and title,
 * then the on-air screen with chat, viewer count, recent-purchase banners and the end-of-stream
 * summary. Creating a stream posts the cover, type and title; the returned channel data, or data
 * passed in the bundle under "data", goes through showCreate, which stores the token and channel
 * name and then joins video and messaging through the base class. Incoming channel text is parsed
 * as JSON and sent either to the chat list or to a purchase banner. Viewer counts come from member
 * callbacks and from the paged audience request. Ending the stream posts a close request, destroys
 * the RTC engine and shows the summary overlay.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.ui.FaceUnityView;
import com.rentera.agoralib.face.PreprocessorFaceUnity;
import com.rentera.agoralib.ui.VideoGridContainer;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpBodyUtils;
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
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.bean.OpenLive;
import com.rentera.jade.bean.Share;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.live.LiveBuyGoods;
import com.rentera.jade.bean.live.LiveClose;
import com.rentera.jade.bean.live.LiveGoods;
import com.rentera.jade.bean.live.LiveMessage;
import com.rentera.jade.ui.adapter.LiveMessageAdapter;
import com.rentera.jade.ui.adapter.OpenLiveOrdinaryGoodsAdapter;
import com.rentera.jade.ui.dialog.BannedTimeDialog;
import com.rentera.jade.ui.dialog.InitiateActivityDialogFragment;
import com.rentera.jade.ui.dialog.LiveEffectPop;
import com.rentera.jade.ui.dialog.LiveManagerDialog;
import com.rentera.jade.ui.dialog.LiveSettingDialog;
import com.rentera.jade.ui.dialog.LiveUserDialog;
import com.rentera.jade.ui.dialog.ShowLiveMessagePop;
import com.rentera.jade.ui.dialog.ShowShareBlackPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.mine.openlive.base.BaseLiveVideoControllerLookFragment;
import com.rentera.utils.net.NetWorkSpeedUtils;
import com.google.gson.JsonElement;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开播中
 */
public class LiveInTheOldFgm extends BaseLiveVideoControllerLookFragment {

    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_app_no)
    TextView text_app_no;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.linear_parise)
    LinearLayout linear_parise;
    @BindView(R.id.image_share)
    ImageView image_share;
    @BindView(R.id.image_shop)
    ImageView image_shop;
    @BindView(R.id.linear_store)
    LinearLayout linear_store;
    @BindView(R.id.frame_show_live)
    FrameLayout frame_show_live;
    @BindView(R.id.frame_live_setting)
    FrameLayout frame_live_setting;
    @BindView(R.id.text_kb)
    TextView text_kb;//网络

    @BindView(R.id.frame_isclose)
    FrameLayout frame_isclose;
    @BindView(R.id.image_close_head)
    ImageView image_close_head;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.text_close_nick)
    TextView text_close_nick;
    @BindView(R.id.text_close_app_no)
    TextView text_close_app_no;
    @BindView(R.id.text_close_people)
    TextView text_close_people;
    @BindView(R.id.text_close_praise)
    TextView text_close_praise;
    @BindView(R.id.text_close_buy_number)
    TextView text_close_buy_number;
    @BindView(R.id.text_close_money)
    TextView text_close_money;
    @BindView(R.id.text_close_live_time)
    TextView text_close_live_time;

    @BindView(R.id.image_live)
    ImageView image_live;
    @BindView(R.id.edit_title)
    EditText edit_title;

    @BindView(R.id.surface_view)
    SurfaceView surface_view;
    @BindView(R.id.live_video_grid_layout)
    VideoGridContainer mVideoGridContainer;

    @BindView(R.id.linear_buy_goods_tip)
    LinearLayout linear_buy_goods_tip;

    @BindView(R.id.image_add_activity)
    ImageView image_add_activity;

    /**
     * Both viewer-count labels always receive the same text from showLookPeopleNum.
     */
    @BindView(R.id.text_people_look)
    TextView text_people_look;//观看人数
    @BindView(R.id.text_people_look_1)
    TextView text_people_look_1;//观看人数

    /**
     * Beauty renderer taken from the camera manager's preprocessor in showInit; it stays null when
     * the fragment opens on an existing stream.
     */
    private FURenderer mFURenderer;

    /**
     * Camera capture manager; set only on the new-stream path of showInit, so onStart and onStop
     * skip capture calls while it is null.
     */
    private CameraVideoManager mVideoManager;

    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Layout manager of the chat list; kept as a field so addLiveMessageMSG can scroll it to the
     * newest message.
     */
    private LinearLayoutManager messageMgr;
    private LiveMessageAdapter adapter;
    /**
     * Backing list of the chat adapter; items are appended in place and the adapter is told of
     * each insert, so the list must not be replaced.
     */
    private List<LiveMessage> list = new ArrayList<>();

    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;
    private OpenLiveOrdinaryGoodsAdapter adapter_goods;
    /**
     * Backing list of the goods adapter, shared by reference in the same way as the chat list.
     */
    private List<LiveGoods> list_goods = new ArrayList<>();

    /**
     * Read from the bundle key "liveType"; 0 hides goods and store controls, 1 hides share and
     * praise, and it is also sent as the "type" field when the stream is created.
     */
    private int liveType;//直播类型

    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    /**
     * Cover image chosen in the photo picker; managerchannelcreate sends nothing until it is set.
     */
    private File headFile;

    /**
     * Kept so the dialog can be dismissed when the AddGoodsLive event arrives.
     */
    private InitiateActivityDialogFragment initiateActivityDialogFragment;

    /**
     * Channel returned by create; every channel request and dialog that needs a channelId returns
     * early or finishes while it is null.
     */
    private OpenLive openLive;
    /**
     * JSON of an existing stream passed in the bundle; when non-empty, the settings form is
     * skipped and the stream starts directly from it.
     */
    private String openLiveValue;

    /**
     * Current viewer count, changed by member callbacks and overwritten by the audience page
     * total; never shown below zero.
     */
    private int lookPeopleNum = 0;

    /**
     * Capture size and frame rate applied to the camera manager before preview starts: 1280 x 720
     * at 24 frames per second.
     */
    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;

    /**
     * Join parameters filled by showCreate and passed to initAgora; they remain empty strings
     * until a channel exists.
     */
    protected String liveToken = "";
    protected String liveChannelName = "";
    protected String messageChannelName = "";
    protected String messageUid = "";

    /**
     * Only messages with what equal to 100 are handled; their obj is cast to a String and shown as
     * the network speed text, which is why this handler is given to NetWorkSpeedUtils in showNet.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String s = (String) msg.obj;
                text_kb.setText(s);
            }
        }
    };
    /**
     * When true, the next audience response also opens the room manager dialog; it is set by
     * tapping the viewer avatars and cleared on joins, leaves and the initial load so background
     * refreshes do not pop the dialog.
     */
    private boolean showaudience = false;

    /**
     * Reads the stream type and optional existing-stream JSON before the view is built, since
     * showInit depends on both.
     */
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        liveType = bundle.getInt("liveType");
        openLiveValue = bundle.getString("data");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_live_in_the;
    }

    /**
     * Order matters: the recyclers must exist before showInit, because showInit can start the
     * stream and deliver messages straight away.
     */
    @Override
    public void InitView() {
        super.InitView();
        InitFURenderer();
        initRecycler();
        initRecyclerGoods();
        showInit();
    }

    /**
     * Takes one of two paths: with stream data already present it starts the stream immediately;
     * otherwise it sets up the local camera preview for the settings form. Either way the host's
     * avatar, nickname and number are filled into the live header and the close overlay.
     */
    private void showInit() {
        showLiveType();
        if (!StringUtils.isEmpty(openLiveValue)) {
            showCreate(openLiveValue);
        } else {
            // New-stream path: the engine is switched to broadcaster with local video on, and the
            // surface is registered for the local user before the camera is configured.
            mVideoGridContainer.setStatsManager(statsManager());
            rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            rtcEngine().enableLocalVideo(true);
            // Add local user to the view.
            mVideoGridContainer.addUserVideoSurface(liveUid, surface_view, true);

            mVideoManager = liveTool.videoManager();
            mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
                @Override
                public void onFirstCapturedFrame(int width, int height) {
                    Log.i("LiveInThe", "onFirstCapturedFrame: " + width + "x" + height);
                }

                @Override
                public void onCameraCaptureError(int error, String msg) {
                    Log.i("LiveInThe", "onCameraCaptureError: error:" + error + " " + msg);
                    if (mVideoManager != null) {
                        mVideoManager.stopCapture();
                    }
                }
            });
            FaceUnityView faceUnityView = view.findViewById(R.id.fu_view);

            // The preprocessor is cast to the FaceUnity type to get the renderer, and the same
            // renderer is handed to the beauty panel so the panel's settings affect the captured
            // frames.
            faceUnityView.setModuleManager(mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer());
            mFURenderer.setOnTrackStatusChangedListener(new FURenderer.OnTrackStatusChangedListener() {
                @Override
                public void onTrackStatusChanged(int type, final int status) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            // Size, frame rate, front-facing camera and mirroring are set before the preview
            // surface is attached; capture itself begins in onStart.
            mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
            mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
            mVideoManager.setFacing(0);
            mVideoManager.setLocalPreviewMirror(0);
            mVideoManager.setLocalPreview(surface_view);
        }


        UserInfo userInfo = UserInfo.getInstance();
        if (userInfo != null) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_head, R.drawable.place_holder_head);
            text_nick.setText(getStr(userInfo.nickName));
            text_app_no.setText(getStr(userInfo.no));

            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_close_head, R.drawable.place_holder);
            text_close_nick.setText(getStr(userInfo.nickName));
            text_close_app_no.setText("玉和里号：" + getStr(userInfo.no));
            GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_bg, R.drawable.place_holder);
        }
    }

    /**
     * Starts capture each time the fragment becomes visible and queues the renderer's surface
     * setup on the renderer's own thread rather than on the UI thread.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mVideoManager != null) {
            mVideoManager.startCapture();
        }
        if (mFURenderer != null) {
            mFURenderer.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mFURenderer.onSurfaceCreated();
                }
            });
        }
    }

    /**
     * Stops capture while the fragment is hidden so the camera is released; onStart resumes it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mVideoManager != null) {
            mVideoManager.stopCapture();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rtcEngine() != null) {
            rtcEngine().stopPreview();
        }

    }

    /**
     * Any liveType other than 0 or 1 leaves every control visible.
     */
    private void showLiveType() {
        switch (liveType) {
            case 0:
                linear_buy_goods_tip.setVisibility(View.GONE);
                image_add_activity.setVisibility(View.GONE);
                image_shop.setVisibility(View.GONE);
                linear_store.setVisibility(View.GONE);
                break;
            case 1:
                image_share.setVisibility(View.GONE);
                linear_parise.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles the on-air toolbar; the close button here belongs to the summary overlay and
     * finishes the page, while ending the stream itself goes through showClose.
     */
    @OnClick({R.id.image_add_activity, R.id.image_setting, R.id.image_share, R.id.linear_comment, R.id.image_close_close, R.id.linear_view_user, R.id.image_to_user})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_add_activity://活动
                showAddActivity();
                break;
            case R.id.image_setting://设置
                showSetting();
                break;
            case R.id.image_share://分享
                showShare();
                break;
            case R.id.linear_comment://评论
                showLiveComment();
                break;
            case R.id.image_close_close://结束
                finish();
                break;
            case R.id.linear_view_user://点击观众头像
                // Marks this audience request as user-initiated so its response opens the manager
                // dialog.
                showaudience = true;
                managerchannelpageAudience();
                break;
        }
    }

    /**
     * Sends the typed text to the channel as a "MSG" message and then appends the returned message
     * to the local list, so the host sees their own line without waiting for it to arrive from the
     * channel.
     */
    private void showLiveComment() {
        ShowLiveMessagePop showLiveMessagePop = new ShowLiveMessagePop();
        showLiveMessagePop.show(act, view, new ShowLiveMessagePop.ViewClick() {
            @Override
            public void onViewClick(View view, String text) {
                switch (view.getId()) {
                    case R.id.text_send://发送消息

                        UserInfo userInfo = UserInfo.getInstance();
                        LiveMessage liveMessage = sendMessage(userInfo.headImage, userInfo.nickName, userInfo.isVip, userInfo.no, true, false, text, "MSG");
                        //接收
                        addLiveMessageMSG(liveMessage);

                        showLiveMessagePop.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Needs a channel, because the activity dialog is created with its channelId.
     */
    private void showAddActivity() {//活动
        if (openLive == null) {
            return;
        }

        // Clearing the picker stops onActResult from forwarding results to it while the activity
        // dialog is open.
        selectPhotoTool = null;
        initiateActivityDialogFragment = new InitiateActivityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", openLive.channelId);
        initiateActivityDialogFragment.setArguments(bundle);
        initiateActivityDialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Closes the activity dialog when an AddGoodsLive event is posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddGoodsLive bean) {//发起活动完成
        if (initiateActivityDialogFragment != null) {
            initiateActivityDialogFragment.dismiss();
        }
    }

    /**
     * Back is always consumed and turned into the end-stream confirmation, so the page cannot be
     * left by back while live.
     */
    @Override
    public boolean onBackPressed() {
        showClose();
        return true;
    }

    /**
     * Handles the settings form and camera controls: the cover image asks for camera permission
     * before opening the picker, and the open button sends the create request.
     */
    @OnClick({R.id.image_live, R.id.frame_open, R.id.linear_effect, R.id.linear_switch})
    public void ViewClickSetting(View view) {
        switch (view.getId()) {
            case R.id.image_live:
                initPermission();
                break;
            case R.id.frame_open:
                managerchannelcreate();
                break;
            case R.id.linear_effect://美颜
                showEffect(view);
                break;
            case R.id.linear_switch://翻转
                rtcEngine().switchCamera();
                break;
        }
    }

    private void showEffect(View view) {
        new LiveEffectPop().show(act, view, new LiveEffectPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * Needs a channel; every option first dismisses the dialog, and room management opens its own
     * page with the channelId.
     */
    private void showSetting() {
        if (openLive == null) {
            return;
        }
        LiveSettingDialog liveSettingDialog = new LiveSettingDialog();
        liveSettingDialog.show(act);
        liveSettingDialog.setViewClick(new LiveSettingDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                liveSettingDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("channelId", openLive.channelId);
                switch (view.getId()) {
                    case R.id.text_setting_manager://房间管理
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

    //房间管理
    private void showLiveManager() {
        LiveManagerDialog liveManagerDialog = new LiveManagerDialog();
        liveManagerDialog.liveMemberList = liveMemberList;
        liveManagerDialog.show(act);
    }

    /**
     * Only the right-hand button of the confirmation sends the close request; the left one just
     * closes the dialog.
     */
    private void showClose() {//关闭
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定结束直播？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        managerchannelclose();
                        break;
                }
            }
        });
    }

    private void showShare() {
        ShowShareBlackPop showShareBlackPop = new ShowShareBlackPop();
        showShareBlackPop.type = 1;//直播
        showShareBlackPop.show(act, view, new ShowShareBlackPop.ViewClick() {
            @Override
            public void onViewClick(View view, Share share) {

            }
        });
    }

    /**
     * The list is stacked from the end so messages fill from the bottom; the adapter is created
     * only once and reused if the view is rebuilt. Tapping a message's avatar or nickname opens
     * the user dialog.
     */
    private void initRecycler() {
        messageMgr = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(messageMgr);
        messageMgr.setStackFromEnd(true);
        if (adapter == null) {
            adapter = new LiveMessageAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMessage>() {
            @Override
            public void onClick(View v, LiveMessage data, int position) {
                switch (v.getId()) {
                    case R.id.image_head:
                    case R.id.text_nick:
                        showUser();
                        break;
                }
            }
        });
    }

    /**
     * Uses its own local layout manager, leaving the messageMgr field bound to the chat list.
     */
    private void initRecyclerGoods() {
        LinearLayoutManager messageMgr = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(messageMgr);
        if (adapter_goods == null) {
            adapter_goods = new OpenLiveOrdinaryGoodsAdapter(list_goods);
        }
        recycler_view_goods.setAdapter(adapter_goods);
        adapter_goods.setItemViewOnClickListener(new ItemViewOnClickListener<LiveGoods>() {
            @Override
            public void onClick(View v, LiveGoods data, int position) {
                v.getId();
            }
        });
    }

    /**
     * The user dialog only acts on the mute option, which opens the mute duration dialog.
     */
    private void showUser() {
        LiveUserDialog liveUserDialog = new LiveUserDialog();
        liveUserDialog.show(act);
        liveUserDialog.setViewClick(new LiveUserDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_banned://禁言
                        showBanned();
                        break;
                }
            }
        });
    }

    private void showBanned() {
        BannedTimeDialog bannedTimeDialog = new BannedTimeDialog();
        bannedTimeDialog.show(act);
    }

    /**
     * Swaps the settings form for the on-air layout.
     */
    private void startLive() {
        frame_show_live.setVisibility(View.VISIBLE);
        frame_live_setting.setVisibility(View.GONE);
    }

    /**
     * Incoming channel text is parsed as JSON and routed by its "type" field: "MSG" goes to the
     * chat list and "GOODS_BUY" to the purchase banner. Empty text returns early, other types are
     * ignored, and text that is not a JSON object is caught and only logged.
     */
    @Override
    protected void showTextMessage(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        String account = rtmChannelMember.getUserId();
        String msg = rtmMessage.getText();

        if (StringUtils.isEmpty(msg)) {
            return;
        }
        try {
            JSONObject jsonMsg = new JSONObject(msg);
            String type = jsonMsg.optString("type");

            switch (type) {
                case "MSG": {
                    LiveMessage liveMessage = getBean(msg, LiveMessage.class);
                    if (liveMessage != null) {
                        addLiveMessageMSG(liveMessage);
                    }
                }
                break;
                case "GOODS_BUY": {
                    LiveBuyGoods liveBuyGoods = getBean(msg, LiveBuyGoods.class);
                    if (liveBuyGoods != null) {
                        showBuyGoods(liveBuyGoods);
                    }
                }
                break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showImageMessage(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    protected void showFileMessage(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {

    }

    @Override
    protected void showMessageReceived(RtmMessage rtmMessage, String peerId) {

    }

    @Override
    protected void showRtcStats(IRtcEngineEventHandler.RtcStats stats) {

    }

    /**
     * Appends to the shared chat list and reports the single insert, so the adapter can animate
     * just the new row.
     */
    private void addLiveMessageMSG(LiveMessage liveMessage) {
        list.add(liveMessage);
        adapter.notifyItemInserted(list.size() - 1);

        view.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view so the scroll runs after the insert has been handled. The
                // position given is the index of the newest item.
                messageMgr.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Shows a purchase banner with the buyer's number, goods name and quantity. Before adding, the
     * oldest banner is removed once three or more are shown, so with three present one is removed
     * and the new one makes three again. Each banner animates in, and after the 10-second timer
     * finishes it hides, plays the out animation and is removed; the 5-second ticks do nothing.
     */
    private void showBuyGoods(LiveBuyGoods liveBuyGoods) {//购买商品
        View inflate = LayoutInflater.from(act).inflate(R.layout.include_goods, null);
        TextView text_app_no = inflate.findViewById(R.id.text_app_no);
        TextView text_goods_name = inflate.findViewById(R.id.text_goods_name);
        TextView text_number = inflate.findViewById(R.id.text_number);
        text_app_no.setText("玉和里号：" + liveBuyGoods.no);
        text_goods_name.setText("刚刚购买了" + getStr(liveBuyGoods.goodsName));
        text_number.setText(liveBuyGoods.num + "");

        if (linear_buy_goods_tip.getChildCount() > 2) {
            linear_buy_goods_tip.removeViewAt(0);
        }
        linear_buy_goods_tip.addView(inflate);

        inflate.setVisibility(View.VISIBLE);
        inflate.startAnimation(AnimationUtils.makeInAnimation(act, true));
        CountDownTimer countDownTimer = new CountDownTimer(10000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                inflate.setVisibility(View.GONE);
                inflate.startAnimation(AnimationUtils.makeOutAnimation(act, true));

                linear_buy_goods_tip.removeView(inflate);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void joinSuccess(Void unused) {

    }

    /**
     * The member list sets the count directly, replacing any earlier value.
     */
    @Override
    protected void getMembers(List<RtmChannelMember> list) {
        lookPeopleNum = list.size();
        showLookPeopleNum();
    }

    @Override
    protected void onMemberJoined(RtmChannelMember rtmChannelMember) {
        lookPeopleNum++;
        showLookPeopleNum();
        showaudience = false;
    }

    @Override
    protected void onMemberLeft(RtmChannelMember rtmChannelMember) {
        lookPeopleNum--;
        showLookPeopleNum();
        showaudience = false;
    }

    /**
     * Clamps the count at zero before showing it, so a leave received before the member list
     * cannot produce a negative number.
     */
    private void showLookPeopleNum() {
        if (lookPeopleNum < 0) {
            lookPeopleNum = 0;
        }
        text_people_look.setText(lookPeopleNum + "人观看");
        text_people_look_1.setText(lookPeopleNum + "人观看");
    }

    /**
     * The messaging user id is the account id when logged in and empty otherwise; after joining,
     * the on-air layout is shown and the network speed display starts.
     */
    private void startAgora() {
        if (isLogin()) {//判断是否登录
            messageUid = "" + Account.getInstance().accountId;
        } else {
            messageUid = "";
        }
        initAgora(mVideoGridContainer, liveToken, getAccountId(), liveChannelName, messageChannelName, messageUid);
        startLive();
        showNet();
    }

    private void showNet() {
        new NetWorkSpeedUtils(act, handler).startShowNetSpeed();
    }

    /**
     * Once the chosen photo is compressed, it becomes the cover file and is previewed in the cover
     * image; the uncompressed result is ignored.
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File outPutFile, Uri uri) {

            }

            @Override
            public void onCompressionFinish(File outPutFile) {
                headFile = outPutFile;
                String path = headFile.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, path, image_live, R.drawable.place_holder);
            }
        });
    }

    /**
     * The picker is created only after the camera permission is granted; a denial leaves the form
     * unchanged.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {

            @Override
            public void onGranted() {
                initSelectPhoto();
                selectPhotoTool.SelectPhoto();
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    /**
     * Forwards the permission result to the tool that made the request, which then calls onGranted
     * or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards results to the photo picker while one exists, which is how the picked image reaches
     * onCompressionFinish.
     */
    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * For an existing stream, refreshes the audience without opening the dialog; the request only
     * goes out once openLive has been set by showCreate.
     */
    @Override
    public void InitLoad() {
        super.InitLoad();
        if (!StringUtils.isEmpty(openLiveValue)) {
            showaudience = false;
            managerchannelpageAudience();
        }
    }

    /**
     * Sends nothing unless both a cover file and a title are present. The form is multipart: the
     * key for the image closes the part name after image and adds a filename clause with the
     * file's name, while type and title are plain text parts.
     */
    private void managerchannelcreate() {
        String text = getText(edit_title);
        if (headFile == null) {
            return;
        }

        if (StringUtils.isEmpty(text)) {
            return;
        }

        Map map = new HashMap<>();
        String key = "image\"; filename=\"" + headFile.getName();
        map.put(key, HttpBodyUtils.getFileBody(headFile));
        map.put("type", HttpBodyUtils.getTextBody("" + liveType));
        map.put("title", HttpBodyUtils.getTextBody(text));
        getHttpTool().getLive().managerchannelcreate(map);
    }

    /**
     * Always asks for the first page with the shared page size; the response in showPageAudience
     * replaces the whole member list.
     */
    private void managerchannelpageAudience() {
        if (openLive == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("channelId", "" + openLive.channelId);
        map.put("pageNumber", "" + 1);
        map.put("pageSize", Result.pageSize);
        if (getHttpTool() != null) {
            getHttpTool().getLive().managerchannelpageAudience(map);
        }
    }

    /**
     * With no channel there is nothing to close on the server, so the page is finished directly.
     */
    private void managerchannelclose() {
        if (openLive == null) {
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("channelId", "" + openLive.channelId);
        getHttpTool().getLive().managerchannelclose(map);
    }

    /**
     * Routes responses by request id: a failed create shows the server's message, the audience
     * response is handled regardless of success, and the close summary is shown only on success.
     */
    @Override
    public void onNetSuccess(int requestCode, JsonElement json, String netData, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, json, netData, baseBean, success);
        switch (requestCode) {
            case UrlId.managerchannelcreate://开播
                if (success) {
                    showCreate(netData);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.managerchannelpageAudience://获取观众
                showPageAudience(netData);
                break;
            case UrlId.managerchannelclose://关闭
                if (success) {
                    showChannelClose(netData);
                }
                break;
        }
    }

    /**
     * Used both for the create response and for JSON passed in the bundle; the channel name serves
     * as both the video and the messaging channel. Joining and then fetching the audience happens
     * only when the data parses to a non-null channel.
     */
    private void showCreate(String netData) {
        DataBean<OpenLive> dataBean = getBean(netData, DataBean.class, OpenLive.class);
        if (dataBean != null) {
            OpenLive bean = dataBean.data;
            if (bean != null) {
                this.openLive = bean;
                liveToken = bean.channelToken;
                liveChannelName = bean.channelName;
                messageChannelName = bean.channelName;
                startAgora();
                managerchannelpageAudience();
            }
        }
    }

    /**
     * Members from the latest audience page; it is also handed to the room manager dialog.
     */
    private List<LiveMember> liveMemberList = new ArrayList<>();

    /**
     * Clears the list first, so a response that fails to parse leaves no stale members. The total
     * row count replaces the live count, then the four avatar slots are hidden and refilled from
     * the first members; with two members only image1 and image2 become visible.
     */
    private void showPageAudience(String netData) {
        DataListBean<LiveMember> dataBean = getBean(netData, DataListBean.class, LiveMember.class);
        liveMemberList.clear();
        if (dataBean != null) {
            DataListDataBean<LiveMember> data = dataBean.data;
            if (data != null) {
                List<LiveMember> list = data.list;
                if (list != null) {
                    liveMemberList.addAll(list);
                }
                lookPeopleNum = data.totalRow;
                showLookPeopleNum();
            }
        }

        if (showaudience) {
            showLiveManager();
        }

        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        image4.setVisibility(View.INVISIBLE);

        showAudience(0);
        showAudience(1);
        showAudience(2);
        showAudience(3);
    }

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;

    /**
     * Fills slot index 0 to 3 only when the list has a member at that position; otherwise the slot
     * stays invisible from the reset in showPageAudience.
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
     * Destroys the engine before showing the summary overlay, then fills the heat and like totals,
     * formatted by Result.getNumberUnit, when the response carries data.
     */
    private void showChannelClose(String netData) {
        RtcEngine.destroy();
        frame_isclose.setVisibility(View.VISIBLE);
        DataBean<LiveClose> dataBean = getBean(netData, DataBean.class, LiveClose.class);
        if (dataBean != null) {
            LiveClose data = dataBean.data;
            if (data != null) {
                text_close_people.setText(Result.getNumberUnit(data.hotNum));
                text_close_praise.setText(Result.getNumberUnit(data.zanNum));
            }
        }
    }

    /**
     * Reports the broadcaster role to the base class.
     */
    @Override
    public int getRole() {
        return IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
    }

    private void InitFURenderer() {

    }

    private void set() {

    }

}
