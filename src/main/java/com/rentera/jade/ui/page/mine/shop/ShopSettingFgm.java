/*
 * Lets a store owner pay or upgrade a security deposit that sets the store's level. On load it
 * requests the wallet balance and the deposit tiers. The tier response fixes the paid amount, the
 * tier prices, the current level and the type flag, then lays out the page and preselects the
 * matching tier. Tapping a tier only previews its perks in a four-column grid, while the submit
 * button opens an amount pop and then a payment pop whose buy button sends either a first payment
 * or an upgrade, depending on whether a deposit already exists.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.BondPayment;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.BondInfo;
import com.rentera.jade.bean.Bonds;
import com.rentera.jade.bean.MarginData;
import com.rentera.jade.bean.ShopSetting;
import com.rentera.jade.ui.adapter.ShopSettingAdapter;
import com.rentera.jade.ui.dialog.DepositPaymentEditPop;
import com.rentera.jade.ui.dialog.DepositPaymentPop;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSettingFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_no_margin)
    TextView text_no_margin;
    @BindView(R.id.linear_have_margin)
    LinearLayout linear_have_margin;
    @BindView(R.id.linear_ordinary)
    LinearLayout linear_ordinary;
    @BindView(R.id.linear_active)
    LinearLayout linear_active;
    @BindView(R.id.linear_high_quality)
    LinearLayout linear_high_quality;
    @BindView(R.id.button_submit)
    Button button_submit;

    @BindView(R.id.text_ordinary)
    TextView text_ordinary;
    @BindView(R.id.text_active)
    TextView text_active;
    @BindView(R.id.text_high_quality)
    TextView text_high_quality;

    @BindView(R.id.text_bond)
    TextView text_bond;

    @BindView(R.id.text_this_level)
    TextView text_this_level;
    @BindView(R.id.text_high_level)
    TextView text_high_level;

    /**
     * Created once and bound to list itself, so later changes to list show up after
     * notifyDataSetChanged.
     */
    private ShopSettingAdapter adapter;
    private List<ShopSetting> list = new ArrayList<>();

    /**
     * 0 means no deposit yet and 1 means a deposit exists; it starts from the arguments, but
     * showBondInfo sets it again from the paid amount.
     */
    private int type;
    /**
     * Stays 0 unless the arguments carry type 1.
     */
    private int storeId;

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        this.type = arguments.getInt("type");
        if(type == 1){
            this.storeId = arguments.getInt("storeId");
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_setting;
    }

    @Override
    public void InitView() {
        setTitle("店铺设置","",true);

        // The margin views and the button text are not set here; showInit runs only after the tier
        // response arrives.
        initRecycler();
    }

    /**
     * Reads type, so it must run after showBondInfo has set it: type 0 shows the no-deposit text
     * with a pay-now label, and any other value shows the deposit block with an upgrade label.
     */
    private void showInit() {
        if(type == 0){
            showMargin(false);

            button_submit.setText("立即缴纳");
        }else{
            showMargin(true);

            button_submit.setText("升级店铺");
        }
    }

    private void showMargin(boolean isHasMargin) {
        // Both are hidden first so exactly one of the two ends up visible.
        this.linear_have_margin.setVisibility(View.GONE);
        this.text_no_margin.setVisibility(View.GONE);

        if(isHasMargin){
            this.linear_have_margin.setVisibility(View.VISIBLE);

        }else{
            this.text_no_margin.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycler() {
        // Four columns, so a tier with six perks fills one row of four and a second row of two.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 4);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setHasFixedSize(true);

        if (null == adapter) {
            adapter = new ShopSettingAdapter(list);
        }
        recycler_view.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<ShopSetting>() {
            @Override
            public void onClick(View view, ShopSetting bean, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    /**
     * Tapping a tier row changes only the preview; the submit path does not read the selected
     * tier.
     */
    @OnClick({R.id.linear_ordinary,R.id.linear_active,R.id.linear_high_quality,R.id.button_submit,R.id.text_agreement})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.linear_ordinary://普通店铺
                showSelectStoreType(0);
                break;
            case R.id.linear_active://活跃店铺
                showSelectStoreType(1);
                break;
            case R.id.linear_high_quality://优质店铺
                showSelectStoreType(2);
                break;
            case R.id.button_submit://立即缴纳/升级店铺

                showEdit();
                break;
            case R.id.text_agreement://法律协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                StartTool.INSTANCE.start(act, PageEnum.Agreement,bundle);
                break;
        }
    }

    private int storeIndex;//店铺信息:0-普通店铺，1-活跃店铺，2-优质店铺
    private void showSelectStoreType(int storeIndex) {
        this.storeIndex = storeIndex;

        // Clears every tier's selected state before marking one, so at most one row is selected.
        linear_ordinary.setSelected(false);
        linear_active.setSelected(false);
        linear_high_quality.setSelected(false);

        // list is the adapter's own backing list, so it is cleared and refilled in place. Ordinary
        // gets 3 perks, active 4 and high quality 6; an index outside 0 to 2 leaves the grid empty
        // with no row selected.
        list.clear();
        switch (storeIndex){
            case 0://普通店铺
                linear_ordinary.setSelected(true);

                list.add(new ShopSetting(R.mipmap.zd_icon,"置顶"));
                list.add(new ShopSetting(R.mipmap.zsgw_icon,"专属顾问"));
                list.add(new ShopSetting(R.mipmap.sfbz_icon,"身份标识"));
                break;
            case 1://活跃店铺
                linear_active.setSelected(true);

                list.add(new ShopSetting(R.mipmap.zd_icon,"置顶"));
                list.add(new ShopSetting(R.mipmap.zsgw_icon,"专属顾问"));
                list.add(new ShopSetting(R.mipmap.sfbz_icon,"身份标识"));
                list.add(new ShopSetting(R.mipmap.ysqx_icon,"隐私权限"));
                break;
            case 2://优质店铺
                linear_high_quality.setSelected(true);

                list.add(new ShopSetting(R.mipmap.zd_icon,"置顶"));
                list.add(new ShopSetting(R.mipmap.zsgw_icon,"专属顾问"));
                list.add(new ShopSetting(R.mipmap.sfbz_icon,"身份标识"));
                list.add(new ShopSetting(R.mipmap.ysqx_icon,"隐私权限"));
                list.add(new ShopSetting(R.mipmap.fbqx_icon,"发布权限"));
                list.add(new ShopSetting(R.mipmap.zbqx_icon,"直播权限"));
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Stays 0 until a balance response succeeds, and is passed into both pops.
     */
    private double balance;//余额
    private void showEdit() {
        DepositPaymentEditPop pop = new DepositPaymentEditPop();
        // The pop gets the balance, the type and the first tier's price; the amount it returns
        // arrives as bond in the callback.
        pop.balance = balance;
        pop.type = this.type;
        pop.onePrice = onePrice;

        pop.show(act, this.view, new DepositPaymentEditPop.ViewClick() {
            @Override
            public void onViewClick(View child, double bond) {
                switch (child.getId()) {
                    case R.id.text_submit:
                        // Carries the wallet balance and the chosen amount into the payment pop,
                        // whose buy button pays that same amount.
                        MarginData marginData = new MarginData();
                        marginData.balance = balance;
                        marginData.bond = bond;
                        showDepositPayment(marginData);
                        break;
                }
            }
        });
    }

    private void showDepositPayment(final MarginData marginData) {
        DepositPaymentPop pop = new DepositPaymentPop();
        pop.marginData = marginData;

        pop.show(act, this.view, new DepositPaymentPop.ViewClick() {
            @Override
            public void onViewClick(View child) {
                switch (child.getId()) {
                    case R.id.text_to_wallet:
                        // Opens the recharge page without paying; no deposit request goes out
                        // until text_buy is tapped.
                        StartTool.INSTANCE.start(act, PageEnum.Recharge);
                        break;
                    case R.id.text_buy:
                        managerbondpayment(marginData.bond);
                        break;
                }
            }
        });
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        // Both requests are sent back to back, and onNetSuccess handles each response on its own.
        upmsaccountexpandgetBalance();
        managerbondinfo();
    }

    private void upmsaccountexpandgetBalance(){
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandgetBalance(params);
    }

    private void managerbondinfo() {
        Map<String, String> params = new HashMap<>();
        // Uses the current type, which after the first tier response reflects the paid amount
        // rather than the arguments.
        if(type == 1){
            params.put("storeId",this.storeId+"");
        }
        getHttpTool().getStore().managerbondinfo(params);
    }

    private void managerbondpayment(double bond){
        Map<String, String> params = new HashMap<>();
        // The amount goes as the double's text, e.g. 3000.0 becomes "3000.0".
        params.put("money",bond+"");

        // Any existing deposit makes this an upgrade that also names the store; with thisPrice 0
        // it is a first payment carrying only the amount.
        if(thisPrice > 0){//升级
            params.put("storeId",this.storeId+"");
            getHttpTool().getStore().managerbondupgrade(params);
        }else{//购买
            getHttpTool().getStore().managerbondpayment(params);
        }
    }

    /**
     * Tier list as returned by the server; only its first three entries are read.
     */
    private List<Bonds> bondsList = new ArrayList<>();//保证金档位
    /**
     * Deposit already paid. It is compared with the tier prices to find the current level, and
     * checked to choose upgrade over first payment.
     */
    private double thisPrice;//当前店铺保证金数

    /**
     * Price and entry of the first, second and third tier, filled by showBondInfo.
     */
    private double onePrice;
    private Bonds oneBonds;
    private double twoPrice;
    private Bonds twoBonds;
    private double threePrice;
    private Bonds threeBonds;

    @Override
    public void onNetSuccess(int identify, JsonElement data, String str, BaseBean baseBean, boolean isSuc) {
        super.onNetSuccess(identify, data, str, baseBean, isSuc);
        switch (identify){
            // A failed balance request only shows the message; balance keeps its last value.
            case UrlId.upmsaccountexpandgetBalance://余额
                if(isSuc){
                    showBalance(str);
                }else{
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.managerbondinfo:
                if(isSuc){
                    showBondInfo(str);
                }else{
                    showToast(baseBean.msg);
                    // Without tiers the page cannot work out a level, so a failed request closes
                    // it.
                    finish();//异常退出
                }
                break;
            case UrlId.managerbondpayment:
                // The server message is shown whether or not the payment succeeded; on failure the
                // page stays open.
                showToast(baseBean.msg);
                if(isSuc){
                    //通知提交保证金成功
                    EventTool.getInstance().send(new BondPayment());
                    //通知更新个人信息
                    EventTool.getInstance().send(new UpdateUser());

                    finish();
                }
                break;
            // 103 and 106 both post BondPayment and UpdateUser on success. 103 then closes the
            // page; 106 stays open and re-queries the balance and the tiers so the new level shows.
            case UrlId.managerbondupgrade:
                showToast(baseBean.msg);
                if(isSuc){
                    //通知提交保证金成功
                    EventTool.getInstance().send(new BondPayment());
                    //通知更新个人信息
                    EventTool.getInstance().send(new UpdateUser());

                    upmsaccountexpandgetBalance();
                    managerbondinfo();
                }
                break;
        }
    }

    /**
     * 获取保证金档位
     * @param str
     */
    private void showBondInfo(String str) {
        DataBean dataBean = getBean(str, DataBean.class, BondInfo.class);
        if(dataBean != null){
            // A null bean or null data skips the parsing but not the level selection below, which
            // then runs on the values already held.
            BondInfo bean = (BondInfo) dataBean.data;
            if(bean != null){
                bondsList = bean.bonds;
                thisPrice = bean.money;
                if(bondsList != null){
                    // Indexes 0, 1 and 2 fill the ordinary, active and high-quality slots and
                    // their price labels; entries past the third are ignored.
                    for (int i = 0; i < bondsList.size(); i++) {
                        Bonds bonds = bondsList.get(i);
                        double price = bonds.price;
                        switch (i){
                            case 0:
                                onePrice = price;
                                oneBonds = bonds;
                                text_ordinary.setText("¥"+ StringUtils.reserve2(price));
                                break;
                            case 1:
                                twoPrice = price;
                                twoBonds = bonds;
                                text_active.setText("¥"+ StringUtils.reserve2(price));
                                break;
                            case 2:
                                threePrice = price;
                                threeBonds = bonds;
                                text_high_quality.setText("¥"+ StringUtils.reserve2(price));
                                break;
                        }
                    }
                }
            }
        }

        // The views and type are reset to the paid-store defaults before the checks, so each
        // response recomputes them from scratch.
        text_high_level.setVisibility(View.GONE);
        button_submit.setVisibility(View.VISIBLE);
        type = 1;
        String level = "";
        int index = 0;
        // Checks the highest tier first, so the paid amount maps to the best level it reaches.
        // With prices 1000, 3000 and 5000, a paid 5000 gives the top tier, hides the button and
        // shows the high-level text. A paid 3000 gives the second tier with index 1. A paid 500
        // reaches none, so type becomes 0 and the ordinary tier is preselected with no level name.
        if(threeBonds != null && thisPrice >= threePrice){
            button_submit.setVisibility(View.GONE);

            level = threeBonds.name;
            index = 2;

            text_high_level.setVisibility(View.VISIBLE);
        }else if(twoBonds != null && thisPrice >= twoPrice){
            level = twoBonds.name;
            index = 1;
        }else if(oneBonds != null && thisPrice >= onePrice) {
            level = oneBonds.name;
            index = 0;
        }else{
            type = 0;
            level = "";
            index = 0;
        }

        // showInit must follow the type decided above, and showSelectStoreType fills the perk grid
        // for the matched tier.
        showInit();
        showSelectStoreType(index);
        text_this_level.setText(level);
        text_bond.setText("¥"+StringUtils.reserve2(thisPrice));
    }

    private void showBalance(String str) {
        // The data is parsed as a Double; a null bean or null value leaves balance unchanged.
        DataBean dataBean = getBean(str, DataBean.class, Double.class);
        if(dataBean != null){
            Double balance = (Double) dataBean.data;
            if(balance != null){
                this.balance = balance;
            }
        }
    }

}
