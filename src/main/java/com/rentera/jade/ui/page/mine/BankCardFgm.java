/*
 * Shows the user's default bank card and lets them add, replace or unbind it. InitLoad, an
 * UpdateBank event and a successful delete all fetch the default card again. Each default-card
 * reply goes through showDefault, which resets the view and then shows either the card block with
 * update and delete buttons or just the add button. Deleting first asks for confirmation in a
 * TipDialog.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.UpdateBank;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Bank;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardFgm extends BaseControllerFragment {
    @BindView(R.id.text_bank_name)
    TextView text_bank_name;
    @BindView(R.id.text_bank_no)
    TextView text_bank_no;
    @BindView(R.id.button_add)
    Button button_add;
    @BindView(R.id.button_update)
    Button button_update;
    @BindView(R.id.button_delete)
    Button button_delete;
    @BindView(R.id.linear_bank)
    LinearLayout linear_bank;

    @OnClick({R.id.button_add, R.id.button_delete, R.id.button_update})
    public void ViewClick(View v) {
        switch (v.getId()) {
            // Add and update both open the same BankCardAdd page; that page posts UpdateBank on
            // success, which refreshes this one.
            case R.id.button_add:
            case R.id.button_update:
                StartTool.INSTANCE.start(act, PageEnum.BankCardAdd);
                break;
            case R.id.button_delete:
                showDelete();
                break;
        }
    }

    @Override
    public void InitView() {
        setTitle("银行卡", "", true);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bank_card;
    }

    private void showDelete() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定解除绑定此银行卡？");
        dialog.setLeftRight("取消", "确认");
        dialog.show(act);
        // Only clicks on btn2 send the delete request; any other id falls through with no action.
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.btn2:
                        upmscardgdelete();
                        break;
                }

            }
        });
    }

    /**
     * Delivered on the main thread when an UpdateBank event is posted, such as by BankCardAddFgm
     * after a successful bind; it reloads the default card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBank b) {
        upmscardgetDefault();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmscardgetDefault();
    }

    private void upmscardgetDefault() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmscardgetDefault(map);
    }

    /**
     * Sends an empty map; this page passes no card identifier.
     */
    private void upmscardgdelete() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmscardgdelete(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String result, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(code, data, result, b, isSuccess);
        switch (code) {
            case UrlId.upmscardgetDefault:
                showDefault(result);
                break;
            case UrlId.upmscardgdelete:
                // On success the card is reloaded rather than hidden locally, so the screen shows
                // whatever the server now reports; on failure only the message is shown.
                if (isSuccess) {
                    upmscardgetDefault();
                } else {
                    showToast(b.msg);
                }
                break;
        }

    }

    private void showDefault(String result) {
        // Everything is hidden first so each reply starts from the same state; a parse failure or
        // missing data then ends with only the add button visible.
        button_add.setVisibility(View.GONE);
        button_update.setVisibility(View.GONE);
        button_delete.setVisibility(View.GONE);
        linear_bank.setVisibility(View.GONE);
        DataBean bean = getBean(result, DataBean.class, Bank.class);
        if (bean != null) {
            Bank bank = (Bank) bean.data;
            if (bank != null) {
                text_bank_name.setText(getStr(bank.fullName));
                String bankNo = bank.bankNo;
                //数据处理
                String s = bankNo;
                if (!StringUtils.isEmpty(s)) {
                    // Keeps only the last four characters, e.g. "1234567890123456" becomes "3456".
                    s = bankNo.substring(bankNo.length() - 4, bankNo.length());
                }
                text_bank_no.setText(getStr(s));
                linear_bank.setVisibility(View.VISIBLE);
                button_update.setVisibility(View.VISIBLE);
                button_delete.setVisibility(View.VISIBLE);
                // Returns early so the add button below stays hidden when a card exists.
                return;
            }

        }
        button_add.setVisibility(View.VISIBLE);


    }
}
