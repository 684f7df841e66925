/*
 * Binds a mobile number to a third-party sign-in. InitData reads authType, unionId, nick and image
 * from the arguments, and InitView shows the avatar and nickname and wires the focus and text
 * listeners. Tapping the get-code label sends a code request with type 2, and a successful reply
 * starts a 60-second countdown. Tapping the button sends the number, the code and the third-party
 * fields. On success the returned Account is stored and saved, the main page opens and this page
 * finishes. A locked-account reply opens a dialog that offers to dial the service number.
 */
package com.rentera.jade.ui.page.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.tip.TipDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindPhoneFgm extends BaseControllerFragment {
	/**
	 * Views injected by BindPhoneFgm_ViewBinding when the layout is bound. They are set to null by
	 * unbind, so touch them only while the view is bound.
	 */
	@BindView(R.id.et_user_mobile) EditText et_user_mobile;
	@BindView(R.id.et_code) EditText et_code;
	@BindView(R.id.tv_code) TextView tv_code;
	@BindView(R.id.tv_get_code) TextView tv_get_code;
	@BindView(R.id.img_code_clear_mobile_number) ImageView img_code_clear_mobile_number;
	@BindView(R.id.login_button) Button login_button;
	@BindView(R.id.view0) View view0;
	@BindView(R.id.view1) View view1;
	@BindView(R.id.image_head) ImageView image_head;
	@BindView(R.id.text_nick) TextView text_nick;
	private CountDownTimer countDownTimer;
	/**
	 * Latest text of each input, copied by the two watchers so enableSubmit can check both without
	 * reading the views. Each stays null until its field is first edited.
	 */
	private String mobileGetText;
	private String codeGetText;
	private int authType;
	private String unionId;
	private String nick;
	private String image;
	/**
	 * The bundle must be non-null because it is read directly. A missing string key yields null,
	 * and that null is later put into the bind request unchanged.
	 */
	@Override protected void InitData(Bundle bundle) {
		super.InitData(bundle);
		authType=bundle.getInt("authType");
		unionId=bundle.getString("unionId");
		nick=bundle.getString("nick");
		image=bundle.getString("image");
	}
	@Override public void InitView() {
		setTitle("绑定手机", "", true);
		showInit();
	}
	public void showInit(){
		// Shows the placeholder avatar while the image loads, or when the image is missing or
		// fails.
		GlideImage.INSTANCE.loadImage(act,image,image_head, R.drawable.place_holder_head);
		text_nick.setText(getStr(nick));
		tv_get_code.setSelected(true);
		// Colours the focused field's underline and shows the clear icon. The code label is hidden
		// only when the code field is still empty.
		et_user_mobile.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				view0.setBackgroundColor(getResources().getColor(R.color.colorFF8D4D));
				img_code_clear_mobile_number.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(et_code.getText().toString()))
					tv_code.setVisibility(View.INVISIBLE);
			} else
				view0.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
		});
		// Mirrors the mobile listener. The clear icon is hidden only when no number has been
		// typed.
		et_code.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				view1.setBackgroundColor(getResources().getColor(R.color.colorFF8D4D));
				tv_code.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(et_user_mobile.getText().toString()))
					img_code_clear_mobile_number.setVisibility(View.INVISIBLE);
			} else
				view1.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
		});
		et_user_mobile.addTextChangedListener(textWatcher);
		et_code.addTextChangedListener(textWatcher1);
	}
	/**
	 * Each keystroke caches the new mobile text and re-evaluates the button. textWatcher1 does the
	 * same for the code field.
	 */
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
	@Override public int layoutId() {
		return R.layout.fragment_bind_phone;
	}
	/**
	 * The button is enabled only when both cached texts are non-empty. For example, a number typed
	 * with a blank code leaves it disabled.
	 */
	private void enableSubmit() {
		login_button.setEnabled(!StringUtils.isEmpty(mobileGetText) &&
				!StringUtils.isEmpty(codeGetText));
	}
	/**
	 * Any running timer is cancelled first, so a second successful request does not leave two
	 * timers writing to the same label.
	 */
	public void countDown() {
		if (countDownTimer != null)
			countDownTimer.cancel();
		// Runs for 60000 ms with one tick per 1000 ms, so the label counts down roughly once a
		// second.
		countDownTimer = new CountDownTimer(60000, 1000) {
			// 定时回调
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates: 59400 ms remaining shows as 59.
				tv_get_code.setText(getString(R.string.re_get_code,
						((int) millisUntilFinished) / 1000));
				tv_get_code.setEnabled(false);
				tv_get_code.setSelected(false);
				tv_get_code.setTextColor(getResources().getColor(R.color.color999999));
				tv_code.setEnabled(false);
			}
			// 定时结束
			@Override
			public void onFinish() {
				// When the timer finishes, the label is re-enabled, selected again and turned
				// orange, so the user can request another code.
				tv_get_code.setText(getString(R.string.tx_get_code));
				tv_get_code.setText(R.string.resend);
				tv_get_code.setEnabled(true);
				tv_get_code.setTextColor(getResources().getColor(R.color.colorFCAE3D));
				tv_get_code.setSelected(true);
			}
		}.start();   // 启动倒计时
	}
	/**
	 * ButterKnife routes clicks on all three ids here, and the switch on the view id picks the
	 * action.
	 */
	@OnClick({R.id.login_button, R.id.img_code_clear_mobile_number, R.id.tv_get_code})
	public void ViewClick(View view){
		switch (view.getId()){
			case R.id.login_button: /*** 绑定手机号*/
				accountbindMobile();
				break;
			case R.id.img_code_clear_mobile_number: /*** 清空手机号*/
				et_user_mobile.setText("");
				break;
			case R.id.tv_get_code:/**** 发送验证码*/
				accountmobileCode();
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
	/**
	 * Sends type 2 for binding, while the code-login page sends type 1 for the same request. An
	 * empty number stops with a toast before any request is made.
	 */
	private void accountmobileCode(){
		String text= getText(et_user_mobile);
		if(StringUtils.isEmpty(text)){
			showToast("输入您的手机号");
            return;
		}
		Map<String, String> map=new HashMap<>();
        map.put("mobile", text);
        map.put("type", "2");
        getHttpTool().getAccount().accountmobileCode(map);
	}
	/**
	 * Both fields are validated before the request. The first empty one shows its toast and
	 * returns.
	 */
	private void accountbindMobile(){
		String text= getText(et_user_mobile);
		String code= getText(et_code);
		if(StringUtils.isEmpty(text)){
			showToast("输入您的手机号");
            return;
		}
		if(StringUtils.isEmpty(code)){
			showToast("输入验证码");
            return;
		}
		Map<String, String> map=new HashMap<>();
		map.put("mobile", text);
		map.put("code", code);
		// authType is turned into a string by concatenation, because every map value must be a
		// String.
		map.put("authType", ""+authType);
		map.put("unionId", unionId);
		map.put("nickName", nick);
		map.put("image", image);
		getHttpTool().getAccount().accountbindMobile( map);
	}
	/**
	 * Dispatches on the request id and lets the base class handle the reply first.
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
			case UrlId.accountbindMobile:/*** 绑定手机号*/
				if(isSucess)
					showData(ret);
				else {
					String msg=baseBean.msg;
					// Only this exact locked-account message opens the dial dialog. Every other
					// failure is shown as a toast.
					if(msg.equals("账号已被锁定"))
						showTip();
					else
						showToast(msg);
				}
				break;
		}
	}
	/**
	 * Nothing happens when parsing yields no bean or no data, so the user stays on this page.
	 */
	private void showData(String ret){
		DataBean bean=getBean(ret, DataBean.class, Account.class);
        if (bean!=null) {
        	Account account=(Account)bean.data;
        	if (account!=null) {
        		// The account is set in memory and persisted before the main page is started and
        		// this page finishes.
        		Account.setInstance(account);
        		new SaveTool(act).putUser(toJson(account));
        		StartTool.INSTANCE.start(act,PageEnum.Main);
        		finish();
			}
		}
	}
	/**
	 * 账号被锁定弹框
	 */
	private void showTip(){
        // The dialog text is built from the same phone field that the dial intent uses.
        String mCancel = "取消";
        showTips( "您的账号已被冻结，请联系客服" + phone,
        		mCancel,"拨打");
	}
	/**
	 * Service number used both in the tip text and in the tel: URI.
	 */
	private String phone="400-000-999";
	/**
	 * 弹框
	 * @param content 内容
	 * @param leftText 左侧文本
	 * @param rightText 右侧文本
	 */
	private void showTips(String content, String leftText,String rightText) {
		// Only the right button has an action. The left button leaves the dialog's own behaviour
		// unchanged.
		TipDialog newInstance = TipDialog.newInstance(content, leftText, rightText);
		newInstance.setViewClick(view -> {
				if (view.getId()== R.id.right) {
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call itself.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					Uri data = Uri.parse("tel:" + phone);
					intent.setData(data);
					startActivity(intent);
				}
		});
		newInstance.show(getFragmentManager(), "dialog");
	}
}
