/*
 * Password-reset screen: the user enters a mobile number, requests an SMS code, types the code and
 * a new password twice, then submits. Focus listeners colour the underline of the active field and
 * show or hide the floating labels. Four TextWatchers cache each field's text, so enableSubmit
 * turns the reset button on only when all four caches are non-empty. Clicks go through ViewClick,
 * which sends the code request or, after a password match check, the reset request. Replies arrive
 * in onNetSuccess: a successful code request starts a 60-second countdown on the get-code label,
 * and a successful reset closes the page.
 */
package com.rentera.jade.ui.page.account;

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

public class ForgetPwdFgm extends BaseControllerFragment {
  @BindView(R.id.et_for_user_mobile) EditText userMobileNumber;
  @BindView(R.id.img_for_clear_mobile_number) ImageView clearMobileNumber;
  @BindView(R.id.et_for_receive_code) EditText receiveCode;
  @BindView(R.id.et_for_pwd) EditText pwd;
  @BindView(R.id.et_for_pwd_again) EditText pwdAgain;
  @BindView(R.id.view0) View view0;
  @BindView(R.id.view1) View view1;
  @BindView(R.id.view2) View view2;
  @BindView(R.id.view3) View view3;
  @BindView(R.id.tv_for_code) TextView textCode;
  @BindView(R.id.tv_for_get_code) TextView textGetCode;
  @BindView(R.id.tv_for_pwd) TextView textPwd;
  @BindView(R.id.tv_for_pwd_again) TextView textPwdAgain;
  @BindView(R.id.button_reset_pwd) Button resetPwd;

  /**
   * The only countdown in use; countDown cancels any earlier one before replacing it, and
   * onDestroy cancels it.
   */
  private CountDownTimer timer;
  private String mobileGetText;
  /**
   * These four caches are written only by the TextWatchers below. Until a field is first edited,
   * its cache is still null.
   */
  private String codeGetText;
  private String pwdGetText;
  private String pwdAgainGetText;

  @Override
  public int layoutId() {
    return R.layout.fragment_forget_pwd;
  }

  @Override
  public void InitView() {
    // showInit must run here, after the views are bound, because it attaches listeners to the
    // bound fields.
    setTitle("忘记密码", "", true);
    showInit();
  }

  public void showInit() {
    // The get-code label starts selected. countDown clears the selected state while counting and
    // sets it again in onFinish.
    textGetCode.setSelected(true);

    // mobile number input underline
    userMobileNumber.setOnFocusChangeListener((v, hasFocus) -> {
      // On gaining focus, this field's underline and its own label or clear icon are shown. The
      // other fields' labels are hidden only if those fields are empty, so a filled field keeps
      // its label visible.
      if (hasFocus) {
        view0.setBackgroundColor(getResources().getColor(R.color.color3D7DFB));
        clearMobileNumber.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(receiveCode.getText().toString())) {
          textCode.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwd.getText().toString())) {
          textPwd.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwdAgain.getText().toString())) {
          textPwdAgain.setVisibility(View.INVISIBLE);
        }
      } else {
        // Losing focus only resets the underline colour; labels stay as they were until another
        // field gains focus.
        view0.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
      }
    });

    // verification code input underline
    receiveCode.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        view1.setBackgroundColor(getResources().getColor(R.color.color3D7DFB));
        textCode.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(userMobileNumber.getText().toString())) {
          clearMobileNumber.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwd.getText().toString())) {
          textPwd.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwdAgain.getText().toString())) {
          textPwdAgain.setVisibility(View.INVISIBLE);
        }
      } else {
        view1.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
      }
    });

    // password input underline
    pwd.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus){
        view2.setBackgroundColor(getResources().getColor(R.color.color3D7DFB));
        textPwd.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(userMobileNumber.getText().toString())) {
          clearMobileNumber.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(receiveCode.getText().toString())) {
          textCode.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwdAgain.getText().toString())) {
          textPwdAgain.setVisibility(View.INVISIBLE);
        }
      } else {
        view2.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
      }
    });

    // repeated password input underline
    pwdAgain.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        view3.setBackgroundColor(getResources().getColor(R.color.color3D7DFB));
        textPwdAgain.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(userMobileNumber.getText().toString())) {
          clearMobileNumber.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(receiveCode.getText().toString())) {
          textCode.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(pwd.getText().toString())) {
          textPwd.setVisibility(View.INVISIBLE);
        }
      } else {
        view3.setBackgroundColor(getResources().getColor(R.color.colorDDDDDD));
      }
    });

    // Each field has its own watcher so that each one updates the right cached string before
    // enableSubmit rechecks all four.
    userMobileNumber.addTextChangedListener(textWatcher);
    receiveCode.addTextChangedListener(textWatcher1);
    pwd.addTextChangedListener(textWatcher2);
    pwdAgain.addTextChangedListener(textWatcher3);
  }

  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Clearing the number via the clear icon also arrives here as "", which makes enableSubmit
      // disable the button again.
      mobileGetText = s.toString();
      enableSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  TextWatcher textWatcher1 = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      codeGetText = s.toString();
      enableSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  TextWatcher textWatcher2 = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      pwdGetText = s.toString();
      enableSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  TextWatcher textWatcher3 = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      pwdAgainGetText = s.toString();
      enableSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  private void enableSubmit() {
    // Checks only that all four fields are non-empty. Whether the two passwords match is checked
    // later, in ViewClick, when the button is pressed.
    boolean enable = !StringUtils.isEmpty(mobileGetText)
        && !StringUtils.isEmpty(codeGetText)
        && !StringUtils.isEmpty(pwdGetText)
        && !StringUtils.isEmpty(pwdAgainGetText);
    resetPwd.setEnabled(enable);
  }

  public void countDown() {
    // Cancelling the previous timer keeps two timers from writing to the label at once if a second
    // code request succeeds.
    if (timer != null) {
      timer.cancel();
    }
    timer = new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long l) {
        // The cast applies to l before the division, so the shown value is whole seconds rounded
        // down; for example, l = 59987 shows 59.
        textGetCode.setText(getString(R.string.re_get_code, (int) l / 1000));
        // While the label is disabled it receives no clicks, so no further code request can be
        // sent until onFinish re-enables it.
        textGetCode.setEnabled(false);
        textGetCode.setSelected(false);
        textGetCode.setTextColor(getResources().getColor(R.color.color999999));
      }

      @Override
      public void onFinish() {
        textGetCode.setEnabled(true);
        textGetCode.setText(R.string.resend);
        textGetCode.setTextColor(getResources().getColor(R.color.colorFCAE3D));
        textGetCode.setSelected(true);
      }
    };
    timer.start();
  }

  private boolean isPwdTheSame() {
    String pwd1 = pwd.getText().toString();
    String pwd2 = pwdAgain.getText().toString();
    // This is an exact, case-sensitive comparison with no trimming, so "abc1" and "abc1 " count as
    // different.
    if (pwd1.equals(pwd2)) {
      return true;
    }
    return false;
  }


  @OnClick({R.id.img_for_clear_mobile_number, R.id.tv_for_get_code, R.id.button_reset_pwd}) public void ViewClick(View view) {
    // Both the @OnClick binding and ForgetPwdFgm_ViewBinding send all three click sources here;
    // the view id picks the branch.
    switch (view.getId()) {
      case R.id.img_for_clear_mobile_number:
        userMobileNumber.setText("");
        break;
      case R.id.tv_for_get_code:
        accountmobileCode();
        break;
      case R.id.button_reset_pwd:
        // A password mismatch stops the reset here with a toast, and no request is sent.
        if (isPwdTheSame()) {
          accountforgetPwd();
        } else {
          showToast(getString(R.string.pwd_not_the_same));
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its ticks no longer update the label once the fragment is destroyed.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void InitLoad() {
    super.InitLoad();
  }

  /**
   * 1手机验证码
   */
  private void accountmobileCode() {
    String mobile = getText(userMobileNumber);
    // An empty number stops the request with a toast. The countdown is not started in that case,
    // because it starts only from the server reply.
    if (StringUtils.isEmpty(mobile)) {
      showToast("输入您的手机号");
      return;
    }

    Map<String, String> map = new HashMap<>();
    map.put("mobile", mobile);
    // The type value is sent exactly as written; the reply is handled under
    // UrlId.accountmobileCode in onNetSuccess.
    map.put("type", "3");
    getHttpTool().getAccount().accountmobileCode(map);
  }

  /**
   * 2找回登录密码
   */
  private void accountforgetPwd() {
    String mobile = getText(userMobileNumber);
    String code = getText(receiveCode);
    String password = getText(pwd);
    // Mobile and code are checked in this order, and the first one that is empty shows its toast
    // and returns without sending.
    if (StringUtils.isEmpty(mobile)) {
      showToast("输入您的手机号");
      return;
    }

    if (StringUtils.isEmpty(code)) {
      showToast("输入验证码");
      return;
    }

    Map<String, String> map = new HashMap<>();
    map.put("mobile", mobile);
    map.put("code", code);
    // The password comes from the first password field, which ViewClick has already compared with
    // the repeat field.
    map.put("password", password);
    getHttpTool().getAccount().accountforgetPwd(map);
  }

  @Override
  public void onNetSuccess(int what, JsonElement data, String bak, BaseBean bb, boolean ok) {
    // The base class handles the reply first, then the request id in what selects the
    // screen-specific handling.
    super.onNetSuccess(what, data, bak, bb, ok);
    switch (what) {
      // mobile code request
      case UrlId.accountmobileCode:
        if (ok) {
          // The countdown starts only after the server accepts the code request; on failure the
          // server's message is shown and the label stays usable.
          countDown();
        } else {
          showToast(bb.msg);
        }
        break;
      // password reset request
      case UrlId.accountforgetPwd:
        // The server's message is shown for both success and failure, and the page closes only
        // when ok is true.
        showToast(bb.msg);
        if (ok) {
          finish();
        }
        break;
      default:
        break;
    }
  }

  private void showData(String data) {
    DataBean db = getBean(data, DataBean.class, Account.class);
    if (db != null) {
      Account user = (Account) db.data;
      if (user != null) {
        Account.setInstance(user);
        SaveTool tool = new SaveTool(act);
        tool.putUser(toJson(user));
        StartTool.INSTANCE.start(act, PageEnum.Main);
        AppManager.getAppManager().finishActivityFragment(LoginFgm.class);
        finish();
      }
    }
  }
}
