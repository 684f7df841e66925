/*
 * Shows a payment outcome chosen by the "type" argument (0 for success, 1 for failure). On success
 * it sends an UpdateOrder event. It closes itself after a three-second countdown, or opens the
 * order list when the button is pressed.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateOrder;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.jade.R;

public class PayResultFgm extends BaseControllerFragment {
    @BindView(R.id.image_status)
    ImageView image_status;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.button_submit)
    Button button_submit;
    private int type;
    private CountDownTimer timer;
    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    public void InitView() {
        setTitle("支付结果","",true);
        showInit();
        startTimer();
    }
    private void startTimer(){
        stopTimer();
        // The countdown runs 3000 ms with a tick each second. stopTimer first makes sure an
        // earlier timer cannot keep running alongside it.
        timer = new CountDownTimer(3000,1000){

            @Override
            public void onTick(long l) {
                // Integer division truncates, so 2,400 ms remaining shows as 2.
                text_time.setText((int)(l/1000)+"后自动跳转");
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
    private void showInit(){
        // The status image is selected only for the failure type. Any type other than 0 or 1
        // leaves the status text empty and the button text unchanged.
        image_status.setSelected(type == 1);
        String status = "";
        switch(type){
            case 0:
                status = "支付成功！";
                button_submit.setText("查看订单");
                // The UpdateOrder event is sent only on success, as soon as the view is set up.
                EventTool.getInstance().send(new UpdateOrder());
                break;
            case 1:
                status = "支付失败！";
                button_submit.setText("重新支付");
                break;
        }
        text_status.setText(status);
    }
    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // Both outcomes lead to the order list, and this page then closes.
                StartTool.INSTANCE.start(act, PageEnum.MyOrder);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}
