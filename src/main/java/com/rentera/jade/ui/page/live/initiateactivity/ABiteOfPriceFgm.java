/*
 * Collects a name, price, stock, freight and one photo for a fixed-price item and posts them as
 * one multipart request with type "0". The submit view's selected state works as the gate:
 * showButtonStatus sets it true only when the last result ButtonView reported for the four text
 * fields is true and an image file exists, and ViewClick submits only while it is selected. The
 * photo comes from a snapshot of the public textureView or from SelectPhotoTool, after the camera
 * permission is granted; both paths set imageFile and refresh the gate. Cancel and a successful
 * add both post an AddGoodsLive event.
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

// 一口价
public class ABiteOfPriceFgm extends BaseControllerFragment {
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_price)
    EditText edit_price;
    @BindView(R.id.edit_stock)
    EditText edit_stock;
    @BindView(R.id.edit_freight)
    EditText edit_freight;
    @BindView(R.id.image_photo)
    ImageView image_photo;
    @BindView(R.id.text_submit)
    TextView text_submit;
    /**
     * Last result ButtonView passed to the callback in showButton; showButtonStatus combines it
     * with the image check.
     */
    private boolean inputResult = false;
    /**
     * Null until a snapshot or a picked photo arrives; while null the submit view stays
     * unselected, so the upload in managerchannelgoodsadd only runs once a file exists.
     */
    private File imageFile;
    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    /**
     * Public and set from outside; showSelectImage reads its current frame as a bitmap when the
     * snapshot option is chosen.
     */
    public TextureView textureView;
    /**
     * Read from the arguments in InitData; 0 when the key is absent, and sent as text on submit.
     */
    private int channelId;

    /**
     * Creates a Bundle when none is given, adds the "type" int and installs it as the fragment
     * arguments, which InitData later receives.
     */
    public void setBundle(Bundle bundle, int type) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        channelId = bundle.getInt("channelId", 0);
    }

    @Override
    public void InitView() {
        showButton();
    }

    /**
     * Registers the four text fields with ButtonView; each result it reports is stored and the
     * gate recomputed.
     */
    public void showButton() {
        ButtonView buttonView = new ButtonView(text_submit);
        buttonView.showButton(edit_name, edit_price, edit_stock, edit_freight);
        buttonView.setViewClick(new ButtonView.ViewClick() {
            @Override
            public void onViewClick(boolean result) {
                inputResult = result;
                // The image also counts, so the gate is recomputed rather than using result
                // directly.
                showButtonStatus();
            }
        });
    }

    /**
     * Example: the fields report true but no photo is chosen yet, so bresult falls to false and
     * the submit view stays unselected.
     */
    private void showButtonStatus() {
        boolean bresult = inputResult;
        if (imageFile == null) {
            bresult = false;
        }
        text_submit.setSelected(bresult);
    }

    @OnClick({R.id.image_photo, R.id.text_cancel, R.id.text_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_photo:
                initPermission();
                break;
            case R.id.text_cancel:
                EventTool.getInstance().send(new AddGoodsLive());
                break;
            case R.id.text_submit:
                // The selected flag set by showButtonStatus doubles as the validity check, so an
                // unselected tap does nothing.
                if (view.isSelected()) {
                    managerchannelgoodsadd();
                }
                break;
        }
    }

    /**
     * A new PermissionTool is made per tap and kept in the field so onRequestPermissionsResult
     * forwards to it; a denial does nothing.
     */
    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_camera).result(new PermissionTool.Result() {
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
        // Null until the image view is first tapped, so results arriving before then are ignored
        // here.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // selectPhotoTool only exists after the image dialog has been opened; until then results
        // are not forwarded.
        if (selectPhotoTool != null) {
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
        }
    }

    private void initSelectPhoto() {
        selectPhotoTool = new SelectPhotoTool();
        // Only onCompressionFinish is used; the uncompressed file from onFinish is ignored.
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File file, Uri outputUri) {
            }

            @Override
            public void onCompressionFinish(File file) {
                // imageFile is set before showButtonStatus so the gate sees the new photo.
                imageFile = file;
                String spath = file.getAbsolutePath();
                GlideImage.INSTANCE.loadImage(act, spath, image_photo, R.drawable.place_holder);
                showButtonStatus();
            }
        });
    }

    private void showSelectImage() {
        // The tool is rebuilt each time the dialog opens, so activity results go to the latest
        // listener.
        initSelectPhoto();
        new SelectImageViewPop().show(act, view, new SelectImageViewPop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.text_1:
                        // Snapshot option: saves the current textureView frame through
                        // SaveImageUtils; a null return keeps whatever image was set before.
                        File file = SaveImageUtils.saveBmp2Gallery(getActivity(), textureView.getBitmap(), "crop");
                        if (file != null) {
                            imageFile = file;
                            String spath = file.getAbsolutePath();
                            GlideImage.INSTANCE.loadImage(act, spath, image_photo, R.drawable.place_holder);
                        }
                        // Runs even when saving failed, so the gate reflects whatever imageFile
                        // still holds.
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
     * Field texts are sent as typed, with no parsing; the server response arrives in onNetSuccess
     * under UrlId.managerchannelgoodsadd.
     */
    private void managerchannelgoodsadd() {
        String sname = getText(edit_name);
        String sprice = getText(edit_price);
        String sstock = getText(edit_stock);
        String sfreight = getText(edit_freight);
        Map params = new HashMap<>();
        params.put("channelId", HttpBodyUtils.getTextBody("" + channelId));
        params.put("type", HttpBodyUtils.getTextBody("0"));
        params.put("name", HttpBodyUtils.getTextBody(sname));
        params.put("price", HttpBodyUtils.getTextBody(sprice));
        params.put("stock", HttpBodyUtils.getTextBody(sstock));
        params.put("freight", HttpBodyUtils.getTextBody(sfreight));
        // The key splices the file name into the part name: for a file named a.jpg it reads
        // image"; filename="a.jpg, so once written into the part header as name="..." it carries
        // both a name and a filename.
        params.put("image\"; filename=\"" + imageFile.getName(), HttpBodyUtils.getFileBody(imageFile));
        getHttpTool().getLive().managerchannelgoodsadd(params);
    }

    @Override
    public void onNetStart(int type) {

    }

    @Override
    public void onNetSuccess(int code, JsonElement json, String jsonString, BaseBean base, boolean isSuccess) {
        super.onNetSuccess(code, json, jsonString, base, isSuccess);
        switch (code) {
            // managerchannelgoodsadd
            case UrlId.managerchannelgoodsadd: {
                // The server message is shown on success and failure; only success posts the event
                // that cancel also posts.
                showToast(base.msg);
                if (isSuccess) {
                    EventTool.getInstance().send(new AddGoodsLive());
                }
            }
            break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_a_bite_of_price;
    }
}
