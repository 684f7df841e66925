/*
 * Shop-window tab of a live room. It lists the channel's goods for one sale type and lets a buyer
 * place an offer or a room manager revoke a goods item. The arguments written by setBundle are
 * read back in InitData. An item click stores selectLiveGoods and either opens a detail page or
 * opens the offer panel, filling addPrice, currentPrice, thisPrice and interceptPrice. The +/- and
 * offer buttons then adjust thisPrice or read the input field and send a request. Every network
 * answer comes back through onNetSuccess, keyed by UrlId, which reloads the list, removes the
 * revoked item, shows the margin-deposit popup or broadcasts a bid flow id.
 */
package com.rentera.jade.ui.page.live;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.OfferSurfaceOrder;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Agreement;
import com.rentera.jade.bean.LiveGoods;
import com.rentera.jade.bean.LiveGoodsMoney;
import com.rentera.jade.bean.MarginData;
import com.rentera.jade.bean.ShopGoodsDetail;
import com.rentera.jade.ui.adapter.ShoppingWindowAdapter;
import com.rentera.jade.ui.dialog.DepositPaymentPop;
import com.rentera.jade.ui.dialog.OfferEditPop;
import com.rentera.jade.ui.dialog.OfferMoneyPop;
import com.rentera.jade.ui.dialog.ShowTipWebViewPop;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.dialog.WantOfferPop;
import com.rentera.utils.Constants;
import com.rentera.utils.StartToBigImageUtils;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间-橱窗
 */

public class ShoppingWindowChildFgm extends BaseControllerFragment {

    private int type ;//类型 0 平售 1 秒杀 2降价拍 3增价拍
    private int channelId ;//频道id
    private int role ;//角色

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.linear_offer)
    LinearLayout linear_offer;//出价布局

    @BindView(R.id.linear_addless_price)
    LinearLayout linear_addless_price;//-+出价视图

    @BindView(R.id.edit_input_price)
    EditText edit_input_price;

    @BindView(R.id.text_null)
    TextView text_null;

    @BindView(R.id.text_less)
    TextView text_less;
    @BindView(R.id.text_add)
    TextView text_add;
    /**
     * Price state for the open offer panel: addPrice is the step per tap, currentPrice is the
     * floor (starting price plus one step), thisPrice is the price now shown and sent for type 2,
     * and interceptPrice caps the + button when the fragment type is 3.
     */
    private double addPrice;
    private double currentPrice;
    private double thisPrice;
    private double interceptPrice;
    private LiveGoods selectLiveGoods;

    @BindView(R.id.text_price)
    TextView text_price;

    private ShoppingWindowAdapter adapter ;
    /**
     * The adapter keeps this same list instance, so code elsewhere in the fragment changes its
     * contents and then calls notifyDataSetChanged rather than replacing it.
     */
    private List<LiveGoods> list = new ArrayList<>();

    /**
     * Must be called before the fragment is attached; InitData reads the same three keys back, and
     * a missing key comes back as 0.
     */
    public void setBundle(int type, int channelId,int role) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("channelId", channelId);
        bundle.putInt("role", role);
        setArguments(bundle);
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
        channelId = bundle.getInt("channelId");
        role = bundle.getInt("role");

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shopping_window_child;
    }

    @Override
    public void InitView() {
        initRecycler();
        showInit();

        InitRefreshLayout(false);
    }

    /**
     * The null check allows this to run when the views are not bound; onResume calls it, so the
     * offer panel is collapsed every time the page returns to the foreground.
     */
    private void showInit() {
        if(linear_offer!=null){
            linear_offer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showInit();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        // The adapter is created once and reused if the view is rebuilt, but type and role are
        // copied into it on every call so it matches the current arguments.
        if(adapter==null){
            adapter = new ShoppingWindowAdapter(list);
        }
        adapter.type = type;
        adapter.role = role;

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveGoods>() {
            @Override
            public void onClick(View v, LiveGoods data, int p) {
                // Stored for every clicked child, including the image and the rule link, so later
                // offer, revoke and margin calls act on the last item the user touched.
                selectLiveGoods = data;
                switch (v.getId()) {
                    case R.id.text_offer://出价
                    {
                        if(v.isSelected()){//已经出价当前商品
                            return;
                        }
                        // Role 0 places an offer; any other role asks to revoke the goods instead.
                        if(role == 0){
                            toOffer(data);
                        }else{//撤销
                            showUnDo();
                        }
                        break;
                    }
                    case R.id.image:
                    {
                        // Builds an image address from data.majorImgs through the Result helpers
                        // and opens the big-image viewer at position 0.
                        StartToBigImageUtils.start(act,Result.getImage(Result.getStringOne(data.majorImgs)),0);
                        break;
                    }
                    case R.id.text_rule:
                    {//拍卖规则
                        agreementdetail(Constants.auction);
                        break;
                    }
                }
            }
        });
    }

    private void showUnDo() {
        // Only the btn2 button sends the revoke request; any other button does nothing here.
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定撤销此商品?");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if(view.getId() == R.id.btn2){
                    managerchannelgoodsrevoke();
                }
            }
        });
    }

    /**
     * Fills the price state and picks a flow by the goods' own type, which the local variable
     * takes over from the fragment field. Types 0 and 1 open a detail page and leave the offer
     * panel hidden. Type 2 shows the +/- stepper and type 3 shows the free input. Both input views
     * are hidden first so that only the one for this type ends up visible.
     */
    private void toOffer(LiveGoods x) {
        selectLiveGoods = x;
        int type = x.type;
        addPrice = x.addPrice;
         double price = x.price;
        //type //拍卖类型 0-平售 1-秒杀 2-降价拍 3-增价拍
        //当前价格默认 起拍价
        currentPrice = x.currentPrice;
        interceptPrice = x.interceptPrice;
        // A currentPrice of 0 falls back to the starting price. For example, price 100,
        // currentPrice 0 and addPrice 10 give currentPrice 110, and thisPrice also starts at 110.
        if(currentPrice==0){
            currentPrice = price;
        }
        currentPrice += addPrice;
        thisPrice = currentPrice;

        //隐藏出价布局
        linear_addless_price.setVisibility(View.GONE);
        edit_input_price.setVisibility(View.GONE);

        Bundle bundle = new Bundle();
        bundle.putInt("id",x.id);
        // Source 1 matches the goodsSource "1" that the offer requests send.
        bundle.putInt("source",1);//商品来源

        if(type == 0){//平售
            StartTool.INSTANCE.start(act, PageEnum.GoodsDetail,bundle);
        }else if(type == 1){//秒杀
            //跳转详情
            StartTool.INSTANCE.start(act, PageEnum.GoodsDetailSecKill,bundle);
        }else if(type == 2){//降价拍
            linear_offer.setVisibility(View.VISIBLE);
            linear_addless_price.setVisibility(View.VISIBLE);
            //“-当前价格+”
            text_less.setText("-"+StringUtils.reserve2(addPrice));
            text_add.setText("+"+StringUtils.reserve2(addPrice));
            text_price.setText("¥"+StringUtils.reserve2(currentPrice));
        }else if(type == 3){//增价拍
            linear_offer.setVisibility(View.VISIBLE);
            edit_input_price.setVisibility(View.VISIBLE);
            text_less.setText("-"+StringUtils.reserve2(addPrice));
            text_add.setText("+"+StringUtils.reserve2(addPrice));
            text_price.setText("¥"+StringUtils.reserve2(currentPrice));
        }
    }

    /**
     * Minus subtracts one step but never goes below currentPrice: from thisPrice 110 with step 10,
     * 100 is raised back to 110. Plus adds one step and, only when the fragment type is 3, is
     * capped at interceptPrice: 120 with a cap of 115 becomes 115.
     */
    @OnClick({R.id.text_less, R.id.text_add, R.id.text_offer})
    public void ViewClickOffer(View view) {
        switch (view.getId()) {
            case R.id.text_less: {//减价
                if(view==null)return;
                double v = thisPrice - addPrice;
                if(v<currentPrice){
                    v = currentPrice;
                }
                text_price.setText("¥"+StringUtils.reserve2(v));
                thisPrice = v;
            }
            break;
            case R.id.text_add: {//加价
                if(view==null)return;
                //当前价格+
                double v = thisPrice + addPrice;
                if(type==3){
                    //上限
                    if(v>interceptPrice){
                        v = interceptPrice;
                    }
                }
                text_price.setText("¥"+StringUtils.reserve2(v));
                thisPrice = v;
            }
            break;
            // Type 2 submits thisPrice as an open offer. Type 3 reads the input, drops empty text,
            // and requires the number to be strictly above the last entry in offers. With a last
            // offer of 500, an input of 500 shows a toast and stops, while 500.5 is sent. The
            // double goes out through string concatenation, so 600 is sent as "600.0".
            case R.id.text_offer: {
                if(selectLiveGoods==null){
                    return;
                }
                int type = selectLiveGoods.type;
                if(type==2){
                    shopgoodsjoinofferSurface(thisPrice);

                }else if(type == 3){
                    //输入框内金额
                    String inputMoney = getText(edit_input_price);
                    if(StringUtils.isEmpty(inputMoney)){
                        return;
                    }
                    // Text that does not parse as a number is ignored.
                    double v;
                    try {
                        v = Double.parseDouble(inputMoney);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    //当前出价
                    List<LiveGoodsMoney> offers = selectLiveGoods.offers;
                    if(offers!=null&&offers.size()>0){
                        LiveGoodsMoney liveGoodsMoney = offers.get(offers.size() - 1);
                        if(liveGoodsMoney!=null){
                            if(v<=liveGoodsMoney.money){
                                showToast("出价金额需高于已出价金额");
                                return;
                            }
                        }
                    }
                    shopgoodsjoinofferSecretly(v+"");
                }

            }
            break;
        }
    }

    /**
     * Shows the agreement text in a web-view popup titled as the auction rules; its click callback
     * does nothing.
     */
    private void showMargin(String content) {
        ShowTipWebViewPop showTipWebViewPop = new ShowTipWebViewPop();
        showTipWebViewPop.title = "拍卖规则";
        showTipWebViewPop.tip = content;
        showTipWebViewPop.show(act, view, new ShowTipWebViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    private void showOfferPrice() {
        int type = selectLiveGoods.type;
        //type //拍卖类型 0-平售 1-秒杀 2-降价拍 3-增价拍

    }

    //想要出价
    private void showWantOffer() {
        ShopGoodsDetail shopGoodsDetail = new ShopGoodsDetail();
        shopGoodsDetail.currentPrice = currentPrice;
        shopGoodsDetail.addPrice = addPrice;
        shopGoodsDetail.price = selectLiveGoods.price;

        WantOfferPop wantOfferPop = new WantOfferPop();
        wantOfferPop.shopGoodsDetail = shopGoodsDetail;
        wantOfferPop.show(act, view, new WantOfferPop.ViewClick() {
            @Override
            public void onViewClick(View view, double price) {
                shopgoodsjoinofferSurface(price);
            }
        });
    }

    /**
     * Only the submit button continues, passing the typed price on to the secret-offer
     * confirmation.
     */
    private void showOfferEdit() {
        OfferEditPop offerEditPop = new OfferEditPop();
        offerEditPop.show(act, view, new OfferEditPop.ViewClick() {
            @Override
            public void onViewClick(View view, String price) {
                if(view.getId() == R.id.text_submit){
                    showOfferMoney(price);
                }
            }
        });
    }

    //秘密出价
    private void showOfferMoney(String price) {
        // Confirming sends the price string unchanged as a secret offer.
        OfferMoneyPop offerMoneyPop = new OfferMoneyPop();
        offerMoneyPop.price = price;
        offerMoneyPop.show(act, view, new OfferMoneyPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                shopgoodsjoinofferSecretly(price);
            }
        });
    }

    /**
     * A pull-to-refresh and the first load both run the same list request.
     */
    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        shopgoodslistByChannel();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shopgoodslistByChannel();
    }

    //直播间商品列表
    private void shopgoodslistByChannel() {
        // The request is keyed by channelId and the fragment type, so each tab instance loads only
        // one sale type.
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("type", type + "");
        getHttpTool().getLive().shopgoodslistByChannel(map);
    }


    //明价加入商品
    private void shopgoodsjoinofferSurface(double price) {
        // Needs selectLiveGoods to be set, because its id is read without a check. The same
        // applies to the payment and revoke requests below.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", selectLiveGoods.id + "");
        map.put("money", price + "");
        map.put("goodsSource", "1");
        getHttpTool().getShop().shopgoodsjoinofferSurface(map);
    }

    //支付报价保证金
    private void shopgoodsjoinpayment() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", selectLiveGoods.id + "");
        getHttpTool().getShop().shopgoodsjoinpayment(map);
    }

    //密价加入商品
    private void shopgoodsjoinofferSecretly(String price) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", selectLiveGoods.id + "");
        map.put("money", price + "");
        map.put("goodsSource", "1");
        getHttpTool().getShop().shopgoodsjoinofferSecretly(map);
    }

    //直播间管理员撤销商品
    private void managerchannelgoodsrevoke() {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId + "");
        map.put("goodsId", selectLiveGoods.id + "");
        getHttpTool().getLive().managerchannelgoodsrevoke(map);
    }

    /**
     * Remembers the last requested agreement sign so that showAgreementDetail can tell which
     * agreement the answer belongs to.
     */
    private String sign;

    private void agreementdetail(String sign) {
        this.sign = sign;
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        getHttpTool().getAccount().agreementdetail(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean baseBean, boolean isSusscess) {
        super.onNetSuccess(code, data, jsonString, baseBean, isSusscess);
        // Each case matches the UrlId of one request sent above.
        switch (code) {
            case UrlId.shopgoodslistByChannel: {//直播间商品列表
                showList(jsonString);
                break;
            }
            case UrlId.managerchannelgoodsrevoke: {//撤销商品
                if(isSusscess){
                    // Removes whichever item selectLiveGoods holds when the answer arrives.
                    list.remove(selectLiveGoods);
                    adapter.notifyDataSetChanged();
                }else{
                    showToast(baseBean.msg);
                }
                break;
            }
            case UrlId.agreementdetail: {//协议详情
                if(isSusscess){
                    showAgreementDetail(jsonString);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            }
            case UrlId.shopgoodsjoinofferSurface: {// 明价加入商品
                // Code -100 carries margin data: the deposit popup opens and the toast is skipped.
                // Otherwise the server message is always shown, and the list reloads only on
                // success.
                if(baseBean.code == -100){
                    showMarginData(jsonString);
                    break;
                }
                showToast(baseBean.msg);
                if(isSusscess){
                    showOfferSurface(jsonString);
                }
                break;
            }
            case UrlId.shopgoodsjoinofferSecretly:{// 密价加入商品
                if(baseBean.code == -100){
                    showMarginData(jsonString);
                    break;
                }
                showToast(baseBean.msg);
                // Code 101 is checked before success, so a bid flow id is forwarded and the list
                // is not reloaded.
                if(baseBean.code == 101){
                    //返回出价流水号
                    showOfferSurfaceValue(jsonString);
                    return;
                }
                if(isSusscess){
                    showOfferSecretly(jsonString);
                }
                break;
            }
            case UrlId.shopgoodsjoinpayment:{//支付报价保证金
                showToast(baseBean.msg);
                if(isSusscess){
                    showOfferPrice();
                }

                break;
            }
        }
    }

    private void showList(String url) {
        ListBean<LiveGoods> bean = getBean(url, ListBean.class, LiveGoods.class);
        // The list is cleared before parsing, so a null bean or null data leaves it empty and
        // shows the empty-state text.
        list.clear();
        if(bean != null){
            List<LiveGoods> data = bean.data;
            if(data != null){
                list.addAll(data);
            }
        }

        adapter.notifyDataSetChanged();
        if(list.size() == 0){
            text_null.setVisibility(View.VISIBLE);
        }else{
            text_null.setVisibility(View.GONE);
        }
    }

    private void showMarginData(String url) {
        DataBean<MarginData> bean = getBean(url, DataBean.class, MarginData.class);
        if(bean!=null){
            MarginData marginData = bean.data;
            if(marginData!=null){
                showDepositPayment(marginData);
            }
        }
    }

    //补交保证金
    private void showDepositPayment(MarginData marginData) {
        // Buy pays the deposit for selectLiveGoods; the wallet button opens the recharge page.
        DepositPaymentPop pop = new DepositPaymentPop();
        pop.marginData = marginData;
        pop.show(act, view, new DepositPaymentPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_buy://购买
                    {
                        shopgoodsjoinpayment();
                        break;
                    }
                    case R.id.text_to_wallet://前往钱包
                    {
                        StartTool.INSTANCE.start(act,PageEnum.Recharge);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard, collapses the offer panel and reloads the list so that the new offer
     * shows; the response body is not read.
     */
    private void showOfferSurface(String url) {
        SystemTool.INSTANCE.hideKeyboard(act);
        showInit();
        InitLoad();

    }

    //出价流水号
    private void showOfferSurfaceValue(String url) {
        SystemTool.INSTANCE.hideKeyboard(act);
        // Only a non-null, non-zero id is sent on the event bus as an OfferSurfaceOrder.
        DataBean<Integer> bean = getBean(url, DataBean.class, Integer.class);
        if(bean!=null){
            Integer auditionBidFlowId = bean.data;
            if(auditionBidFlowId!=null&&auditionBidFlowId!= 0){
                EventTool.getInstance().send(new OfferSurfaceOrder(auditionBidFlowId));
            }
        }
    }

    private void showOfferSecretly(String url) {
        // Same follow-up as an open offer, but the keyboard is hidden from edit_input_price, the
        // field used for secret offers.
        SystemTool.INSTANCE.hideKeyboard(act,edit_input_price);
        showInit();

        InitLoad();

    }

    private void showAgreementDetail(String url) {
        DataBean<Agreement> bean = getBean(url, DataBean.class, Agreement.class);
        if(bean!=null){
            Agreement agreement = bean.data;
            if(agreement!=null){
                // Only the auction-rules sign leads to a popup; an agreement for any other sign is
                // parsed and dropped.
                if(sign.equals(Constants.auction)){
                    showMargin(agreement.content);
                }
            }
        }
    }
}
