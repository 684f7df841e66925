/*
 * Shows a flash-sale product page. InitLoad either parses goods JSON passed in the arguments or
 * requests the detail by goods id, and showGoodsDetail fills the bound views, works out the sale
 * state from the start and end times, and starts a countdown. Clicks in ViewClick send requests
 * through getHttpTool. Every reply comes back to onNetSuccess, which dispatches on UrlId and
 * updates the shared shopGoodsDetail and the views. When the timer finishes, it moves
 * goodsSeckillState from not started to running to ended and redraws through showGoodsState, while
 * event-bus subscriptions keep the follow flag and unread dot in step with other screens.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.banner.Banner;
import com.rentera.frame.tool.banner.listener.OnBannerListener;
import com.rentera.frame.tool.banner.loader.ImageLoader;
import com.rentera.frame.tool.event.AddShopCart;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRedOther;
import com.rentera.frame.tool.event.UpdateUserAttention;
import com.rentera.frame.tool.rong.message.GoodsMessage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Agreement;
import com.rentera.jade.bean.ConfirmOrder;
import com.rentera.jade.bean.ConfirmOrderGoods;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.ui.dialog.SelectCouponsPop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.ShowTipWebViewPop;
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
 * Arguments read in InitData: id is the goods id, goodsSeckillId is an optional sale id, data is
 * optional detail JSON, and source decides whether linear_info shows and is passed on to the order
 * page.
 */
public class GoodsDetailSecKillFgm extends BaseControllerFragment {
    private int id;
    private int goodsSeckillId;
    /**
     * Kept after showCoupons so the coupon-receive reply can refresh the open pop-up.
     */
    private SelectCouponsPop selectCouponsPop;
    /**
     * Remembered by agreementdetail so showAgreementDetail knows whether the reply is the margin
     * rules or the breach rules.
     */
    private String sign;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_offer)
    TextView text_offer;
    @BindView(R.id.text_add_shop_cart)
    TextView text_add_shop_cart;
    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.text_store_type)
    TextView text_store_type;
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
    @BindView(R.id.text_style)
    TextView text_style;
    @BindView(R.id.text_weight)
    TextView text_weight;
    @BindView(R.id.text_dimension)
    TextView text_dimension;
    @BindView(R.id.text_origin)
    TextView text_origin;
    @BindView(R.id.text_classify)
    TextView text_classify;
    @BindView(R.id.text_bond)
    TextView text_bond;
    @BindView(R.id.text_break_number)
    TextView text_break_number;
    @BindView(R.id.text_comment_count)
    TextView text_comment_count;
    @BindView(R.id.image_collect)
    ImageView image_collect;
    @BindView(R.id.text_only_time)
    TextView text_only_time;
    @BindView(R.id.text_time_tip)
    TextView text_time_tip;
    @BindView(R.id.linear_channel)
    LinearLayout linear_channel;
    @BindView(R.id.text_coupon)
    TextView text_coupon;
    @BindView(R.id.image_message_tip)
    ImageView image_message_tip;
    @BindView(R.id.image_store_service)
    ImageView image_store_service;
    @BindView(R.id.linear_info)
    LinearLayout linear_info;
    @BindView(R.id.text_attention)
    TextView text_attention;
    @BindView(R.id.text_remind_me)
    TextView text_remind_me;
    @BindView(R.id.frame_seven_day)
    FrameLayout frame_seven_day;
    @BindView(R.id.text_isclose) //秒杀结束
            TextView text_isclose;

    /**
     * Stays null until a detail response parses, so most click paths check it before reading store
     * or goods fields.
     */
    private ShopGoodsDetail shopGoodsDetail;

    /**
     * The same list instance is handed to SelectCouponsPop, and showCouponList refills it in place
     * with clear and addAll, so an open pop-up sees the new contents.
     */
    private List<GoodsCoupons> storeCoupons = new ArrayList<>();
    /**
     * At most one countdown is live, because startTimer always calls stopTimer before creating a
     * new one.
     */
    private CountDownTimer timer;

    /**
     * Epoch milliseconds parsed from the detail's start and end times; showGoodsState reuses
     * endMill to restart the countdown once the sale begins.
     */
    private long startMill;
    private long endMill;
    //0秒杀未开始，1秒杀中，2秒杀结束
    private int goodsSeckillState;
    /**
     * Non-empty detail JSON from the caller skips the network fetch in InitLoad.
     */
    private String value;
    private int source;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, and a goodsSeckillId of 0 is left out of the
        // detail request.
        id = bundle.getInt("id");
        goodsSeckillId = bundle.getInt("goodsSeckillId");
        value = bundle.getString("data");
        source = bundle.getInt("source");
    }

    @Override
    public void InitView() {
        setTitle("商品详情", "", true);
        // Source 1 hides the linear_info block, and any other value shows it.
        if (source == 1) {
            linear_info.setVisibility(View.GONE);
        } else {
            linear_info.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.text_add_shop_cart, R.id.image_share, R.id.image_store, R.id.image_shop_cart, R.id.text_offer, R.id.linear_channel, R.id.linear_coupons
            , R.id.linear_margin, R.id.linear_dedit, R.id.image_collect, R.id.image_store_service, R.id.linear_message_center, R.id.text_attention, R.id.text_remind_me})
    public void ViewClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.text_add_shop_cart:
                showToast("秒杀商品不可加入购物车");
                break;
            case R.id.image_share:
                showShare();
                break;
            case R.id.image_store:
                //店铺预览
                if (shopGoodsDetail == null) {
                    break;
                }
                bundle.putInt("storeId", shopGoodsDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                break;
            case R.id.image_shop_cart:
                //购物车
                StartTool.INSTANCE.start(act, PageEnum.ShoppingCart);
                break;
            case R.id.text_offer:
                //立即出价
                toOffer();
                break;
            case R.id.linear_channel:
                //商品关联的频道
                bundle.putInt("channelId", shopGoodsDetail.channelId);
                StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                break;
            case R.id.linear_coupons:
                //店铺可用优惠券列表
                showCoupons();
                break;
            case R.id.linear_margin:
                //保证金规则
                agreementdetail(Constants.margin);
                break;
            case R.id.linear_dedit:
                //违约规则
                agreementdetail(Constants.breachRule);
                break;
            case R.id.image_collect:
                shopgoodscollect();
                break;
            case R.id.image_store_service:
                //联系店铺
                rtpchatcheckStore();
                break;
            case R.id.linear_message_center:
                //消息中心
                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;
            case R.id.text_attention:
                socialfriendoperate();
                break;
            case R.id.text_remind_me:
                //提醒我
                shopgoodsremind();
                break;
        }
    }

    /**
     * Builds a one-store, one-item order with quantity 1 and total = price + freight; for example,
     * price 100.00 and freight 12.00 give a total of 112.00. The order is sent as JSON under
     * "data" with type 1.
     */
    private void toOffer() {
        if (shopGoodsDetail == null) {
            return;
        }

        ConfirmOrder confirmOrder = new ConfirmOrder();
        confirmOrder.storeHead = shopGoodsDetail.storeLogo;
        confirmOrder.storeName = shopGoodsDetail.storeName;
        confirmOrder.freight = shopGoodsDetail.freight;
        confirmOrder.storeId = shopGoodsDetail.storeId;

        // The item image is a single entry taken from majorImgs by Result.getStringOne, while the
        // banner shows the full list.
        ConfirmOrderGoods goods = new ConfirmOrderGoods(shopGoodsDetail.storeAccountId, shopGoodsDetail.id, Result.getStringOne(shopGoodsDetail.majorImgs),
                shopGoodsDetail.name, shopGoodsDetail.price, 1);
        confirmOrder.goods.add(goods);

        confirmOrder.total = shopGoodsDetail.price + shopGoodsDetail.freight;

        Bundle bundle = new Bundle();
        bundle.putString("data", toJson(confirmOrder));
        bundle.putInt("type", 1);
        bundle.putInt("source", source);
        StartTool.INSTANCE.start(act, PageEnum.GoodsConfirmOrderDetail, bundle);
    }

    /**
     * Shows the agreement text in a web-view pop-up whose click callback does nothing, so the
     * pop-up is display only.
     */
    private void showMargin(String tip) {
        ShowTipWebViewPop pop = new ShowTipWebViewPop();
        pop.title = "保证金规则";
        pop.tip = tip;
        pop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    private void showDedit(String tip) {
        ShowTipWebViewPop pop = new ShowTipWebViewPop();
        pop.title = "违约规则";
        pop.tip = tip;
        pop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * shopGoodsDetail is checked inside the callback because the share pop-up can open before the
     * detail has loaded.
     */
    private void showShare() {
        new ShowSharePop().show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int pos) {
                if (shopGoodsDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(shopGoodsDetail));
                bundle.putInt("id", shopGoodsDetail.id);

                // Only positions 0 and 6 start a page; any other choice does nothing here.
                switch (pos) {
                    case 0:
                        //分享给好友
                        bundle.putInt("type", 1);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, bundle);
                        break;
                    case 6:
                        //举报
                        bundle.putInt("type", 3);
                        StartTool.INSTANCE.start(act, PageEnum.Report, bundle);
                        break;
                }
            }
        });
    }

    /**
     * An empty store coupon list shows a toast instead of the pop-up; a chosen coupon is stored
     * and then claimed.
     */
    private void showCoupons() {
        if (storeCoupons.size() == 0) {
            showToast("该店铺没有优惠券");
            return;
        }
        selectCouponsPop = new SelectCouponsPop();
        selectCouponsPop.storeCoupons = storeCoupons;
        selectCouponsPop.show(act, view, new SelectCouponsPop.ViewClick() {
            @Override
            public void onViewClick(View view, GoodsCoupons goodsCoupons, int pos) {
                // Must be assigned before shopcouponreceive, which reads its id; the reply later
                // marks this same object as received.
                selectGoodsCoupons = goodsCoupons;
                shopcouponreceive();
            }
        });
    }

    /**
     * The image loader resolves each path through Result.getImage with a placeholder, and a click
     * opens the full-screen viewer over the whole list at the tapped position.
     */
    private void showBanner(final List<String> list) {
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                GlideImage.INSTANCE.loadImage(act, Result.getImage(url), imageView, R.drawable.place_holder);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                StartToBigImageUtils.startList(act, list, position);
            }
        });
        // Images and the loader must be set before start.
        banner.setImages(list);
        banner.start();
    }

    //关注状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention event) {
        if (shopGoodsDetail == null) {
            return;
        }
        // Only an event for this store's account changes the flag; showFollow still runs either
        // way.
        if (shopGoodsDetail.storeAccountId == event.getAccountId()) {
            shopGoodsDetail.friendFlag = event.getFollowFlag();
        }
        showFollow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message dot on every return to the page, since Constants.isNoReadRed can
        // change while another screen is showing.
        showNoReadRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther event) {
        //更新未读消息
        showNoReadRed();
    }

    private void showNoReadRed() {
        if (Constants.isNoReadRed) {
            image_message_tip.setVisibility(View.VISIBLE);
        } else {
            image_message_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Passed-in JSON is rendered directly; otherwise the detail is fetched and rendered from
        // onNetSuccess.
        if (StringUtils.isEmpty(value)) {
            shopgoodsdetail();
        } else {
            showGoodsDetail(value);
        }
    }

    private void shopgoodsdetail() {
        Map<String, String> map = new HashMap<>();
        // Every parameter is sent as a string built by concatenation, so an id of 0 is sent as
        // "0".
        map.put("goodsId", id + "");
        if (goodsSeckillId != 0) {
            map.put("goodsSeckillId", goodsSeckillId + "");
        }
        getHttpTool().getShop().shopgoodsdetail(map);
    }

    private void shopcartadd() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id + "");
        getHttpTool().getShop().shopcartadd(map);
    }

    private void shopcouponlist() {
        Map<String, String> map = new HashMap<>();
        // Reads shopGoodsDetail without a null check; it is called only from showGoodsDetail after
        // the field is assigned.
        map.put("storeId", shopGoodsDetail.storeId + "");
        getHttpTool().getShop().shopcouponlist(map);
    }

    private void shopgoodscollect() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id + "");
        getHttpTool().getShop().shopgoodscollect(map);
    }

    private GoodsCoupons selectGoodsCoupons;

    private void shopcouponreceive() {
        Map<String, String> map = new HashMap<>();
        // Relies on selectGoodsCoupons, which the coupon pop-up callback has just set.
        map.put("couponId", selectGoodsCoupons.id + "");
        getHttpTool().getShop().shopcouponreceive(map);
    }

    /**
     * 友情关注
     */
    private void socialfriendoperate() {
        if (shopGoodsDetail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("toAccountId", shopGoodsDetail.storeAccountId + "");
        getHttpTool().getMine().socialfriendoperate(map);
    }

    /**
     * 根据标识获取协议详情
     */
    private void agreementdetail(String sign) {
        // Stored before the request, so a second tap before the first reply arrives replaces the
        // sign that the reply is matched against.
        this.sign = sign;
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        getHttpTool().getAccount().agreementdetail(map);
    }

    /**
     * 采购商选择店铺进行聊天，获取群组ID
     */
    private void rtpchatcheckStore() {
        if (shopGoodsDetail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("storeId", shopGoodsDetail.storeId + "");
        getHttpTool().getShop().rtpchatcheckStore(map);
    }

    /**
     * 商品预约提醒
     */
    private void shopgoodsremind() {
        if (shopGoodsDetail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Uses the sale id from the loaded detail, not the goodsSeckillId argument.
        map.put("goodsSeckillId", shopGoodsDetail.goodsSeckillId + "");
        getHttpTool().getShop().shopgoodsremind(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String str, BaseBean bean, boolean success) {
        // Each case below changes local state only when success is true, flipping flags in memory
        // instead of fetching the detail again.
        super.onNetSuccess(code, result, str, bean, success);

        switch (code) {
            case UrlId.shopgoodsdetail: //shopgoodsdetail
                if (success) {
                    showGoodsDetail(str);
                } else {
                    showToast(bean.msg);
                    // A failed detail load closes the page after showing the server message.
                    finish();
                }
                break;
            case UrlId.shopcartadd: //shopcartadd
                showToast(bean.msg);
                if (success) {
                    EventTool.getInstance().send(new AddShopCart());
                }
                break;
            case UrlId.shopcouponlist: //shopcouponlist
                showCouponList(str);
                break;
            case UrlId.shopgoodscollect: //shopgoodscollect
                showToast(bean.msg);
                if (success && shopGoodsDetail != null) {
                    // Collect acts as a toggle: each successful call flips the local flag and the
                    // icon's selected state.
                    shopGoodsDetail.collectFlag = !shopGoodsDetail.collectFlag;
                    image_collect.setSelected(shopGoodsDetail.collectFlag);
                }
                break;
            case UrlId.shopcouponreceive: //shopcouponreceive
                showToast(bean.msg);
                if (success) {
                    //更新当前选中优惠券
                    selectGoodsCoupons.receive = "1";
                    if (selectCouponsPop != null) {
                        selectCouponsPop.refresh();
                    }
                }
                break;
            case UrlId.socialfriendoperate: //socialfriendoperate
                showToast(bean.msg);
                if (success) {
                    //更新本地数据
                    boolean temp = shopGoodsDetail.friendFlag;
                    shopGoodsDetail.friendFlag = !temp;
                    showFollow();

                    //广播友情关注
                    UpdateUserAttention event = new UpdateUserAttention(shopGoodsDetail.storeAccountId, !temp);
                    EventTool.getInstance().send(event);
                }
                break;
            case UrlId.agreementdetail: //agreementdetail
                if (success) {
                    showAgreementDetail(str);
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.rtpchatcheckStore: //rtpchatcheckStore
                if (success) {
                    showChatCheckStore(str);
                }
                break;
            case UrlId.shopgoodsremind: //shopgoodsremind
                showToast(bean.msg);
                if (success) {
                    // Remind acts as a toggle, and showRemind switches the label to match.
                    shopGoodsDetail.remind = !shopGoodsDetail.remind;
                    showRemind(shopGoodsDetail.remind);
                }
                break;
        }
    }

    /**
     * Reached both from passed-in JSON and from the network reply; a null bean or null data leaves
     * every view unchanged.
     */
    private void showGoodsDetail(String str) {
        DataBean<ShopGoodsDetail> bean = getBean(str, DataBean.class, ShopGoodsDetail.class);
        if (bean == null) {
            return;
        }

        shopGoodsDetail = bean.data;
        if (shopGoodsDetail != null) {
            //商品价格
            text_price.setText(StringUtils.reserve2(shopGoodsDetail.price));

            //商铺logo
            GlideImage.INSTANCE.loadImage(act, Result.getImage(shopGoodsDetail.storeLogo), image_store_head, R.drawable.place_holder_head);
            //店铺名字
            text_store_name.setText(getStr(shopGoodsDetail.storeName));

            //店铺级别
            int gradeInt = shopGoodsDetail.storeGrade;//分值
            // The store grade score is turned into display text by Result.getStoreType.
            String grade = Result.getStoreType(gradeInt);
            text_store_type.setText(grade);

            //商品名字
            text_goods_name.setText("　　  " + getStr(shopGoodsDetail.name));
            //商品描述
            text_goods_synopsis.setText(getStr(shopGoodsDetail.explain));

            //发货地区
            text_deliver.setText(getStr(shopGoodsDetail.deliverRegionName));
            //运费
            text_freight.setText("快递：" + StringUtils.reserve2(shopGoodsDetail.freight));
            //库存
            text_stock.setText("库存：" + shopGoodsDetail.stock);
            if (shopGoodsDetail.daysReturn) {
                frame_seven_day.setVisibility(View.VISIBLE);
            } else {
                frame_seven_day.setVisibility(View.GONE);
            }

            //款式
            text_style.setText(getStr(shopGoodsDetail.design));
            //重量
            text_weight.setText(getStr(shopGoodsDetail.weight) + "g");
            //产地
            text_origin.setText(getStr(shopGoodsDetail.originRegionName));
            //分类
            text_classify.setText(getStr(shopGoodsDetail.classifyName));
            //尺寸
            text_dimension.setText(getStr(shopGoodsDetail.dimension));
            //店铺保证金
            text_bond.setText("¥" + StringUtils.reserve2(shopGoodsDetail.storeBond));
            //违规次数
            Integer breachNumInt = shopGoodsDetail.breachNum;
            // A null breach count or evaluation count is shown as 0, never "null".
            Integer breachNum = breachNumInt == null ? 0 : breachNumInt;
            text_break_number.setText("" + breachNum);

            //商品评价
            Integer evaluateNum = shopGoodsDetail.evaluateNum == null ? 0 : shopGoodsDetail.evaluateNum;
            text_comment_count.setText("" + evaluateNum);

            //关联频道
            Integer channelId = shopGoodsDetail.channelId == null ? 0 : shopGoodsDetail.channelId;
            // A null channelId counts as 0, which hides the channel row.
            if (channelId == 0) {
                linear_channel.setVisibility(View.GONE);
            } else {
                linear_channel.setVisibility(View.VISIBLE);
            }

            //收藏标识
            image_collect.setSelected(shopGoodsDetail.collectFlag);

            //轮播图
            showBanner(Result.getStringList(shopGoodsDetail.majorImgs));

            //秒杀时间段
            String startTime = shopGoodsDetail.startTime;
            String endTime = shopGoodsDetail.endTime;
            // Both times go through DateUtils.dateToMillis, and the state below depends only on
            // these two values and the current clock.
            startMill = DateUtils.dateToMillis(startTime, "");
            endMill = DateUtils.dateToMillis(endTime, "");
            long nowMill = System.currentTimeMillis();
            // Example with a start of 10:00 and an end of 11:00: at 09:59:30 the state is 0 and a
            // 30000 ms countdown to the start runs; at 10:30 the state is 1 and the countdown runs
            // 1800000 ms to the end; at 11:00 or later the state is 2 and the clock reads
            // 00:00:00.
            if (nowMill < startMill) {
                //秒杀未开始
                goodsSeckillState = 0;
                startTimer(startMill - nowMill);
            } else if (nowMill >= endMill) {
                //秒杀结束
                goodsSeckillState = 2;
                text_only_time.setText("00:00:00");
            } else {
                //秒杀中
                goodsSeckillState = 1;
                // showGoodsState starts this countdown again for state 1, and stopTimer throws
                // away the first timer.
                startTimer(endMill - nowMill);
            }

            //满减优惠券
            String couponTip = "";
            GoodsCoupons coupon = shopGoodsDetail.coupon;
            if (coupon != null) {
                // For example, satisfyMoney 100 and subtractMoney 10 give "满100减10"; with no
                // coupon the text stays empty and the row is hidden.
                couponTip = "满" + coupon.satisfyMoney + "减" + coupon.subtractMoney;
            }

            text_coupon.setText(couponTip);
            if (StringUtils.isEmpty(couponTip)) {
                text_coupon.setVisibility(View.GONE);
            } else {
                text_coupon.setVisibility(View.VISIBLE);
            }

            // Must run after goodsSeckillState is set above, because it picks the visible button
            // and tip from that state.
            showGoodsState();

            //店铺优惠券列表
            shopcouponlist();

            image_store_service.setVisibility(View.VISIBLE);

            //如果自己是商铺,隐藏关注
            if (shopGoodsDetail.storeAccountId == Account.getInstance().accountId) {
                text_attention.setVisibility(View.GONE);
                image_store_service.setVisibility(View.GONE);
            }

            //显示关注
            showFollow();

            //显示提醒
            showRemind(shopGoodsDetail.remind);
        }
    }

    private void showRemind(boolean remind) {
        if (remind) {
            text_remind_me.setText("取消提醒");
        } else {
            text_remind_me.setText("提醒我");
        }
    }

    /**
     * A followed store hides the button. An unfollowed store shows "关注" unless the store account
     * is the logged-in account.
     */
    private void showFollow() {
        if (shopGoodsDetail.friendFlag) {
            text_attention.setText("取消关注");
            text_attention.setVisibility(View.GONE);
        } else {
            text_attention.setText("关注");
            text_attention.setVisibility(shopGoodsDetail.storeAccountId == Account.getInstance().accountId ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * First hides the offer, remind and closed views, then shows the one that matches the state.
     * State 1 restarts the countdown from the current time to endMill, so once the pre-start timer
     * finishes, the clock switches to counting down to the end.
     */
    private void showGoodsState() {
        text_offer.setVisibility(View.GONE);
        text_remind_me.setVisibility(View.GONE);
        text_isclose.setVisibility(View.GONE);
        String tip = "";
        switch (goodsSeckillState) {
            case 0:
                text_remind_me.setVisibility(View.VISIBLE);
                tip = "秒杀时间";
                break;
            case 1:
                text_offer.setVisibility(View.VISIBLE);
                long nowMill = System.currentTimeMillis();
                startTimer(endMill - nowMill);
                tip = "距离结束仅剩";
                break;
            case 2:
                text_isclose.setVisibility(View.VISIBLE);
                tip = "秒杀已结束";
                break;
        }
        text_time_tip.setText(tip);
    }

    /**
     * The countdown ticks every 1000 ms over the given span, and a zero or negative span finishes
     * at once.
     */
    private void startTimer(long millSeconds) {
        //避免同时存在多个倒计时
        stopTimer();
        timer = new CountDownTimer(millSeconds, 1000) {

            @Override
            public void onTick(long l) {
                // Remaining time is cut down to whole seconds and split into hours, minutes and
                // seconds; for example, 3725400 ms gives 3725 s, shown as 01:02:05. Hours are not
                // capped at 24, so 90000 s shows 25:00:00.
                int total = (int) (l / 1000);
                int sec = total % 60;
                int min = (total % 3600) / 60;
                int hours = total / 3600;
                String hstr = Result.getTwoNumber(hours);
                String mstr = Result.getTwoNumber(min);
                String sstr = Result.getTwoNumber(sec);
                text_only_time.setText(hstr + ":" + mstr + ":" + sstr);
            }

            @Override
            public void onFinish() {
                // Clears the field so that the next startTimer has nothing to cancel.
                stopTimer();

                //秒杀状态
                if (goodsSeckillState == 0) {
                    // The state only moves forward: 0 goes to 1 and 1 goes to 2, while 2 stays 2
                    // and showGoodsState then shows the closed view.
                    goodsSeckillState = 1;
                } else if (goodsSeckillState == 1) {
                    goodsSeckillState = 2;
                }
                showGoodsState();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showCouponList(String str) {
        // The list is cleared even when parsing fails, so coupons from an earlier store never stay
        // behind.
        ListBean<GoodsCoupons> bean = getBean(str, ListBean.class, GoodsCoupons.class);
        storeCoupons.clear();
        if (bean != null) {
            List<GoodsCoupons> list = bean.data;
            if (list != null && list.size() > 0) {
                storeCoupons.addAll(list);
            }
        }
    }

    private void showAgreementDetail(String str) {
        DataBean<Agreement> bean = getBean(str, DataBean.class, Agreement.class);
        if (bean != null) {
            Agreement agreement = bean.data;
            if (agreement != null) {
                // Matches against the sign stored by the last agreementdetail call; any other sign
                // shows nothing.
                if (sign.equals(Constants.margin)) {
                    showMargin(agreement.content);
                } else if (sign.equals(Constants.breachRule)) {
                    showDedit(agreement.content);
                }
            }
        }
    }

    private void showChatCheckStore(String str) {
        // The returned data string is the group conversation target id used for the cache, the
        // message and the conversation below.
        DataBean<String> bean = getBean(str, DataBean.class, String.class);
        if (bean == null) {
            return;
        }

        String url = bean.data;
        if (url == null) {
            return;
        }

        if (shopGoodsDetail == null) {
            showToast("商品信息为空");
            return;
        }

        String storeName = shopGoodsDetail != null ? shopGoodsDetail.storeName : "";
        //刷新群组信息
        RongIM.getInstance().refreshGroupInfoCache(new Group(url, shopGoodsDetail.storeName, Uri.parse(Result.getImage(shopGoodsDetail.storeLogo))));

        //创建消息
        JSONObject jsonObject = new JSONObject();
        // The payload holds the current account id and the whole goods detail as JSON. A
        // JSONException is only printed, and the message is still sent with whatever was added.
        try {
            jsonObject.put("userid", Account.getInstance().accountId);
            jsonObject.put("message", toJson(shopGoodsDetail));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String extraInfo = jsonObject.toString();

        GoodsMessage message = GoodsMessage.obtain(extraInfo);
        //设置VoIP离线消息推送状态
        SendMessageOption sendMessageOption = new SendMessageOption();
        // The send option is created with VoIP push turned on.
        sendMessageOption.setVoIPPush(true);

        String tip = "商品消息：" + getStr(shopGoodsDetail.name);
        // Sends the goods card to the store group with the same text for both tip arguments; the
        // chat opens only in onSuccess, and a send error is silently ignored.
        RongImTool.sendMessag(message, Conversation.ConversationType.GROUP, url, tip, tip, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                RongImTool.startConversation(act, Conversation.ConversationType.GROUP, url, storeName);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no later tick or finish touches views of a destroyed
        // fragment.
        stopTimer();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_detail_seckill;
    }
}
