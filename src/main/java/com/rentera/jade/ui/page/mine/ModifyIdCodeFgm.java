/*
 * Screen for changing the user's account number (sent as yhlNo). On load it requests the current
 * profile and fills the avatar, nickname, number label and edit box. Tapping the title's right
 * action sends the edited number. Both requests go through getHttpTool().getMine(), and their
 * replies come back in onNetSuccess, told apart by the UrlId tag. After a successful update it
 * sends UpdateUser through EventTool and closes the screen.
 */
package com.rentera.jade.ui.page.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateUser;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ModifyIdCodeFgm extends BaseControllerFragment {

    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.text_nick)
    TextView text_nick;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.edit_no)
    EditText edit_no;
    /**
     * Set only by showInfo, and only when the reply parses to non-null data; otherwise it stays at
     * its previous value.
     */
    private UserInfo userInfo;


    @Override
    public void InitView() {
        // The title uses the modify-id string, with the OK string as its right-hand text.
        setTitle(getString(R.string.modify_id), getResources().getString(R.string.ok), true);

    }


    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // The edit box is read at tap time, so the prefilled current number is sent as-is if the
        // user changed nothing.
        upmsaccountexpandupdateYhlNo();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Fetches the current profile so the edit box starts with the existing number; the reply
        // is handled in onNetSuccess under the myInfo tag.
        upmsaccountexpandmyInfo();
    }


    private void upmsaccountexpandmyInfo() {
        // The map is empty: this screen adds no parameters to the info request.
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().upmsaccountexpandmyInfo(map);
    }

    /***
     *
     * 更新玉和里号
     */
    private void upmsaccountexpandupdateYhlNo() {
        String edit = getText(edit_no);
        // Empty input stops here with a toast and sends no request, so the server never receives
        // an empty yhlNo.
        if (StringUtils.isEmpty(edit)) {
            showToast("玉和里号不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("yhlNo", edit);
        getHttpTool().getMine().upmsaccountexpandupdateYhlNo(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(tag, json, jsonString, baseBean, ok);
        switch (tag) {
            case UrlId.upmsaccountexpandmyInfo:
                /***
                 * 获取我的账号基本信息
                 */
                showInfo(jsonString);
                break;
            case UrlId.upmsaccountexpandupdateYhlNo:
                /***
                 * 更新玉和里号
                 */
                showToast(baseBean.msg);
                // The server message is toasted on success and on failure alike. Only when ok is
                // true does it notify listeners of a changed user and close the page.
                if (ok) {
                    EventTool.getInstance().send(new UpdateUser());
                    finish();
                }
                break;
        }
    }

    private void showInfo(String json) {
        // Parses the JSON as a DataBean whose data is a UserInfo. A null bean or null data returns
        // early and leaves every view untouched.
        DataBean bean = getBean(json, DataBean.class, UserInfo.class);
        if (bean == null) {
            return;
        }
        UserInfo data = (UserInfo) bean.data;
        if (data == null) {
            return;
        }
        userInfo = data;

        GlideImage.INSTANCE.loadImage(act,
                Result.getImage(data.headImage),
                image_head,
                R.drawable.place_holder_head);
        text_nick.setText(getStr(data.nickName));
        // The label shows a fixed prefix plus the number, while the edit box gets the bare number
        // so it can be edited and sent back.
        text_no.setText("玉和里号：" + getStr(data.no));
        edit_no.setText(getStr(data.no));
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_modify_idcode;
    }
}
