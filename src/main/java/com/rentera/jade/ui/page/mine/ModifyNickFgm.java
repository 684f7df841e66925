/*
 * Screen for changing the nickname. Tapping the title's right action reads the edit box and sends
 * it as nickName. onNetSuccess toasts the reply, then on success sends UpdateUser and closes. No
 * current nickname is loaded, so the box starts empty unless the layout fills it.
 */
package com.rentera.jade.ui.page.mine;

import android.widget.EditText;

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

public class ModifyNickFgm extends BaseControllerFragment {

    @BindView(R.id.edit_nick)
    EditText edit_nick;

    @Override
    public void InitView() {
        setTitle(getString(R.string.modify_nick_name), getString(R.string.ok), true);

    }


    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        upmsaccountexpandupdateName();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /***
     * 修改昵称
     */
    private void upmsaccountexpandupdateName() {

        String edit = getText(edit_nick);
        // Empty input returns with no toast and no request.
        if (StringUtils.isEmpty(edit)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("nickName", edit);
        getHttpTool().getMine().upmsaccountexpandupdateName(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(tag, json, jsonString, baseBean, ok);
        switch (tag) {
            case UrlId.upmsaccountexpandupdateName:
                /***
                 * 修改昵称
                 */
                showToast(baseBean.msg);
                // Only a successful reply notifies listeners and closes the page; on failure the
                // user stays here with the typed text.
                if (ok) {
                    EventTool.getInstance().send(new UpdateUser());
                    finish();
                }
                break;
        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_modify_nick;
    }
}
