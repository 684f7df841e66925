/*
 * Shows three notification switches (image_praise, image_comment, image_attention) and toggles
 * them. They are backed by a comma-separated string of 0/1 flags on the shared UserInfo instance.
 * Loading fetches the account info, stores it as that instance and splits its flags into
 * msgSettings, which sets each view's selected state by position. A click sends the flipped value
 * for its position. On success the array, the shared string and the view are updated. The setting,
 * start and selectView fields carry the last request into its reply.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class MessageSettingFgm extends BaseControllerFragment {
    @BindView(R.id.image_praise)
    ImageView image_praise;
    @BindView(R.id.image_comment)
    ImageView image_comment;
    @BindView(R.id.image_attention)
    ImageView image_attention;

    private View selectView;

    /**
     * Index (0 to 2) and new value of the last update request, read back in onNetSuccess to patch
     * msgSettings.
     */
    private int setting;
    private boolean start;
    private UserInfo userInfo;

    /**
     * One string per switch, in the order praise, comment, follow, where "1" means on; stays null
     * until a loaded info has a non-empty string.
     */
    private String[] msgSettings;

    @Override
    public void InitView() {
        setTitle("消息设置", "", true);
    }

    private void showInit() {
        String im = UserInfo.getInstance().msgSettings;
        // When the string is empty the array keeps its previous value, so on first load it stays
        // null and showPrivacy draws nothing.
        if (!StringUtils.isEmpty(im)) {
            msgSettings = im.split(",");
        }
        showPrivacy();
    }

    private void showPrivacy() {
        if (msgSettings == null) return;
        int size = msgSettings.length;
        // A switch is drawn only when the array reaches its index, so "1,0" sets praise on and
        // comment off and leaves follow untouched.
        if (size > 0) {
            showViewStatus(0, image_praise);
        }
        if (size > 1) {
            showViewStatus(1, image_comment);

        }
        if (size > 2) {
            showViewStatus(2, image_attention);

        }
    }

    private void showViewStatus(int index, View view) {
        view.setSelected(Integer.valueOf(msgSettings[index]) == 1);
    }

    private void setValue() {
        if (msgSettings == null) return;
        // Joins the flags with commas and trims the last one, e.g. ["1","0","1"] gives "1,0,1,"
        // then "1,0,1"; an empty array leaves "" and skips the trim.
        String im = "";
        for (int i = 0; i < msgSettings.length; i++) {
            im += msgSettings[i] + ",";
        }
        if (!StringUtils.isEmpty(im)) {
            im = im.substring(0, im.length() - 1);
        }
        UserInfo.getInstance().msgSettings = im;
    }

    @OnClick({R.id.image_praise, R.id.image_comment, R.id.image_attention})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.image_praise://点赞
                chageSetting(view, 0);
                break;
            case R.id.image_comment://评论
                chageSetting(view, 1);
                break;
            case R.id.image_attention://关注

                chageSetting(view, 2);
                break;
            default:
                break;
        }
    }


    private void chageSetting(View view, int index) {
        this.selectView = view;
        try {
            // A stored "1" sends start=false and anything else sends start=true; a null or short
            // array or a non-numeric flag throws inside the try and is only printed, so no request
            // goes out.
            if (Integer.valueOf(msgSettings[index]) == 1) {
                upmsaccountexpandupdateMsgSettings(index, false);
            } else {
                upmsaccountexpandupdateMsgSettings(index, true);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_message_setting;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        upmsaccountexpandmyInfo();
    }


    /**
     * 获取消息设置信息
     */
    private void upmsaccountexpandmyInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        getHttpTool().getMine().upmsaccountexpandmyInfo(map);
    }


    /**
     * 设置消息设置
     */
    private void upmsaccountexpandupdateMsgSettings(int setting, boolean start) {
        this.setting = setting;
        this.start = start;
        Map<String, String> map = new HashMap<String, String>();
        // The server numbers settings from 1, so index 2 (follow) is sent as "3"; start goes as
        // "true" or "false".
        map.put("setting", "" + (setting + 1));
        map.put("start", "" + start);
        getHttpTool().getMine().upmsaccountexpandupdateMsgSettings(map);
    }


    @Override
    public void onNetSuccess(int code, JsonElement rj, String json, BaseBean bean, boolean whatSuccess) {
        super.onNetSuccess(code, rj, json, bean, whatSuccess);
        switch (code) {
            case UrlId.upmsaccountexpandupdateMsgSettings:

                if (whatSuccess) {
                    // The local flag, shared string and view change only after the server accepts,
                    // using the values stored by the request.
                    msgSettings[setting] = start ? "1" : "0";
                    setValue();
                    selectView.setSelected(start);
                    // Reload from the server so every switch matches, even if replies overlapped.
                    upmsaccountexpandmyInfo();
                } else {
                    showToast(bean.msg);
                }
                break;
            case UrlId.upmsaccountexpandmyInfo:
                showInfo(json);
                break;
        }
    }


    private void showInfo(String json) {
        DataBean db = getBean(json, DataBean.class, UserInfo.class);
        if (db != null) {
            UserInfo ui = (UserInfo) db.data;
            if (ui != null) {
                this.userInfo = ui;
                // The shared instance must be replaced before showInit, because showInit reads
                // msgSettings from UserInfo.getInstance(), not from the parsed object.
                UserInfo.setInstance(ui);
                showInit();
            }
        }
    }

}
