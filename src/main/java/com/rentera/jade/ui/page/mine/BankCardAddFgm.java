/*
 * Collects a name, ID card number and bank card number and submits them to bind a bank card. The
 * submit button sends only while it is in the selected state, and showInit hands the button and
 * the three fields to ButtonView. On the bind reply the server message is always shown. On success
 * an UpdateBank event is sent and the page closes.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateBank;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class BankCardAddFgm extends BaseControllerFragment {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_idcard)
    EditText edit_idcard;
    @BindView(R.id.edit_bank_card_number)
    EditText edit_bank_card_number;
    @BindView(R.id.button_submit)
    Button button_submit;

    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // Clicks on an unselected button are ignored; this class never sets the selected
                // state itself.
                if (v.isSelected()) {
                    upmscardbind();

                }
                break;
        }
    }

    @Override
    public void InitView() {
        setTitle("添加/更换银行卡", "", true);
        showInit();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bank_card_add;
    }

    private void showInit()  {
        new ButtonView(button_submit).showButton(edit_name, edit_idcard, edit_bank_card_number);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void upmscardbind() {
        String fullName = getText(edit_name);
        String idcardNo = getText(edit_idcard);
        String bankNo = getText(edit_bank_card_number);
        // Field text is sent as read, with no local checks on format or length.
        Map<String, String> map = new HashMap<>();
        map.put("fullName", fullName);
        map.put("idcardNo", idcardNo);
        map.put("bankNo", bankNo);
        getHttpTool().getMine().upmscardbind(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String result, BaseBean b, boolean isSuccess) {
        super.onNetSuccess(code, data, result, b, isSuccess);
        switch (code) {
            case UrlId.upmscardbind:
                showToast(b.msg);
                if (isSuccess) {
                    // BankCardFgm listens for UpdateBank and reloads the default card, so the card
                    // page is current once this page closes.
                    EventTool.getInstance().send(new UpdateBank());
                    BankCardAddFgm.this.finish();

                }
                break;


        }

    }
}
