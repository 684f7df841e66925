/*
 * Password login screen that can also sign in through WeChat. InitView finds the views, routes
 * eight clickable ids through ViewClick, and keeps the login button's selected state in step with
 * the two inputs. Both password login and WeChat authorization require the agreement box to be
 * checked. Replies arrive in onNetSuccess: a password login or a bound WeChat account stores the
 * Account and opens Main. An unbound WeChat account goes to BindPhone with the unionId, nickname
 * and avatar kept from the WeChat profile.
 */
package com.rentera.jade.ui.page.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录；也可微信登录（未绑定手机号时去绑定），并可转到验证码登录、注册、忘记密码和协议页。
 * 这一页没有提交的 ViewBinding，视图在 InitView 里自己查找。
 */
public class LoginFgm extends BaseControllerFragment {

    /**
     * 第三方登录类型：微信
     */
    private static final int AUTH_TYPE_WECHAT = 1;

    private EditText et_user_mobile;
    private EditText et_password;
    private ImageView img_clear_mobile_number;
    private Button login_button;
    private CheckBox check_agreement;

    /**
     * Filled by authListener from the WeChat profile and read later by accountauthorizeApp and
     * showAuthorize, so they hold the most recent authorization.
     */
    private String nick;
    private String image;
    private String unionId;

    @Override
    public int layoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.login), "", true);
        et_user_mobile = view.findViewById(R.id.et_user_mobile);
        et_password = view.findViewById(R.id.et_password);
        img_clear_mobile_number = view.findViewById(R.id.img_clear_mobile_number);
        login_button = view.findViewById(R.id.login_button);
        check_agreement = view.findViewById(R.id.check_agreement);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClick(v);
            }
        };
        int[] ids = {R.id.login_button, R.id.img_clear_mobile_number, R.id.login_with_code, R.id.regist_now,
                R.id.forget_password, R.id.user_agreement, R.id.privacy_policy, R.id.image_wechat};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(click);
        }
        et_user_mobile.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);
        // 上次登录用过的手机号
        String phone = new SaveTool(act).getKey("phone");
        // Setting the text fires textWatcher. enableSubmit is still called below so that the clear
        // icon and button state are also right when no number was saved.
        if (!StringUtils.isEmpty(phone))
            et_user_mobile.setText(phone);
        enableSubmit();
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            enableSubmit();
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The clear icon shows only while a number is typed. The login button is only marked selected,
     * not disabled, so tapping it with empty fields still reaches accountloginByPwd and its
     * toasts.
     */
    private void enableSubmit() {
        boolean hasMobile = !StringUtils.isEmpty(getText(et_user_mobile));
        img_clear_mobile_number.setVisibility(hasMobile ? View.VISIBLE : View.INVISIBLE);
        login_button.setSelected(hasMobile && !StringUtils.isEmpty(getText(et_password)));
    }

    public void ViewClick(View view) {
        // A new Bundle is made for each click; only the two agreement cases fill it, with type 0
        // for the user agreement and 1 for the privacy policy.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.login_button: /*** 登录*/
                accountloginByPwd();
                break;
            case R.id.img_clear_mobile_number: /*** 清空手机号*/
                et_user_mobile.setText("");
                break;
            case R.id.login_with_code: /*** 验证码登录*/
                StartTool.INSTANCE.start(act, PageEnum.CodeLogin);
                break;
            case R.id.regist_now: /*** 注册*/
                StartTool.INSTANCE.start(act, PageEnum.Register);
                break;
            case R.id.forget_password: /*** 忘记密码*/
                StartTool.INSTANCE.start(act, PageEnum.ForgetPwd);
                break;
            case R.id.user_agreement: /*** 用户协议 */
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);
                break;
            case R.id.privacy_policy: /*** 隐私政策 */
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);
                break;
            case R.id.image_wechat: /*** 微信登录 */
                loginWeChat();
                break;
        }
    }

    private boolean checkAgreement() {
        if (!check_agreement.isChecked()) {
            showToast("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    private void accountloginByPwd() {
        String mobile = getText(et_user_mobile);
        String password = getText(et_password);
        if (StringUtils.isEmpty(mobile)) {
            showToast("输入您的手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            showToast("输入您的密码");
            return;
        }
        // The agreement is checked after the fields, so empty fields are reported first. The
        // number is saved before the request, so it is prefilled next time even if this login
        // fails.
        if (!checkAgreement()) return;
        new SaveTool(act).puttKeyValue("phone", mobile);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        getHttpTool().getAccount().accountloginByPwd(map);
    }

    /**
     * 先向微信取用户资料，再用 unionId 向服务器授权登录
     */
    private void loginWeChat() {
        // The agreement is checked before WeChat is probed, and a device without the WeChat client
        // stops here with a toast.
        if (!checkAgreement()) return;
        UMShareAPI api = UMShareAPI.get(act);
        if (!api.isInstall(act, SHARE_MEDIA.WEIXIN)) {
            showToast("请先安装微信客户端");
            return;
        }
        // The profile comes back asynchronously through authListener, which then starts the server
        // authorization.
        api.getPlatformInfo(act, SHARE_MEDIA.WEIXIN, authListener);
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data == null) {
                showToast("微信授权失败");
                return;
            }
            // unionid is preferred and uid is the fallback. If both are empty the login stops, but
            // nick and image have already been overwritten with this reply's values.
            unionId = data.get("unionid");
            if (StringUtils.isEmpty(unionId)) unionId = data.get("uid");
            nick = data.get("name");
            image = data.get("iconurl");
            if (StringUtils.isEmpty(unionId)) {
                showToast("微信授权失败");
                return;
            }
            accountauthorizeApp();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast("微信授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("微信授权取消");
        }
    };

    private void accountauthorizeApp() {
        Map<String, String> map = new HashMap<>();
        map.put("authType", "" + AUTH_TYPE_WECHAT);
        map.put("unionId", unionId);
        getHttpTool().getAccount().accountauthorizeApp(map);
    }

    @Override
    public void onNetSuccess(int type, JsonElement response, String ret, BaseBean baseBean, boolean isSucess) {
        super.onNetSuccess(type, response, ret, baseBean, isSucess);
        // Both login requests are answered here. On failure the server's msg is shown and the user
        // stays on this page.
        switch (type) {
            case UrlId.accountloginByPwd:/*** 密码登录*/
                if (isSucess)
                    showData(ret);
                else
                    showToast(baseBean.msg);
                break;
            case 6:
            case UrlId.accountauthorizeApp:/*** 第三方授权：已绑定手机号直接登录，否则去绑定*/
                if (isSucess)
                    showAuthorize(ret);
                else
                    showToast(baseBean.msg);
                break;
        }
    }

    private void showAuthorize(String ret) {
        // The authorize reply is parsed as an Account. Only bindStatus true logs in directly; a
        // missing or unparsed account is treated as unbound and goes to BindPhone.
        DataBean bean = getBean(ret, DataBean.class, Account.class);
        Account account = bean == null ? null : (Account) bean.data;
        if (account != null && account.bindStatus) {
            showData(ret);
            return;
        }
        // The bind page gets the same authType and unionId that were sent to the server, plus the
        // profile name and avatar.
        Bundle bundle = new Bundle();
        bundle.putInt("authType", AUTH_TYPE_WECHAT);
        bundle.putString("unionId", unionId);
        bundle.putString("nick", nick);
        bundle.putString("image", image);
        StartTool.INSTANCE.start(act, PageEnum.BindPhone, bundle);
    }

    /**
     * The reply is parsed again here so the same path serves both password login and bound WeChat
     * login. A reply without an Account does nothing, and the page stays open.
     */
    private void showData(String ret) {
        DataBean bean = getBean(ret, DataBean.class, Account.class);
        if (bean != null) {
            Account account = (Account) bean.data;
            if (account != null) {
                // The account is set in memory and saved as JSON before Main starts; then this
                // page closes.
                Account.setInstance(account);
                new SaveTool(act).putUser(toJson(account));
                StartTool.INSTANCE.start(act, PageEnum.Main);
                finish();
            }
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // 微信授权页的结果交给分享 SDK
        UMShareAPI.get(act).onActivityResult(requestCode, resultCode, data);
    }
}
