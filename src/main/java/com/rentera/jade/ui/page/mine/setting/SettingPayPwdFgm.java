/*
 * Runs the screen for changing the pay/withdraw password. It masks the account's mobile number,
 * asks the server to text a verification code to that number, and submits the code together with
 * the new password typed twice. InitView copies the mobile into the mobile field, and the code
 * request reuses it. Both requests answer through onNetSuccess. After a code is sent it starts a
 * 60-second resend countdown; after a password change it marks the cached Account as having a pay
 * password, saves it and closes the page. onDestroy cancels the countdown.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.QAViewTool;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class SettingPayPwdFgm extends BaseControllerFragment {
    @BindView(R.id.text_mobile)
    TextView text_mobile;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_password_once)
    EditText edit_password_once;
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.image_eye)
    ImageView image_eye;
    @BindView(R.id.image_eye_once)
    ImageView image_eye_once;
    /**
     * Resend countdown. At most one runs at a time, because starTimer cancels the previous one
     * first.
     */
    private CountDownTimer timer;
    /**
     * Copied from Account in showMobile and used both for the masked display and for the code
     * request.
     */
    private String mobile;

    @Override
    public void InitView() {
        setTitle("修改支付提现密码", "", true);

        showMobile();
        showInit();
    }

    private void showMobile() {
        mobile = Account.getInstance().mobile;
        if (!StringUtils.isEmpty(mobile)) {
            // Keeps the first six characters and the last one, so "12345678901" becomes
            // "123456****1". A number shorter than six characters makes substring throw.
            int indexEnd = mobile.length();
            String phone = mobile.substring(0, 6) + "****" + mobile.substring(indexEnd - 1, indexEnd);
            text_mobile.setText(phone);
        } else {
            // With no stored mobile no code can be sent, so the page closes.
            showToast("获取的电话号码异常");
            finish();
        }
    }

    private void showInit() {
        // This class never selects the submit button itself. It hands the button and the three
        // inputs to ButtonView, and ViewClick submits only while the button is selected. The click
        // callback here is empty, so all submit handling lives in ViewClick.
        ButtonView buttonView = new ButtonView(button_submit);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean isNext) {
            }
        });
        buttonView.showButton(edit_code, edit_password, edit_password_once);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_setting_pay_pwd;
    }

    @OnClick({R.id.text_get_code, R.id.button_submit, R.id.image_eye, R.id.image_eye_once})
    public void ViewClick(final View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                accountmobileCode();
                break;
            case R.id.button_submit:
                // Taps on an unselected submit button do nothing.
                if (view.isSelected()) {
                    //修改支付密码
                    upmsaccountexpandupdatePayPwd();
                }
                break;
            case R.id.image_eye:
                // Each eye icon's selected state follows the value that changeEtNumShow returns
                // for the field it toggles.
                view.setSelected(QAViewTool.changeEtNumShow(edit_password));
                break;
            case R.id.image_eye_once:
                view.setSelected(QAViewTool.changeEtNumShow(edit_password_once));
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
        // Code type sent with the request. The other two pages in this package send 5 and 6.
        map.put("type", "7");
        getHttpTool().getAccount().accountmobileCode(map);
    }

    //修改密码
    private void upmsaccountexpandupdatePayPwd() {
        String code = getText(edit_code);
        String pass = getText(edit_password);
        String pass2 = getText(edit_password_once);
        // Only a mismatch is checked here. The code and the new password are sent once, and the
        // confirmation stays local.
        if (!pass.equals(pass2)) {
            showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("password", pass);
        getHttpTool().getMine().upmsaccountexpandupdatePayPwd(map);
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
            case UrlId.upmsaccountexpandupdatePayPwd://修改密码
                // The server message is shown whether or not the change succeeded.
                showToast(baseBean.msg);
                if (success) {
                    //修改本地用户数据
                    Account account = Account.getInstance();
                    // Updates the shared Account in memory, then stores its JSON through SaveTool
                    // so the flag is kept with the saved user.
                    account.payPwd = true;
                    //保存用户信息
                    SaveTool saveTool = new SaveTool(act);
                    saveTool.putUser(toJson(account));
                    finish();
                }
                break;
        }
    }

    /**
     * 倒计时
     */
    public void starTimer() {
        // Cancelling first stops two timers from writing to the same label when a code is
        // requested again.
        stopTimer();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The link stays disabled for the whole countdown, so a new request can only be
                // made after onFinish.
                text_get_code.setEnabled(false);
                text_get_code.setSelected(false);
                // Whole seconds left, despite the name: 59,800 ms shows 59.
                int minute = (int) (millisUntilFinished / 1000);
                text_get_code.setText("重新获取(" + minute + ")");
            }

            @Override
            public void onFinish() {
                // Restores the link: plain text, enabled, highlight color and selected.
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
        // Stops ticks from updating views after the fragment is destroyed.
        stopTimer();
    }

    private void stopTimer() {
        // Does nothing when no timer runs, so both starTimer and onDestroy can call it freely.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
