/*
 * Lets the user edit a message prefilled from the "value" argument, shows its length against 400,
 * and returns the text to the caller under "data". showInit attaches the text watcher before it
 * fills the box, so the counter and the submit button's selected state already match the prefilled
 * text. ViewClick then sends a result only while the button is selected.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.tool.ButtonView;
import com.rentera.jade.R;

/**
 * 给卖家留言
 */
public class LeaveMessageSellerFgm extends BaseControllerFragment {

    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.edit_text)
    EditText edit_text;

    @BindView(R.id.button_submit)
    Button button_submit;
    private String value;

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        // Holds the prefill text; showInit passes it through getStr before putting it in the box.
        value = arguments.getString("value");
    }

    @Override
    public void InitView() {
        setTitle("给卖家留言","",true);
        showInit();
    }

    private void showInit() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length through getText(edit_text), not from s. Twelve characters show
                // "12/400". The 400 is only displayed; nothing here limits input.
                int length = getText(edit_text).length();
                text_size.setText(length + "/400");

                // Selected state stands in for an enabled flag: true for any non-empty text, and
                // ViewClick checks it.
                button_submit.setSelected(length>0);
            }
        });

        new ButtonView(button_submit).showButton(edit_text);
        // Runs after the watcher is attached, so setText fires afterTextChanged and a non-empty
        // prefill selects the button at once.
        edit_text.setText(getStr(value));

    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                // A tap while the text is empty is ignored, and no result is set.
                if (view.isSelected()) {
                    Bundle bundle = new Bundle();
                    // The caller reads the edited message from the "data" key.
                    bundle.putString("data",getText(edit_text));
                    setActResult(bundle);
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_leave_message_seller;
    }
}
