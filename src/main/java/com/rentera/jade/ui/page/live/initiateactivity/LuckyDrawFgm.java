/*
 * Fragment that collects the details of a live lucky draw and submits them as a multipart request.
 * ButtonView watches the introduction, prize count and duration fields. Its callback, together
 * with whether an image has been chosen, decides whether text_submit is selected, and ViewClick
 * only submits while it is selected. The image comes either from the current frame of textureView
 * or from SelectPhotoTool after the camera permission is granted. A successful response, like
 * cancel, sends an AddGoodsLive event through EventTool.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.tool.event.AddGoodsLive;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.SelectImageViewPop;
import com.rentera.agoralib.utils.SaveImageUtils;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/*
 * 直播活动（抽奖）
 * */
public class LuckyDrawFgm extends BaseControllerFragment {

    @BindView(R.id.edit_introduce)
    EditText edit_introduce;

    @BindView(R.id.edit_prize_num)
    EditText edit_prize_num;

    @BindView(R.id.edit_duration)
    EditText edit_duration;

    /**
     * If radio_live is checked, the request sets needOnline true and needFollow false, and
     * otherwise the two are reversed; radio_fans itself is never read.
     */
    @BindView(R.id.radio_live)
    RadioButton radio_live;
    @BindView(R.id.radio_fans)
    RadioButton radio_fans;

    /**
     * Its checked state is sent as needForward.
     */
    @BindView(R.id.check_share)
    CheckBox check_share;

    /**
     * Kept in a field so onRequestPermissionsResult can hand the result back to the tool that
     * asked.
     */
    private PermissionTool permissionTool;
    /**
     * Replaced by a new instance each time the image menu opens, and onActResult forwards results
     * to the latest one.
     */
    private SelectPhotoTool selectPhotoTool;
    @BindView(R.id.image_photo)
    ImageView image_photo;
    /**
     * Stays null until an image is picked or captured and is never reset. Submit stays unselected
     * while it is null, which is why the request can read its name.
     */
    private File imageFile;
    /**
     * Puts type into the given bundle, or into a new one when null, and sets it as the arguments.
     * The caller must add channelId, since InitData reads it with getInt, which yields 0 when the
     * key is absent.
     */
    public void setBundle(Bundle bundle, int type) {
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    private int channelId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        channelId = bundle.getInt("channelId");
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_lucky_draw;
    }

    @Override
    public void InitView() {
        showButton();
    }

    @BindView(R.id.text_submit)
    TextView text_submit;

    /**
     * Must be assigned from outside before the capture option is chosen, because that option reads
     * a bitmap from it.
     */
    public TextureView textureView;


    @OnClick({R.id.text_submit,R.id.text_cancel,R.id.image_photo})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.text_cancel:
                 EventTool.getInstance().send(new AddGoodsLive());
                break;
            case R.id.image_photo:
                initPermission();
                break;
            case R.id.text_submit:
                // The selected state serves as the enabled flag, since the view stays clickable
                // either way.
                if (view.isSelected()){
                    manageractivitycreate();
                }
                break;
        }
    }
    /**
     * Last value reported by ButtonView, which showButtonStatus combines with the image.
     */
    private boolean inputResult = false;
    public void showButton(){
        ButtonView  buttonView = new ButtonView(text_submit);
        buttonView.showButton(edit_introduce,edit_prize_num,edit_duration);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean v) {
                inputResult = v;
                showButtonStatus();
            }
        });
    }
    /**
     * For example, inputResult true with no image gives false, and the same input after an image
     * is chosen gives true.
     */
    private void showButtonStatus (){
        boolean enable = inputResult;
        if (imageFile==null){
            enable = false;
        }
        text_submit.setSelected(enable);
    }
    /**
     * A fresh PermissionTool is built on every tap. Only a grant opens the image menu, and a
     * denial does nothing.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * onFinish is ignored, and only the compressed output becomes the chosen image.
     */
    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {

            }

            @Override
            public void onCompressionFinish(File outputFile) {
                imageFile = outputFile;
                String path =imageFile.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act,path,image_photo, R.drawable.place_holder);
                // Recomputed here because the arriving image may be the last missing condition for
                // submit.
                showButtonStatus();
            }
        });
    }
    private void showSelectImage() {
        initSelectPhoto();
        SelectImageViewPop pop = new SelectImageViewPop();
        pop.show(act, view, new SelectImageViewPop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.text_1:
                        // Saves the current frame to the gallery. If no file comes back, the
                        // previous image is kept, but the button state is still recomputed.
                        File file = SaveImageUtils.saveBmp2Gallery(getActivity(),textureView.getBitmap(),"crop");
                        if (file != null){
                            imageFile = file;
                            String path =imageFile.getAbsolutePath();
                            GlideImage.INSTANCE.loadImage(act,path,image_photo,
                                    R.drawable.place_holder);
                        }
                        showButtonStatus();
                        break;
                    case R.id.text_2:
                        selectPhotoTool.SelectPhoto();
                        break;

                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * Only duration is checked: it must parse as an int between 60 and 7200 inclusive, so 90
     * passes while 45, 7201 or 1.5 show the toast and send nothing. Introduction and prize count
     * are sent as typed.
     */
    private void manageractivitycreate(){
        String introduce = getText(edit_introduce);
        String duration = getText(edit_duration);
        String prizeNum = getText(edit_prize_num);
        Integer duration_;
        try {
            duration_ = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            showToast("活动时长请输入60-7200的整数");
            return;
        }
        if (duration_>=60&&duration_<=7200){

        }else {
            showToast("活动时长请输入60-7200的整数");
            return;
        }

        boolean needForward = check_share.isChecked();

        boolean live = radio_live.isChecked();

        Map body = new HashMap<>();

        body.put("channelId",HttpBodyUtils.getTextBody(channelId+""));
        body.put("introduce",HttpBodyUtils.getTextBody(introduce));
        // The original text is sent, not the parsed number.
        body.put("duration",HttpBodyUtils.getTextBody(duration));
        body.put("prizeNum",HttpBodyUtils.getTextBody(prizeNum));
        body.put("needForward",HttpBodyUtils.getTextBody(needForward+""));
        body.put("needOnline",HttpBodyUtils.getTextBody(live+""));
        body.put("needFollow",HttpBodyUtils.getTextBody((!live)+""));
        // The key carries the file name into the part's header, a common Retrofit part-map
        // pattern. imageFile is non-null here because submit is only selected once it is set.
        body.put("image\"; filename=\"" + imageFile.getName(), HttpBodyUtils.getFileBody(imageFile));
        getHttpTool().getLive().manageractivitycreate(body);
    }
    /**
     * Only the activity-creation response is handled: its message is shown either way, and only
     * success sends the same event as cancel.
     */
    @Override
    public void onNetSuccess(int code, JsonElement element, String jsonString, BaseBean bean, boolean success) {
        super.onNetSuccess(code, element, jsonString, bean, success);
        switch (code) {
            case UrlId.manageractivitycreate:
                showToast(bean.msg);
                if (success){
                    EventTool.getInstance().send(new AddGoodsLive());
                }
                break;
        }
    }
}
