/*
 * Shows and toggles six visibility switches kept in UserInfo as a comma-separated string of flags.
 * showInit splits that string into privacySettinges, and showPrivacy paints each image and text
 * pair by index. A tap calls chageSetting, which remembers the tapped views and requests the
 * opposite of the current flag. For code 226 with success, onNetSuccess writes the new flag into
 * the array, rebuilds the shared string with setValue, and updates the remembered views. The
 * blacklist row opens the blacklist page instead.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 *    隐私设置
 */
public class PrivacySettingsFgm extends BaseControllerFragment {

    @BindView(R.id.image_fans)
    ImageView image_fans;

    @BindView(R.id.text_fans)
    TextView text_fans;

    @BindView(R.id.image_attention)
    ImageView image_attention;

    @BindView(R.id.text_attention)
    TextView text_attention;

    @BindView(R.id.image_index_dynamic)
    ImageView image_index_dynamic;

    @BindView(R.id.text_index_dynamic)
    TextView text_index_dynamic;

    @BindView(R.id.image_index_circle)
    ImageView image_index_circle;

    @BindView(R.id.text_index_circle)
    TextView text_index_circle;

    @BindView(R.id.image_index_praise)
    ImageView image_index_praise;

    @BindView(R.id.text_index_praise)
    TextView text_index_praise;

    @BindView(R.id.image_comment_other)
    ImageView image_comment_other;

    @BindView(R.id.text_comment_other)
    TextView text_comment_other;

    /**
     * One entry per switch, indexed 0 to 5 in the order fans, attention, dynamic, circle, praise,
     * comment; stays null when the stored string is empty.
     */
    private String[] privacySettinges;


    @Override
    public int layoutId() {
        return R.layout.fragment_privacy_settings;
    }

    @Override
    public void InitView() {
        setTitle(getString(R.string.privacy_settings), "", true);
        showInit();
    }

    private void showInit(){
        String privacySettingsStr = UserInfo.getInstance().privacySettings;
        if(!StringUtils.isEmpty(privacySettingsStr)){
            // For example, "1,0,1" gives three entries, so only the first three switches are
            // painted and taps on the others are ignored.
            privacySettinges = privacySettingsStr.split(",");
        }
        showPrivacy();
    }

    private void showPrivacy(){
        if(privacySettinges == null){
            return;
        }
        int len =  privacySettinges.length;
        // Each check guards one index, so a shorter stored string leaves the later switches in
        // their layout's default state.
        if(len > 0){
            showViewStatus(0,image_fans,text_fans);
        }
        if(len > 1){
            showViewStatus(1,image_attention,text_attention);
        }
        if(len > 2){
            showViewStatus(2,image_index_dynamic,text_index_dynamic);
        }
        if(len > 3){
            showViewStatus(3,image_index_circle,text_index_circle);
        }
        if(len > 4){
            showViewStatus(4,image_index_praise,text_index_praise);
        }
        if(len > 5){
            showViewStatus(5,image_comment_other,text_comment_other);
        }
    }
    private void showViewStatus(int index,View view, TextView textView){
        // Only the exact value 1 counts as visible, so 0 or 2 both show as hidden; Integer.valueOf
        // throws NumberFormatException for a non-numeric entry.
        boolean isSelect = Integer.valueOf(privacySettinges[index]) == 1;
        view.setSelected(isSelect);
        textView.setText(isSelect ? "所有人可见":"所有人不可见");
    }


    @OnClick({R.id.layout_blacklist, R.id.image_fans, R.id.image_attention, R.id.image_index_dynamic, R.id.image_index_circle, R.id.image_index_praise, R.id.image_comment_other})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_blacklist: // 黑名单
                StartTool.INSTANCE.start(act, PageEnum.BlackList);
                break;
            case R.id.image_fans: // 粉丝
                chageSetting(view,0,text_fans);
                break;
            case R.id.image_attention: // 关注
                chageSetting(view,1,text_attention);
                break;
            case R.id.image_index_dynamic:
                chageSetting(view,2,text_index_dynamic);
                break;
            case R.id.image_index_circle:
                chageSetting(view,3,text_index_circle);
                break;
            case R.id.image_index_praise:
                chageSetting(view,4,text_index_praise);
                break;
            case R.id.image_comment_other:
                chageSetting(view,5,text_comment_other);
                break;
        }
    }

    /**
     * Views of the most recently tapped switch; onNetSuccess updates these instead of finding the
     * switch again.
     */
    private View selectView;
    private TextView text;

    private void chageSetting(View view,int position,TextView textView){
        // settings not loaded or too short for this switch
        if(privacySettinges == null || position >= privacySettinges.length){
            return;
        }
        selectView = view;
        text = textView;
        // Requests the inverse state: a stored 1 asks for false and anything else asks for true;
        // the array and views change only after a successful response.
        if(Integer.valueOf(privacySettinges[position]) == 1){
            upmsaccountexpandupdatePrivacySettings(position,false);
        }
        else{
            upmsaccountexpandupdatePrivacySettings(position,true);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Index and requested state of the pending change, saved so onNetSuccess can apply them.
     */
    private int setting;
    private boolean start;

    /**  保存隐私设置  */
    private void upmsaccountexpandupdatePrivacySettings(int setting ,boolean start){
        this.setting = setting;
        this.start = start;
        Map<String,String> map = new HashMap<>();
        // The sent index is one-based, so position 0 (fans) goes out as 1 and position 5 as 6;
        // start is sent as "true" or "false".
        map.put("setting", (setting + 1) + "");
        map.put("start", start + "");
        getHttpTool().getMine().upmsaccountexpandupdatePrivacySettings(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement datas, String json, BaseBean baseBean, boolean isSuccess) {
        super.onNetSuccess(code, datas, json, baseBean, isSuccess);
        if(code == 226){
            if(isSuccess){
                // The array is updated first so that setValue writes the new flag back to
                // UserInfo, and the screen shows it the next time it opens.
                privacySettinges[setting] = start ? "1":"0";
                setValue();
                selectView.setSelected(start);
                text.setText(start ? "所有人可见":"所有人不可见");
            }else{
                showToast(baseBean.msg);
            }

        }
    }

    private void setValue(){
        if(privacySettinges == null){
            return;
        }
        // Joins with commas, then drops the trailing one: ["1","0","1"] builds "1,0,1," and
        // becomes "1,0,1". An empty array leaves "" and skips the trim.
        String privacy = "";
        for (int i = 0; i < privacySettinges.length; i++) {
            privacy = privacy + privacySettinges[i] + ",";
        }
        if(!StringUtils.isEmpty(privacy)){
            privacy = privacy.substring(0,privacy.length() - 1);
        }
        UserInfo.getInstance().privacySettings = privacy;

    }
}
