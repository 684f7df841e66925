/*
 * Screen for editing the user's short introduction. A text watcher updates a character counter as
 * the user types. Tapping the title's right action sends the text as the synopsis field.
 * onNetSuccess toasts the reply, and on success sends UpdateUser and closes. No current
 * introduction is loaded, so the box starts with whatever the layout gives it.
 */
package com.rentera.jade.ui.page.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ModifyIntroductionFgm extends BaseControllerFragment {
    @BindView(R.id.edit_synopsis)
    EditText edit_synopsis;
    @BindView(R.id.text_len)
    TextView text_len;

    @Override
    public void InitView() {
        setTitle(getString(R.string.modify_introduction), getResources().getString(R.string.ok), true);

        // The counter changes only on text edits, so text_len keeps its layout value until the
        // first keystroke.
        showInit();
    }


    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        upmsaccountexpandupdateSynopsis();
    }

    private void showInit() {
        edit_synopsis.addTextChangedListener(textWatcher);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /***
     * 修改简介
     */
    private void upmsaccountexpandupdateSynopsis() {
        String edit = getText(edit_synopsis);
        // Empty text returns silently, with no toast and no request.
        if (StringUtils.isEmpty(edit)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("synopsis", edit);
        getHttpTool().getMine().upmsaccountexpandupdateSynopsis(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(tag, json, jsonString, baseBean, ok);
        switch (tag) {
            case UrlId.upmsaccountexpandupdateSynopsis:
                /***
                 * 更新简介
                 */
                showToast(baseBean.msg);
                // The server message is toasted either way; listeners are notified and the page
                // closes only on success.
                if (ok) {
                    EventTool.getInstance().send(new UpdateUser());
                    finish();
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_modify_introduction;
    }


    /**
     * Created along with the fragment but attached only in showInit. The before and on callbacks
     * are empty; only afterTextChanged does work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Counts the characters of the whole current text, not just the change. For example,
            // 12 characters show as 12/50, where 50 is fixed text in the label.
            int length = edit_synopsis.getText().toString().length();
            text_len.setText(length + "/50");
        }
    };
}
