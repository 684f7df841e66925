/*
 * Drives a phone-number registration screen. Three text watchers copy the mobile, code and
 * password fields into cached strings and enable the register button only when all three are
 * non-empty. Tapping the get-code control sends a code request, and a successful reply to it
 * starts a 60-second countdown that disables the control; tapping register sends mobile, code and
 * password. Replies arrive in onNetSuccess, keyed by request id, and a successful registration is
 * parsed into an Account that is stored and persisted before the main page opens and this fragment
 * and the login fragment are finished.
 */
package com.rentera.jade.ui.page.account;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class RegisterFgm extends BaseControllerFragment {

    //注册
    @BindView(R.id.tv_mobile_number)
    TextView tv_mobile_number;
    @BindView(R.id.img_clear_mobile_number)
    ImageView img_clear_mobile_number;
    @BindView(R.id.et_reg_user_mobile)
    EditText et_reg_user_mobile;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_receive_code)
    EditText et_receive_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.img_pwd_visible)
    ImageView img_pwd_visible;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.reg_button)
    Button reg_button;
    /**
     * Whether the password field masks its text; it starts true to match the masked default and is
     * flipped by each tap on the visibility icon.
     */
    private boolean pwd_isHide = true;

    @Override
    public int layoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void InitView() {
        setTitle("注册", "", true);
        initShow();
    }


    private void initShow() {
        // The get-code control starts selected, countDown clears the selection while ticking and
        // onFinish restores it, so selection shows when a new code can be requested.
        tv_get_code.setSelected(true);
        et_reg_user_mobile.addTextChangedListener(mobileWatcher);
        et_receive_code.addTextChangedListener(codeWatcher);
        et_pwd.addTextChangedListener(pwdWatcher);

        // Focusing a field highlights its underline and shows its own label (and icon, where it
        // has one), while the other fields' labels are hidden only if those fields are empty, so a
        // filled field keeps its label. Losing focus only resets the underline colour and leaves
        // labels as they were.
        et_reg_user_mobile.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                view1.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.login_input_pre));
                tv_mobile_number.setVisibility(View.VISIBLE);
                img_clear_mobile_number.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(et_pwd.getText().toString())){
                    tv_pwd.setVisibility(View.INVISIBLE);
                    img_pwd_visible.setVisibility(View.INVISIBLE);
                }
                if(StringUtils.isEmpty(et_receive_code.getText().toString())){
                    tv_code.setVisibility(View.INVISIBLE);
                }
            }else{
                view1.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
            }
        });
        // Same pattern for the code field, which has a label but no icon.
        et_receive_code.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                view2.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.login_input_pre));
                tv_code.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(et_reg_user_mobile.getText().toString())){
                    tv_mobile_number.setVisibility(View.INVISIBLE);
                    img_clear_mobile_number.setVisibility(View.INVISIBLE);
                }
                if(StringUtils.isEmpty(et_pwd.getText().toString())){
                    tv_pwd.setVisibility(View.INVISIBLE);
                    img_pwd_visible.setVisibility(View.INVISIBLE);
                }
            }else{
                view2.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
            }
        });
        et_pwd.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                view3.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.login_input_pre));
                tv_pwd.setVisibility(View.VISIBLE);
                img_pwd_visible.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(et_reg_user_mobile.getText().toString())){
                    tv_mobile_number.setVisibility(View.INVISIBLE);
                    img_clear_mobile_number.setVisibility(View.INVISIBLE);
                }
                if(StringUtils.isEmpty(et_receive_code.getText().toString())){
                    tv_code.setVisibility(View.INVISIBLE);
                }
            }else{
                view3.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
            }
        });

    }

    /**
     * Each watcher copies the whole new text into its cached string on every change and re-checks
     * the button, so the caches follow the fields, including a clear done through setText("").
     */
    TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mobileGetText = charSequence.toString();
            enableSubmit();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            codeGetText = charSequence.toString();
            enableSubmit();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            pwdGetText = charSequence.toString();
            enableSubmit();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Enables register only when all three caches are non-empty; with mobile and code filled but
     * the password erased it is disabled. Until the first text change this is never called, so the
     * button keeps the state the layout gave it.
     */
    private void enableSubmit() {
        reg_button.setEnabled(!StringUtils.isEmpty(mobileGetText) && !StringUtils.isEmpty(codeGetText) && !StringUtils.isEmpty(pwdGetText));
    }

    /**
     * Last text seen by each watcher; read only by enableSubmit.
     */
    private String mobileGetText;
    private String codeGetText;
    private String pwdGetText;
    private CountDownTimer countDownTimer;

    /**
     * Any running timer is cancelled first so two timers never update the control at once; the new
     * one ticks every 1000 ms for 60000 ms.
     */
    public void countDown() {
        // 总时间为 60秒，间隔 1秒
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each tick disables and deselects the control and shows the seconds left: with
                // 45000 ms remaining, 45000 / 1000 gives 45 in the re_get_code text.
                tv_get_code.setEnabled(false);
                tv_get_code.setSelected(false);
                tv_get_code.setText(getString(R.string.re_get_code, (int) millisUntilFinished / 1000));
            }

            // When the countdown ends the control is re-enabled, recoloured and reselected so
            // another code can be requested.
            public void onFinish() {
                tv_get_code.setText(getString(R.string.tx_get_code));
                tv_get_code.setText(R.string.resend);
                tv_get_code.setEnabled(true);
                tv_get_code.setTextColor(getResources().getColor(R.color.colorFCAE3D));
                tv_get_code.setSelected(true);
            }
        }.start();
    }

    /**
     * One handler for the four bound controls, dispatched by view id.
     */
    @OnClick({R.id.img_clear_mobile_number, R.id.tv_get_code, R.id.img_pwd_visible, R.id.reg_button})
    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.reg_button:
                accountregister();
                break;
            case R.id.tv_get_code:
                accountmobileCode();
                break;
            case R.id.img_pwd_visible:
                // The icon's selected state comes from the flag before it flips, so the icon is
                // selected while the text is shown. Moving the selection to the end afterwards
                // keeps the cursor after the last character once the display changes.
                img_pwd_visible.setSelected(pwd_isHide);
                if (pwd_isHide) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd_isHide = false;// 显示文字
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwd_isHide = true;// 隐藏文字
                }
                et_pwd.setSelection(et_pwd.length());
                break;
            case R.id.img_clear_mobile_number:
                // Clearing the text fires mobileWatcher, which empties its cache and disables the
                // register button.
                et_reg_user_mobile.setText("");
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop updating views once the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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
        // The only local check is that the mobile number is non-empty; the request carries it with
        // type "0", and the reply comes back in onNetSuccess under UrlId.accountmobileCode.
        String mobileCode = getText(et_reg_user_mobile);
        if (StringUtils.isEmpty(mobileCode)) {
            showToast("输入您的手机号");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobileCode);
        maps.put("type", "0");
        getHttpTool().getAccount().accountmobileCode(maps);
    }

    /**
     * 注册
     */
    private void accountregister() {
        // Mobile and code are checked for emptiness here and the password is sent as read; the
        // reply comes back in onNetSuccess under UrlId.accountregister.
        String phone = getText(et_reg_user_mobile);
        String code = getText(et_receive_code);
        String phonePwd = getText(et_pwd);
        if (StringUtils.isEmpty(phone)) {
            showToast("输入您的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showToast("输入验证码");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", phone);
        maps.put("code", code);
        maps.put("password", phonePwd);
        getHttpTool().getAccount().accountregister(maps);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement result, String data, BaseBean bean, boolean success) {
        // The superclass handler runs first, then the request id picks the follow-up; on failure
        // the message carried in bean is shown as a toast.
        super.onNetSuccess(requestCode, result, data, bean, success);
        switch (requestCode) {
            case UrlId.accountmobileCode:
                if (success) {
                    // The countdown starts only after the server accepts the code request, so a
                    // failed request leaves the control usable.
                    countDown();
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.accountregister:
                if (success) {
                    showData(data);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showData(String data) {
        // Parses the payload into a DataBean wrapping an Account; if the wrapper or its data is
        // null nothing further happens and the user stays on this screen.
        DataBean<Account> beans = getBean(data, DataBean.class, Account.class);
        if (beans != null) {
            Account rows = beans.data;
            if (rows != null) {
                // The account becomes the in-memory instance and is saved as JSON, then the main
                // page starts, the login fragment is finished by class through AppManager, and
                // this fragment finishes last.
                Account.setInstance(rows);
                SaveTool saveTool = new SaveTool(act);
                saveTool.putUser(toJson(rows));
                StartTool.INSTANCE.start(act, PageEnum.Main);
                AppManager.getAppManager().finishActivityFragment(LoginFgm.class);
                finish();
            }
        }
    }
}
