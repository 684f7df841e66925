/*
 * Shows the order total and a 24-hour payment countdown, and lets the user pick balance, WeChat or
 * Alipay before paying. The submit button's selected state acts as the "method chosen" flag.
 * Balance payment first asks for a password through a dialog. Every method ends in shoporderpay,
 * whose reply comes back through onNetSuccess. On success the result page opens, the confirm-order
 * page closes and this page closes. When the countdown runs out, the page closes.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.PasswordDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class PayOrderFgm extends BaseControllerFragment {
    @BindView(R.id.text_total_price)
    TextView text_total_price;
    @BindView(R.id.text_pay_time)
    TextView text_pay_time;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.button_submit)
    Button button_submit;
    /**
     * A payType of -1 means no method is chosen yet; the radio listener sets it to 0, 1 or 2.
     */
    private int orderId,//订单id
            payType=-1;//0余额 1微信 2支付宝
    private String payPassword;//支付密码
    private double totalPrice;//总价
    private CountDownTimer timer;//定时器

    /**
     * Reads orderId and totalPrice from the arguments before the views are set up.
     */
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        orderId = bundle.getInt("orderId");
        totalPrice = bundle.getDouble("totalPrice");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_pay_order;
    }

    @Override
    public void InitView() {
        setTitle("支付订单","",true);
        showInit();
    }

    private void showInit(){
        text_total_price.setText("¥"+StringUtils.reserve2(totalPrice));
        startTimer();
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // An unmatched id leaves payType unchanged, but showButton still refreshes the
                // button.
                switch(checkId){
                    case R.id.radio_balance://余额
                        payType = 0;
                        break;
                    case R.id.radio_wx://微信
                        payType = 1;
                        break;
                    case R.id.radio_ali://支付宝
                        payType = 2;
                        break;
                }
                showButton();
            }
        });
    }
    /**
     * The button's selected state is what ViewClick checks, so submit does nothing until a method
     * is picked.
     */
    private void showButton(){
        boolean on = payType != -1;
        button_submit.setSelected(on);
    }
    private void startTimer(){
        // 24 hours in milliseconds is 86,400,000, which fits in an int.
        int time = 24*60*60*1000;
        timer = new CountDownTimer(time,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3,725,000 ms gives secondTotal 3725, hour 1, minute (3725-3600)/60
                // = 2 and second 5.
                int secondTotal = (int) (millisUntilFinished/1000);
                int second = secondTotal % 60;
                int hour = secondTotal/3600;
                int minute = (secondTotal - hour * 3600)/60;
                text_pay_time.setText("剩余支付时间：" +
                        Result.getTwoNumber(hour)+":"+
                        Result.getTwoNumber(minute)+":"+
                        Result.getTwoNumber(second));
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }
    private void stopTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }
    /**
     * Cancelling in onDestroy stops ticks from updating text_pay_time, and onFinish from calling
     * finish, once the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // For balance, the request waits until the password dialog returns. Other methods
                // send it at once.
                if(v.isSelected()){
                    if(payType == 0){
                        showPassword();
                    }else{
                        shoporderpay();
                    }
                }
                break;
        }
    }
    //支付密码
    private void showPassword(){
        PasswordDialog dialog = new PasswordDialog();
        dialog.show(act);
        dialog.setViewClick(new PasswordDialog.ViewClick() {
            @Override
            public void onViewClick(View v, String password) {
                // The entered password is kept in a field because shoporderpay reads it from there
                // when payType is 0.
                payPassword = password;
                shoporderpay();
            }
        });
    }
    private void toResult(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        StartTool.INSTANCE.start(act, PageEnum.PayResult,bundle);
    }
    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Sends the order id and method as strings. The password goes in only for balance payment.
     */
    private void shoporderpay() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId","" + orderId);
        // payType 0：余额 1：微信 2支付宝
        map.put("payType","" + payType);
        if(payType == 0){
            map.put("password",payPassword);
        }
        getHttpTool().getOrder().shoporderpay(map);
    }

    /**
     * A failed shoporderpay reply shows the server message and leaves the page open for another
     * try.
     */
    @Override
    public void onNetSuccess(int id, JsonElement element, String jsonString, BaseBean baseBean, boolean success) {
        super.onNetSuccess(id, element, jsonString, baseBean, success);
        switch (id) {
            case UrlId.shoporderpay:
                if(success){
                    paySuccess();
                }else{
                    showToast(baseBean.msg);
                }
                break;
        }
    }
    /**
     * Opens the result page, closes the open GoodsConfirmOrderDetailFgm through AppManager, then
     * closes this page.
     */
    private void paySuccess(){
        StartTool.INSTANCE.start(act, PageEnum.PayResult);
        AppManager.getAppManager().finishActivityFragment(GoodsConfirmOrderDetailFgm.class);
        finish();

    }
}
