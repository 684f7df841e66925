/*
 * Shows the user's wallet balance and routes taps to related wallet pages. The balance is
 * requested over HTTP on initial load, and again whenever an UpdateUser or UpdateBalance event
 * arrives on the main thread. The reply comes back through onNetSuccess, which picks it out by
 * request code and either writes the amount into text_balance or shows the server message. Tapping
 * the title's right action opens the wallet detail page, and each bound button or layout opens its
 * own page through StartTool.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.UpdateBalance;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.google.gson.JsonElement;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletFgm extends BaseControllerFragment {

    @BindView(R.id.text_balance)
    TextView text_balance;

    @Override
    public void InitView() {
        setTitle(getString(R.string.my_wallet), getString(R.string.detail), true);

    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.WalletDetail);
    }

    /**
     * The ids listed here must match the cases below; an id bound here without a case falls to
     * default and does nothing.
     */
    @OnClick({R.id.btn_recharge, R.id.btn_withdraw, R.id.layout_freeze_balance, R.id.layout_coupon, R.id.layout_bank_card})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                StartTool.INSTANCE.start(act, PageEnum.Recharge);
                break;
            case R.id.btn_withdraw:
                StartTool.INSTANCE.start(act, PageEnum.Withdrawal);
                break;
            case R.id.layout_freeze_balance:
                StartTool.INSTANCE.start(act, PageEnum.AmountFrozen);
                break;
            case R.id.layout_coupon:
                StartTool.INSTANCE.start(act, PageEnum.AllCoupons);
                break;
            case R.id.layout_bank_card:
                StartTool.INSTANCE.start(act, PageEnum.BankCard);
                break;
            default:
                break;
        }
    }

    /**
     * Both event handlers only re-query the balance; text_balance changes later, when the reply
     * reaches onNetSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUser user) {
        upmsaccountexpandgetBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBalance model) {
        upmsaccountexpandgetBalance();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountexpandgetBalance();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_wallet;
    }

    /**
     * Sends an empty parameter map; the reply is handled in onNetSuccess under the code
     * UrlId.upmsaccountexpandgetBalance.
     */
    private void upmsaccountexpandgetBalance() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandgetBalance(map);
    }

    @Override
    public void onNetSuccess(int cCode, JsonElement response, String json, BaseBean bean, boolean isOk) {
        super.onNetSuccess(cCode, response, json, bean, isOk);
        // Request codes other than the balance one are left to the superclass call above.
        switch (cCode) {
            // balance request
            case UrlId.upmsaccountexpandgetBalance:
                if (isOk) {
                    showBalance(json);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showBalance(String json) {
        // Parses the reply as a DataBean whose data is a Double. A missing bean or null data
        // leaves the previous balance text unchanged; a reply with data 12.5 is shown with a yen
        // sign in front of the formatted number.
        DataBean bean = getBean(json, DataBean.class, Double.class);
        if (bean != null) {
            Double data = (Double) bean.data;
            if (data != null) {
                text_balance.setText("¥" + StringUtils.reserve2(data.doubleValue()));
            }
        }
    }
}
