/*
 * Shows one auction item and runs bidding on it: the item id, auction id, entry source and an
 * optional detail JSON come from the bundle, and InitLoad renders that JSON or requests the
 * detail. Every request goes through getHttpTool and comes back to onNetSuccess, which switches on
 * the UrlId and hands the body to a matching show method. The shopGoodsDetail field set by
 * showGoodsDetail is read by click handlers, event subscribers and callbacks, so those act only
 * after a detail has loaded. A CountDownTimer counts down to the end time, then switches the page
 * to its ended state and, for joined items, requests the draw result two seconds later.
 */
package com.rentera.jade.ui.page.shop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.banner.Banner;
import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoader;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.tool.rong.message.GoodsMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Agreement;
import com.rentera.jade.bean.CurrentPrice;
import com.rentera.jade.bean.DrawPrize;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.jade.bean.MarginData;
import com.rentera.jade.bean.Offer;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.ui.adapter.AuctionOfferAdapter;
import com.rentera.jade.ui.dialog.DepositPaymentPop;
import com.rentera.jade.ui.dialog.OfferEditPop;
import com.rentera.jade.ui.dialog.OfferMoneyPop;
import com.rentera.jade.ui.dialog.SelectCouponsPop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.ShowTipWebViewPop;
import com.rentera.jade.ui.dialog.TipBiddingDialog;
import com.rentera.jade.ui.dialog.WantOfferPop;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.Constants;
import com.rentera.utils.DateUtils;
import com.rentera.utils.StartToBigImageUtils;
import com.google.gson.JsonElement;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SendMessageOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the loaded detail, both bid lists and the countdown as fields, so click handlers,
 * event-bus subscribers and network callbacks all act on the last detail returned; several of them
 * return early while shopGoodsDetail is still null.
 */
public class GoodsDetailAuctionFgm extends BaseControllerFragment {

    /**
     * Sent as goodsId with every goods request this page makes: detail, bids, deposit and collect.
     */
    private int id;//商品id
    /**
     * Added to the detail request only when nonzero, so a bundle without this key, which
     * Bundle.getInt reads as 0, sends only goodsId.
     */
    private int goodsActionId;//商品拍卖id
    /**
     * The value 1 hides linear_info in InitView; the value is also sent with each public and
     * secret bid.
     */
    private int goodsSource;//入口来源
    /**
     * Raw detail JSON passed in by the caller; when it is non-empty InitLoad renders it directly
     * instead of requesting the detail.
     */
    private String value;
    /**
     * Overwritten by showBalance only when the balance response carries a non-null number, so a
     * failed or empty response keeps the previous value.
     */
    private double mineBalance;//余额
    private ShopGoodsDetail shopGoodsDetail;
    /**
     * Amount shown by the bid-success dialog; it is set when a secret bid is submitted, from the
     * last of myOffers on each detail render, and from the money of a winning draw.
     */
    private String secretlyPrice;
    /**
     * Agreement key of the latest agreementdetail request; showAgreementDetail compares the
     * response against it, so if two requests overlap, both responses open the popup for the key
     * requested last.
     */
    private String sign;
    /**
     * showGoodsDetail only assigns 1 or 2, and the timer's onFinish advances the value one step.
     */
    private int goodsSeckillState;//状态 0待开始，1进行中，2已结束

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.text_attention)
    TextView text_attention;
    @BindView(R.id.linear_info)
    LinearLayout linear_info;
    @BindView(R.id.text_time_tip)
    TextView text_time_tip;
    @BindView(R.id.text_only_time)
    TextView text_only_time;

    @BindView(R.id.text_offer)
    TextView text_offer;
    @BindView(R.id.text_isclose)
    TextView text_isclose;
    @BindView(R.id.text_goods_type)
    TextView text_goods_type;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_goods_synopsis)
    TextView text_goods_synopsis;

    @BindView(R.id.text_deliver)
    TextView text_deliver;
    @BindView(R.id.text_freight)
    TextView text_freight;
    @BindView(R.id.text_stock)
    TextView text_stock;
    @BindView(R.id.frame_seven_day)
    FrameLayout frame_seven_day;

    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.text_store_type)
    TextView text_store_type;
    @BindView(R.id.image_collect)
    ImageView image_collect;

    @BindView(R.id.text_style)
    TextView text_style;
    @BindView(R.id.text_weight)
    TextView text_weight;
    @BindView(R.id.text_origin)
    TextView text_origin;
    @BindView(R.id.text_classify)
    TextView text_classify;
    @BindView(R.id.text_dimension)
    TextView text_dimension;
    @BindView(R.id.text_bond)
    TextView text_bond;

    @BindView(R.id.text_break_number)
    TextView text_break_number;
    @BindView(R.id.image_message_tip)
    ImageView image_message_tip;
    @BindView(R.id.image_store_service)
    ImageView image_store_service;
    @BindView(R.id.text_comment_count)
    TextView text_comment_count;
    @BindView(R.id.text_offer_count)
    TextView text_offer_count;

    @BindView(R.id.linear_offer)
    LinearLayout linear_offer;
    @BindView(R.id.linear_add_price)
    LinearLayout linear_add_price;
    @BindView(R.id.linear_channel)
    LinearLayout linear_channel;
    @BindView(R.id.recycler_view_offer)
    RecyclerView recycler_view_offer;
    /**
     * Created once over list, so the adapter always reads the same list object that
     * showGoodsDetail clears and refills.
     */
    private AuctionOfferAdapter adapter;
    private List<Offer> list = new ArrayList<>();
    /**
     * Holds the current user's own bids; OfferEditPop gets this same list object, and it is
     * refreshed in place on each detail render.
     */
    private List<Offer> myOffers = new ArrayList<>();
    @BindView(R.id.text_start_price)
    TextView text_start_price;
    @BindView(R.id.text_add_price)
    TextView text_add_price;
    @BindView(R.id.text_keep_price)
    TextView text_keep_price;
    @BindView(R.id.linear_keep_price)
    LinearLayout linear_keep_price;

    /**
     * At most one countdown is kept: startTimer cancels the previous one first, and stopTimer
     * nulls the field.
     */
    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
        goodsActionId = bundle.getInt("goodsActionId");
        goodsSource = bundle.getInt("goodsSource");
        value = bundle.getString("data");
    }

    @Override
    public void InitView() {
        setTitle("商品详情", "", true);

        // Creates the adapter that showGoodsDetail later calls notifyDataSetChanged on.
        initRecyclerOffer();

        if (goodsSource == 1) {
            linear_info.setVisibility(View.GONE);
        } else {
            linear_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for all bound clicks; the bundle is built on every click, but only the cases
     * that open another page fill it.
     */
    @OnClick({R.id.image_store, R.id.image_collect, R.id.image_store_service,
            R.id.frame_message, R.id.linear_dedit, R.id.linear_margin,
            R.id.text_offer, R.id.image_share, R.id.text_rule,
            R.id.text_attention, R.id.linear_coupons, R.id.linear_channel})
    public void ViewClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.text_attention:
                socialfriendoperate();
                break;
            case R.id.linear_channel:
                // The live-channel entry needs the loaded detail for its channel id;
                // showGoodsDetail only makes this row visible when that id is nonzero.
                if (shopGoodsDetail == null) {
                    return;
                }
                bundle.putInt("channelId", shopGoodsDetail.channelId);
                StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);

                break;
            case R.id.image_share:
                showShare();
                break;
            case R.id.text_offer:
                if (shopGoodsDetail == null) {
                    return;
                }

                // Type 2 bids against a live price: the current price is fetched first and
                // WantOfferPop opens from showCurrentPrice. Every other type opens the editor for
                // a secret bid.
                if (shopGoodsDetail.type == 2) {
                    shopgoodsjoingetCurrentPrice(shopGoodsDetail.goodsActionId);
                } else {
                    showOfferEdit();
                }

                break;
            case R.id.frame_message:

                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;

            case R.id.image_collect:

                shopgoodscollect();
                break;

            case R.id.linear_coupons:
                showCoupons();
                break;

            case R.id.image_store_service:
                rtpchatcheckStore();
                break;

            case R.id.image_store:
                if (shopGoodsDetail == null) {
                    return;
                }
                bundle.putInt("storeId", shopGoodsDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                break;

            case R.id.linear_margin:
                // The three rule links only send a key; the response picks the popup through the
                // sign field.
                agreementdetail(Constants.margin);
                break;

            case R.id.linear_dedit:
                agreementdetail(Constants.breachRule);
                break;

            case R.id.text_rule:
                agreementdetail(Constants.auction);
                break;


        }
    }

    /**
     * Reopens the bid flow after a deposit is paid. For type 2 the current price is fetched first,
     * and the bid dialog opens with it in showCurrentPrice.
     */
    private void showOfferPrice() {
        if (shopGoodsDetail.type == 2) {
            shopgoodsjoingetCurrentPrice(shopGoodsDetail.goodsActionId);
        } else {
            showOfferEdit();
        }
    }

    //保证金规则
    private void showMargin(String content) {
        // Display only: the popup's click callback does nothing, so closing it is handled by the
        // popup itself.
        ShowTipWebViewPop popup = new ShowTipWebViewPop();
        popup.title = "保证金规则";
        popup.tip = content;

        popup.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * Opened when a bid response has code -100 and carries MarginData. text_buy pays the deposit,
     * and a successful payment reopens the bid flow through showOfferPrice; text_to_wallet opens
     * Recharge; image_tip loads the deposit rules.
     */
    private void showDepositPayment(MarginData marginData) {
        DepositPaymentPop popup = new DepositPaymentPop();
        popup.marginData = marginData;
        popup.show(act, view, new DepositPaymentPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_buy:
                        shopgoodsjoinpayment();
                        break;
                    case R.id.text_to_wallet:
                        StartTool.INSTANCE.start(act, PageEnum.Recharge);
                        break;
                    case R.id.image_tip:
                        agreementdetail(Constants.margin);
                        break;
                }
            }
        });

    }

    //违约规则
    private void showDedit(String content) {
        ShowTipWebViewPop popup = new ShowTipWebViewPop();
        popup.title = "违约规则";
        popup.tip = content;

        popup.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });

    }

    //拍卖规则
    private void showAuction(String content) {
        ShowTipWebViewPop popup = new ShowTipWebViewPop();
        popup.title = "拍卖规则";
        popup.tip = content;

        popup.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });

    }

    //我要出价
    private void showWantOffer(double money) {
        // A current price of 0 falls back to the start price as the value passed to the popup:
        // money 0 with startPrice 500 gives 500, while money 620 stays 620.
        double maxPrice = money;
        if (money == 0) maxPrice = shopGoodsDetail.startPrice;
        WantOfferPop popup = new WantOfferPop();
        popup.shopGoodsDetail = shopGoodsDetail;
        popup.maxPrice = maxPrice;
        popup.show(act, view, new WantOfferPop.ViewClick() {
            @Override
            public void onViewClick(View view, double price) {
                // The price chosen in the popup is submitted as a public bid; the response is
                // handled under shopgoodsjoinofferSurface.
                shopgoodsjoinofferSurface(price);
            }
        });

    }

    /**
     * Position 0 opens ShareFriend with type 1 and position 6 opens Report with type 3, both
     * carrying the detail as JSON plus its id; every other position does nothing.
     */
    private void showShare() {
        ShowSharePop popup = new ShowSharePop();
        popup.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int position) {
                if (shopGoodsDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(shopGoodsDetail));
                bundle.putInt("id", shopGoodsDetail.id);

                switch (position) {
                    case 0:
                        bundle.putInt("type", 1);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                    case 6:
                        bundle.putInt("type", 3);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                }
            }
        });
    }

    /**
     * The selection callback is empty, so picking a coupon changes nothing on this page.
     */
    private void showCoupons() {
        SelectCouponsPop popup = new SelectCouponsPop();
        popup.show(act, view, new SelectCouponsPop.ViewClick() {
            @Override
            public void onViewClick(View view, GoodsCoupons goodsCoupon, int count) {

            }
        });

    }

    //出价编辑
    private void showOfferEdit() {
        // The popup is handed the live myOffers list, so it shows the user's bids as of the last
        // detail render.
        OfferEditPop popup = new OfferEditPop();
        popup.offers = myOffers;
        popup.show(act, view, new OfferEditPop.ViewClick() {
            @Override
            public void onViewClick(View view, String price) {
                switch (view.getId()) {
                    case R.id.text_submit:
                        // Only the submit button moves on to the confirmation popup; other views
                        // in the editor do nothing here.
                        showOfferMoney(price);
                        break;
                }
            }


        });

    }

    //出价编辑 - 出价确认
    private void showOfferMoney(String price) {
        // Confirming sends the typed price string unchanged as a secret bid.
        OfferMoneyPop popup = new OfferMoneyPop();
        popup.price = price;
        popup.show(act, view, new OfferMoneyPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                shopgoodsjoinofferSecretly(price);
            }
        });
    }

    /**
     * Runs on every detail render; it sets the loader and click listener again before setImages
     * and start, so a refreshed detail replaces the old images.
     */
    private void showBanner(List<String> images) {
        banner.setIndicatorGravity(6);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                // Each banner path is a relative image path resolved through Result.getImage, with
                // a placeholder while loading.
                GlideImage.INSTANCE.loadImage(act, Result.getImage(url), imageView, R.drawable.place_holder);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap opens the full-screen viewer on the same image list, starting at the
                // tapped position.
                StartToBigImageUtils.startList(act, images, position);
            }
        });

        banner.setImages(images);
        banner.start();
    }

    private void showBidding(Integer orderId) { //出价成功弹框
        // A null order id means there is no order to open, so no dialog is shown.
        if(orderId == null)
            return;

        // The dialog shows secretlyPrice, so callers set that field before calling this method.
        TipBiddingDialog dialog = new TipBiddingDialog();
        dialog.secretlyPrice = secretlyPrice;
        dialog.show(act);
        dialog.setViewClick(new TipBiddingDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.text_agreement:
                        bundle.putInt("type", 4);
                        // Agreement type 4 opens the bidding agreement page from the dialog.
                        StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);

                        break;
                    case R.id.text_pay:
                        // The pay button opens the order created by the bid or the draw.
                        bundle.putInt("id", orderId);
                        StartTool.INSTANCE.start(act, PageEnum.OrderDetail, bundle);

                        break;
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog, however it happens, closes this page.
                finish();
            }
        });
    }

    private void initRecyclerOffer() {
        // The offer list scrolls vertically; setHasFixedSize tells RecyclerView that item changes
        // do not resize the list itself.
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view_offer.setLayoutManager(manager);
        recycler_view_offer.setHasFixedSize(true);//提高效率
        // The adapter is created once and reused if the view is rebuilt, so it keeps pointing at
        // the same list.
        if (adapter == null) {
            adapter = new AuctionOfferAdapter(list);

        }
        recycler_view_offer.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Offer>() {
            @Override
            public void onClick(View view, Offer offer, int position) {

                switch (view.getId()) {
                }
            }
        });
    }

    //接收用户数据变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser event) {
        // Any user-data change refetches the balance instead of reading it from the event.
        upmsaccountexpandgetBalance();
    }

    //接收用户关注数据变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention event) {

        // Events that arrive before a detail is loaded are ignored, because showFollow reads the
        // detail.
        if (shopGoodsDetail == null)
            return;

        // Only events for this item's store change the flag. The follow button is redrawn whenever
        // a detail is held.
        if (shopGoodsDetail.storeAccountId == event.getAccountId()) {
            // Only an event for this item's store account changes the flag.
            shopGoodsDetail.friendFlag = event.getFollowFlag();
        }

        showFollow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread dot is refreshed on every resume, so changes to the shared flag made while
        // the page was hidden are shown.
        showNoReadRed();
    }

    //接收消息数据变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther event) {

        showNoReadRed();
    }

    private void showNoReadRed() {
        // Reads the process-wide Constants.isNoReadRed flag: true shows the dot, false hides it.
        if (Constants.isNoReadRed)
            image_message_tip.setVisibility(View.VISIBLE);
        else
            image_message_tip.setVisibility(View.GONE);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();

        // The balance is requested on every load, whichever way the detail is obtained.
        upmsaccountexpandgetBalance();

        // Empty or null passed JSON falls back to a network request; otherwise the passed detail
        // is rendered right away without a request.
        if (StringUtils.isEmpty(value)) {
            shopgoodsdetail();
        } else {
            showGoodsDetail(value);
        }

    }

    //查询用户余额
    private void upmsaccountexpandgetBalance() {
        // The balance call sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandgetBalance(map);
    }

    //商品详情
    private void shopgoodsdetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + id);
        if (goodsActionId != 0) {
            map.put("goodsActionId", "" + goodsActionId);
        }

        getHttpTool().getShop().shopgoodsdetail(map);
    }

    //提交公开出价/竞价
    private void shopgoodsjoinofferSurface(double price) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + id);
        // The double is concatenated as text, so a price of 620 is sent as "620.0".
        map.put("money", "" + price);
        map.put("goodsSource", "" + goodsSource);

        getHttpTool().getShop().shopgoodsjoinofferSurface(map);
    }

    //提交秘密出价
    private void shopgoodsjoinofferSecretly(String price) {
        // Stored before the request so the success dialog can show the amount if the response has
        // code 101.
        secretlyPrice = price;
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + id);
        map.put("money", "" + price);
        map.put("goodsSource", "" + goodsSource);

        getHttpTool().getShop().shopgoodsjoinofferSecretly(map);
    }

    //缴纳保证金
    private void shopgoodsjoinpayment() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + id);

        getHttpTool().getShop().shopgoodsjoinpayment(map);
    }

    //商品收藏
    private void shopgoodscollect() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", "" + id);

        getHttpTool().getShop().shopgoodscollect(map);
    }

    //关注/取消
    private void socialfriendoperate() {
        // Follow and unfollow both target the store's account id, so this needs a loaded detail;
        // the same call toggles the relation.
        if(shopGoodsDetail == null)
            return;

        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", "" + shopGoodsDetail.storeAccountId);

        getHttpTool().getMine().socialfriendoperate(map);
    }

    //咨询店家
    private void rtpchatcheckStore() {
        if(shopGoodsDetail == null)
            return;

        // The store id comes from the loaded detail, and the response is the chat group id used in
        // showChatCheckStore.
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + shopGoodsDetail.storeId);

        getHttpTool().getShop().rtpchatcheckStore(map);
    }

    //查看协议
    private void agreementdetail(String sign) {
        // Recorded before the request because the response does not say which rule it belongs to;
        // showAgreementDetail decides by this field.
        this.sign = sign;
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);

        getHttpTool().getAccount().agreementdetail(map);
    }

    //获取抽奖结果
    private void shopordergetDrawPrize(int goodsActionId) {
        // Requested from the countdown's onFinish for joined items; the response goes to
        // showDrawPrize.
        Map<String, String> map = new HashMap<>();
        map.put("goodsActionId", "" + goodsActionId);

        getHttpTool().getShop().shopordergetDrawPrize(map);
    }

    //竞价轮询
    private void shopgoodsjoingetCurrentPrice(int goodsActionId) {
        Map<String, String> map = new HashMap<>();
        // The auction id is sent under the key goodsAuctionId, unlike the detail request, which
        // uses goodsActionId.
        map.put("goodsAuctionId", "" + goodsActionId);

        getHttpTool().getShop().shopgoodsjoingetCurrentPrice(map);
    }

    /**
     * 网络请求数据返回
     */
    @Override
    public void onNetSuccess(int callCode, JsonElement result, String str, BaseBean baseBean, boolean isSuccess) {
        // Each response is routed by its UrlId; most failures only toast the server message, and
        // codes other than success are handled per case.
        super.onNetSuccess(callCode, result, str, baseBean, isSuccess);
        switch (callCode) {
            case UrlId.upmsaccountexpandgetBalance://查询用户账号余额
                if (isSuccess) {
                    showBalance(str);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.shopgoodsdetail://商品详情
                if (isSuccess) {
                    showGoodsDetail(str);
                } else {
                    // A failed detail request closes the page, because nothing on it can work
                    // without a detail.
                    showToast(baseBean.msg);
                    finish();
                }
                break;

            case UrlId.shopgoodsjoingetCurrentPrice://竞价轮询
                if (isSuccess) {
                    showCurrentPrice(str);
                } else {
                    showToast(baseBean.msg);

                }
                break;

            case UrlId.shopordergetDrawPrize://获取抽奖结果
                if (isSuccess) {
                    showDrawPrize(str);
                } else {
                    showToast(baseBean.msg);

                }
                break;

            case UrlId.rtpchatcheckStore://咨询店家
                // A failed chat check is silent: no toast and no chat.
                if (isSuccess) {
                    showChatCheckStore(str);
                }
                break;

            case UrlId.agreementdetail://查看协议
                if (isSuccess) {
                    showAgreementDetail(str);
                } else {
                    showToast(baseBean.msg);
                }
                break;

            case UrlId.socialfriendoperate://关注/取消
                // The server message is toasted whatever the outcome; on success the flag is
                // flipped locally and the new value is broadcast as UpdateUserAttention for the
                // store account.
                showToast(baseBean.msg);
                if (isSuccess) {
                    boolean friendFlag = shopGoodsDetail.friendFlag;
                    shopGoodsDetail.friendFlag = !friendFlag;
                    showFollow();

                    UpdateUserAttention event = new UpdateUserAttention(shopGoodsDetail.storeAccountId, !friendFlag);
                    EventTool.getInstance().send(event);
                }
                break;
            case UrlId.shopgoodscollect://商品收藏
                showToast(baseBean.msg);
                // Collect is toggled locally from the held detail rather than refetched; the
                // button's selected state mirrors the new flag.
                if (isSuccess && shopGoodsDetail != null) {
                    boolean collectFlag = !shopGoodsDetail.collectFlag;
                    shopGoodsDetail.collectFlag = collectFlag;
                    image_collect.setSelected(collectFlag);
                }
                break;
            case UrlId.shopgoodsjoinofferSecretly://提交秘密出价
                // Code -100 opens the deposit popup from MarginData and stops; code 101 parses an
                // order id and shows the success dialog and stops; any other code toasts, and a
                // successful response then refreshes the detail.
                if (baseBean.code == -100) {
                    showMarginData(str);
                    return;
                } else if (baseBean.code == 101) {
                    showSecretlySuccess(str);
                    return;
                } else {
                    showToast(baseBean.msg);
                }

                if (isSuccess) {
                    showOfferSecretly(str);
                }
                break;
            case UrlId.shopgoodsjoinofferSurface://提交公开出价/竞价
                // Same as the secret bid, except there is no 101 case: -100 asks for a deposit,
                // and every other code toasts, followed by a detail refresh on success.
                if (baseBean.code == -100) {
                    showMarginData(str);
                    return;
                } else {
                    showToast(baseBean.msg);
                }

                if (isSuccess) {
                    showOfferSurface(str);
                }
                break;
            case UrlId.shopgoodsjoinpayment://缴纳保证金
                showToast(baseBean.msg);
                // After the deposit is paid, the bid flow resumes at the step the user was on,
                // chosen by item type.
                if (isSuccess) {
                    showOfferPrice();
                }
                break;
        }
    }

    //秘密出价成功
    private void showSecretlySuccess(String str) {

        // The response data is the order id that the dialog's pay button opens.
        DataBean<Integer> dataBean = getBean(str, DataBean.class, Integer.class);
        if (dataBean != null) {
            Integer data = dataBean.data;
            if (data != null) {
                showBidding(data);
            }
        }
    }

    //公开出价成功
    private void showOfferSurface(String str) {

        // A successful public bid reloads the whole detail, so the price, offer list and countdown
        // are redrawn from the server.
        shopgoodsdetail();
    }

    //秘密出价
    private void showOfferSecretly(String str) {

        // A successful secret bid reloads the detail as well, which also resets secretlyPrice from
        // the newest entry in myOffers.
        shopgoodsdetail();
    }

    /**
     * 保证金提示
     *
     * @param str
     */
    private void showMarginData(String str) {
        // The -100 body is parsed as MarginData; without data no popup is shown and the bid simply
        // stops.
        DataBean<MarginData> dataBean = getBean(str, DataBean.class, MarginData.class);
        if (dataBean != null) {
            MarginData data = dataBean.data;
            if (data != null) {
                showDepositPayment(data);
            }
        }
    }

    //余额回调
    private void showBalance(String str) {
        // The Double is unboxed only when present, so mineBalance never becomes null.
        DataBean<Double> bean = getBean(str, DataBean.class, Double.class);
        if (bean != null) {
            Double data = bean.data;
            if (data != null) {
                mineBalance = data;
            }
        }
    }

    //商品详情回调
    private void showGoodsDetail(String str) {
        // The field is replaced even when data is null; after that, the click handlers that check
        // for null do nothing until a later detail arrives.
        DataBean<ShopGoodsDetail> bean = getBean(str, DataBean.class, ShopGoodsDetail.class);
        if (bean != null) {
            ShopGoodsDetail data = bean.data;
            this.shopGoodsDetail = data;
            if (data == null)
                return;

            double startPrice = data.startPrice;
            // The shown price is the current price, or the start price when the current price is
            // 0: startPrice 500 and currentPrice 0 shows 500, while currentPrice 620 shows 620.
            double currentPrice = startPrice;
            if (shopGoodsDetail.currentPrice != 0)
                currentPrice = shopGoodsDetail.currentPrice;

            text_price.setText(StringUtils.reserve2(currentPrice));
            GlideImage.INSTANCE.loadImage(act, Result.getImage(shopGoodsDetail.storeLogo), image_store_head, R.drawable.place_holder_head);

            text_store_name.setText(getStr(shopGoodsDetail.storeName));
            int storeGrade = shopGoodsDetail.storeGrade;
            text_store_type.setText(Result.getStoreType(storeGrade));

            text_goods_type.setText(Result.getGoodsType(shopGoodsDetail.type));
            // Type 2 shows both the offer list and the add-price row; other types hide them here,
            // although showGoodsState may show the offer list again once the auction has ended.
            if (shopGoodsDetail.type == 2) {
                linear_offer.setVisibility(View.VISIBLE);
                linear_add_price.setVisibility(View.VISIBLE);
            } else {
                linear_offer.setVisibility(View.GONE);
                linear_add_price.setVisibility(View.GONE);
            }

            text_goods_name.setText("　　  " + getStr(shopGoodsDetail.name));

            text_goods_synopsis.setText(getStr(shopGoodsDetail.explain));
            text_deliver.setText(getStr(shopGoodsDetail.deliverRegionName));
            text_freight.setText("快递：" + StringUtils.reserve2(shopGoodsDetail.freight));
            text_stock.setText("库存：" + shopGoodsDetail.stock);

            if (shopGoodsDetail.daysReturn) {
                frame_seven_day.setVisibility(View.VISIBLE);
            } else {
                frame_seven_day.setVisibility(View.GONE);
            }

            text_style.setText(getStr(shopGoodsDetail.design));
            text_weight.setText(getStr(shopGoodsDetail.weight) + "g");
            text_origin.setText(getStr(shopGoodsDetail.originRegionName));
            text_classify.setText(getStr(shopGoodsDetail.classifyName));
            text_dimension.setText(getStr(shopGoodsDetail.dimension));
            text_bond.setText("¥" + StringUtils.reserve2(shopGoodsDetail.storeBond));

            // Null breach and review counts show as 0 rather than the text "null".
            Integer breachNum = shopGoodsDetail.breachNum;
            if (breachNum == null)
                breachNum = 0;
            text_break_number.setText("" + breachNum);

            Integer evaluateNum = shopGoodsDetail.evaluateNum;
            if (evaluateNum == null)
                evaluateNum = 0;
            text_comment_count.setText("" + evaluateNum);
            text_offer_count.setText("出价" + shopGoodsDetail.offerNum + "次");

            // A null or zero channel id hides the live entry, so the channel click only runs when
            // a channel exists.
            Integer channelId = shopGoodsDetail.channelId;
            if (channelId == null)
                channelId = 0;
            if (channelId == 0)
                linear_channel.setVisibility(View.GONE);
            else
                linear_channel.setVisibility(View.VISIBLE);

            image_collect.setSelected(shopGoodsDetail.collectFlag);

            // majorImgs is split into a list of paths by Result.getStringList and shown as the
            // banner.
            List<String> banners = Result.getStringList(shopGoodsDetail.majorImgs);
            showBanner(banners);

            //拍卖状态
            String startTime = shopGoodsDetail.startTime;
            String endTime = shopGoodsDetail.endTime;

            // Only the end time decides the state: if now is at or past it the auction counts as
            // ended, otherwise it is running.
            long longEndTime = DateUtils.dateToMillis(endTime, "");//结束时间
            long curTime = System.currentTimeMillis();

            // If the end is 1 ms ago, the state is 2 and the clock reads 00:00:00; if 90 000 ms
            // remain, the state is 1 and a 90-second countdown starts.
            if (curTime >= longEndTime) {//已结束
                this.goodsSeckillState = 2;
                text_only_time.setText("00:00:00");

                if (shopGoodsDetail.type == 2) {
                    linear_offer.setVisibility(View.VISIBLE);
                }
            } else {//进行中
                this.goodsSeckillState = 1;
                long lastTime = longEndTime - curTime;
                startTimer(lastTime);
            }
            showGoodsState();

            //出价列表
            List<Offer> offers = shopGoodsDetail.offers;
            // Cleared and refilled in place because the adapter holds this list object; a null
            // offers list leaves the list empty.
            list.clear();
            if (offers != null)
                list.addAll(offers);
            adapter.notifyDataSetChanged();

            List<Offer> myOffers = shopGoodsDetail.myOffers;
            this.myOffers.clear();
            if (myOffers != null) {
                this.myOffers.addAll(myOffers);
                int size = myOffers.size();
                if (size != 0) {
                    // The last entry of the user's bids is taken as the latest one, and its money
                    // becomes the amount the success dialog shows.
                    Offer offer = myOffers.get(size - 1);
                    if (offer != null)
                        secretlyPrice = "" + offer.money;//秘密出价编辑显示
                }
            }

            // Bond is the required deposit; a bond of 0 hides its row entirely.
            double bond = shopGoodsDetail.bond;//保证金

            text_start_price.setText("¥" + StringUtils.reserve2(shopGoodsDetail.startPrice));
            text_add_price.setText("¥" + StringUtils.reserve2(shopGoodsDetail.addPrice));
            text_keep_price.setText("¥" + StringUtils.reserve2(bond));

            if (bond == 0) {
                linear_keep_price.setVisibility(View.GONE);
            } else {
                linear_keep_price.setVisibility(View.VISIBLE);
            }

            //用户关注
            showFollow();

            image_store_service.setVisibility(View.VISIBLE);
            // When the store belongs to the current account, the follow button and the chat button
            // are hidden, since both would target the user's own account.
            if (shopGoodsDetail.storeAccountId == Account.getInstance().accountId) {
                text_attention.setVisibility(View.GONE);
                image_store_service.setVisibility(View.GONE);
            }
        }
    }

    //商品状态显示
    private void showGoodsState() {
        // Both the bid button and the closed label are hidden first, so each call shows exactly
        // the controls of the current state; state 0 leaves the tip text empty.
        String goodsStateStr = "";
        text_offer.setVisibility(View.GONE);
        text_isclose.setVisibility(View.GONE);

        switch (goodsSeckillState) {

            case 0:
                break;
            case 1:
                text_offer.setVisibility(View.VISIBLE);

                goodsStateStr = "距离结束仅剩";
                break;

            case 2:
                text_isclose.setVisibility(View.VISIBLE);
                goodsStateStr = "拍卖已结束";

                // For non-type-2 items the offer list appears only after the auction ends; type 2
                // already shows it.
                if (shopGoodsDetail.type != 2) {
                    linear_offer.setVisibility(View.VISIBLE);
                }
                break;

        }
        text_time_tip.setText(goodsStateStr);
    }

    //用户关注显示
    private void showFollow() {
        // Being a follower hides the button, and not following shows it with the follow text.
        if (shopGoodsDetail.friendFlag) {
            text_attention.setText("取消关注");
            text_attention.setVisibility(View.GONE);
        } else {
            text_attention.setText("关注");
            text_attention.setVisibility(View.VISIBLE);
        }

    }

    private void startTimer(long lastTime) {
        // A detail reload calls this again, so the old countdown is cancelled first to keep a
        // single timer driving the clock.
        stopTimer();

        timer = new CountDownTimer(lastTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are split into hours, minutes and seconds: 3 725 400 ms gives 3725
                // s, which is 1 h, 2 min and 5 s; hours are not wrapped at 24.
                int time = (int) (millisUntilFinished / 1000);
                int second = time % 60;//取余
                int hour = time / (60 * 60);
                int min = time % (60 * 60) / 60;
                String hourStr = Result.getTwoNumber(hour);
                String minStr = Result.getTwoNumber(min);

                String second_str = Result.getTwoNumber(second);
                text_only_time.setText(hourStr + ":" + minStr + ":" + second_str);
            }

            @Override
            public void onFinish() {
                // The timer has already run out; stopping it only clears the field so a later
                // startTimer starts clean.
                stopTimer();
                // Advances the state one step: 0 becomes 1 and 1 becomes 2, and state 2 stays as
                // it is.
                if (goodsSeckillState == 0) goodsSeckillState = 1;
                else if (goodsSeckillState == 1) goodsSeckillState = 2;

                showGoodsState();

                // Only joined items ask for a draw result: a background thread sleeps two seconds,
                // then posts the request to the UI thread.
                if (shopGoodsDetail.isJoin) {
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();

                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // The request is posted back to the activity's UI thread, so it and
                            // the views updated by its response are handled there rather than on
                            // the sleeping thread.
                            act.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shopordergetDrawPrize(shopGoodsDetail.goodsActionId);
                                }
                            });

                        }
                    };
                    thread.start();
                }

            }
        };
        timer.start();
    }

    //获取抽奖结果
    private void showDrawPrize(String str) {
        DataBean<DrawPrize> dataBean = getBean(str, DataBean.class, DrawPrize.class);
        if (dataBean != null) {
            DrawPrize data = dataBean.data;
            if (data != null) {
                // A result of 0 shows nothing; any other value stores the prize money for the
                // dialog and opens it with the draw's order id.
                int result = Integer.valueOf(data.result);
                if (result == 0)
                    return;

                secretlyPrice = "" + data.money;
                showBidding(data.orderId);
            }
        }

    }

    private void stopTimer() {
        // Nulling after cancel makes repeated calls harmless, whether they come from onFinish,
        // startTimer or onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //咨询店家
    private void showChatCheckStore(String str) {
        // The response data is a chat group id: the group cache gets the store name and logo, a
        // GoodsMessage carrying the account id and the detail JSON is sent to that group, and the
        // conversation opens only when sending succeeds.
        DataBean<String> bean = getBean(str, DataBean.class, String.class);
        if (bean != null) {
            String data = bean.data;
            if (data != null) {

                if(shopGoodsDetail==null){
                    showToast("商品信息为空");
                    return;
                }

                String storeName = "";
                if (shopGoodsDetail != null)
                    storeName = shopGoodsDetail.storeName;
                // Copied into a final local so the send callback can use the store name when it
                // opens the conversation.
                String finalName = storeName;

                RongIM.getInstance().refreshGroupInfoCache(new Group(data, shopGoodsDetail.storeName, Uri.parse(Result.getImage(shopGoodsDetail.storeLogo))));
                JSONObject goodJson = new JSONObject();
                try {
                    goodJson.put("userid", Account.getInstance().accountId);
                    goodJson.put("message", toJson(shopGoodsDetail));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                GoodsMessage message = GoodsMessage.obtain(goodJson.toString());
                SendMessageOption sendOption = new SendMessageOption();
                sendOption.setVoIPPush(true);

                String content = "商品消息：" + getStr(shopGoodsDetail.name);
                // The same text is passed twice to the send helper; a send error is ignored, so
                // the chat does not open.
                RongImTool.sendMessag(message, Conversation.ConversationType.GROUP, data, content, content, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        RongImTool.startConversation(act, Conversation.ConversationType.GROUP, data, finalName);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }

    //协议回调
    private void showAgreementDetail(String str) {
        DataBean<Agreement> bean = getBean(str, DataBean.class, Agreement.class);
        if (bean != null) {
            Agreement agreement = bean.data;
            if (agreement != null) {
                // The key recorded by agreementdetail picks the popup; a key other than the three
                // rule keys shows nothing.
                if (sign.equals(Constants.margin))
                    showMargin(agreement.content);
                else if (sign.equals(Constants.breachRule)) {
                    showDedit(agreement.content);
                } else if (sign.equals(Constants.auction)) {
                    showAuction(agreement.content);
                }
            }
        }
    }

    //竞价额度
    private void showCurrentPrice(String str) {
        // The live price goes to WantOfferPop, which falls back to the start price when it is 0.
        DataBean<CurrentPrice> bean = getBean(str, DataBean.class, CurrentPrice.class);
        if (bean != null) {
            CurrentPrice data = bean.data;
            if (data != null) {
                showWantOffer(data.currentPrice);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish do not run against this page's views after
        // it is destroyed.
        stopTimer();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_detail_auction;
    }
}
