/*
 * Runs the viewer side of a live-stream room. InitLoad sends a join request, and the join reply
 * fills liveJoin, the anchor header, the mute state and the activity icon, then starts the video
 * and messaging session through initAgora. Channel text messages are JSON objects with a "type"
 * field, and showTextMessage dispatches on it to update the chat list, the featured-goods card and
 * its countdown, the mute timer, auction results, likes and the closed-room screen. User actions
 * such as follow, like, bid, comment, report and mute send HTTP requests through getHttpTool.
 * Every reply comes back through onNetSuccess keyed by request id and is routed to a show* parser.
 * Fields such as liveJoin, liveMessageGoods, thisLiveMessageGoodsPrice, userType and
 * showAnchorInfo carry state from a request to its reply, so most actions do nothing until a
 * successful join has set liveJoin.
 */
package com.rentera.jade.ui.page.live;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.rentera.agoralib.ui.VideoGridContainer;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.OfferSurfaceOrder;
import com.rentera.frame.tool.event.ShareSuccess;
import com.rentera.frame.tool.event.UpdateAddress;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.ActivityAccount;
import com.rentera.jade.bean.Address;
import com.rentera.jade.bean.AnchorInfo;
import com.rentera.jade.bean.AuctionResult;
import com.rentera.jade.bean.Forbid;
import com.rentera.jade.bean.LiveJoin;
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.bean.MarginData;
import com.rentera.jade.bean.RevokeGoods;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.live.LiveActivity;
import com.rentera.jade.bean.live.LiveActivityDetail;
import com.rentera.jade.bean.live.LiveBuyGoods;
import com.rentera.jade.bean.live.LiveCloseLook;
import com.rentera.jade.bean.live.LiveForbid;
import com.rentera.jade.bean.live.LiveMessage;
import com.rentera.jade.bean.live.LiveMessageGoods;
import com.rentera.jade.ui.adapter.LiveMessageAdapter;
import com.rentera.jade.ui.dialog.ActivityPop;
import com.rentera.jade.ui.dialog.BannedTimeDialog;
import com.rentera.jade.ui.dialog.DepositPaymentPop;
import com.rentera.jade.ui.dialog.LiveOfferDialog;
import com.rentera.jade.ui.dialog.LiveOrdinaryUserDialog;
import com.rentera.jade.ui.dialog.LiveTheBiddingHaveDialog;
import com.rentera.jade.ui.dialog.LiveTheBiddingNoDialog;
import com.rentera.jade.ui.dialog.LiveTheBiddingSuccessDialog;
import com.rentera.jade.ui.dialog.LiveTheHostDialog;
import com.rentera.jade.ui.dialog.LiveUserDialog;
import com.rentera.jade.ui.dialog.LiveUserTipDialog;
import com.rentera.jade.ui.dialog.ShoppingWindowDialogFragment;
import com.rentera.jade.ui.dialog.ShowLiveMessagePop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.mine.openlive.base.BaseLiveVideoControllerLookFragment;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.DateUtils;
import com.rentera.utils.StartToBigImageUtils;
import com.google.gson.JsonElement;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间
 */
public class LookLiveFgm extends BaseLiveVideoControllerLookFragment {

    /**
     * Screen width in pixels, applied to linear_operation_top so the strip fills exactly one
     * screen inside the horizontal scroll view.
     */
    int screenWidth = 0;
    @BindView(R.id.live_video_grid_layout)
    VideoGridContainer mVideoGridContainer;

    /**
     * Adapter over the shared list field; every chat entry goes through addLiveMessageMSG, which
     * appends to that list and notifies this adapter.
     */
    private LiveMessageAdapter adapter_message;
    @BindView(R.id.recycler_view_message)
    RecyclerView recycler_view_message;
    /**
     * Layout manager kept as a field so addLiveMessageMSG can scroll it to the newest item.
     */
    private LinearLayoutManager mgr;

    /**
     * Default shipping address from the upmsaddressgetDefault reply; null means none is set. A
     * flash-sale item (goodsType 1) cannot be opened while it is null.
     */
    private Address selectAddress;
    /**
     * Chat message whose avatar or nickname was last tapped; the user dialogs, the report page and
     * showBanned all read the target account from it.
     */
    private LiveMessage selectLiveMessage;
    /**
     * Follow state of the tapped chat user as shown in LiveUserDialog; it flips on each successful
     * follow reply when userType is 1.
     */
    private boolean userIsAttention;
    /**
     * Follow state of the anchor; a successful follow reply with userType 0 shows its inverse, so
     * the one endpoint works as a toggle.
     */
    private boolean followFlag;
    private LiveTheHostDialog liveTheHostDialog;
    private AnchorInfo anchorInfo;
    private LiveUserDialog liveUserDialog;
    /**
     * Target of the pending follow request: 0 for the anchor, 1 for a chat user. The reply carries
     * no target, so onNetSuccess reads this field to decide which state to flip.
     */
    private int userType;

    @BindView(R.id.image_goods)
    ImageView image_goods;
    @BindView(R.id.linear_this_goods)
    LinearLayout linear_this_goods;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_goods_price)
    TextView text_goods_price;
    @BindView(R.id.text_goods_type)
    TextView text_goods_type;
    @BindView(R.id.text_goods_buy)
    TextView text_goods_buy;
    @BindView(R.id.text_goods_countdown)
    TextView text_goods_countdown;
    /**
     * Countdown for the featured-goods card; startTimer and onDestroy cancel it.
     */
    private CountDownTimer timer;
    /**
     * Goods shown on the card. showGoodsAdd sets it and the countdown's onFinish clears it, and
     * every buy, offer and deposit request does nothing while it is null.
     */
    private LiveMessageGoods liveMessageGoods;
    /**
     * Amount of the pending bid. For public bids it starts at the goods price and moves in
     * addPrice steps; for secret bids it holds the last accepted entry.
     */
    private double thisLiveMessageGoodsPrice;
    /**
     * Step for each + or - tap in a public bid, taken from the goods' addPrice.
     */
    private double addPrice;
    /**
     * Floor for public bids: the goods price when the offer panel opened. Decrements are clamped
     * to it.
     */
    private double minPrice;
    @BindView(R.id.linear_offer)
    LinearLayout linear_offer;
    @BindView(R.id.text_less)
    TextView text_less;
    @BindView(R.id.text_add)
    TextView text_add;
    @BindView(R.id.text_offer_money)
    TextView text_offer_money;
    @BindView(R.id.linear_offer_money)
    LinearLayout linear_offer_money;
    @BindView(R.id.edit_offer_money)
    EditText edit_offer_money;
    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;
    @BindView(R.id.linear_edit_bottom)
    LinearLayout linear_edit_bottom;
    /**
     * Timer that lifts the local mute when it runs out; stopTimer cancels it.
     */
    private CountDownTimer forbidTimer;
    /**
     * True while this viewer is muted; showLiveComment checks it before the comment box opens and
     * again before it sends.
     */
    public boolean isForbid = false;
    @BindView(R.id.text_people_look)
    TextView text_people_look;
    @BindView(R.id.text_people_look_1)
    TextView text_people_look_1;
    /**
     * Viewer count shown in both header labels. Member callbacks adjust it by one and
     * audience-page replies overwrite it with the server total.
     */
    private int lookPeopleNum = 0;
    @BindView(R.id.linear_buy_goods_tip)
    LinearLayout linear_buy_goods_tip;
    private boolean showaudience = false;
    @BindView(R.id.image_lucky_draw)
    ImageView image_lucky_draw;
    /**
     * Current lottery activity, set by an ACTIVITY_ADD message or built from liveJoin.activityId.
     * The detail and join requests need its activityId.
     */
    private LiveActivity liveActivity;
    /**
     * True only between a tap on the anchor header and the anchor-info reply; it decides whether
     * that reply opens the host dialog or only stores anchorInfo.
     */
    private boolean showAnchorInfo = false;
    @BindView(R.id.image_shop)
    ImageView image_shop;
    @BindView(R.id.image_service)
    ImageView image_service;
    @BindView(R.id.text_zan)
    TextView text_zan;
    @BindView(R.id.text_attention)
    TextView text_attention;
    @BindView(R.id.linear_comment)
    LinearLayout linear_comment;
    @BindView(R.id.image_praise)
    ImageView image_praise;
    @BindView(R.id.text_praise_count)
    TextView text_praise_count;
    @BindView(R.id.frame_isclose)
    FrameLayout frame_isclose;
    private ActivityPop activityPop;
    @BindView(R.id.text_close_nick)
    TextView text_close_nick;
    @BindView(R.id.image_bg)
    ImageView image_bg;
    @BindView(R.id.image_close_head)
    ImageView image_close_head;
    @BindView(R.id.text_close_app_no)
    TextView text_close_app_no;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_people)
    TextView text_people;
    @BindView(R.id.text_user_home)
    TextView text_user_home;
    /**
     * First page of the audience list; showAudience shows avatars for at most its first four
     * entries.
     */
    private List<LiveMember> liveMemberList = new ArrayList<>();
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.linear_join)
    LinearLayout linear_join;
    /**
     * 1 when this viewer is a room supervisor, else 0. showJoin sets it from superviseFlag, and
     * SUPERVISE_SET or SUPERVISE_CANCEL peer messages change it.
     */
    private int mineIsSupervise;
    @BindView(R.id.text_in_tip)
    TextView text_in_tip;
    @BindView(R.id.image_join_avater)
    ImageView image_join_avater;
    @BindView(R.id.text_no)
    TextView text_no;
    /**
     * Like count shown in text_praise_count. It starts from liveJoin.zanNum and goes up by one for
     * each ZAN channel message.
     */
    private int zanNum;
    @BindView(R.id.image_user_head)
    ImageView image_user_head;
    @BindView(R.id.text_user_nick)
    TextView text_user_nick;
    @BindView(R.id.text_follow)
    TextView text_follow;
    /**
     * Touch-down position, used to measure the horizontal swipe on the operation strip.
     */
    private float startX, startY;
    @BindView(R.id.scroll_operation)
    HorizontalScrollView scroll_operation;
    @BindView(R.id.linear_operation_top)
    LinearLayout linear_operation_top;
    private float scroll_x;
    /**
     * Numeric room id from the start arguments. Channel requests send it, and peer messages are
     * dropped unless their channelId equals it.
     */
    private int channelId;
    /**
     * Join reply data: anchor identity, channel credentials and this viewer's own head image,
     * nickname, VIP level and number. It is null until showJoin runs.
     */
    private LiveJoin liveJoin;
    /**
     * Chat messages backing adapter_message; only addLiveMessageMSG adds to it.
     */
    private List<LiveMessage> list = new ArrayList<>();

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so the caller must put "channelId" or
        // every request goes to room 0.
        channelId = bundle.getInt("channelId");
    }

    @Override
    public void InitView() {
        super.InitView();
        // Sets up the chat list and then the swipe behaviour of the operation strip.
        initRecycler();
        showLeftView();
    }

    /**
     * Gives the top strip a full screen width and turns a horizontal swipe on the scroll view into
     * a show or hide of that strip.
     */
    private void showLeftView() {
        screenWidth = DisplayTool.INSTANCE.getScreenWidth(act);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_operation_top.getLayoutParams();
        layoutParams.width = screenWidth;
        linear_operation_top.setLayoutParams(layoutParams);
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
                        // Only the net horizontal move counts. For example, down at x=100 and up
                        // at x=180 gives 80, so the strip is hidden; up at x=60 gives -40, so it
                        // is shown; up at x=110 gives 10, which is under 30 and ignored.
                        float distance = x - startX;
                        if (Math.abs(distance) < 30) {
                            break;
                        }
                        if (distance > 0) {
                            linear_operation_top.setVisibility(View.GONE);
                        } else {
                            linear_operation_top.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false leaves the event to the HorizontalScrollView, so it still
                // scrolls normally.
                return false;
            }
        });
    }

    @OnClick({R.id.image_praise, R.id.image_share, R.id.image_close, R.id.image_service, R.id.text_attention, R.id.text_follow,
            R.id.image_shop, R.id.image_user_head, R.id.image_lucky_draw, R.id.linear_this_goods, R.id.image_goods, R.id.linear_comment,
            R.id.image_close_close, R.id.text_user_home})
    public void ViewClick(View view) {
        // One handler for every button in the room overlay; each case reads the state it needs and
        // returns early when that state is not loaded yet.
        switch (view.getId()) {
            case R.id.text_user_home:
                // The anchor account id only exists after the join reply, so the tap is ignored
                // before that.
                if (liveJoin == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("accountId", liveJoin.anchorAccountId);
                StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                // Leaves the room after opening the anchor's home page.
                finish();
                break;
            case R.id.text_attention:
            case R.id.text_follow:
                if (liveJoin == null) {
                    return;
                }
                // Type 0 marks this follow request as aimed at the anchor, so the reply toggles
                // followFlag.
                socialfriendoperate(liveJoin.anchorAccountId, 0);
                break;
            case R.id.image_goods:
                if (liveMessageGoods != null) {
                    StartToBigImageUtils.start(act, Result.getImage(liveMessageGoods.image), 0);
                }
                break;
            case R.id.linear_this_goods:
                toBuyThisGoods();
                break;
            case R.id.image_lucky_draw:
                // Requests activity details; if no activity is known, the lottery icon is hidden
                // instead.
                rtpactivitydetail();
                break;
            case R.id.image_praise:
                rtpchannelzan();
                break;
            case R.id.image_shop:
                showShoppingWindow();
                break;
            case R.id.image_close_close:
                finish();
                break;
            case R.id.linear_comment:
                showLiveComment("");
                break;
            case R.id.image_share:
                showShare();
                break;
            case R.id.image_close:
                showClose();
                break;
            case R.id.image_service:
                // The store id for the chat request comes from anchorInfo, which is only set after
                // an anchor-info reply.
                if (anchorInfo == null) {
                    return;
                }
                rtpchatcheckStore();
                break;
            case R.id.image_user_head:
                // Sets the flag before the request so that the reply opens the host dialog instead
                // of only caching the data.
                showAnchorInfo = true;
                rtpchannelanchorInfo();
                break;
        }
    }

    private void showLiveComment(String nick) {
        if (isForbid) {
            showToast("您已被禁言");
            return;
        }
        if (liveJoin == null) {
            return;
        }
        if (!isLogin()) {
            return;
        }
        ShowLiveMessagePop showLiveMessagePop = new ShowLiveMessagePop();
        showLiveMessagePop.toNick = nick;
        showLiveMessagePop.show(act, view, new ShowLiveMessagePop.ViewClick() {
            @Override
            public void onViewClick(View view, String content) {
                if (view.getId() == R.id.text_send) {
                    // Checked again on send because a FORBID message can arrive while the box is
                    // open.
                    if (isForbid) {
                        showToast("您已被禁言");
                        showLiveMessagePop.dismiss();
                        return;
                    }
                    // The LiveMessage returned by the base sendMessage is appended to the local
                    // chat list at once. The supervisor flag is passed as mineIsSupervise == 1.
                    LiveMessage liveMessage = sendMessage(liveJoin.myHeadImage, liveJoin.myNickName, liveJoin.myVip, liveJoin.myNo, false,
                            mineIsSupervise == 1, content, "MSG");
                    addLiveMessageMSG(liveMessage);
                    showLiveMessagePop.dismiss();
                }
            }
        });
    }

    /**
     * Acts only when a goods item is featured and its buy button is selected; startTimer unselects
     * it during the pre-start countdown. The action depends on goodsType: 0 opens goods detail, 1
     * opens flash-sale detail, 2 opens the public-bid stepper, 3 opens the secret-bid input.
     */
    private void toBuyThisGoods() {
        if (liveMessageGoods == null) {
            return;
        }
        if (!text_goods_buy.isSelected()) {
            return;
        }
        int goodsType = liveMessageGoods.goodsType;
        Bundle bundle = new Bundle();
        bundle.putInt("id", liveMessageGoods.goodsId);

        switch (goodsType) {
            case 0:
                StartTool.INSTANCE.start(act, PageEnum.GoodsDetail, bundle);
                break;
            case 1:
                // A flash-sale purchase needs a shipping address; without one the user is sent to
                // set one, and nothing opens.
                if (selectAddress == null) {
                    showSettingAddress();
                    return;
                }
                StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill, bundle);
                break;
            case 2:
                showBuy(true);
                // Both the floor and the current offer start at the goods price. For example, with
                // price 100 and addPrice 10 the panel shows 100, and "-" can never take it below
                // 100.
                minPrice = thisLiveMessageGoodsPrice = liveMessageGoods.price;
                addPrice = liveMessageGoods.addPrice;
                text_offer_money.setText("¥" + StringUtils.reserve2(thisLiveMessageGoodsPrice));
                text_less.setText("-" + StringUtils.reserve2(addPrice));
                text_add.setText("+" + StringUtils.reserve2(addPrice));
                break;
            case 3:
                // Clears the last typed amount; thisLiveMessageGoodsPrice is not reset here, so a
                // secret bid must still beat the last accepted one.
                edit_offer_money.setText("");
                showBuy(false);
                break;
        }
    }

    @OnClick({R.id.text_offer, R.id.text_add, R.id.text_less})
    public void buyViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_add:
                thisLiveMessageGoodsPrice += addPrice;
                text_offer_money.setText("¥" + StringUtils.reserve2(thisLiveMessageGoodsPrice));
                break;
            case R.id.text_less:
                // Clamped to the floor. With floor 100 and step 10, "-" from 110 gives 100, and
                // "-" again computes 90 and is held at 100.
                thisLiveMessageGoodsPrice -= addPrice;
                if (thisLiveMessageGoodsPrice < minPrice) {
                    thisLiveMessageGoodsPrice = minPrice;
                }
                text_offer_money.setText("¥" + StringUtils.reserve2(thisLiveMessageGoodsPrice));
                break;
            case R.id.text_offer:
                // The panel collapses back to the comment bar before the checks run, so it also
                // closes when the input is rejected.
                linear_edit_bottom.setVisibility(View.VISIBLE);
                linear_offer.setVisibility(View.GONE);
                if (liveMessageGoods == null) {
                    return;
                }
                // A secret bid is typed freely and must be strictly higher than
                // thisLiveMessageGoodsPrice. With a last value of 200, an entry of 150 or 200
                // shows the toast, while 250 becomes the new value. Empty or unparsable input
                // returns without a message.
                if (liveMessageGoods.goodsType == 3) {
                    String money = getText(edit_offer_money);
                    if (StringUtils.isEmpty(money)) {
                        return;
                    }
                    double offerMoney;
                    try {
                        offerMoney = Double.parseDouble(money);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (offerMoney <= thisLiveMessageGoodsPrice) {
                        showToast("出价金额需高于已出价金额");
                        return;
                    } else {
                        thisLiveMessageGoodsPrice = offerMoney;
                    }
                }
                // Both bid types continue to the same confirm dialog, which picks the request by
                // goodsType.
                showOffer();
                break;
        }
    }

    /**
     * Shows the offer panel and hides the comment bar. isBuy true shows the +/- stepper used for
     * public bids; false shows the free amount field used for secret bids.
     */
    private void showBuy(boolean isBuy) {
        linear_offer.setVisibility(View.VISIBLE);
        linear_edit_bottom.setVisibility(View.GONE);
        linear_edit.setVisibility(View.GONE);
        linear_offer_money.setVisibility(View.GONE);
        edit_offer_money.setVisibility(View.GONE);
        if (isBuy) {
            linear_offer_money.setVisibility(View.VISIBLE);
        } else {
            edit_offer_money.setVisibility(View.VISIBLE);
        }
    }

    private void showShare() {
        ShowSharePop showSharePop = new ShowSharePop();
        // Type 4 is also the value the ShareSuccess handler below waits for before it reports a
        // forward.
        showSharePop.type = 4;
        showSharePop.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int type) {
                Bundle bundle = new Bundle();
                // The room data is passed as JSON and the chosen option index as "id". Option 0
                // opens friend sharing, option 6 opens a room report, and any other index does
                // nothing.
                bundle.putString("data", toJson(liveJoin));
                bundle.putInt("id", type);
                switch (type) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareSuccess event) {
        int type = event.getType();
        // Only share type 4 counts as a forward of this room; other share types are ignored.
        if (type == 4) {
            rtpchannelforward();
        }
    }

    /**
     * Opens the room's goods list as a dialog fragment, with source 1 and this room's channelId.
     */
    private void showShoppingWindow() {
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        bundle.putInt("source", 1);

        ShoppingWindowDialogFragment dialogFragment =
                new ShoppingWindowDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Confirm dialog for the bid in thisLiveMessageGoodsPrice. Confirming (btn2) sends a public
     * bid for goodsType 2 and a secret bid for any other type. It is also reopened after a
     * successful deposit payment.
     */
    private void showOffer() { //出价
        LiveOfferDialog liveOfferDialog = new LiveOfferDialog();
        liveOfferDialog.money = thisLiveMessageGoodsPrice;
        liveOfferDialog.show(act);
        liveOfferDialog.setViewClick(new LiveOfferDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    if (liveMessageGoods == null) {
                        return;
                    }
                    if (liveMessageGoods.goodsType == 2) {
                        shopgoodsjoinofferSurface(thisLiveMessageGoodsPrice);
                    } else {
                        // The secret bid goes as a string built from the double, so 250 is sent as
                        // "250.0".
                        shopgoodsjoinofferSecretly(thisLiveMessageGoodsPrice + "");
                    }
                }
            }
        });
    }

    /**
     * Parses the deposit details that come with code -100 on a bid reply and opens the deposit
     * sheet; null bean or data does nothing.
     */
    private void showMarginData(String json) {
        DataBean<MarginData> bean = getBean(json, DataBean.class, MarginData.class);
        if (bean == null) {
            return;
        }
        MarginData marginData = bean.data;
        if (marginData == null) {
            return;
        }
        showDepositPayment(marginData);
    }

    /**
     * Deposit sheet: text_to_wallet opens recharge and text_buy pays the deposit, whose success
     * reply reopens the bid confirmation.
     */
    private void showDepositPayment(MarginData marginData) {
        DepositPaymentPop depositPaymentPop = new DepositPaymentPop();
        depositPaymentPop.marginData = marginData;
        depositPaymentPop.show(act, view, new DepositPaymentPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_to_wallet:
                        StartTool.INSTANCE.start(act, PageEnum.Recharge);
                        break;
                    case R.id.text_buy:
                        shopgoodsjoinpayment();
                        break;
                }
            }
        });
    }

    /**
     * Win dialog. auctionResult may carry only orderId when it is built in showOfferSurfaceOrder;
     * image_now opens that order, image_late only dismisses, and text_agreement opens agreement
     * type 4.
     */
    private void showLiveTheBiddingSuccess(AuctionResult auctionResult) {
        LiveTheBiddingSuccessDialog liveTheBiddingSuccessDialog = new LiveTheBiddingSuccessDialog();
        liveTheBiddingSuccessDialog.auctionResult = auctionResult;
        liveTheBiddingSuccessDialog.show(act);
        liveTheBiddingSuccessDialog.setViewClick(new LiveTheBiddingSuccessDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                int id = view.getId();
                Bundle bundle = new Bundle();
                switch (id) {
                    case R.id.image_late:
                        liveTheBiddingSuccessDialog.dismiss();
                        break;
                    case R.id.image_now:
                        bundle.putInt("id", auctionResult.orderId);
                        StartTool.INSTANCE.start(act, PageEnum.OrderDetail, bundle);
                        liveTheBiddingSuccessDialog.dismiss();
                        break;
                    case R.id.text_agreement:
                        bundle.putInt("type", 4);
                        StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);
                        break;
                }
            }
        });
    }

    /**
     * Kept in activityPop so that a successful rtpactivityjoin reply can dismiss it.
     */
    private void showActivity(LiveActivityDetail liveActivityDetail) {
        activityPop = new ActivityPop();
        activityPop.liveActivityDetail = liveActivityDetail;

        activityPop.show(act, view, new ActivityPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.button_submit) {
                    rtpactivityjoin();
                }
            }
        });
    }

    /**
     * The room's copy of the address is only refreshed at load or when an UpdateAddress event
     * arrives, which triggers a new default-address request.
     */
    private void showSettingAddress() {
        TipDialog tip = new TipDialog();
        tip.setText("你还未设置收货地址\n请先去设置");
        tip.setLeftRight("取消", "去设置");
        tip.show(act);
        tip.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    StartTool.INSTANCE.start(act, PageEnum.Address);
                }
            }
        });
    }

    /**
     * Confirming only sends the leave request; the page finishes when the successful leave reply
     * arrives, and on failure it stays open with the server message.
     */
    private void showClose() {
        TipDialog tip = new TipDialog();
        tip.setLeftRight("取消", "确定");
        tip.setText("确定退出直播间?");
        tip.show(act);
        tip.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    rtpchannelleave();
                }
            }
        });
    }

    private void initRecycler() {
        mgr = new LinearLayoutManager(act);
        recycler_view_message.setLayoutManager(mgr);
        // Stacking from the end keeps the newest messages at the bottom and anchored there as the
        // list grows.
        mgr.setStackFromEnd(true);

        adapter_message = new LiveMessageAdapter(list);
        // Type 1 selects the adapter's viewer layout.
        adapter_message.type = 1;
        recycler_view_message.setAdapter(adapter_message);

        adapter_message.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMessage>() {
            @Override
            public void onClick(View view, LiveMessage data, int position) {
                selectLiveMessage = data;
                switch (view.getId()) {
                    case R.id.image_head:
                    case R.id.text_nick:
                        // Taps on this viewer's own messages open nothing.
                        if (data.accountId == Account.getInstance().accountId) { //自己
                            return;
                        }

                        // A supervisor first gets the follow state of the tapped user; the full
                        // dialog opens in showFriendCheck. Other viewers get a dialog that only
                        // offers report.
                        if (mineIsSupervise == 1) { //是监管员
                            socialfriendcheck(data.accountId);
                        } else { //不是监管员
                            showOrdinaryUser(data);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Host card, opened from the anchor-info reply. Follow toggles the anchor follow state,
     * text_banned opens the shop preview for data.storeId, and text_to_home opens the anchor's
     * home page.
     */
    private void showTheHost(AnchorInfo data) {
        if (data == null && liveJoin == null) {
            return;
        }
        liveTheHostDialog = new LiveTheHostDialog();
        liveTheHostDialog.anchorInfo = data;
        liveTheHostDialog.liveJoin = liveJoin;

        liveTheHostDialog.show(act);
        liveTheHostDialog.setViewClick(new LiveTheHostDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("accountId", liveJoin.anchorAccountId);
                switch (view.getId()) {
                    case R.id.text_is_attention:
                        if (liveJoin == null) {
                            return;
                        }
                        socialfriendoperate(liveJoin.anchorAccountId, 0);
                        break;
                    case R.id.text_banned:
                        bundle.putInt("storeId", data.storeId);
                        StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                        break;
                    case R.id.text_to_home: //进入主页
                        StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Supervisor dialog for a chat user, given the follow state just fetched. It offers report, an
     * @ reply, follow (type 1) and mute.
     */
    private void showUser(boolean isAttention) {
        if (selectLiveMessage == null) {
            return;
        }
        userIsAttention = isAttention;

        liveUserDialog = new LiveUserDialog();
        liveUserDialog.liveMessage = selectLiveMessage;
        liveUserDialog.isAttention = isAttention;

        liveUserDialog.show(act);
        liveUserDialog.setViewClick(new LiveUserDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_report:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putInt("id", selectLiveMessage.accountId);
                        bundle.putInt("channelId", channelId);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                    case R.id.text_to_look:
                        // Prefills the comment box with "@", the user's number and a space.
                        showLiveComment("@" + Result.getNo(selectLiveMessage.no) + " ");
                        break;
                    case R.id.text_attention:
                        socialfriendoperate(selectLiveMessage.accountId, 1);
                        break;
                    case R.id.text_banned:
                        showBanned();
                        break;
                }
            }
        });
    }

    private void showBanned() {
        BannedTimeDialog bannedTimeDialog = new BannedTimeDialog();
        bannedTimeDialog.show(act);
        bannedTimeDialog.setViewClick(new BannedTimeDialog.ViewClick() {
            @Override
            public void onViewClick(View view, int type) {
                // The option chosen in the dialog is sent as durationType for the user in
                // selectLiveMessage.
                managerchannelforbid(selectLiveMessage.accountId, type);
            }
        });
    }


    /**
     * Dialog for viewers who are not supervisors; report is the only action it handles, passing
     * the message's account id and this room.
     */
    private void showOrdinaryUser(LiveMessage data) {
        LiveOrdinaryUserDialog liveOrdinaryUserDialog = new LiveOrdinaryUserDialog();
        liveOrdinaryUserDialog.liveMessage = data;
        liveOrdinaryUserDialog.show(act);

        liveOrdinaryUserDialog.setViewClick(new LiveOrdinaryUserDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.text_report) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("id", data.accountId);
                    bundle.putInt("channelId", channelId);
                    StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                }
            }
        });
    }

    /**
     * Told to the viewer after a supervise change, using their own head image and nickname with
     * the new mineIsSupervise value.
     */
    private void showLiveUserTip() {
        if (liveJoin == null) {
            return;
        }
        LiveUserTipDialog liveUserDialog = new LiveUserTipDialog();
        liveUserDialog.headImage = liveJoin.myHeadImage;
        liveUserDialog.nickName = liveJoin.myNickName;
        liveUserDialog.mineIsSupervise = mineIsSupervise;
        liveUserDialog.show(act);
    }

    @Override
    protected void showTextMessage(RtmMessage message, RtmChannelMember member) {
        // Handles channel text. A message is used only if the member's channel equals
        // liveJoin.channelName (the two appended "" strings change nothing) and the text is not
        // empty. It is then parsed as JSON and dispatched on its "type" field.
        final String account = member.getUserId();
        String msg = message.getText();
        String channelId = member.getChannelId();
        if (!channelId.equals(liveJoin.channelName + "" + "")) {
            return;
        }

        if (StringUtils.isEmpty(msg)) {
            return;
        }

        LiveMessage liveMessage;
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject(msg);
            String type = jsonBody.optString("type");
            switch (type) {
                case "MSG":
                case "GOODS_OFFER":
                case "ACTIVITY_PRIZE":
                    // These three types all parse as LiveMessage and appear in the chat list;
                    // GOODS_OFFER also updates the featured price.
                    liveMessage = getBean(msg, LiveMessage.class);
                    if (liveMessage != null) {
                        addLiveMessageMSG(liveMessage);
                    }
                    if (type.equals("GOODS_OFFER")) {
                        showGoodsOffer(liveMessage);
                    }
                    if (type.equals("ACTIVITY_PRIZE")) {
                        String accounts = liveMessage.accounts;
                        if (StringUtils.isEmpty(accounts)) {
                            break;
                        }
                        List<ActivityAccount> list = GsonTool.INSTANCE.getList(accounts, ActivityAccount.class);
                        if (list == null) {
                            break;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            ActivityAccount data = list.get(i);
                            String no = data.no;
                            if (liveJoin != null) {
                                no.equals(liveJoin.myNo);
                            }
                        }
                    }
                    break;
                case "GOODS_BUY":  //购买了商品
                    LiveBuyGoods liveBuyGoods = getBean(msg, LiveBuyGoods.class);
                    if (liveBuyGoods == null) {
                        return;
                    }
                    showBuyGoods(liveBuyGoods);
                    break;
                case "GOODS_ADD":  //商品添加
                    LiveMessageGoods messageGoods = getBean(msg, LiveMessageGoods.class);
                    if (messageGoods == null) {
                        return;
                    }
                    showGoodsAdd(messageGoods);
                    break;
                case "ACTIVITY_ADD": //活动
                    LiveActivity liveActivity = getBean(msg, LiveActivity.class);
                    if (liveActivity == null) {
                        return;
                    }
                    showLiveActivity(liveActivity);
                    break;
                case "AUDIENCE":
                    // A viewer change reported by the channel reloads the first audience page,
                    // which resets the viewer count.
                    showaudience = false;
                    managerchannelpageAudience();
                    break;
                case "FORBID":
                    LiveForbid liveForbid = getBean(msg, LiveForbid.class);
                    if (liveForbid == null) {
                        return;
                    }
                    showForbid(liveForbid);
                    break;
                case "AUCTION_RESULT":
                    AuctionResult auctionResult = getBean(msg, AuctionResult.class);
                    if (auctionResult == null) {
                        return;
                    }
                    showAuctionResult(auctionResult);
                    break;
                case "FORBID_CANCEL":
                    // Only a cancel aimed at this account clears the mute and stops its timer;
                    // cancels for other users are ignored.
                    int accountId = jsonBody.optInt("accountId");
                    if (accountId == Account.getInstance().accountId) {
                        showToast("您已被取消禁言");
                        isForbid = false;
                        stopTimer();
                    }
                    break;
                case "GOODS_REVOKE": //撤销
                    RevokeGoods revokeGoods = getBean(msg, RevokeGoods.class);
                    // Ignored when no goods card is shown. Otherwise the revoke is rebroadcast on
                    // the event bus, and the card hides only when the revoked goodsId matches the
                    // one displayed.
                    if (liveMessageGoods == null) {
                        return;
                    }
                    if (revokeGoods == null) {
                        return;
                    }
                    showToast("主播撤销商品");
                    EventTool.getInstance().send(revokeGoods);
                    if (revokeGoods.goodsId == liveMessageGoods.goodsId) {
                        linear_this_goods.setVisibility(View.GONE);
                    }
                    break;
                case "ZAN": //点赞
                    // Counted locally per message; the liked total is not fetched again.
                    zanNum++;
                    showZanNum();
                    break;
                case "CLOSE":
                    LiveCloseLook liveCloseLook = getBean(msg, LiveCloseLook.class);
                    if (liveCloseLook == null) {
                        return;
                    }
                    showLiveClose(liveCloseLook);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the end-of-stream panel, or exits the page with a toast when no close data is given.
     * The live duration is endTime minus the parsed liveJoin.startTime, with 8 * 60 * 60 * 1000 =
     * 28,800,000 ms subtracted before it is formatted as HH:mm:ss.
     */
    private void showLiveClose(LiveCloseLook liveCloseLook) {
        if (liveCloseLook == null) {
            showToast("直播间已关闭");
            finish();
            return;
        }

        frame_isclose.setVisibility(View.VISIBLE);
        String startTime = liveJoin.startTime;
        long startTimeMs = DateUtils.dateToMillis(startTime, "");
        long endTimeMs = liveCloseLook.endTime;
        long TimeMs = endTimeMs - startTimeMs;
        TimeMs -= 8 * 60 * 60 * 1000;

        String date = DateUtils.millisToDate(TimeMs, "HH:mm:ss");
        text_time.setText(getStr(date));
        // Viewer and like totals come from the close message itself, not from the counts kept
        // during the session.
        text_people.setText("" + Result.getNumberUnit(liveCloseLook.hotNum));
        text_zan.setText("" + Result.getNumberUnit(liveCloseLook.zanNum));
    }

    private void showForbid(LiveForbid liveForbid) {
        // A mute for another account is ignored. For this account isForbid is set right away,
        // whatever the duration.
        if (liveForbid.accountId == Account.getInstance().accountId) {
            showToast("您已被禁言");
            isForbid = true;
        } else {
            return;
        }
        int duration = liveForbid.duration;
        // Duration -1 leaves the viewer muted with no timer, so only a FORBID_CANCEL message lifts
        // it.
        if (duration == -1) {
            return;
        }
        // Duration is in minutes; 10 becomes 10 * 60 * 1000 = 600,000 ms.
        int time = duration * 60 * 1000;
        showForbidValue(time);
    }

    private void showForbidValue(int time) {
        // Cancels any earlier mute timer so only the latest one can clear isForbid.
        stopTimer();
        forbidTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Set again on every one-second tick, so the flag stays true for the whole
                // countdown.
                isForbid = true;
            }

            @Override
            public void onFinish() {
                isForbid = false;
                showToast("您的禁言已结束");
            }
        }.start();
    }

    /**
     * Cancels only the mute timer; the goods timer is handled in startTimer and onDestroy.
     */
    private void stopTimer() {
        if (forbidTimer != null) {
            forbidTimer.cancel();
            forbidTimer = null;
        }
    }

    /**
     * Stores the activity so a tap on the now-visible lottery icon can request its details.
     */
    private void showLiveActivity(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
        image_lucky_draw.setVisibility(View.VISIBLE);
    }

    /**
     * A bid message for the featured goods becomes its new displayed price. showGoodsAdd redraws
     * the card and restarts the countdown from the same createTime, so the time left does not
     * change.
     */
    private void showGoodsOffer(LiveMessage liveMessage) {
        if (liveMessageGoods == null) {
            return;
        }
        if (liveMessage.goodsId == liveMessageGoods.goodsId) {
            liveMessageGoods.price = liveMessage.money;
            showGoodsAdd(liveMessageGoods);
        }
    }

    private void showBuyGoods(LiveBuyGoods liveBuyGoods) {
        // Builds a "just bought" row for one purchase and slides it into the tip column.
        View view = LayoutInflater.from(act).inflate(R.layout.include_goods, null);
        TextView text_no = view.findViewById(R.id.text_app_no);
        TextView text_goods_name = view.findViewById(R.id.text_goods_name);
        TextView text_number = view.findViewById(R.id.text_number);

        text_no.setText("玉和里号：" + liveBuyGoods.no);
        text_goods_name.setText("刚刚购买了" + getStr(liveBuyGoods.goodsName));
        text_number.setText("" + liveBuyGoods.num);

        // Keeps at most three rows: with three already shown, the oldest is removed before the new
        // one is added.
        if (linear_buy_goods_tip.getChildCount() > 2) {
            linear_buy_goods_tip.removeViewAt(0);
        }
        linear_buy_goods_tip.addView(view);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.makeInAnimation(act, true));
        // Only onFinish matters: each row is hidden and removed 10 seconds after it appears; the
        // 5-second ticks do nothing.
        new CountDownTimer(10 * 1000, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                view.setVisibility(View.GONE);
                view.startAnimation(AnimationUtils.makeOutAnimation(act, true));
                linear_buy_goods_tip.removeView(view);
            }
        }.start();
    }


    /**
     * Appends to the chat list on the UI thread, so the list and adapter are only touched there,
     * even when it is called from a messaging callback.
     */
    private synchronized void addLiveMessageMSG(final LiveMessage liveMessage) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list.add(liveMessage);
                adapter_message.notifyItemInserted(list.size() - 1);
                System.out.println("hello...addLiveMessageMSG:" + list.size() + ", " + toJson(list) + "," + adapter_message);

                // Posted to the RecyclerView so the scroll to the last item runs after the insert
                // has been applied.
                recycler_view_message.post(new Runnable() {
                    @Override
                    public void run() {
                        mgr.scrollToPosition(adapter_message.getItemCount() - 1);
                        adapter_message.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Shows the card for a newly featured goods item and makes it the target of all buy and bid
     * actions. The buy button starts selected, and types 1 to 3 also get a timed phase.
     */
    private void showGoodsAdd(LiveMessageGoods liveMessageGoods) {
        if (liveMessageGoods == null) {
            return;
        }
        this.liveMessageGoods = liveMessageGoods;
        linear_this_goods.setVisibility(View.VISIBLE);

        GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMessageGoods.image), image_goods, R.drawable.place_holder);
        int goodsType = liveMessageGoods.goodsType;
        text_goods_type.setText(Result.getGoodsType(liveMessageGoods.goodsType));
        text_goods_name.setText(getStr(liveMessageGoods.name));
        text_goods_price.setText("¥" + StringUtils.reserve2(liveMessageGoods.price));
        text_goods_countdown.setVisibility(View.GONE);
        text_goods_buy.setSelected(true);

        int countdown = liveMessageGoods.countdown;
        int duration = liveMessageGoods.duration;
        long createTime = liveMessageGoods.createTime;
        long nowTimeMs = System.currentTimeMillis();

        // Example: createTime T, countdown 5 and duration 60 give coutdownE = T + 5,000 and
        // durationE = T + 65,000. Read at T + 2,000, the time left is 63,000 ms: 3 s before start,
        // then 60 s of sale or bidding.
        long coutdownE = createTime + countdown * 1000;
        long durationE = coutdownE + duration * 1000;
        nowTimeMs = durationE - nowTimeMs;

        // Type 0 items get no countdown, so their card stays until a revoke or a new item replaces
        // it.
        if (goodsType == 1 || goodsType == 2 || goodsType == 3) {
            text_goods_countdown.setVisibility(View.VISIBLE);
            startTimer(nowTimeMs, coutdownE, durationE, goodsType);
        }
    }

    /**
     * Replaces any running goods countdown. If the end time has already passed, the card is hidden
     * and no timer starts.
     */
    private void startTimer(long nowTimeMs, long coutdownE, long durationE, int goodsType) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (nowTimeMs <= 0) {
            linear_this_goods.setVisibility(View.GONE);
            return;
        }

        timer = new CountDownTimer(nowTimeMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick chooses the phase from the wall clock. Before coutdownE buying is
                // disabled and the seconds to start are shown; after it, buying is enabled and the
                // seconds left are shown.
                long createTimeMs = System.currentTimeMillis();
                if (coutdownE - createTimeMs > 0) {
                    text_goods_buy.setSelected(false);

                    // Integer division truncates, so 2,500 ms left shows as 2s.
                    long num = (coutdownE - createTimeMs) / 1000;
                    text_goods_countdown.setText("开始倒计时:" + "" + num + "s");
                } else if (durationE - createTimeMs > 0) {
                    text_goods_buy.setSelected(true);

                    long num = (durationE - createTimeMs) / 1000;
                    text_goods_countdown.setText("活动时长:" + "" + num + "s");
                }
            }

            @Override
            public void onFinish() {
                // Clearing the goods makes every later buy or bid tap a no-op.
                liveMessageGoods = null;
                linear_this_goods.setVisibility(View.GONE);
            }
        }.start();
    }

    private void showAuctionResult(AuctionResult auctionResult) {
        // Result 2 means a winner: this account gets the win dialog and others get the "have"
        // dialog with type 1. Result 0 shows the no-sale dialog. Any other value shows the "have"
        // dialog with auctionResult.no replaced by the anchor's number.
        int result = auctionResult.result;
        if (result == 2) {
            if (auctionResult.accountId == Account.getInstance().accountId) {
                showLiveTheBiddingSuccess(auctionResult);
            } else {
                LiveTheBiddingHaveDialog liveTheBiddingHaveDialog = new LiveTheBiddingHaveDialog();
                liveTheBiddingHaveDialog.type = 1;
                liveTheBiddingHaveDialog.auctionResult = auctionResult;
                liveTheBiddingHaveDialog.show(act);
            }
        } else if (result == 0) {
            LiveTheBiddingNoDialog liveTheBiddingNoDialog = new LiveTheBiddingNoDialog();
            liveTheBiddingNoDialog.show(act);
        } else {
            LiveTheBiddingHaveDialog liveTheBiddingHaveDialog = new LiveTheBiddingHaveDialog();
            auctionResult.no = liveJoin.anchorNo;
            liveTheBiddingHaveDialog.auctionResult = auctionResult;
            liveTheBiddingHaveDialog.show(act);
        }
    }

    @Override
    protected void getMembers(List<RtmChannelMember> members) {
        // The count is the member list size minus one; a null list counts as 0. For example, 5
        // members show 4, and 0 members give -1, which showLookPeopleNum clamps to 0.
        lookPeopleNum = 0;
        if (members != null) {
            lookPeopleNum = members.size();
            lookPeopleNum -= 1;
        }
        showLookPeopleNum();
    }

    @Override
    protected void onMemberJoined(final RtmChannelMember member) {
        // Counts the newcomer at once, then reloads the audience page, whose totalRow replaces the
        // count.
        lookPeopleNum++;
        showLookPeopleNum();

        showaudience = false;
        managerchannelpageAudience();

        try {
            // Shows the join banner with the member id and fetches that user's avatar, using the
            // id with "c_" removed. Any exception here is only logged, and the count has already
            // been updated.
            linear_join.setVisibility(View.VISIBLE);
            text_in_tip.setText(getStr(member.getUserId() + "") + "加入直播间");
            upmsaccountexpanduserInfo(member.getUserId().replace("c_", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMemberLeft(RtmChannelMember member) {
        // Decrements here; showLookPeopleNum keeps it from going below 0.
        lookPeopleNum--;
        showLookPeopleNum();

        showaudience = false;
        upmsaccountexpanduserInfo(member.getUserId());
    }

    /**
     * File and image messages are ignored in this room.
     */
    @Override
    protected void showFileMessage(RtmFileMessage message, RtmChannelMember member) {
    }

    @Override
    protected void showImageMessage(RtmImageMessage message, RtmChannelMember member) {
    }

    /**
     * RTC statistics are not shown to viewers.
     */
    @Override
    protected void showRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    protected void showMessageReceived(RtmMessage message, String peerId) {

        // Handles peer-to-peer text. Only JSON whose channelId equals this room's id is used, and
        // it can only toggle supervisor status, each time followed by a tip dialog.
        String msg = message.getText();
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject(msg);
            String strType = jsonBody.optString("type");
            int channelId = jsonBody.optInt("channelId");
            if (channelId != this.channelId) {
                return;
            }

            switch (strType) {
                case "SUPERVISE_SET":
                    mineIsSupervise = 1;
                    showLiveUserTip();
                    break;
                case "SUPERVISE_CANCEL":
                    mineIsSupervise = 0;
                    showLiveUserTip();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void joinSuccess(Void aVoid) {
        // Runs on the UI thread after the channel join succeeds and posts this viewer's "entered
        // the room" message of type JOIN_CHANNEL into the local chat list.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveJoin == null) {
                    return;
                }
                LiveMessage liveMessage = sendMessage(liveJoin.myHeadImage, liveJoin.myNickName, liveJoin.myVip, liveJoin.myNo,
                        false, false, "进入了直播间", "JOIN_CHANNEL");
                addLiveMessageMSG(liveMessage);
            }
        });
    }


    private void showLookPeopleNum() {
        // Clamps at zero so late or duplicate leave callbacks never show a negative count; both
        // header labels show the same value.
        if (lookPeopleNum < 0) {
            lookPeopleNum = 0;
        }
        text_people_look.setText("" + lookPeopleNum + "人观看");
        text_people_look_1.setText("" + lookPeopleNum + "人观看");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAddress event) {
        // Re-fetches the default address so selectAddress reflects any address change made
        // elsewhere.
        upmsaddressgetDefault();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OfferSurfaceOrder offerSurfaceOrder) {
        // An order id arriving by event opens the same win dialog as an order from a direct bid.
        showOfferSurfaceOrder(offerSurfaceOrder.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention updateUserAttention) {
        // Only follow changes for this room's anchor are applied, and only after the join reply.
        if (liveJoin == null) {
            return;
        }
        int accountId = updateUserAttention.getAccountId();
        if (accountId != liveJoin.anchorAccountId) {
            return;
        }
        liveJoin.followFlag = updateUserAttention.getFollowFlag();
        showFollow(updateUserAttention.getFollowFlag());
    }

    @Override
    public void InitLoad() {
        // Starts with the join request; video and messaging are initialised later in showJoin,
        // once the reply supplies the token and channel name. The default address is loaded in
        // parallel.
        super.InitLoad();
        rtpchanneljoin();
        upmsaddressgetDefault();
        showaudience = false;
    }

    /**
     * The reply is routed to showJoin on success; on failure the page shows the message and
     * finishes.
     */
    private void rtpchanneljoin() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");

        getHttpTool().getLive().rtpchanneljoin(map);
    }

    /**
     * A successful reply increments liveJoin.zanNum; the displayed count only changes on ZAN
     * channel messages.
     */
    private void rtpchannelzan() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");

        getHttpTool().getLive().rtpchannelzan(map);
    }

    private void upmsaddressgetDefault() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getAddress().upmsaddressgetDefault(map);
    }

    private void rtpchannelforward() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");

        getHttpTool().getLive().rtpchannelforward(map);
    }

    private void rtpchannelleave() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");

        getHttpTool().getLive().rtpchannelleave(map);
    }

    /**
     * The reply opens the activity sheet via showActivityDetail. Without a known activity the icon
     * is hidden and no request is sent.
     */
    private void rtpactivitydetail() {
        if (liveActivity == null) {
            image_lucky_draw.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("activityId", liveActivity.activityId + "");

        getHttpTool().getLive().rtpactivitydetail(map);
    }

    /**
     * Joining is reachable only from the activity sheet; a successful reply dismisses it.
     */
    private void rtpactivityjoin() {
        if (liveActivity == null) {
            image_lucky_draw.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("activityId", liveActivity.activityId + "");

        getHttpTool().getLive().rtpactivityjoin(map);
    }

    /**
     * Always asks for page 1 with the shared page size. It is called from messaging callbacks too,
     * so it returns quietly when getHttpTool() is null.
     */
    private void managerchannelpageAudience() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("pageNumber", "1");
        map.put("pageSize", Result.pageSize);
        if (getHttpTool() == null) {
            return;
        }
        getHttpTool().getLive().managerchannelpageAudience(map);
    }

    /**
     * A single endpoint for follow and unfollow. The type is stored so the reply knows whether to
     * toggle the anchor state or the chat-user state.
     */
    private void socialfriendoperate(int targetAccountId, int type) {
        userType = type;

        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", targetAccountId + "");

        getHttpTool().getMine().socialfriendoperate(map);
    }

    private void rtpchannelanchorInfo() {
        if (liveJoin == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("targetAccountId", liveJoin.anchorAccountId + "");

        getHttpTool().getLive().rtpchannelanchorInfo(map);
    }

    /**
     * The reply opens the supervisor user dialog with the returned follow state.
     */
    private void socialfriendcheck(int targetAccountId) {
        Map<String, String> map = new HashMap<>();
        map.put("targetAccountId", targetAccountId + "");

        getHttpTool().getLive().socialfriendcheck(map);
    }

    /**
     * Mutes the target in this room; durationType is the option index from BannedTimeDialog.
     */
    private void managerchannelforbid(int targetAccountId, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("targetAccountId", targetAccountId + "");
        map.put("channelId", channelId + "");
        map.put("durationType", type + "");

        getHttpTool().getLive().managerchannelforbid(map);
    }

    /**
     * Public bid (goodsType 2). A reply with code -100 asks for a deposit first; otherwise the
     * server message is shown.
     */
    private void shopgoodsjoinofferSurface(double money) {
        if (liveMessageGoods == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", liveMessageGoods.goodsId + "");
        map.put("money", money + "");
        map.put("goodsSource", "1");

        getHttpTool().getShop().shopgoodsjoinofferSurface(map);
    }

    /**
     * Pays the goods deposit; a successful reply reopens the bid confirmation so the user can bid
     * again.
     */
    private void shopgoodsjoinpayment() {
        if (liveMessageGoods == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", liveMessageGoods.goodsId + "");

        getHttpTool().getShop().shopgoodsjoinpayment(map);
    }

    /**
     * Secret bid. Code -100 asks for a deposit, code 101 marks a direct order, and other successes
     * may carry an order id.
     */
    private void shopgoodsjoinofferSecretly(String money) {
        if (liveMessageGoods == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", liveMessageGoods.goodsId + "");
        map.put("money", money + "");
        map.put("goodsSource", "1");

        getHttpTool().getShop().shopgoodsjoinofferSecretly(map);
    }

    /**
     * The caller checks anchorInfo first; the reply gives the group chat id opened in
     * showChatCheckStore.
     */
    private void rtpchatcheckStore() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", anchorInfo.storeId + "");

        getHttpTool().getShop().rtpchatcheckStore(map);
    }

    private void upmsaccountexpanduserInfo(String targetAccountId) {
        Map<String, String> map = new HashMap<>();
        map.put("targetAccountId", targetAccountId + "");

        // The reply shows the member's avatar in the join banner.
        getHttpTool().getMine().upmsaccountexpanduserInfo(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement jsonElement, String json, BaseBean baseBean, boolean isSuccess) {
        // Each case below matches a request id sent by one of the methods above; several read
        // fields the request set, such as userType.
        super.onNetSuccess(requestId, jsonElement, json, baseBean, isSuccess);
        switch (requestId) {
            case UrlId.rtpchanneljoin: //进入直播间
                if (isSuccess) {
                    showJoin(json);
                } else {
                    showToast(baseBean.msg);
                    finish();
                }
                break;
            case UrlId.upmsaccountexpanduserInfo: //用户信息
                showUserInfo(json);
                break;
            case UrlId.rtpchannelzan: //点赞
                if (isSuccess) {
                    showToast(baseBean.msg);
                    // Updates only the join data's count; the label follows ZAN channel messages
                    // instead.
                    liveJoin.zanNum++;
                }
                break;
            case UrlId.rtpchannelleave: //退出直播间
                if (isSuccess) {
                    showToast("退出成功");
                    finish();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.rtpchatcheckStore: //联系店铺
                if (isSuccess) {
                    showChatCheckStore(json);
                }
                break;
            case UrlId.shopgoodsjoinpayment: //商品参与缴纳保证金
                showToast(baseBean.msg);
                if (isSuccess) {
                    showOffer();
                }
                break;
            case UrlId.shopgoodsjoinofferSurface: //公开出价
                // Code -100 is handled before the toast and opens the deposit sheet with the
                // returned data.
                if (baseBean.code == -100) {
                    showMarginData(json);
                    break;
                }
                showToast(baseBean.msg);
                if (isSuccess) {
                    showOfferSurface(json);
                }
                break;
            case UrlId.shopgoodsjoinofferSecretly: //秘密出价
                if (baseBean.code == -100) {
                    showMarginData(json);
                    break;
                }
                // Code 101 skips the toast and only hides the keyboard through showOfferSurface;
                // the order itself is expected by event.
                if (baseBean.code == 101) {  //直接生成订单
                    showOfferSurface(json);
                    return;
                }
                showToast(baseBean.msg);
                if (isSuccess) {
                    showOfferSecretly(json);
                }
                break;
            case UrlId.rtpactivitydetail: //活动详情
                if (isSuccess) {
                    showActivityDetail(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.rtpactivityjoin: //参与活动
                showToast(baseBean.msg);
                if (isSuccess) {
                    if (activityPop != null) {
                        activityPop.dismiss();
                    }
                }
                break;
            case UrlId.socialfriendoperate: //关注
                showToast(baseBean.msg);
                if (isSuccess) {
                    // userType 0 toggles the anchor follow state; any other value toggles the chat
                    // user's state and updates its dialog if one exists.
                    if (userType == 0) {
                        showFollow(!followFlag);
                    } else {
                        userIsAttention = !userIsAttention;
                        if (liveUserDialog != null) {
                            liveUserDialog.showAttention(userIsAttention);
                        }
                    }
                }
                break;
            case UrlId.socialfriendcheck: //是否已关注
                if (isSuccess) {
                    showFriendCheck(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.rtpchannelforward:
                showToast(baseBean.msg);
                break;
            case UrlId.rtpchannelanchorInfo: //主播信息
                if (isSuccess) {
                    showAnchorInfo(json);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.managerchannelforbid: //禁言
                showToast(baseBean.msg);
                if (isSuccess) {
                    if (liveUserDialog != null) {
                        liveUserDialog.dismiss();
                    }
                }
                break;
            case UrlId.managerchannelpageAudience: //观众列表
                // The audience reply is parsed even on failure; showPageAudience clears the
                // avatars when there is no data.
                showPageAudience(json);
                break;
            case UrlId.upmsaddressgetDefault: //默认地址
                showAddressDefault(json);
                break;
        }
    }

    /**
     * Applies the join reply. It stores liveJoin with this room's numeric id, refuses the anchor's
     * own room, starts video and messaging, fills the header, restores an active mute, shows or
     * hides the shop icons and the lottery, prepares the closed-room panel, and quietly loads
     * anchor info.
     */
    private void showJoin(String json) {
        DataBean<LiveJoin> bean = getBean(json, DataBean.class, LiveJoin.class);
        if (bean == null) {
            return;
        }
        LiveJoin liveJoin = bean.data;
        if (liveJoin == null) {
            return;
        }
        this.liveJoin = liveJoin;
        this.liveJoin.channelId = channelId;
        // The anchor cannot watch their own stream; the page closes before any session is started.
        if (this.liveJoin.anchorAccountId == Account.getInstance().accountId) {
            showToast("不能观看自己的直播");
            finish();
            return;
        }

        initAgora(mVideoGridContainer, liveJoin.channelToken, liveJoin.uid, liveJoin.channelName,
                liveJoin.channelName, getAccountId() + "");

        // A store name takes priority, so the header shows the store logo and name; otherwise the
        // anchor's own head image and nickname are used.
        if (!StringUtils.isEmpty(liveJoin.storeName)) {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(liveJoin.storeLogo), image_user_head,
                    R.drawable.place_holder_head);
            text_user_nick.setText(getStr(liveJoin.storeName));
        } else {
            GlideImage.INSTANCE.loadImage(act, Result.getImage(liveJoin.anchorHeadImage), image_user_head,
                    R.drawable.place_holder_head);
            text_user_nick.setText(getStr(liveJoin.anchorNickName));
        }
        text_no.setText(getStr(liveJoin.anchorNo));
        showFollow(liveJoin.followFlag);

        if (liveJoin.superviseFlag) {
            mineIsSupervise = 1;
        } else {
            mineIsSupervise = 0;
        }

        Forbid forbid = liveJoin.forbid;
        if (forbid != null) {
            long long1 = DateUtils.dateToMillis(forbid.endTime, "");
            long time = System.currentTimeMillis();
            long millisecond = long1 - time;
            if (millisecond > 0) {
                // showForbidValue takes an int, so the remaining time is capped at
                // Integer.MAX_VALUE ms, about 24.8 days. A 3-day mute is 259,200,000 ms and fits
                // unchanged.
                showForbidValue((int) Math.min(millisecond, Integer.MAX_VALUE));
            }
        }

        if (liveJoin.type == 0) {
            image_shop.setVisibility(View.GONE);
            // Room type 0 has no shop: the shop icon is removed from the layout, while the service
            // icon only turns invisible and keeps its space.
            image_service.setVisibility(View.INVISIBLE);
        } else {
            image_shop.setVisibility(View.VISIBLE);
            image_service.setVisibility(View.VISIBLE);
        }

        zanNum = this.liveJoin.zanNum;
        showZanNum();

        Integer activityId = liveJoin.activityId;
        // A null activityId counts as 0, meaning no activity and no lottery icon.
        if (activityId == null) {
            activityId = 0;
        }
        if (activityId != 0) { //有活动
            liveActivity = new LiveActivity();
            liveActivity.activityId = activityId;
            image_lucky_draw.setVisibility(View.VISIBLE);
        }

        text_close_nick.setText(getStr(liveJoin.anchorNickName));
        GlideImage.INSTANCE.loadImage(act, Result.getImage(liveJoin.image), image_bg, R.drawable.place_holder_head);
        GlideImage.INSTANCE.loadImage(act, Result.getImage(liveJoin.anchorHeadImage), image_close_head,
                R.drawable.place_holder_head);
        text_close_app_no.setText("玉和里号：" + getStr(liveJoin.anchorNo));

        // The flag is cleared so this background anchor-info fetch only caches anchorInfo for the
        // store chat, without opening the host dialog.
        showAnchorInfo = false;
        rtpchannelanchorInfo();
    }

    private void showZanNum() {
        text_praise_count.setText("" + Result.getNumberUnit(zanNum));
    }

    /**
     * A null data field clears selectAddress; a null bean leaves the previous address in place.
     */
    private void showAddressDefault(String json) {
        DataBean<Address> bean = getBean(json, DataBean.class, Address.class);
        if (bean == null) {
            return;
        }
        Address address = bean.data;
        if (address != null) {
            showAddress(address);
        } else {
            showAddress(null);
        }
    }

    private void showAddress(Address address) {
        selectAddress = address;
    }

    private void showActivityDetail(String json) {
        DataBean<LiveActivityDetail> bean = getBean(json, DataBean.class, LiveActivityDetail.class);
        if (bean == null) {
            return;
        }
        LiveActivityDetail liveActivityDetail = bean.data;
        if (liveActivityDetail == null) {
            return;
        }
        showActivity(liveActivityDetail);
    }

    private void showPageAudience(String json) {
        DataListBean<LiveMember> bean = getBean(json, DataListBean.class, LiveMember.class);
        // Cleared first so a failed or empty reply leaves no stale avatars. When data is present,
        // totalRow replaces the locally tracked viewer count.
        liveMemberList.clear();
        if (bean != null) {
            DataListDataBean<LiveMember> data = bean.data;
            if (data != null) {
                List<LiveMember> list = data.list;
                if (list != null) {
                    liveMemberList.addAll(list);
                }
                lookPeopleNum = data.totalRow;
                showLookPeopleNum();
            }
        }

        // All four slots are hidden, and showAudience then shows one per available member, so 2
        // members leave image3 and image4 hidden.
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
     * Fills avatar slot num (0 to 3) from the member at the same index, if the list is long
     * enough.
     */
    private void showAudience(int num) {
        if (liveMemberList.size() > num) {
            LiveMember liveMember = liveMemberList.get(num);
            switch (num) {
                case 0:
                    image1.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image1,
                            R.drawable.place_holder_head);
                    break;
                case 1:
                    image2.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image2,
                            R.drawable.place_holder_head);
                    break;
                case 2:
                    image3.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image3,
                            R.drawable.place_holder_head);
                    break;
                case 3:
                    image4.setVisibility(View.VISIBLE);
                    GlideImage.INSTANCE.loadImage(act, Result.getImage(liveMember.headImage), image4,
                            R.drawable.place_holder_head);
                    break;
            }
        }
    }

    private void showAnchorInfo(String json) {
        DataBean<AnchorInfo> bean = getBean(json, DataBean.class, AnchorInfo.class);
        if (bean == null) {
            return;
        }
        AnchorInfo data = bean.data;
        if (data == null) {
            return;
        }
        // Always cached for the store chat; the host dialog opens only when a header tap requested
        // it.
        anchorInfo = data;
        if (showAnchorInfo) {
            showTheHost(data);
        }
        showAnchorInfo = false;
    }

    /**
     * Updates both copies of the anchor follow state and the two follow labels, then refreshes an
     * open host dialog; it needs liveJoin to be set.
     */
    private void showFollow(boolean followFlag) {
        this.followFlag = followFlag;
        liveJoin.followFlag = followFlag;

        if (followFlag) {
            text_follow.setText("取消关注");
            text_attention.setText("取消关注");
        } else {
            text_follow.setText("关注");
            text_attention.setText("关注");
        }
        if (liveTheHostDialog != null) {
            liveTheHostDialog.refresh();
        }
    }

    private void showFriendCheck(String json) {
        DataBean<Boolean> bean = getBean(json, DataBean.class, Boolean.class);
        if (bean == null) {
            return;
        }
        Boolean isAttention = bean.data;
        // A null follow state opens nothing.
        if (isAttention != null) {
            showUser(isAttention);
        }
    }

    /**
     * A successful public bid needs only the keyboard hidden; a resulting order arrives through
     * OfferSurfaceOrder.
     */
    private void showOfferSurface(String json) {
        SystemTool.INSTANCE.hideKeyboard(act);
    }

    /**
     * Builds an AuctionResult holding just the order id so the win dialog can open that order.
     */
    private void showOfferSurfaceOrder(Integer orderId) { //成交订单
        AuctionResult auctionResult = new AuctionResult();
        auctionResult.orderId = orderId;
        showLiveTheBiddingSuccess(auctionResult);
    }

    private void showOfferSecretly(String json) {  //秘密出价
        SystemTool.INSTANCE.hideKeyboard(act);
        DataBean<Integer> bean = getBean(json, DataBean.class, Integer.class);
        if (bean == null) {
            return;
        }
        Integer orderId = bean.data;
        if (orderId == null) {
            return;
        }
        // A null or 0 order id means the secret bid was accepted without creating an order.
        if (orderId == 0) {
            return;
        }
        showOfferSurfaceOrder(orderId);
    }

    private void showChatCheckStore(String json) {
        DataBean<String> bean = getBean(json, DataBean.class, String.class);
        if (bean == null) {
            return;
        }
        String imId = bean.data;
        if (imId == null) {
            return;
        }
        // Caches group info with the anchor's nickname and head image before the group
        // conversation opens, so the chat shows that title and avatar.
        RongIM.getInstance().refreshGroupInfoCache(new Group(imId, anchorInfo.nickName, Uri.parse(Result.getImage(anchorInfo.headImage))));
        RongImTool.startConversation(act, Conversation.ConversationType.GROUP, imId, anchorInfo.nickName);
    }

    /**
     * Shows the joining member's avatar in the join banner; a null bean or data leaves the banner
     * as it is.
     */
    private void showUserInfo(String json) {
        DataBean<UserInfo> bean = getBean(json, DataBean.class, UserInfo.class);
        if (bean == null) {
            return;
        }
        UserInfo userInfo = bean.data;
        if (userInfo == null) {
            return;
        }
        linear_join.setVisibility(View.VISIBLE);
        GlideImage.INSTANCE.loadImage(act, Result.getImage(userInfo.headImage), image_join_avater,
                R.drawable.place_holder_head);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_look_live;
    }

    @Override
    public int getRole() {
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both the mute timer and the goods timer so that neither one's callbacks change
        // views after the fragment is destroyed.
        stopTimer();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        System.out.println("hello...onDestory00000");
    }

}
