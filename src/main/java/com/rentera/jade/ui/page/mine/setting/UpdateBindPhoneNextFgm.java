/*
 * Second step of changing the bound mobile. The user types the new number, requests a code for it,
 * and submits the number and code together. When the server accepts, onNetSuccess writes the
 * number into the cached Account and saves it. It then finishes the first-step UpdateBindPhoneFgm
 * through AppManager and closes itself. A successful code request starts a 60-second resend
 * countdown, which onDestroy cancels.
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
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class UpdateBindPhoneNextFgm extends BaseControllerFragment {
    /**
     * Bound as a TextView even though it is named like an input; getText reads whatever text it
     * holds.
     */
    @BindView(R.id.edit_mobile)
    TextView edit_mobile;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.button_submit)
    Button button_submit;
    private CountDownTimer timer;

    @Override
    public void InitView() {
        setTitle("修改绑定手机", "", true);

        showInit();
    }

    private void showInit() {
        ButtonView buttonView = new ButtonView(button_submit);
        // Both the number field and the code field feed ButtonView. ViewClick submits only while
        // the button is selected, and this class never sets that state itself.
        buttonView.showButton(edit_mobile, edit_code);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_update_bind_phone_next;
    }

    @OnClick({R.id.text_get_code, R.id.button_submit})
    public void ViewClick(final View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                accountmobileCode();
                break;
            case R.id.button_submit:
                if (view.isSelected()) {
                    upmsaccountexpandupdateMobile();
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
        // Read fresh on each tap, so the code goes to whatever number is typed at that moment.
        String mobile = getText(edit_mobile);
        if (StringUtils.isEmpty(mobile)) {
            showToast("输入您的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Type value for this step. The earlier step sends 5 and the pay password page sends 7.
        map.put("type", "6");
        getHttpTool().getAccount().accountmobileCode(map);
    }

    /**
     * 绑定新手机号
     */
    private void upmsaccountexpandupdateMobile() {
        String mobile = getText(edit_mobile);
        String code = getText(edit_code);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // The number's format isn't checked locally; the server's reply decides.
        getHttpTool().getMine().upmsaccountexpandupdateMobile(map);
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
            case UrlId.upmsaccountexpandupdateMobile://绑定新手机号
                showToast(baseBean.msg);
                if (success) {
                    //修改本地用户数据
                    Account account = Account.getInstance();
                    // Read from the field again when the reply arrives, so an edit made after
                    // submitting is what gets stored.
                    account.mobile = getText(edit_mobile);
                    //保存用户信息
                    SaveTool saveTool = new SaveTool(act);
                    saveTool.putUser(toJson(account));
                    //关闭上一页
                    AppManager appManager = AppManager.getAppManager();
                    // The first step stayed open under this page, so closing it here returns the
                    // user past both steps.
                    appManager.finishActivityFragment(UpdateBindPhoneFgm.class);
                    //完成本页
                    finish();
                }
                break;
        }
    }

    /**
     * 倒计时
     */
    public void starTimer() {
        // Stops two countdowns from updating the label at once after a repeated request.
        stopTimer();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                text_get_code.setEnabled(false);
                text_get_code.setSelected(false);
                // Whole seconds left: 9,500 ms shows 9.
                int second = (int) (millisUntilFinished / 1000);
                text_get_code.setText("重新获取(" + second + ")");
            }

            @Override
            public void onFinish() {
                // Re-enables the link so another code can be requested.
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
        // Stops the countdown from touching the views of a destroyed fragment.
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
