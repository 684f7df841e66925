/*
 * Collects a feedback message and a contact string and submits them. The submit button, wired
 * through the binding class, calls ViewClick, which runs basisopinioncreate. That method checks
 * both fields and sends them. onNetSuccess shows the server message for code 605 and closes the
 * screen only on success. A text watcher keeps a character counter next to the message field.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 *  意见反馈
 */
public class FeedbackFgm extends BaseControllerFragment {

    @BindView(R.id.edit_text)
    EditText edit_text;

    @BindView(R.id.text_size)
    TextView text_size;

    @BindView(R.id.edit_contact)
    EditText edit_contact;

    @Override
    public int layoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.leave_message_to_feedback), "", true);
        showInit();
    }

    private void showInit(){
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count against a fixed 400, so 12 characters display
                // "12/400"; the counter only reports the count and does not cut input.
                int len = getText(edit_text).length();
                text_size.setText(len + "/400");
            }
        });
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit: // 提交
                basisopinioncreate();
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void basisopinioncreate(){

        String content = getText(edit_text);
        String contact = getText(edit_contact);
        // Content is checked before contact, so when both are empty only the content prompt
        // appears; either empty field stops the request.
        if(StringUtils.isEmpty(content)){
            showToast("请输入您想留言的内容");
            return;
        }
        if(StringUtils.isEmpty(contact)){
            showToast("请输入您的手机号码或微信号");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        getHttpTool().getCommon().basisopinioncreate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement datas, String json, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(code, datas, json, baseBean, isSuccess);
        if(code == 605){
            showToast(baseBean.msg);
            // On failure the screen stays open with the entered text after the message is shown.
            if(isSuccess){
                finish();
            }
        }
    }
}
