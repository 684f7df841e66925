/*
 * Shows one shop item's detail page. The page takes an item id, an optional detail JSON and a
 * source flag from its arguments, and either renders that JSON directly or requests the detail
 * from the server. Taps send shop, account or social requests through getHttpTool(), and every
 * reply comes back into onNetSuccess, which dispatches on the UrlId tag to a render or toggle
 * step. The loaded ShopGoodsDetail is the shared state that most actions read, and taps that need
 * it do nothing until it is set. Rendering the detail starts the store coupon request, and follow
 * state is kept in step with other screens through UpdateUserAttention events.
 */
package com.rentera.jade.ui.page.shop;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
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
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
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
import com.rentera.jade.ui.adapter.GoodsDetailImageAdapter;
import com.rentera.jade.ui.dialog.DepositPaymentPop;
import com.rentera.jade.ui.dialog.OfferEditPop;
import com.rentera.jade.ui.dialog.OfferMoneyPop;
import com.rentera.jade.ui.dialog.SelectCouponsPop;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.rentera.jade.ui.dialog.ShowTipWebViewPop;
import com.rentera.rongim.RongImTool;
import com.rentera.utils.Constants;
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

public class GoodsDetailFgm extends BaseControllerFragment {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.text_goods_name)
    TextView text_goods_name;
    @BindView(R.id.text_goods_synopsis)
    TextView text_goods_synopsis;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.text_store_type)
    TextView text_store_type;
    @BindView(R.id.text_attention)
    TextView text_attention;
    @BindView(R.id.image_message_tip)
    ImageView image_message_tip;

    /**
     * 重量
     */
    @BindView(R.id.text_weight)
    TextView text_weight;
    /**
     * 风格
     */
    @BindView(R.id.text_style)
    TextView text_style;
    /**
     * 发货地
     */
    @BindView(R.id.text_deliver)
    TextView text_deliver;
    /**
     * 快递
     */
    @BindView(R.id.text_freight)
    TextView text_freight;
    /**
     * 库存
     */
    @BindView(R.id.text_stock)
    TextView text_stock;
    /**
     * 产地
     */
    @BindView(R.id.text_origin)
    TextView text_origin;
    /**
     * 分类
     */
    @BindView(R.id.text_classify)
    TextView text_classify;
    /**
     * 尺寸
     */
    @BindView(R.id.text_dimension)
    TextView text_dimension;
    /**
     * 保证金
     */
    @BindView(R.id.text_bond)
    TextView text_bond;
    /**
     * 违约次数
     */
    @BindView(R.id.text_break_number)
    TextView text_break_number;
    /**
     * 评价数
     */
    @BindView(R.id.text_comment_count)
    TextView text_comment_count;

    @BindView(R.id.recycler_view_image_detail)
    RecyclerView recycler_view_image_detail;

    @BindView(R.id.linear_channel)
    LinearLayout linear_channel;

    @BindView(R.id.text_coupon)
    TextView text_coupon;

    /**
     * 联系卖家
     */
    @BindView(R.id.image_store_service)
    ImageView image_store_service;
    @BindView(R.id.frame_seven_day)
    FrameLayout frame_seven_day;
    @BindView(R.id.linear_info)
    LinearLayout linear_info;

    /**
     * 收藏
     */
    @BindView(R.id.image_collect)
    ImageView image_collect;

    private GoodsDetailImageAdapter adapter_detail;
    /**
     * Handed to the detail-image adapter when it is created; showGoodsDetail appends image paths
     * here and then notifies the adapter.
     */
    private List<String> list_detail = new ArrayList<>();
    /**
     * Item id from the arguments, used by the detail, cart and collect requests; the other
     * requests take their ids from the loaded detail instead.
     */
    private int id;
    /**
     * Optional detail JSON passed by the caller; when it is not empty, InitLoad renders it instead
     * of making a network request.
     */
    private String value;
    /**
     * Set only by showGoodsDetail and null until a detail parses, which is why most tap handlers
     * check it before use.
     */
    private ShopGoodsDetail shopGoodsDetail;
    /**
     * Store coupons filled by showCouponList; an empty list makes the coupon tap show a toast
     * instead of opening the picker.
     */
    private List<GoodsCoupons> storeCoupons = new ArrayList<>();
    /**
     * Coupon chosen in the picker, kept so the receive reply can mark it as claimed.
     */
    private GoodsCoupons selectGoodsCoupons;
    /**
     * Kept so a successful receive can refresh the picker that is already open.
     */
    private SelectCouponsPop selectCouponsPop;
    /**
     * Agreement key of the latest agreementdetail request; the reply carries only the agreement,
     * so showAgreementDetail compares against this key to choose the margin dialog or the breach
     * dialog.
     */
    private String sign;
    /**
     * Caller flag: 1 hides the info block in InitView, and the value is forwarded unchanged to the
     * order confirmation page.
     */
    private int source;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 for a missing key, so a caller that passes no source gets the
        // info block shown.
        id = bundle.getInt("id");
        value = bundle.getString("data");
        source = bundle.getInt("source");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void InitView() {
        setTitle("商品详情", "", true);

        // The recycler and its adapter must exist before any data arrives, because showGoodsDetail
        // calls notifyDataSetChanged on adapter_detail.
        initRecyclerDetail();

        if (source == 1) {
            linear_info.setVisibility(View.GONE);
        } else {
            linear_info.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({
            R.id.linear_channel,
            R.id.linear_comment,
            R.id.linear_margin,
            R.id.linear_dedit,
            R.id.frame_message,
            R.id.image_share,
            R.id.linear_coupons,
            R.id.image_store_service,
            R.id.image_collect,
            R.id.image_store,
            R.id.text_attention,
            R.id.image_shop_cart,
            R.id.text_offer,
            R.id.text_add_shop_cart,
    })
    public void ViewClick(View view) {
        // One handler for all bound taps; a fresh Bundle carries the store or channel id to the
        // next page. Navigation cases break early while the detail is missing, because their ids
        // come from it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.image_shop_cart:
                //购物车
                if (shopGoodsDetail == null) break;
                bundle.putInt("storeId", shopGoodsDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShoppingCart, bundle);
                break;
            case R.id.text_attention:
                //关注
                socialfriendoperate();
                break;
            case R.id.image_store:
                //预览店铺
                if (shopGoodsDetail == null) break;
                bundle.putInt("storeId", shopGoodsDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, bundle);
                break;
            case R.id.image_collect:
                //收藏
                shopgoodscollect();
                break;
            case R.id.image_store_service:
                //联系卖家
                rtpchatcheckStore();
                break;
            case R.id.linear_margin:
                //保证金
                agreementdetail(Constants.margin);
                break;
            case R.id.linear_dedit:
                //违约规则
                agreementdetail(Constants.breachRule);
                break;
            case R.id.linear_coupons:
                showCoupons();
                break;
            case R.id.image_share:
                showShare();
                break;
            case R.id.linear_comment:
                //进入店铺评价
                if (shopGoodsDetail == null) break;
                bundle.putInt("storeId", shopGoodsDetail.storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopEvaluation, bundle);
                break;
            case R.id.linear_channel:
                //进入直播
                if (shopGoodsDetail == null) break;
                bundle.putInt("channelId", shopGoodsDetail.channelId);
                StartTool.INSTANCE.start(act, PageEnum.LookLive, bundle);
                break;
            case R.id.frame_message:
                // Needs no loaded detail, so it works even before the page has data.
                StartTool.INSTANCE.start(act, PageEnum.MessageCenter);
                break;
            case R.id.text_offer:
                toOffer();
                break;
            case R.id.text_add_shop_cart:
                shopcartadd();
                break;
        }
    }

    private void toOffer() {
        // Builds a one-item order from the loaded detail and opens the confirm page with the order
        // serialized as JSON.
        if (shopGoodsDetail == null) {
            return;
        }
        ConfirmOrder confirmOrder = new ConfirmOrder();
        confirmOrder.storeHead = shopGoodsDetail.storeLogo;
        confirmOrder.storeName = shopGoodsDetail.storeName;
        confirmOrder.freight = shopGoodsDetail.freight;

        // Quantity is fixed at 1, and the cover image is taken from majorImgs with
        // Result.getStringOne.
        ConfirmOrderGoods confirmOrderGoods = new ConfirmOrderGoods(shopGoodsDetail.storeAccountId, shopGoodsDetail.id,
                Result.getStringOne(shopGoodsDetail.majorImgs), shopGoodsDetail.name, shopGoodsDetail.price, 1);
        confirmOrder.goods.add(confirmOrderGoods);

        // Total is price plus freight for that single item; for example, price 120 and freight 10
        // give 130.
        confirmOrder.total = shopGoodsDetail.price + shopGoodsDetail.freight;
        confirmOrder.storeId = shopGoodsDetail.storeId;

        Bundle bundle = new Bundle();
        bundle.putString("data", toJson(confirmOrder));
        bundle.putInt("source", source);
        StartTool.INSTANCE.start(act, PageEnum.GoodsConfirmOrderDetail, bundle);
    }

    private void showMargin(String string) {
        // Shows the agreement content in a web-view tip pop; the click callback is empty, so the
        // pop only displays the text.
        ShowTipWebViewPop showTipWebViewPop = new ShowTipWebViewPop();
        showTipWebViewPop.title = "保证金规则";
        showTipWebViewPop.tip = string;
        showTipWebViewPop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
            }
        });
    }

    private void showDepositPayment() {
        new DepositPaymentPop().show(act, view, new DepositPaymentPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * Works like showMargin, but the pop is titled with the breach-rule heading.
     */
    private void showDedit(String string) {
        ShowTipWebViewPop showTipWebViewPop = new ShowTipWebViewPop();
        showTipWebViewPop.title = "违约规则";
        showTipWebViewPop.tip = string;
        showTipWebViewPop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
            }
        });
    }

    private void showShare() {
        // Both targets receive the full detail as JSON plus its id. Position 0 opens friend
        // sharing with type 1 and position 6 opens the report page with type 3; other positions do
        // nothing here.
        new ShowSharePop().show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View view, int position) {
                // Returns when the share sheet was opened before the detail loaded.
                if (shopGoodsDetail == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("data", toJson(shopGoodsDetail));
                bundle.putInt("id", shopGoodsDetail.id);

                switch (position) {
                    case 0:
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

    private void showCoupons() {
        // The picker opens only after a coupon list has arrived with at least one entry.
        if (storeCoupons.size() == 0) {
            showToast("该店铺没有优惠券");
            return;
        }
        selectCouponsPop = new SelectCouponsPop();
        selectCouponsPop.storeCoupons = storeCoupons;
        selectCouponsPop.show(act, view, new SelectCouponsPop.ViewClick() {
            @Override
            public void onViewClick(View view, GoodsCoupons coupons, int position) {
                // Records the choice first, because shopcouponreceive reads selectGoodsCoupons to
                // build its request.
                selectGoodsCoupons = coupons;
                shopcouponreceive();
            }
        });
    }

    private void showOfferEdit() {
        new OfferEditPop().show(act, view, new OfferEditPop.ViewClick() {
            @Override
            public void onViewClick(View view, String offer) {
                // Only the submit button moves on, to showOfferMoney; other taps in this pop are
                // ignored.
                switch (view.getId()) {
                    case R.id.text_submit:
                        showOfferMoney();
                        break;
                }
            }
        });
    }

    private void showOfferMoney() {
        new OfferMoneyPop().show(act, view, new OfferMoneyPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_submit:

                        break;
                }
            }
        });
    }

    /**
     * Configures the banner fully before start(), which must be the last call. Each path goes
     * through Result.getImage before Glide loads it, with a placeholder shown while loading.
     */
    private void showBanner(final List<String> mImgList) {
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置图片加载器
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
                // Opens the full-size viewer over the same image list, starting at the tapped
                // index.
                StartToBigImageUtils.startList(act, mImgList, position);
            }
        });
        //设置图片集合
        banner.setImages(mImgList);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initRecyclerDetail() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view_image_detail.setLayoutManager(linearLayoutManager);
        // Lets RecyclerView skip relayout of itself when only item contents change.
        recycler_view_image_detail.setHasFixedSize(true);

        // The adapter is created only once, so repeated calls reuse it together with its list.
        if (adapter_detail == null) {
            adapter_detail = new GoodsDetailImageAdapter(list_detail);
        }
        recycler_view_image_detail.setAdapter(adapter_detail);

        adapter_detail.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String data, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAttention event) {
        // Events can arrive before the detail loads, and showFollow reads shopGoodsDetail, so they
        // are ignored until then.
        if (shopGoodsDetail == null) return;
        // Only an event about this store's owner account changes the flag, but the button is
        // redrawn either way.
        if (shopGoodsDetail.storeAccountId == event.getAccountId()) {
            shopGoodsDetail.friendFlag = event.getFollowFlag();
        }

        showFollow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the global unread flag every time the page comes back, since other screens may
        // have changed it while this one was hidden.
        showNoReadRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMsgRedOther event) {
        showNoReadRed();
    }

    private void showNoReadRed() {
        // The red dot mirrors the shared Constants.isNoReadRed flag; this page only reads it.
        if (Constants.isNoReadRed) {
            image_message_tip.setVisibility(View.VISIBLE);
        } else {
            image_message_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both paths end in showGoodsDetail; a caller-supplied JSON skips the network round trip.
        if (StringUtils.isEmpty(value)) {
            shopgoodsdetail();
        } else {
            showGoodsDetail(value);
        }
    }

    /**
     * 商品详情
     */
    private void shopgoodsdetail() {
        Map<String, String> params = new HashMap<>();
        // The reply arrives in onNetSuccess under UrlId.shopgoodsdetail, and a failure closes the
        // page.
        params.put("goodsId", "" + id);
        getHttpTool().getShop().shopgoodsdetail(params);
    }

    /**
     * 加入购物车
     */
    private void shopcartadd() {
        Map<String, String> params = new HashMap<>();
        // Uses the argument id rather than the loaded detail, so it can run before the detail
        // arrives; on success the reply broadcasts AddShopCart.
        params.put("goodsId", "" + id);
        getHttpTool().getShop().shopcartadd(params);
    }

    /**
     * 关注
     */
    private void socialfriendoperate() {
        if (shopGoodsDetail == null) return;
        Map<String, String> params = new HashMap<>();
        // Targets the store owner's account; on success the reply flips friendFlag locally and
        // broadcasts the new follow state.
        params.put("toAccountId", "" + shopGoodsDetail.storeAccountId);
        getHttpTool().getMine().socialfriendoperate(params);
    }

    /**
     * 获取店铺优惠券
     */
    private void shopcouponlist() {
        Map<String, String> params = new HashMap<>();
        // Called only from showGoodsDetail, right after shopGoodsDetail has been set, which is why
        // storeId can be read here without a null check.
        params.put("storeId", "" + shopGoodsDetail.storeId);
        getHttpTool().getShop().shopcouponlist(params);
    }

    /**
     * 收藏商品
     */
    private void shopgoodscollect() {
        // Waits for the loaded detail, because the reply toggles its collectFlag.
        if (shopGoodsDetail == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + id);
        getHttpTool().getShop().shopgoodscollect(params);
    }

    /**
     * 领取优惠券
     */
    private void shopcouponreceive() {
        Map<String, String> params = new HashMap<>();
        // selectGoodsCoupons is set by the picker callback just before this call.
        params.put("couponId", "" + selectGoodsCoupons.id);
        getHttpTool().getShop().shopcouponreceive(params);
    }

    /**
     * 联系卖家
     */
    private void rtpchatcheckStore() {
        if (shopGoodsDetail == null) return;
        Map<String, String> params = new HashMap<>();
        // The reply's data is the chat group id, which showChatCheckStore uses to open the
        // conversation.
        params.put("storeId", "" + shopGoodsDetail.storeId);
        getHttpTool().getShop().rtpchatcheckStore(params);
    }

    /**
     * 协议详情
     */
    private void agreementdetail(String sign) {
        // Saves the sign before sending so the reply can be routed to the matching dialog.
        this.sign = sign;
        Map<String, String> params = new HashMap<>();
        params.put("sign", sign);
        getHttpTool().getAccount().agreementdetail(params);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String data, BaseBean baseBean, boolean success) {
        // Single callback for every request on this page, dispatched on the UrlId tag; success is
        // the server's verdict and baseBean.msg is its message. A failed detail request closes the
        // page, while most other failures only show the message.
        super.onNetSuccess(tag, json, data, baseBean, success);
        switch (tag) {
            case UrlId.agreementdetail:
                //协议详情
                if (success) {
                    showAgreementDetail(data);
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.socialfriendoperate:
                //关注
                showToast(baseBean.msg);
                if (success) {
                    // Flips the value held before the request (for example, followed true becomes
                    // false), then broadcasts the new state so other subscribers stay in step.
                    boolean isAttention = shopGoodsDetail.friendFlag;
                    shopGoodsDetail.friendFlag = !isAttention;
                    showFollow();
                    UpdateUserAttention event = new UpdateUserAttention(shopGoodsDetail.storeAccountId, !isAttention);
                    EventTool.getInstance().send(event);
                }
                break;
            case UrlId.shopgoodsdetail:
                //商品详情
                if (success) {
                    showGoodsDetail(data);
                } else {
                    showToast(baseBean.msg);
                    // Without a detail the page has nothing to show, so a failed detail request
                    // closes it.
                    finish();
                }
                break;
            case UrlId.shopcouponlist:
                //优惠券列表
                showCouponList(data);
                break;
            case UrlId.shopgoodscollect:
                //收藏商品
                showToast(baseBean.msg);
                if (success) {
                    // The reply's data is not read; the local flag and the icon's selected state
                    // are toggled together instead.
                    boolean isCollect = !shopGoodsDetail.collectFlag;
                    shopGoodsDetail.collectFlag = isCollect;
                    image_collect.setSelected(isCollect);
                }
                break;
            case UrlId.shopcouponreceive:
                //领取优惠券
                showToast(baseBean.msg);
                if (success) {
                    // Marks the chosen coupon as received with "1" and redraws the picker if one
                    // has been opened.
                    selectGoodsCoupons.receive = "1";
                    if (selectCouponsPop != null) {
                        selectCouponsPop.refresh();
                    }
                }
                break;
            case UrlId.rtpchatcheckStore:
                //联系卖家
                if (success) {
                    // Chat opens only on success; a failed check shows nothing.
                    showChatCheckStore(data);
                }
                break;
            case UrlId.shopcartadd:
                //加入购物车
                showToast(baseBean.msg);
                if (success) {
                    // Other screens listening for AddShopCart can refresh their cart state.
                    EventTool.getInstance().send(new AddShopCart());
                }
                break;
        }
    }

    private void showGoodsDetail(String data) {
        // Returns early, leaving every view untouched, when the JSON or its data field gives
        // nothing. shopGoodsDetail is assigned before any view is filled, because showFollow and
        // shopcouponlist later read it.
        DataBean<ShopGoodsDetail> dataBean = getBean(data, DataBean.class, ShopGoodsDetail.class);
        if (dataBean == null) return;
        shopGoodsDetail = dataBean.data;
        if (shopGoodsDetail == null) return;
        text_price.setText(StringUtils.reserve2(shopGoodsDetail.price));
        GlideImage.INSTANCE.loadImage(act, Result.getImage(shopGoodsDetail.storeLogo), image_store_head, R.drawable.place_holder_head);
        text_store_name.setText(getStr(shopGoodsDetail.storeName));
        int storeGrade = shopGoodsDetail.storeGrade;
        text_store_type.setText(Result.getStoreType(storeGrade));

        text_goods_name.setText(getStr(shopGoodsDetail.name));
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
        text_weight.setText(getStr(shopGoodsDetail.weight)+"g");
        text_origin.setText(getStr(shopGoodsDetail.originRegionName));
        text_classify.setText(getStr(shopGoodsDetail.classifyName));
        text_dimension.setText(getStr(shopGoodsDetail.dimension));
        text_bond.setText("¥" + StringUtils.reserve2(shopGoodsDetail.storeBond));
        // These counts can be null; substituting 0 shows "0" instead of the text null.
        Integer breachNum = shopGoodsDetail.breachNum;
        breachNum = breachNum == null ? 0 : breachNum;
        text_break_number.setText(breachNum + "");
        Integer evaluateNum = shopGoodsDetail.evaluateNum;
        evaluateNum = evaluateNum == null ? 0 : evaluateNum;
        text_comment_count.setText(evaluateNum + "");

        Integer channelId = shopGoodsDetail.channelId;
        // Normalizing first avoids unboxing a null Integer in the comparison; a missing or zero
        // channel hides the live entry.
        channelId = channelId == null ? 0 : channelId;
        if (channelId == 0) {
            linear_channel.setVisibility(View.GONE);
        } else {
            linear_channel.setVisibility(View.VISIBLE);
        }

        // Restores the collect icon from the server's flag, which the collect reply later toggles.
        image_collect.setSelected(shopGoodsDetail.collectFlag);

        List<String> stringList = Result.getStringList(shopGoodsDetail.majorImgs);
        showBanner(stringList);
        List<String> stringList2 = Result.getStringList(shopGoodsDetail.detailsImgs);
        // Detail images are appended to the list the adapter was built with, and then the adapter
        // is told to redraw.
        list_detail.addAll(stringList2);
        adapter_detail.notifyDataSetChanged();

        showFollow();

        // The coupon request is sent only here, once the store id is known from the detail.
        shopcouponlist();

        GoodsCoupons coupon = shopGoodsDetail.coupon;
        String couponText = "";
        if (coupon != null) {
            // The coupon line reads, for example, 满100减20 when satisfyMoney is 100 and
            // subtractMoney is 20; with no coupon the text stays empty and the row is hidden
            // below.
            couponText = "满" + coupon.satisfyMoney + "减" + coupon.subtractMoney;
        }
        text_coupon.setText(couponText);
        if (StringUtils.isEmpty(couponText)) {
            text_coupon.setVisibility(View.GONE);
        } else {
            text_coupon.setVisibility(View.VISIBLE);
        }

        // The service button is made visible on every render, then the owner check runs after
        // showFollow, so on the signed-in user's own store both the follow and chat buttons end up
        // hidden.
        image_store_service.setVisibility(View.VISIBLE);
        //是自己
        if (shopGoodsDetail.storeAccountId == Account.getInstance().accountId) {
            text_attention.setVisibility(View.GONE);
            image_store_service.setVisibility(View.GONE);
        }
    }

    private void showFollow() {
        // Already followed sets the unfollow text and hides the button; not followed shows the
        // follow button. Callers must make sure the detail is loaded, because friendFlag is read
        // directly.
        if (shopGoodsDetail.friendFlag) {
            text_attention.setText("取消关注");
            text_attention.setVisibility(View.GONE);
        } else {
            text_attention.setText("关注");
            text_attention.setVisibility(View.VISIBLE);
        }
    }

    private void showCouponList(String data) {
        ListBean<GoodsCoupons> dataBean = getBean(data, ListBean.class, GoodsCoupons.class);
        // Cleared first so coupons from an earlier reply never remain; a reply that fails to
        // parse, or has null data, leaves the list empty.
        storeCoupons.clear();
        if (dataBean != null) {
            List<GoodsCoupons> storeCouponsBean = dataBean.data;
            if (storeCouponsBean != null) {
                storeCoupons.addAll(storeCouponsBean);
            }
        }
    }

    private void showChatCheckStore(String data) {
        // The reply's data is the store's chat group id; parsing stops silently when either the
        // reply or the id is missing.
        DataBean<String> dataBean = getBean(data, DataBean.class, String.class);
        if (dataBean == null) return;
        String groupId = dataBean.data;
        if (groupId == null) return;

        if (shopGoodsDetail == null) {
            showToast("商品信息为空");
            return;
        }

        String name = shopGoodsDetail != null ? shopGoodsDetail.storeName : "";

        //刷新缓存的群信息
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, shopGoodsDetail.storeName, Uri.parse(Result.getImage(shopGoodsDetail.storeLogo))));

        // The goods card carries the user's account id and the full detail JSON, wrapped in a
        // GoodsMessage.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", Account.getInstance().accountId);
            jsonObject.put("message", toJson(shopGoodsDetail));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GoodsMessage goodsMessage = GoodsMessage.obtain(jsonObject.toString());
        new SendMessageOption().setVoIPPush(true);
        // Text form of the card, for example 商品消息：Jade bangle, passed as both of the last two
        // string arguments.
        String message = "商品消息：" + getStr(shopGoodsDetail.name);
        String finalName = name;
        RongImTool.sendMessag(goodsMessage, Conversation.ConversationType.GROUP, groupId, message, message,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The conversation opens only after the card is sent; onError does
                        // nothing, so a failed send leaves the user on this page.
                        RongImTool.startConversation(act, Conversation.ConversationType.GROUP, groupId, finalName);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    private void showAgreementDetail(String data) {
        DataBean<Agreement> dataBean = getBean(data, DataBean.class, Agreement.class);
        if (dataBean == null) return;
        Agreement agreement = dataBean.data;
        if (agreement == null) return;
        String name = agreement.name;

        // A sign that matches neither constant shows nothing; the agreement's content, not its
        // name, is what the dialog displays.
        if (sign.equals(Constants.margin)) {
            showMargin(agreement.content);
        } else if (sign.equals(Constants.breachRule)) {
            showDedit(agreement.content);
        }
    }
}
