/*
 * Shows the details of one withdrawal record, passed in as JSON under the bundle key "data".
 * InitData parses that string into withdrawalRecord. InitView expects the record to be set by
 * then: it fills the amount, bank, time and number views and styles the status row from the
 * record's status. If the record is missing or could not be parsed, the page shows an error toast
 * and closes instead.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.WithdrawalRecord;

public class WithdrawalDetailFgm extends BaseControllerFragment {
    private WithdrawalRecord withdrawalRecord;

    @BindView(R.id.text_money)
    TextView text_money;

    @BindView(R.id.text_bank)
    TextView text_bank;

    @BindView(R.id.text_time)
    TextView text_time;

    @BindView(R.id.text_no)
    TextView text_no;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.linear_status)
    LinearLayout linear_status;

    @BindView(R.id.image_status)
    ImageView image_status;

    @BindView(R.id.text_status)
    TextView text_status;

    @Override
    public int layoutId() {
        return R.layout.fragment_withdrawal_record_detail;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        String data = bundle.getString("data");
        // An empty string skips parsing and leaves withdrawalRecord null, which showInit treats as
        // an error.
        if (!StringUtils.isEmpty(data)) {
            withdrawalRecord = getBean(data, WithdrawalRecord.class);
        }
    }

    @Override
    public void InitView() {
        setTitle("提现记录详情", "", true);
        showInit();
    }

    private void showInit() {
        if (withdrawalRecord == null) {
            showToast("提现详情异常");
            // Returning right after finish keeps the field reads below from running on a null
            // record.
            finish();
            return;
        }

        text_money.setText(StringUtils.reserve2(withdrawalRecord.money));
        text_bank.setText(getStr(withdrawalRecord.bankName) + " " + getStr(withdrawalRecord.bankNo));
        text_time.setText(getStr(withdrawalRecord.createTime));
        text_no.setText(getStr(withdrawalRecord.withdrawalNo));

        // Status 0 leaves the row unselected. Status 1 selects it and sets the transferred label.
        // Status 2 swaps in the fail icon and recolours the line and the label. Any other value
        // keeps the layout's defaults.
        switch (withdrawalRecord.status) {
            case 0:
                linear_status.setSelected(false);
                break;
            case 1:
                linear_status.setSelected(true);
                text_status.setText("已转账");
                break;
            case 2:
                text_status.setText("提现失败");
                image_status.setImageResource(R.mipmap.fail_icon);
                view_line.setBackgroundColor(getResources().getColor(R.color.colorFD5856));
                text_status.setTextColor(getResources().getColor(R.color.colorFD5856));
                break;
        }
    }

}
