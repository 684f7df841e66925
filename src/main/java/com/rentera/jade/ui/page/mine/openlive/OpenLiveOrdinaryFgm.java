/*
 * Shows whether the user meets each requirement for an ordinary live stream and, when all are met,
 * goes straight on to the live page. InitLoad sends a condition request with type "0". The network
 * callback passes responses of type 1001 to showCondition, which parses them, fills in five rows
 * of status text and selected-state icons, and calls startLive only if every row passes. startLive
 * opens the live page with liveType 0 and finishes this fragment, so a fully qualified user does
 * not stay on this screen.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.OpenLiveCondition;
import com.rentera.jade.bean.OpenLiveConditionSetting;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class OpenLiveOrdinaryFgm extends BaseControllerFragment {
    /**
     * Each of the five conditions has a status TextView and an ImageView whose selected state
     * mirrors pass or fail; the three count-based rows also have a title TextView that shows the
     * threshold.
     */
    @BindView(R.id.text_realname_certification_status)
    TextView text_realname_certification_status;
    @BindView(R.id.image_realname_certification)
    ImageView image_realname_certification;
    @BindView(R.id.text_identity_certification_status)
    TextView text_identity_certification_status;
    @BindView(R.id.image_identity_certification)
    ImageView image_identity_certification;
    @BindView(R.id.text_praise_title)
    TextView text_praise_title;
    @BindView(R.id.text_praise_status)
    TextView text_praise_status;
    @BindView(R.id.image_praise)
    ImageView image_praise;
    @BindView(R.id.text_dynamic_title)
    TextView text_dynamic_title;
    @BindView(R.id.text_dynamic_status)
    TextView text_dynamic_status;
    @BindView(R.id.image_dynamic)
    ImageView image_dynamic;
    @BindView(R.id.text_fans_title)
    TextView text_fans_title;
    @BindView(R.id.text_fans_status)
    TextView text_fans_status;
    @BindView(R.id.image_fans)
    ImageView image_fans;

    @Override
    public int layoutId() {
        return R.layout.fragment_open_live_ordinary;
    }

    @Override
    public void InitView() {
        setTitle("普通版直播","",true);
    }

    private void startLive(){
        Bundle bundle = new Bundle();
        // liveType 0 matches the type "0" sent by managerchannelcondition.
        bundle.putInt("liveType", 0);
        StartTool.INSTANCE.start(act, PageEnum.LiveInThe, bundle);
        // This screen is finished right after the live page is started, so it is not left open
        // behind it.
        finish();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Conditions are requested as soon as the page loads; no row shows a state until the reply
        // arrives and is parsed.
        managerchannelcondition();
    }

    private void managerchannelcondition(){
        Map<String,String> params = new HashMap<>();
        params.put("type","0");
        getHttpTool().getLive().managerchannelcondition(params);
    }

    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String data, BaseBean baseBean, boolean isOk) {
        // The base class handles the response first; only type 1001 goes to showCondition, which
        // gets the raw data string rather than the parsed JsonElement.
        super.onNetSuccess(type, jsonElement, data, baseBean, isOk);
        if (type==1001){
            showCondition(data);
        }
    }

    private void showCondition(String data){
        // live can only start when the condition data is present and every condition is met
        boolean canOpen = false;
        // Parses the data string into a DataBean whose data field holds an OpenLiveCondition; a
        // null bean or null data leaves canOpen false and updates no row.
        DataBean dataBean = getBean(data, DataBean.class,OpenLiveCondition.class);
        if (dataBean!=null){
            OpenLiveCondition openLiveCondition = (OpenLiveCondition) dataBean.data;
            if (openLiveCondition!=null){
                // The setting supplies the threshold numbers shown in the titles of the likes,
                // posts and fans rows.
                OpenLiveConditionSetting liveConditionSetting = openLiveCondition.setting;
                // Starts true and is cleared by any failing row; all five rows are still updated
                // after one fails, so the user sees every unmet condition at once.
                canOpen = true;
                //实名认证
                boolean rNameState = openLiveCondition.identityFlag;
                // The icon is selected when the flag is true and unselected otherwise.
                image_realname_certification.setSelected(rNameState);
                if (rNameState){
                    text_realname_certification_status.setText("已认证");
                }else{
                    text_realname_certification_status.setText("未认证");
                    canOpen = false;
                }

                //身份认证
                boolean sNameState = openLiveCondition.certificate;
                image_identity_certification.setSelected(sNameState);
                if (sNameState){
                    text_identity_certification_status.setText("已认证");
                }else{
                    text_identity_certification_status.setText("未认证");
                    canOpen = false;
                }
                //点赞数量
                boolean praiseState = openLiveCondition.favor;
                int praiseNum = liveConditionSetting.favorNum;
                image_praise.setSelected(praiseState);
                // With favorNum 100 the title reads "获赞数量≥100"; the number is only displayed, and
                // pass or fail comes from the favor flag in the reply.
                text_praise_title.setText("获赞数量≥"+praiseNum);
                if (praiseState){
                    text_praise_status.setText("已满足");
                }else{
                    text_praise_status.setText("未满足");
                    canOpen = false;
                }
                //动态数量
                boolean dynamicState = openLiveCondition.dynamic;
                int dynamicNum = liveConditionSetting.dynamicNum;
                image_dynamic.setSelected(dynamicState);
                text_dynamic_title.setText("发布动态数量≥"+dynamicNum);
                if (dynamicState){
                    text_dynamic_status.setText("已满足");
                }else{
                    text_dynamic_status.setText("未满足");
                    canOpen = false;
                }
                //粉丝数量
                boolean fansState = openLiveCondition.fans;
                int fansNum = liveConditionSetting.fansNum;
                image_fans.setSelected(fansState);
                text_fans_title.setText("粉丝数量≥"+fansNum);
                if (fansState){
                    text_fans_status.setText("已满足");
                }else{
                    text_fans_status.setText("未满足");
                    canOpen = false;
                }
            }
        }
        // Example: identityFlag, certificate, favor and dynamic true but fans false leaves canOpen
        // false, so the page stays open with only the fans row marked unmet.
        if (canOpen){
            startLive();
        }
    }
}
