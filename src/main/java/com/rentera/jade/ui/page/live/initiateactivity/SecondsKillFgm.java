/*
 * Fragment that collects a seconds-kill goods item and submits it as a multipart request with type
 * 1. ButtonView watches the name, price, stock, countdown, duration and freight fields. Its
 * callback, together with a chosen image, decides whether text_submit is selected, and ViewClick
 * only submits while it is selected. The image is taken from the current frame of textureView or
 * picked through SelectPhotoTool once camera permission is granted. A successful response, like
 * cancel, sends an AddGoodsLive event through EventTool.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
    秒杀活动
* */
public class SecondsKillFgm extends BaseControllerFragment {

    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.edit_price)
    EditText edit_price;

    @BindView(R.id.edit_stock)
    EditText edit_stock;

    @BindView(R.id.edit_countdown)
    EditText edit_countdown;//开抢倒计时

    @BindView(R.id.edit_duration)
    EditText edit_duration;//活动时长

    @BindView(R.id.edit_freight)
    EditText edit_freight;

    /**
     * Kept so onRequestPermissionsResult can pass the result to the tool that made the request.
     */
    private PermissionTool permissionTool;
    /**
     * A new instance is made whenever the image menu opens, and onActResult forwards to the latest
     * one.
     */
    private SelectPhotoTool selectPhotoTool;
    @BindView(R.id.image_photo)
    ImageView image_photo;

    /**
     * Null until an image is chosen and never reset, which keeps submit unselected until then.
     */
    private File imageFile;
    /**
     * Adds type to the bundle, creating one if null. The caller has to put in channelId, as
     * InitData reads it with getInt and gets 0 when it is absent.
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
        return R.layout.fragment_sceonds_kill;
    }

    @Override
    public void InitView() {
        showButton();
    }

    @BindView(R.id.text_submit)
    TextView text_submit;

    /**
     * Assigned from outside, and it must be set before the capture option is used because that
     * option reads its bitmap.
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
                // The selected state acts as the enabled flag, so a tap on an unselected button
                // does nothing.
                if (view.isSelected()){
                    managerchannelgoodsadd();
                }
                break;
        }
    }
    /**
     * Latest value from ButtonView, combined with the image in showButtonStatus.
     */
    private boolean inputResult = false;

    public void showButton(){
        ButtonView  buttonView = new ButtonView(text_submit);
        buttonView.showButton(edit_name,edit_price,edit_stock,edit_countdown,edit_duration,edit_freight);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean v) {
                inputResult = v;
                showButtonStatus();
            }
        });
    }


    /**
     * Selected only when both conditions hold; for example, all fields reported as filled but no
     * image gives false.
     */
    private void showButtonStatus (){
        boolean enable = inputResult;
        if (imageFile==null){
            enable = false;
        }
        text_submit.setSelected(enable);
    }

    /**
     * Built anew on each tap, and a denial leaves everything unchanged.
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
     * Only the compressed result is used, and onFinish does nothing.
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
                        // If saving the frame returns null, the earlier image stays, yet the
                        // button state is still refreshed.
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
     * Overridden with an empty body, so nothing is done here when a request starts.
     */
    @Override
    public void onNetStart(int code) {
    }

    /**
     * Both numbers are parsed before either range is checked. With duration 20 and countdown abc,
     * the countdown parse message appears first; with duration 20 and countdown 60, the duration
     * range message appears.
     */
    private void managerchannelgoodsadd(){
        String name = getText(edit_name);
        String price = getText(edit_price);
        String stock = getText(edit_stock);
        String duration = getText(edit_duration);
        String countdown = getText(edit_countdown);
        String freight = getText(edit_freight);
        Integer duration_;
        try {
            duration_ = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            showToast("活动时长请输入30-300的整数");
            return;
        }
        Integer countdown_;
        try {
            countdown_ = Integer.parseInt(countdown);
        } catch (NumberFormatException e) {
            showToast("开抢倒计时请输入30-300的整数");
            return;
        }
        // Both bounds are inclusive: 30 and 300 pass, while 29 and 301 fail.
        if (duration_>=30&&duration_<=300){

        }else {
            showToast("活动时长请输入30-300的整数");
            return;
        }

        if (countdown_>=30&&countdown_<=300){

        }else {
            showToast("开抢倒计时请输入30-300的整数");
            return;
        }

        Map body = new HashMap<>();

        body.put("channelId",HttpBodyUtils.getTextBody(channelId+""));
        // The type is always 1 for this form, and name, price, stock and freight are sent as typed
        // without checks.
        body.put("type",HttpBodyUtils.getTextBody(1+""));
        body.put("name",HttpBodyUtils.getTextBody(name));
        body.put("price",HttpBodyUtils.getTextBody(price));
        body.put("stock",HttpBodyUtils.getTextBody(stock));
        // The typed strings are sent, not the parsed numbers.
        body.put("duration",HttpBodyUtils.getTextBody(duration));
        body.put("countdown",HttpBodyUtils.getTextBody(countdown));
        body.put("freight",HttpBodyUtils.getTextBody(freight));
        // The key puts the file name into the part header, a common Retrofit part-map pattern.
        // imageFile is set whenever submit is selected.
        body.put("image\"; filename=\"" + imageFile.getName(), HttpBodyUtils.getFileBody(imageFile));
        getHttpTool().getLive().managerchannelgoodsadd(body);
    }
    /**
     * Only the goods-add response is handled: its message is always shown, and only success sends
     * the event that cancel also sends.
     */
    @Override
    public void onNetSuccess(int code, JsonElement element, String jsonString, BaseBean bean, boolean success) {
        super.onNetSuccess(code, element, jsonString, bean, success);
        switch (code) {
            case UrlId.managerchannelgoodsadd:
                showToast(bean.msg);
                if (success){
                    EventTool.getInstance().send(new AddGoodsLive());
                }
                break;
        }
    }
}
