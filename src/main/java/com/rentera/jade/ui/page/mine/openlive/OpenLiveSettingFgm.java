/*
 * Collects a title and a cover image before a live stream begins, then starts the live page and
 * uploads both. InitData reads liveType from the arguments. Tapping the cover asks for camera
 * permission, then builds a SelectPhotoTool and opens photo selection; the compressed result is
 * stored in headFile and previewed. Tapping the open button checks the title and cover, starts the
 * live page with the same liveType and sends a multipart create request, and a failed reply of
 * type 1002 shows the server message. Permission and activity results are passed on to the tools,
 * which exist only after the cover has been tapped.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.rentera.mgr.MyApplication;
import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.LiveEffectPop;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.google.gson.JsonElement;

import io.agora.streaming.StreamingEventHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OpenLiveSettingFgm extends BaseControllerFragment {
    @BindView(R.id.surface_view)
    SurfaceView surface_view;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.edit_title)
    EditText edit_title;
    /**
     * Read from the arguments with 0 as default, then passed unchanged to the live page and sent
     * as the type field of the create request.
     */
    private int liveType;

    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    /**
     * The compressed cover the user picked; it is null until onCompressionFinish runs, and both
     * the open button and managerchannelcreate refuse to go on while it is null.
     */
    private File headFile;

    @Override
    public int layoutId() {
        return R.layout.fragment_open_live_setting;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        liveType = bundle.getInt("liveType",0);
    }

    @Override
    public void InitView() {
    }

    private void  startStreaming(){

        MyApplication.liveTool.createStreamingKit(act, new StreamingEventHandler() {
            @Override
            public void onStartStreamingSuccess() {

            }

            @Override
            public void onStartStreamingFailure(int errorCode, String status) {

            }

            @Override
            public void onStreamingConnectionStateChanged(int state) {

            }

            @Override
            public void onMediaStreamingError(int errorCode, String status) {

            }
        });


    }

    @OnClick({R.id.image_back,R.id.image_head,R.id.linear_effect,R.id.frame_open})
    public void ViewClick(View view){
        // Handles the four clicks bound in the view binding; each of those listeners calls this
        // method with the tapped view.
        switch (view.getId()){
            case R.id.frame_open:
                // The live page is started, and the create request sent, only when both a title
                // and a cover are set; otherwise a toast names the missing one.
                if (StringUtils.isEmpty(getText(edit_title))){
                    showToast("请先输入标题");
                    break;
                }
                if (headFile==null){
                    showToast("请先选择封面");
                    break;
                }
                // startLive runs before the create request is sent, so the live page opens without
                // waiting for the server; the only later feedback from this page is the failure
                // toast in onNetSuccess.
                startLive();
                managerchannelcreate();
                break;
            case R.id.image_head:
                // The picker is set up only after camera permission has been granted.
                initPermission();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_effect:
                // Shows the effects popup anchored to the tapped view.
                LiveEffectPop liveEffectPop = new LiveEffectPop();
                liveEffectPop.show(act, view, new LiveEffectPop.ViewClick() {
                    @Override
                    public void onViewClick(View view) {
                    }
                });

                break;
        }
    }

    private void startLive(){
        Bundle bundle = new Bundle();
        bundle.putInt("liveType",liveType);
        StartTool.INSTANCE.start(act, PageEnum.LiveInThe,bundle);
    }

    private void initSelectPhoto(){
        // A new tool is created on every permission grant and replaces any earlier one;
        // onActResult passes results to whichever instance is current.
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File resultFile, Uri resultUri) {}

            @Override
            public void onCompressionFinish(File resultFile) {
                // Only the compressed file is kept, because onFinish ignores the uncompressed
                // result, so headFile is set once compression completes.
                headFile = resultFile;
                String imgage = resultFile.getAbsolutePath();
                // Previews the chosen file in the cover view, with place_holder as the placeholder
                // drawable.
                GlideImage.INSTANCE.loadImage(act,imgage,image_head, R.drawable.place_holder);
            }
        });
    }

    private void showSelectImage(){
        SelectImagePop selectImagePop = new SelectImagePop();
        selectImagePop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()){
                    case R.id.text_1:
                        selectPhotoTool.TakePhoto();
                        break;
                    case R.id.text_2:
                        selectPhotoTool.SelectPhoto();
                        break;
                }
            }
        });

    }
    private void initPermission(){
        permissionTool = new PermissionTool(this);
        // Requests the camera permission; on grant the picker is created and photo selection is
        // opened, while a denial leaves the cover unchanged.
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
            @Override
            public void onGranted() {
                initSelectPhoto();
                selectPhotoTool.SelectPhoto();
            }

            @Override
            public void onDenied() {

            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionTool is null until the cover has been tapped, and this check keeps results
        // that arrive before then from failing.
        if (permissionTool!=null){
            permissionTool.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Passes camera and gallery results to the picker so it can produce the chosen file.
        if (selectPhotoTool!=null){
            selectPhotoTool.ActivityForResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void managerchannelcreate(){
        String title = getText(edit_title);
        // Repeats the open-button checks, so a call without a cover or a title sends nothing.
        if (headFile==null)return;
        if (StringUtils.isEmpty(title))return;
        Map params = new HashMap<>();
        // the part key carries the file name for the multipart upload
        params.put("image\"; filename=\""+headFile.getName(), HttpBodyUtils.getFileBody(headFile));
        // liveType is sent as its decimal text, for example "0".
        params.put("type", HttpBodyUtils.getTextBody(liveType+""));
        params.put("title", HttpBodyUtils.getTextBody(title));
        getHttpTool().getLive().managerchannelcreate(params);
    }

    @Override
    public void onNetSuccess(int type, JsonElement jsonElement, String data, BaseBean baseBean, boolean isOk) {
        super.onNetSuccess(type, jsonElement, data, baseBean, isOk);
        // Only failed replies of type 1002 are handled; a successful one shows nothing, because
        // the live page was already started from the click.
        if (type==1002&&!isOk){
            showToast(baseBean.msg);
        }
    }
}
