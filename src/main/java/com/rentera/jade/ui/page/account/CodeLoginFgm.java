/*
 * Logs a user in with a mobile number and an SMS code. showInit wires focus highlighting, the text
 * watchers and the agreement checkbox, then fills in the last number saved under the "phone" key.
 * Get code sends type 1, and a successful reply starts a 60-second countdown on the label. The
 * login button is marked selected rather than enabled, and a click sends the login request only
 * when it is selected. On success the Account is stored and saved, the main page opens, and both
 * the password-login page and this one close.
 */
package com.rentera.jade.ui.page.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 *  验证码登录
 */
public class CodeLoginFgm extends BaseControllerFragment {
	@BindView(R.id.et_code_user_mobile) EditText et_code_user_mobile;
	@BindView(R.id.et_code) EditText et_code;
	@BindView(R.id.tv_code) TextView tv_code;
	@BindView(R.id.tv_get_code) TextView tv_get_code;
	@BindView(R.id.img_code_clear_mobile_number) ImageView img_code_clear_mobile_number;
	@BindView(R.id.login_button) Button login_button;
	@BindView(R.id.view0) View view0;
	@BindView(R.id.view1) View view1;
	/**
	 * Must be checked, together with both fields being filled, before the login button becomes
	 * selected.
	 */
	@BindView(R.id.check_agreement) CheckBox check_agreement;
	private CountDownTimer countDownTimer;
	private String mobileGetText;
	private String codeGetText;
	@Override public void InitView() {
		setTitle(getString(R.string.login), "", true);
		showInit();
	}
	public void showInit(){
		tv_get_code.setSelected(true);
		et_code_user_mobile.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				view0.setBackgroundColor(getResources().getColor(R.color.colorFF8D4D));
				img_code_clear_mobile_number.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(et_code.getText().toString()))
					tv_code.setVisibility(View.INVISIBLE);
			} else
				view0.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
		});
		et_code.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				view1.setBackgroundColor(getResources().getColor(R.color.colorFF8D4D));
				tv_code.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(et_code_user_mobile.getText().toString()))
					img_code_clear_mobile_number.setVisibility(View.INVISIBLE);
			} else
				view1.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
		});
		et_code_user_mobile.addTextChangedListener(textWatcher);
		et_code.addTextChangedListener(textWatcher1);
		// Toggling the agreement re-evaluates the button, just as typing does.
		check_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				enableSubmit();
			}
		});
		// The watcher was added before this call, so setting the saved number fires it and fills
		// mobileGetText.
		String str = new SaveTool(act).getKey("phone");
		if(!StringUtils.isEmpty(str))
			et_code_user_mobile.setText(str);
	}
	TextWatcher textWatcher=new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mobileGetText=s.toString();
			enableSubmit();
		}
		public void afterTextChanged(Editable s) {
		}
	};
	TextWatcher textWatcher1=new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			codeGetText=s.toString();
			enableSubmit();
		}
		public void afterTextChanged(Editable s) {}
	};
	/**
	 * Uses the selected state rather than enabled, so the button stays clickable. ViewClick
	 * ignores the click unless the button is selected.
	 */
	private void enableSubmit() {
		login_button.setSelected(!StringUtils.isEmpty(mobileGetText) &&
				!StringUtils.isEmpty(codeGetText)&&check_agreement.isChecked());
	}
	public void countDown() {
		if (countDownTimer != null)
			countDownTimer.cancel();
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				tv_get_code.setText(getString(R.string.re_get_code,
						((int) millisUntilFinished) / 1000));
				tv_get_code.setEnabled(false);
				tv_get_code.setSelected(false);
				tv_get_code.setTextColor(getResources().getColor(R.color.color999999));
			}
			@Override
			public void onFinish() {
				tv_get_code.setText(R.string.resend);
				tv_get_code.setEnabled(true);
				tv_get_code.setTextColor(getResources().getColor(R.color.colorFCAE3D));
				tv_get_code.setSelected(true);
			}
		}.start();
	}
	@OnClick({R.id.login_button, R.id.login_with_account,R.id.img_code_clear_mobile_number, R.id.tv_get_code,
			R.id.regist_now,R.id.user_agreement,R.id.privacy_policy})
	public void ViewClick(View view){
		// Created on every click but used only by the agreement cases, which pass type 0 or 1.
		Bundle mBundle = new Bundle();
		switch (view.getId()){
			case R.id.login_button: /*** 登录*/
				// Reaching this call requires a non-empty number and code and a checked agreement.
				if(view.isSelected())
					accountloginByCode();
				break;
			case R.id.login_with_account: /*** 账号登录*/
				StartTool.INSTANCE.start(act, PageEnum.Login);
				break;
			case R.id.regist_now: /*** 注册*/
				StartTool.INSTANCE.start(act, PageEnum.Register);
				break;
			case R.id.img_code_clear_mobile_number: /*** 清空手机号*/
				et_code_user_mobile.setText("");
				break;
			case R.id.tv_get_code:/**** 发送验证码*/
				accountmobileCode();
				break;
			case R.id.user_agreement: /*** 用户协议 */
				// type 0 opens the user agreement, and type 1 opens the privacy policy.
				mBundle.putInt("type",0);
				StartTool.INSTANCE.start(act, PageEnum.Agreement, mBundle);
				break;
			case R.id.privacy_policy:/*** 隐私政策  */
				mBundle.putInt("type",1);
				StartTool.INSTANCE.start(act, PageEnum.Agreement, mBundle);
				break;
		}
	}
	@Override public void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null)
			countDownTimer.cancel();
	}
	@Override public void InitLoad() {
		super.InitLoad();
	}
	@Override public int layoutId() {
		return R.layout.fragment_code_login;
	}
	/**
	 * Sends type 1 for login. An empty number stops with a toast.
	 */
	private void accountmobileCode(){
		String text= getText(et_code_user_mobile);
		if(StringUtils.isEmpty(text)){
			showToast("输入您的手机号");
            return;
		}
		Map<String, String> map=new HashMap<>();
        map.put("mobile", text);
        map.put("type", "1");
        getHttpTool().getAccount().accountmobileCode(map);
	}
	/**
	 * Only the number is checked here. An empty code cannot arrive through the button, because
	 * selection requires one.
	 */
	private void accountloginByCode(){
		String text= getText(et_code_user_mobile);
		String code= getText(et_code);
		if(StringUtils.isEmpty(text)){
			showToast("输入您的手机号");
            return;
		}
		// Saved before the request, so the next visit fills in this number whether or not the
		// login succeeds.
		new SaveTool(act).puttKeyValue("phone",text);
		Map<String, String> map=new HashMap<>();
		map.put("mobile", text);
		map.put("code", code);
		getHttpTool().getAccount().accountloginByCode( map);
	}
	/**
	 * Code-send failures and login failures both show the server message as a toast.
	 */
	@Override
	public void onNetSuccess(int type, JsonElement response, String ret, BaseBean baseBean, boolean isSucess) {
		super.onNetSuccess(type, response, ret, baseBean, isSucess);
		switch (type) {
			case UrlId.accountmobileCode:/*** 发送验证码 */
				if(isSucess)
					countDown();
				else
					showToast(baseBean.msg);
				break;
			case UrlId.accountloginByCode:/*** 验证码登录*/
				if(isSucess)
					showData(ret);
				else
					showToast(baseBean.msg);
				break;
		}
	}
	/**
	 * Does nothing when there is no bean or no data.
	 */
	private void showData(String ret){
		DataBean bean=getBean(ret, DataBean.class, Account.class);
        if (bean!=null) {
        	Account account=(Account)bean.data;
        	if (account!=null) {
        		Account.setInstance(account);
        		new SaveTool(act).putUser(toJson(account));
        		StartTool.INSTANCE.start(act,PageEnum.Main);
				// Closes the password-login page as well, so the back action does not return to a
				// login screen.
				AppManager.getAppManager().finishActivityFragment(LoginFgm.class);
        		finish();
			}
		}
	}
}
