/*
 * Shows whether the user meets the three conditions for a business-type live stream: identity
 * verification, certificate, and shop deposit. If all three are met, it moves straight on to the
 * live page. After the base load step, InitLoad asks the server for the conditions with type "1".
 * The reply comes back through onNetSuccess, and showCondition parses it, fills each status row,
 * and launches the live page only when every condition is true.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OpenLiveCondition;
import com.rentera.jade.bean.OpenLiveConditionSetting;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：商业直播
 */
public class OpenLiveBusinessFgm extends BaseControllerFragment {
    /**
     * Each condition has a status text and an image. The image's selected state mirrors whether
     * the condition is met, so the layout can style it.
     */
    @BindView(R.id.text_realname_certification_status)
    TextView text_realname_certification_status;
    @BindView(R.id.image_realname_certification)
    ImageView image_realname_certification;
    @BindView(R.id.text_identity_certification_status)
    TextView text_identity_certification_status;
    @BindView(R.id.image_identity_certification)
    ImageView image_identity_certification;
    @BindView(R.id.text_bond_status)
    TextView text_bond_status;
    /**
     * The bond title shows the required deposit amount, taken from the server's setting object.
     */
    @BindView(R.id.text_bond_title)
    TextView text_bond_title;
    @BindView(R.id.image_bond)
    ImageView image_bond;
    @Override
    public int layoutId() {
        return R.layout.fragment_open_live_business;
    }



    @Override
    public void InitView() {
        setTitle("商业版直播","",true);
    }

    /**
     * Opens the live page with liveType 1 in the bundle, then finishes this page so it is replaced
     * rather than left in the back stack.
     */
    private void start(){
        Bundle bundle = new Bundle();
        bundle.putInt("liveType",1);
        StartTool.INSTANCE.start(act, PageEnum.LiveInThe,bundle);
        finish();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerchannelcondition();
    }

    /**
     * The "type" value "1" matches the business live type that start() passes on as liveType.
     */
    private void managerchannelcondition(){
        Map<String,String> map = new HashMap<>();
        map.put("type","1");
        getHttpTool().getLive().managerchannelcondition(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean o, boolean isOk) {
        super.onNetSuccess(code, json, jsonString, o, isOk);
        // Only the condition request is handled here. Other response codes fall through after the
        // base class has seen them.
        switch (code){
            case UrlId.managerchannelcondition:
                showCondition(jsonString);
                break;
        }
    }

    /**
     * Parses the reply into a DataBean wrapping an OpenLiveCondition, and returns without touching
     * the views if parsing gives null.
     */
    private void showCondition(String s1){
        DataBean dataBean = getBean(s1,DataBean.class,OpenLiveCondition.class);
        if (dataBean == null) {
            return;
        }
        OpenLiveCondition data = (OpenLiveCondition) dataBean.data;
        // `jump` starts true only when data exists, and any unmet condition sets it false. For
        // example, identityFlag true, certificate false and bond true give the not-certified
        // status on the second row and no launch, so the user stays on this page.
        boolean jump = data != null;
        if (data != null) {
            OpenLiveConditionSetting setting = data.setting;
            boolean bz = data.identityFlag;//是否实名认证信息
            image_realname_certification.setSelected(bz);
            if (bz) {
                text_realname_certification_status.setText("已认证");
            } else {
                text_realname_certification_status.setText("未认证");
                jump = false;
            }

            bz = data.certificate;
            image_identity_certification.setSelected(bz);
            if (bz) {
                text_identity_certification_status.setText("已认证");
            } else {
                text_identity_certification_status.setText("未认证");
                jump = false;
            }

            // The required amount from setting.bond is appended after the "≥" sign in the title.
            text_bond_title.setText("店铺保证金≥" + setting.bond);
            bz = data.bond;
            image_bond.setSelected(bz);
            if (bz) {
                text_bond_status.setText("已满足");
            } else {
                text_bond_status.setText("未满足");
                jump = false;
            }
        }

        // This is reached with jump false when data was null, so an empty reply leaves the page as
        // it is.
        if (jump) {
            start();
        }
    }

}
