/*
 * Lets a signed-in user change their password using an SMS verification code. On setup it reads
 * the mobile number from Account and shows it masked, or closes the screen when no number is
 * stored. Tapping get-code sends a code request, and a successful reply starts a 60-second
 * countdown that locks that button. Submit checks that the two password entries match and then
 * sends the code and the new password. onNetSuccess routes each reply by its request ID and closes
 * the screen after a successful update, while starTimer, stopTimer and onDestroy share the timer
 * field.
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
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.QAViewTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 用途:修改密码
 */
public class UpdatePwdFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_update_pwd;
    }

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

    /**
     * Set once by showMobile and reused by accountmobileCode, so the code goes to the same number
     * that is shown masked.
     */
    private String mobile;
    /**
     * Holds the running countdown, if any, so that starting a new one or destroying the fragment
     * can cancel it.
     */
    private CountDownTimer timer;


    @Override
    public void InitView() {
        setTitle(getResources().getString(R.string.change_pwd), "", true);
        // showMobile runs before showInit and may call finish when no mobile number is stored.
        showMobile();
        showInit();
    }

    /**
     * 显示电话
     */
    private void showMobile() {
        mobile = Account.getInstance().mobile;
        if (!StringUtils.isEmpty(mobile)) {
            int length = mobile.length();
            // Keeps the first six characters and the last one, with exactly four stars between
            // them whatever the length: 12345678901 (length 11) becomes 123456****1.
            String mobile_hint = mobile.substring(0, 6) + "****" + mobile.substring(length - 1, length);
            text_mobile.setText(mobile_hint);
        } else {
            showToast("获取的电话号码异常");
            // Without a number no code can be requested, so the screen is closed rather than left
            // usable.
            finish();
        }
    }

    /**
     * 初始化的UI
     */
    private void showInit() {
        // ViewClick only sends the update while button_submit is selected, so the state ButtonView
        // keeps on it for these three inputs gates submission.
        new ButtonView(button_submit).showButton(edit_code, edit_password, edit_password_once);
    }

    /**
     * 点击
     *
     * @param view
     */
    @OnClick({R.id.image_eye, R.id.image_eye_once, R.id.text_get_code, R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_eye:
                // The eye icon's selected state follows the boolean that QAViewTool.changeEtShow
                // returns for the field it toggles.
                view.setSelected(QAViewTool.changeEtShow(edit_password));
                break;
            case R.id.image_eye_once:
                view.setSelected(QAViewTool.changeEtShow(edit_password_once));
                break;
            case R.id.text_get_code:
                accountmobileCode();
                break;
            case R.id.button_submit:
                if (view.isSelected()) {
                    upmsaccountexpandupdatePwd();
                }
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 获取验证码
     */
    private void accountmobileCode() {
        // Repeats the check from showMobile, so no request is sent with an empty number.
        if (StringUtils.isEmpty(mobile)) {
            showToast("输入您的手机号");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("type", "4");
        // The reply arrives in onNetSuccess under UrlId.accountmobileCode, and the countdown
        // starts only there, so a failed send leaves the button usable.
        getHttpTool().getAccount().accountmobileCode(map);
    }

    /**
     * 更新密码
     */
    private void upmsaccountexpandupdatePwd() {
        String code = getText(edit_code);
        String password = getText(edit_password);
        String passwordOnce = getText(edit_password_once);
        // The request goes out only when both entries are identical; otherwise a toast explains
        // the mismatch and nothing is sent.
        if (!password.equals(passwordOnce)) {
            showToast("两次密码输入不一致");
            return;
        }


        // Only the code and the new password are sent; the mobile number is not part of this
        // request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("password", password);
        getHttpTool().getMine().upmsaccountexpandupdatePwd(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean baseBean, boolean isOk) {
        super.onNetSuccess(code, data, jsonString, baseBean, isOk);
        // The code tells which request answered: 1 for sending the code, 221 for the password
        // update.
        switch (code) {
            case UrlId.accountmobileCode://发送验证码
                if (isOk) {
                    starTimer();
                } else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.upmsaccountexpandupdatePwd:
                // The server message is shown whether or not the update succeeded, but the screen
                // closes only on success.
                showToast(baseBean.msg);
                if (isOk) {
                    finish();
                }
                break;
        }
    }

    /**
     * 开始倒计时
     */
    public void starTimer() {
        // Cancelling any earlier countdown first keeps a single timer driving text_get_code, so
        // another successful send restarts the count from 60 instead of running two counts at
        // once.
        stopTimer();
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked for the whole minute.
                text_get_code.setEnabled(false);
                text_get_code.setSelected(false);
                // Whole seconds left, rounded down: 59400 ms remaining shows as 59.
                int second = (int) (millisUntilFinished / 1000);
                text_get_code.setText("重新获取(" + second + ")");
            }

            @Override
            public void onFinish() {
                // Puts the button back into a clickable, highlighted state once the minute has
                // passed.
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
        // Cancelling here stops onTick and onFinish from touching views after the fragment is
        // gone.
        stopTimer();
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
