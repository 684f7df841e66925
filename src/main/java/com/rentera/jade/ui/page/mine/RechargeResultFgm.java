/*
 * Shows the outcome of a top-up from the "type" value in its arguments, where 0 means success and
 * 1 means failure, and closes when its button is tapped.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.jade.R;

public class RechargeResultFgm extends BaseControllerFragment {

    @BindView(R.id.image_status)
    ImageView image_status;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.button_submit)
    Button button_submit;

    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_recharge_result;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a missing type is shown as success.
        type = bundle.getInt("type");
    }

    @Override
    public void InitView() {
        setTitle("支付结果", "", true);
        showInit();
    }

    private void showInit() {
        // The image's selected state marks failure. A type other than 0 or 1 leaves the status
        // text empty.
        image_status.setSelected(type == 1);
        String text = "";
        switch (type) {
            case 0:
                text = "支付成功！";
                break;
            case 1:
                text = "支付失败！";
                break;
        }
        text_status.setText(text);
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                finish();
                break;
        }
    }
}
