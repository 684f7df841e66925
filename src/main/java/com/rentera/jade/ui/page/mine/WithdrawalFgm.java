/*
 * Lets the user withdraw part of their balance to their default bank card. On initial load it
 * requests the default card and the withdrawable balance; onNetSuccess fills bank and price from
 * the replies and updates the card label and the amount hint. The submit button becomes selected
 * only once an amount is typed and a card is known. Pressing it then opens the on-screen password
 * pad, or a dialog asking the user to set a pay password first. A completed password sends the
 * checked amount, and a successful reply posts UpdateUser and closes the page.
 */
package com.rentera.jade.ui.page.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateBank;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Bank;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.widget.password.NumberKeyboardView;
import com.rentera.widget.password.PasswordView;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalFgm extends BaseControllerFragment {
    @BindView(R.id.edit_amount)
    EditText edit_amount;

    @BindView(R.id.text_tip)
    TextView text_tip;

    @BindView(R.id.button_submit)
    Button button_submit;

    @BindView(R.id.text_bank)
    TextView text_bank;

    @BindView(R.id.number_keyboard_view)
    NumberKeyboardView number_keyboard_view;

    @BindView(R.id.password_view)
    PasswordView password_view;

    @BindView(R.id.include_password)
    View include_password;

    private String passwordTmp;

    @Override
    public int layoutId() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    public void InitView() {
        setTitle("提现", "提现记录", true);
        showInit();
        initKeyPassword();
    }

    /**
     * Hides the soft keyboard first so it does not cover the password pad, and clears any digits
     * left from an earlier attempt.
     */
    private void showEditPassword() {
        hideKeyboard();
        password_view.clearAll();
        include_password.setVisibility(View.VISIBLE);
    }

    private void hideEditPassword() {
        include_password.setVisibility(View.GONE);
    }

    private void initKeyPassword() {
        password_view.showPassword(false);
        number_keyboard_view.setOnKeyboardClickListener(new NumberKeyboardView.OnKeyboardClickListener() {
            @Override
            public void onClick(int code, String text) {
                // -5 is the keyboard's delete key
                if (code == -5) {
                    password_view.delete();
                    passwordTmp = "";
                } else {
                    password_view.append(text);
                }
            }
        });
        password_view.setOnInputCompleteListener(new PasswordView.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String text) {
                // Completing the password immediately submits the withdrawal with the amount
                // currently typed; there is no separate confirm step.
                passwordTmp = text;
                upmswithdrawalapply(text);
            }
        });
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        StartTool.INSTANCE.start(act, PageEnum.WithdrawalRecord);
    }

    private void showInit() {
        edit_amount.addTextChangedListener(amountListener);
    }

    /**
     * The button's selected state serves as its enabled flag, because ViewClick ignores a submit
     * tap unless the button is selected. For example, with an amount typed but no default card
     * loaded yet, the button stays unselected.
     */
    private void showButton() {
        boolean amount = !StringUtils.isEmpty(getText(edit_amount));
        boolean hasBank = this.bank != null;
        button_submit.setSelected(amount && hasBank);
    }

    /**
     * text_tip, which carries the withdrawable hint, is shown only while the amount field is
     * empty; every change also rechecks the submit state.
     */
    private TextWatcher amountListener = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.isEmpty(getText(edit_amount))) {
                text_tip.setVisibility(View.VISIBLE);
            } else {
                text_tip.setVisibility(View.GONE);
            }
            showButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @OnClick({R.id.button_submit, R.id.linear_bank, R.id.text_all, R.id.image_close})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_all:
                // price is 0 until a balance reply sets it, or when the balance itself is zero; in
                // either case the tap does nothing. Otherwise the whole balance is copied in as
                // the double's string form: 250.5 becomes "250.5" and 100.0 becomes "100.0".
                if (price == 0) {
                    return;
                }
                edit_amount.setText(price + "");
                break;
            case R.id.image_close:
                hideEditPassword();
                break;
            case R.id.linear_bank:
                StartTool.INSTANCE.start(act, PageEnum.BankCard);
                break;
            case R.id.button_submit:
                // Account's payPwd flag picks the next step: true opens the password pad, false
                // prompts the user to set a pay password first.
                if (view.isSelected()) {
                    if (Account.getInstance().payPwd) {
                        showEditPassword();
                    } else {
                        showSettingPassword();
                    }
                }
                break;
        }
    }

    private void showSettingPassword() {
        TipDialog dialog = new TipDialog();
        dialog.setText("请先设置支付密码");
        dialog.setLeftRight("取消", "去设置");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only the second button opens the pay password setup page; the other button does
                // nothing here.
                if (view.getId() == R.id.btn2) {
                    StartTool.INSTANCE.start(act, PageEnum.SettingPayPwd);
                }
            }
        });
    }

    /**
     * These fields are filled by the default card and balance replies. bank stays null until a
     * card arrives, and price stays 0 until a balance arrives.
     */
    private Bank bank;
    private double price;

    /**
     * A bank card change re-requests the default card, and the card label and submit state refresh
     * when that reply arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBank model) {
        upmscardgetDefault();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmscardgetDefault();
        upmsaccountexpandgetBalance();
    }

    private void upmscardgetDefault() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmscardgetDefault(map);
    }

    private void upmsaccountexpandgetBalance() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandgetBalance(map);
    }

    /**
     * The amount is parsed only to check it; the raw text is what gets sent. For example, with
     * price 100.0, typing 150 shows the over-limit toast and sends nothing, while "abc" shows the
     * parse-error toast.
     */
    private void upmswithdrawalapply(String password) {
        String money = getText(edit_amount);
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            showToast("请输入正确的提现金额");
            return;
        }
        if (amount > price) {
            showToast("提现金额不能大于可提现金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("password", password);
        getHttpTool().getMine().upmswithdrawalapply(map);
    }

    @Override
    public void onNetSuccess(int cCode, JsonElement response, String json, BaseBean bean, boolean isOk) {
        super.onNetSuccess(cCode, response, json, bean, isOk);
        switch (cCode) {
            // balance request
            case UrlId.upmsaccountexpandgetBalance:
                if (isOk) {
                    showBalance(json);
                } else {
                    showToast(bean.msg);
                }
                break;
            // default bank card request
            case UrlId.upmscardgetDefault:
                // showDefault handles this reply whatever isOk is, and falls back to the no-card
                // label when no card has been loaded.
                showDefault(json);
                break;
            // withdrawal apply request
            case UrlId.upmswithdrawalapply:
                showToast(bean.msg);
                if (isOk) {
                    // UpdateUser lets subscribers such as WalletFgm re-query the balance after the
                    // withdrawal.
                    EventTool.getInstance().send(new UpdateUser());
                    finish();
                }
                break;
        }
    }

    private void showDefault(String json) {
        DataBean bean = getBean(json, DataBean.class, Bank.class);
        if (bean != null) {
            Bank data = (Bank) bean.data;
            if (data != null) {
                // Only the last four digits are shown. For example, bankNo "6222021234567890" with
                // bankName "Card" gives "Card(7890)".
                bank = data;
                String no = data.bankNo;
                if (!StringUtils.isEmpty(no)) {
                    int len = no.length();
                    no = no.substring(len - 4, len);
                }
                text_bank.setText(getStr(data.bankName) + "(" + no + ")");
            }
        }
        // bank keeps any earlier card when this reply has none, so the no-card label appears only
        // while no card has ever been loaded.
        if (bank == null) {
            text_bank.setText("请先设置银行卡");
        }
        // The submit state depends on bank, so it is rechecked after every card reply.
        showButton();
    }

    private void showBalance(String json) {
        DataBean bean = getBean(json, DataBean.class, Double.class);
        if (bean != null) {
            Double data = (Double) bean.data;
            if (data != null) {
                // price is the upper limit checked in upmswithdrawalapply and the value that the
                // all button copies into the amount field.
                price = data;
                text_tip.setHint("可提现：" + StringUtils.reserve2(data.doubleValue()) + "元");
            }
        }
    }
}
