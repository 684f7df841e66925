/*
 * Collects a top-up amount and a payment method, then sends a create-order request. The submit
 * button is marked selected only while both are filled in, and its click handler acts only when it
 * is selected. The reply opens the result page with success or failure. On success, the page also
 * posts an UpdateBalance event and closes itself.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateBalance;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class RechargeFgm extends BaseControllerFragment {

    @BindView(R.id.edit_amount)
    EditText edit_amount;
    @BindView(R.id.text_tip)
    TextView text_tip;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.radio_wx)
    RadioButton radio_wx;
    @BindView(R.id.radio_ali)
    RadioButton radio_ali;
    @BindView(R.id.button_submit)
    Button button_submit;

    /**
     * Shows the tip while the amount box is empty and hides it otherwise, then rechecks the submit
     * button after every edit.
     */
    private TextWatcher amountListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.isEmpty(getText(edit_amount))) {
                text_tip.setVisibility(View.VISIBLE);
            } else {
                text_tip.setVisibility(View.GONE);
            }
            showButton();
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.recharge), "", true);
        showInit();
    }

    private void showInit() {
        edit_amount.addTextChangedListener(amountListener);
        // Switching the payment method rechecks the button, since the method is half of its
        // condition.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showButton();
            }
        });
    }

    /**
     * The gate uses the selected state rather than the enabled state, so the button still gets
     * clicks and ViewClick ignores them unless it is selected. Example: amount "50" with Alipay
     * checked gives selected, and clearing the amount unselects it.
     */
    private void showButton() {
        boolean isSelect = true;
        if (StringUtils.isEmpty(getText(edit_amount))) isSelect = false;
        if (!radio_wx.isChecked() && !radio_ali.isChecked()) isSelect = false;
        button_submit.setSelected(isSelect);
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // Clicks on an unselected button do nothing. A valid click hides the keyboard
                // before sending the request.
                if (v.isSelected()) {
                    hideKeyboard();
                    yhlrechargecreateOrder();
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 钱包-支付充值
     */
    private void yhlrechargecreateOrder() {
        //支付类型 1-微信支付 2-支付宝
        String payType = radio_ali.isChecked() ? "2" : "1";
        // The amount goes out as the raw typed text with no parsing here. The line above maps an
        // Alipay check to payType 2 and anything else to 1, and showButton allows 1 only while
        // WeChat is checked.
        String amount = getText(edit_amount);
        Map map = new HashMap();
        map.put("payType", payType);
        map.put("amount", amount);
        getHttpTool().getMine().yhlrechargecreateOrder(map);
    }

    @Override
    public void onNetSuccess(int requestId, JsonElement element, String data, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(requestId, element, data, bean, isSuccess);
        switch (requestId) {
            case UrlId.yhlrechargecreateOrder:
                //钱包-支付充值
                if (isSuccess) {
                    // A successful reply opens the result page as success (0), and a failed one
                    // opens it as failure (1).
                    showCreateOrder(data);
                    payResult(0);
                } else {
                    payResult(1);
                }
                break;
        }
    }

    /**
     * The result page opens in both cases. Only success broadcasts a balance refresh and closes
     * this page, so the page stays open after a failure.
     */
    private void payResult(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", status);//0-成功，1-失败
        StartTool.INSTANCE.start(act, PageEnum.RechargeResult, bundle);

        if (status == 0) {//成功,退出当前页
            EventTool.getInstance().send(new UpdateBalance());
            finish();
        }
    }

    private void showCreateOrder(String data) {

    }


}
