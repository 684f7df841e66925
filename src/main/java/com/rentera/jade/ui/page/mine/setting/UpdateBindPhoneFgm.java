/*
 * First step of changing the bound mobile. It shows the current number masked, requests a code for
 * that number, and sends the typed code to be checked. Once the server accepts the code,
 * onNetSuccess opens the UpdateBindPhoneNext page, where the new number is entered; that page
 * later closes this one. A successful code request starts a 60-second countdown on the resend
 * link, which onDestroy cancels.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class UpdateBindPhoneFgm extends BaseControllerFragment {
    @BindView(R.id.text_mobile)
    TextView text_mobile;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.button_submit)
    Button button_submit;
    private CountDownTimer timer;
    /**
     * Taken from Account in showMobile. The code request goes to this stored number, never to
     * anything typed.
     */
    private String mobile;

    @Override
    public void InitView() {
        setTitle("修改绑定手机", "", true);

        showMobile();
        showInit();
    }

    private void showMobile() {
        mobile = Account.getInstance().mobile;
        if (!StringUtils.isEmpty(mobile)) {
            int indexEnd = mobile.length();
            // Keeps six leading characters and the last one: "12345678901" shows as "123456****1".
            // Fewer than six characters make substring throw.
            String phone = mobile.substring(0, 6) + "****" + mobile.substring(indexEnd - 1, indexEnd);
            text_mobile.setText(phone);
        } else {
            showToast("获取的电话号码异常");
            // Without a stored number this step can't send a code, so the page closes.
            finish();
        }
    }

    private void showInit() {
        ButtonView buttonView = new ButtonView(button_submit);
        // Only the code field is handed to ButtonView. ViewClick submits only while the button is
        // selected, and this class never sets that state itself.
        buttonView.showButton(edit_code);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_update_bind_phone;
    }

    @OnClick({R.id.text_get_code, R.id.button_submit})
    public void ViewClick(final View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                accountmobileCode();
                break;
            case R.id.button_submit:
                if (view.isSelected()) {
                    //修改手机号码 校验旧手机验证码
                    upmsaccountexpandcheckOldMobile();
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 发送验证码
     */
    private void accountmobileCode() {
        if (StringUtils.isEmpty(mobile)) {
            showToast("输入您的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Type value for this step. The next page sends 6 and the pay password page sends 7.
        map.put("type", "5");
        getHttpTool().getAccount().accountmobileCode(map);
    }

    /**
     * 修改手机号码 校验旧手机验证码
     */
    private void upmsaccountexpandcheckOldMobile() {
        // Only the code is sent; no mobile number goes with it.
        String code = getText(edit_code);
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        getHttpTool().getMine().upmsaccountexpandcheckOldMobile(map);
    }

    @Override
    public void onNetSuccess(int netCodeCmd, JsonElement rspJsonObj, String jsonString, BaseBean baseBean, boolean success) {
        super.onNetSuccess(netCodeCmd, rspJsonObj, jsonString, baseBean, success);
        switch (netCodeCmd) {
            case UrlId.accountmobileCode://发送验证码
                if (success) {
                    starTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.upmsaccountexpandcheckOldMobile://修改手机号码 校验旧手机验证码
                // The server message is shown whether or not the code was accepted.
                showToast(baseBean.msg);
                if (success) {
                    //进入下一步
                    StartTool.INSTANCE.start(act, PageEnum.UpdateBindPhoneNext);
                }
                break;
        }
    }

    /**
     * 倒计时
     */
    public void starTimer() {
        // Cancelling first stops an older countdown from writing to the label alongside the new
        // one.
        stopTimer();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setEnabled(false);
                text_get_code.setSelected(false);
                // Seconds left, not minutes: 42,300 ms shows 42.
                int minute = (int) (millisUntilFinished / 1000);
                text_get_code.setText("重新获取(" + minute + ")");
            }

            @Override
            public void onFinish() {
                // Ends the countdown by re-enabling the link in the highlight color and selecting
                // it.
                text_get_code.setText("重新获取");
                text_get_code.setEnabled(true);
                text_get_code.setTextColor(getResources().getColor(R.color.colorFCAE3D));
                text_get_code.setSelected(true);
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps ticks from touching the views of a destroyed fragment.
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
