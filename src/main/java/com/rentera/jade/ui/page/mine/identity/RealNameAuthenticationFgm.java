/*
 * Shows the user's real-name verification form and its review status, and sends the form with two
 * ID photos as a multipart request. When the page loads it asks the server for the current result,
 * and showGetResult turns the returned status into the result panel; a failed query closes the
 * page. Text edits, the agreement box and photo picks all call showButton, which marks the submit
 * button selected only when every input is present, and ViewClick submits only while it is
 * selected. A photo pick runs initPermission, then the chooser pop-up, then SelectPhotoTool, whose
 * compression callback fills the slot chosen by type.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.ql.photo.tool.SelectPhotoTool;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.net.HttpBodyUtils;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.CertificateResult;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RealNameAuthenticationFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_real_name_authentication;
    }

    @BindView(R.id.linear_no_passed)
    LinearLayout linear_no_passed;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.edit_idcard)
    EditText edit_idcard;
    @BindView(R.id.image_info)
    ImageView image_info;
    @BindView(R.id.image_emblem)
    ImageView image_emblem;
    @BindView(R.id.check_agreement)
    CheckBox check_agreement;
    @BindView(R.id.button_submit)
    Button button_submit;

    @BindView(R.id.text_zheng_tip)
    TextView text_zheng_tip;
    @BindView(R.id.text_fang_tip)
    TextView text_fang_tip;
    @BindView(R.id.image_zheng)
    ImageView image_zheng;
    @BindView(R.id.image_fang)
    ImageView image_fang;

    @BindView(R.id.button_resubmit)
    Button button_resubmit;

    @BindView(R.id.image_result_tip)
    ImageView image_result_tip;
    @BindView(R.id.text_tip)
    TextView text_tip;

    private SelectPhotoTool selectPhotoTool;
    private PermissionTool permissionTool;
    /**
     * Which photo slot the next picked image fills: 0 for the info image, any other value for the
     * emblem image. ViewClick sets it before picking starts, and the compression callback reads it
     * when the file arrives.
     */
    private int type;
    /**
     * Compressed picked files; null means the slot is empty, which both showButton and the submit
     * path depend on.
     */
    private File infoPath;
    private File emblemPath;

    @Override
    public void InitView() {
        setTitle("实名认证", "", true);
        showInit();
    }

    /**
     * Hooks all three text fields to one shared watcher and the agreement box to showButton, so
     * the submit state is recomputed after each change.
     */
    private void showInit(){
        edit_name.addTextChangedListener(textWatcher);
        edit_mobile.addTextChangedListener(textWatcher);
        edit_idcard.addTextChangedListener(textWatcher);
        check_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showButton();
            }
        });

    }

    /**
     * Only afterTextChanged acts, because it runs once the edit is applied, so getText already
     * sees the new value.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            showButton();
        }
    };

    /**
     * Recomputes the selected state from scratch on each call. For example, all three fields
     * filled and the box checked but emblemPath null gives false. ViewClick checks the selected
     * flag, not enabled, so an unselected button still takes clicks but does nothing.
     */
    private void showButton(){
        String name = getText(edit_name);
        String mobile = getText(edit_mobile);
        String idcard = getText(edit_idcard);
        boolean isClick = true;
        if (StringUtils.isEmpty(name)) isClick = false;
        if (StringUtils.isEmpty(mobile)) isClick = false;
        if (StringUtils.isEmpty(idcard)) isClick = false;
        if (infoPath == null) isClick = false;
        if (emblemPath == null) isClick = false;
        if (!check_agreement.isChecked()) isClick = false;
        button_submit.setSelected(isClick);
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Asks for the current verification result as soon as the page loads; the answer arrives
        // in onNetSuccess.
        yhlidentitygetResult();
    }

    @OnClick({R.id.button_resubmit,
            R.id.text_agreement,
            R.id.button_submit,
            R.id.image_info,
            R.id.image_zheng,
            R.id.image_emblem,
            R.id.image_fang
    })
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.button_resubmit:
                // Only hides the result panel; the text fields and picked photos keep whatever
                // they held.
                linear_no_passed.setVisibility(View.GONE);
                break;
            case R.id.text_agreement:
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                StartTool.INSTANCE.start(act, PageEnum.Agreement,bundle);
                break;
            case R.id.button_submit:
                // Selected implies both photo files are non-null, and yhlidentityapply relies on
                // that when it reads their names.
                if (view.isSelected()){
                    yhlidentityapply();
                }
                break;
            case R.id.image_info:
                // The slot is set before the permission request, because the picked file arrives
                // later through a callback that reads type.
                type = 0;
                initPermission();
                break;
            case R.id.image_zheng:
                // Clearing the front photo removes the preview, brings back its tip text, hides
                // the clear icon and nulls the file. The recheck then deselects the submit button.
                image_info.setImageResource(0);
                text_zheng_tip.setVisibility(View.VISIBLE);
                image_zheng.setVisibility(View.GONE);
                infoPath = null;
                showButton();
                break;
            case R.id.image_emblem:
                type = 1;
                initPermission();
                break;
            case R.id.image_fang:
                image_emblem.setImageResource(0);
                text_fang_tip.setVisibility(View.VISIBLE);
                image_fang.setVisibility(View.GONE);
                emblemPath = null;
                showButton();
                break;
        }
    }

    //region  相机相册

    private void initSelectPhoto(){
        // A new tool is made each time a photo slot is tapped, and onActResult forwards activity
        // results to whichever instance was made last.
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, false, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onCompressionFinish(File file) {
                String path = file.getAbsolutePath();
                // type is read when this callback fires, not when picking started, so the file
                // goes to the slot tapped most recently.
                if (type == 0){
                    infoPath = file;
                    GlideImage.INSTANCE.loadImage(act,path,image_info,R.mipmap.tj_pic_sfz2);
                    text_zheng_tip.setVisibility(View.GONE);
                    image_zheng.setVisibility(View.VISIBLE);
                }else {
                    emblemPath = file;
                    GlideImage.INSTANCE.loadImage(act,path,image_emblem,R.mipmap.tj_pic_sfz2);
                    text_fang_tip.setVisibility(View.GONE);
                    image_fang.setVisibility(View.VISIBLE);
                }
                showButton();
            }

            @Override
            public void onFinish(File file, Uri uri) {
            }
        });
    }

    /**
     * Shows the chooser pop-up: text_1 takes a new photo and text_2 picks an existing one. Both go
     * through the selectPhotoTool that initPermission has just created.
     */
    private void showSelectImage(){
        SelectImagePop selectImagePop = new SelectImagePop();
        selectImagePop.show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()){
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
        // The photo tool is built before the permission request, so showSelectImage has a tool to
        // call once onGranted fires; a denial shows nothing.
        initSelectPhoto();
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
        // Passes the system permission result to the current PermissionTool, whose Result callback
        // is what leads to showSelectImage.
        if (permissionTool != null) permissionTool.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Passes camera and album results to the latest SelectPhotoTool, so its listener can
        // receive the picked file.
        if (selectPhotoTool!=null) selectPhotoTool.ActivityForResult(requestCode,resultCode,data);
    }

    //endregion

    //region 认证结果

    private void yhlcertificategetResult(int certificateType){
        Map<String,String> map = new HashMap<>();
        map.put("certificateType",certificateType+"");
        getHttpTool().getMine().yhlcertificategetResult(map);
    }

    private void yhlidentitygetResult(){
        Map<String,String> map = new HashMap<>();
        // Sends an empty parameter map; the reply comes back in onNetSuccess under
        // UrlId.yhlidentitygetResult.
        getHttpTool().getMine().yhlidentitygetResult(map);
    }

    //endregion

    //region  实名认证

    private void yhlidentityapply(){
        String name = getText(edit_name);
        String mobile = getText(edit_mobile);
        String idcard = getText(edit_idcard);
        // A raw Map is used because its values are request bodies, a mix of text parts and file
        // parts.
        Map map = new HashMap<>();
        map.put("name", HttpBodyUtils.getTextBody(name));
        map.put("mobileNo", HttpBodyUtils.getTextBody(mobile));
        map.put("idNo", HttpBodyUtils.getTextBody(idcard));
        // The key ends inside an open quote. Placed between quotes as a form-data part name, a
        // file named a.jpg yields name="infoImg"; filename="a.jpg", so the part carries the file's
        // name.
        map.put("infoImg\"; filename=\""+infoPath.getName(), HttpBodyUtils.getFileBody(infoPath));
        map.put("emblemImg\"; filename=\""+emblemPath.getName(),HttpBodyUtils.getFileBody(emblemPath));
        getHttpTool().getMine().yhlidentityapply(map);
    }

    //endregion

    @Override
    public void onNetSuccess(int request, JsonElement jsonElement, String data, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(request, jsonElement, data, bean, isSuccess);
        // Both result queries are handled the same way: success renders the status, and failure
        // shows the server message and closes the page.
        switch (request){
            case UrlId.yhlidentitygetResult:
            case UrlId.yhlcertificategetResult:
                if (isSuccess){
                    showGetResult(data);
                }else {
                    showToast(bean.msg);
                    finish();
                }
                break;
            case UrlId.yhlidentityapply:
                // The server message is shown either way, but only success closes the page, so a
                // rejected submit leaves the form filled for another try.
                showToast(bean.msg);
                if (isSuccess) finish();
                break;
        }
    }


    private void showGetResult(String data){
        // Parses the JSON into DataBean with CertificateResult as its data type. A null bean, null
        // data or a status other than 0, 1 or 2 leaves the views unchanged.
        DataBean<CertificateResult> dataBean = getBean(data,DataBean.class, CertificateResult.class);
        if (dataBean!=null){
            CertificateResult result = dataBean.data;
            if (result!=null){
                switch (result.status){
                    // Statuses 0 and 1 show the panel with the under-review or approved text and
                    // hide the warning image and the resubmit button. Status 2 shows the rejection
                    // text with both, and its resubmit button hides the panel.
                    case 0:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核中...");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 1:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核已通过");
                        image_result_tip.setVisibility(View.GONE);
                        button_resubmit.setVisibility(View.GONE);
                        break;
                    case 2:
                        linear_no_passed.setVisibility(View.VISIBLE);
                        text_tip.setText("审核不通过，请重新提交");
                        image_result_tip.setVisibility(View.VISIBLE);
                        button_resubmit.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
