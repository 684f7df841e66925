/*
 * Entry page for starting a live stream. On load it asks the server whether a channel is already
 * open and stores the reply. A non-zero channelId shows a panel that offers to close that channel
 * or resume it. Picking ordinary or business live records the type, requests camera permission,
 * and on grant opens the matching conditions page. Resuming passes the stored raw reply and the
 * channel's type on to the live page. Both paths finish this page afterwards.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.OpenLive;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class OpenLiveFgm extends BaseControllerFragment {
    /**
     * 0 means ordinary and 1 means business. It is set by the click just before the permission
     * request, and start() reads it once permission is granted.
     */
    private int liveType = 0;
    @BindView(R.id.linear_is_open)
    LinearLayout linear_is_open;
    @Override
    public int layoutId() {
        return R.layout.fragment_open_live;
    }

    /**
     * openLive is set only after a reply parses with non-null data. Until then the close and
     * resume buttons just finish the page.
     */
    private OpenLive openLive;
    /**
     * The raw JSON text of the last check reply, forwarded unchanged to the live page when
     * resuming.
     */
    private String openLiveValue;
    /**
     * Kept so onRequestPermissionsResult can hand the system result back to the same tool that
     * made the request.
     */
    private PermissionTool permissionTool;

    @Override
    public void InitView() {
        setTitle("我要开播","",true);
    }

    @OnClick({R.id.layout_ordinary_live,R.id.layout_business_live,R.id.button_cancel,R.id.button_open})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.layout_ordinary_live:
                liveType = 0;
                initPermission();
                break;
            case R.id.layout_business_live:
                liveType = 1;
                initPermission();
                break;
            case R.id.button_cancel://关闭按钮
                managerchannelclose();
                break;
            case R.id.button_open://重新开播按钮
                // Without a parsed channel there is nothing to resume, so the page just closes.
                if (openLive == null) {
                    finish();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("data",openLiveValue);
                // The resumed page receives the channel's own type, not the liveType field, which
                // is only set by the two type buttons.
                bundle.putInt("liveType",openLive.type);
                StartTool.INSTANCE.start(act, PageEnum.LiveInThe,bundle);
                finish();
                break;
        }
    }

    /**
     * The bundle is sent empty. liveType only decides which conditions page opens, and each of
     * those sets its own type later.
     */
    private void start(){
        Bundle bundle = new Bundle();
        if (liveType == 0) {
            StartTool.INSTANCE.start(act, PageEnum.OpenLiveOrdinary,bundle);
        } else {
            StartTool.INSTANCE.start(act, PageEnum.OpenLiveBusiness,bundle);
        }
        finish();
    }

    /**
     * A new PermissionTool is created on every type click, replacing the previous one. start()
     * runs only from onGranted. A denial does nothing, so the user stays here and can tap again.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        //请求权限
        permissionTool.permissions(ParamsUtils.permission_camera)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        start();
                    }

                    @Override
                    public void onDenied() {

                    }
                })
                .request();
    }

    /**
     * The system result goes to the fragment. Without this forwarding, PermissionTool would never
     * call onGranted or onDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerchannelcheck();
    }

    /**
     * The check is sent with no parameters.
     */
    private void managerchannelcheck(){
        HashMap<String,String> map = new HashMap<>();
        getHttpTool().getLive().managerchannelcheck(map);
    }

    /**
     * If no channel was parsed, there is nothing to close and the page finishes. Otherwise the
     * channelId is sent as a string.
     */
    private void managerchannelclose(){
        if (openLive == null) {
            finish();
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("channelId",openLive.channelId+"");
        getHttpTool().getLive().managerchannelclose(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean o, boolean isOk) {
        super.onNetSuccess(code, json, jsonString, o, isOk);
        switch (code){
            case UrlId.managerchannelcheck:
                showCheck(jsonString);
                break;
            case UrlId.managerchannelclose:
                // When closing succeeds, only the panel is hidden. When it fails, the server's
                // message is shown as a toast.
                if (isOk) {
                    linear_is_open.setVisibility(View.GONE);
                } else {
                    showToast(o.msg);
                }
                break;
        }
    }

    private void showCheck(String s1){
        // The raw string is stored before parsing, so openLiveValue holds the latest reply even
        // when parsing yields no data.
        this.openLiveValue = s1;
        DataBean dataBean = getBean(s1,DataBean.class, OpenLive.class);
        if (dataBean == null) {
            return;
        }
        OpenLive data = (OpenLive) dataBean.data;
        if (data == null) {
            return;
        }
        showOpenLive(data);
    }

    /**
     * A channelId of 0 is treated as no open channel and hides the close/resume panel. Any other
     * value shows it.
     */
    private void showOpenLive(OpenLive openLive){
        this.openLive = openLive;
        if (openLive.channelId == 0) {
            linear_is_open.setVisibility(View.GONE);
        } else {
            linear_is_open.setVisibility(View.VISIBLE);
        }

    }
}
