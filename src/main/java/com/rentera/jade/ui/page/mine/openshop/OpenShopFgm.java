/*
 * Drives a two-step shop application form plus a status panel for an earlier application. On load,
 * and again whenever a BondPayment event arrives, it asks the server for the application result,
 * and onNetSuccess passes that result through showApplyResult to showStatus, which shows the
 * panel. The form keeps its step in index: step 0 covers name, description and logo, and step 1
 * covers either bank details or four qualification images, depending on shopType. After each edit,
 * type change or photo, showButton re-checks the current step and marks button_submit selected
 * only when every required field is filled. Image picks go through a camera permission request, a
 * picker popup and a compression callback that stores the path in the slot named by photoType.
 */
package com.rentera.jade.ui.page.mine.openshop;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.rentera.frame.tool.event.BondPayment;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ApplyResult;
import com.rentera.jade.ui.dialog.SelectImagePop;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请开店
 */
public class OpenShopFgm extends BaseControllerFragment {

    @BindView(R.id.radio_shop_type)
    RadioGroup radio_shop_type;
    @BindView(R.id.text_shop_type_tip)
    TextView text_shop_type_tip;
    @BindView(R.id.linear_personal_shop)
    LinearLayout linear_personal_shop;//个人店铺填写信息
    @BindView(R.id.linear_upload_qualification)
    LinearLayout linear_upload_qualification;
    @BindView(R.id.linear_shop_info)
    LinearLayout linear_shop_info;//填写店铺信息
    @BindView(R.id.linear_second_step)
    LinearLayout linear_second_step;//第二步填写资料
    @BindView(R.id.linear_second)
    LinearLayout linear_second;//提交头部
    @BindView(R.id.button_submit)
    Button button_submit;
    @BindView(R.id.edit_shop_name)
    EditText edit_shop_name;
    @BindView(R.id.edit_desc)
    EditText edit_desc;
    @BindView(R.id.text_size)
    TextView text_size;
    @BindView(R.id.image_shop_logo)
    ImageView image_shop_logo;
    @BindView(R.id.edit_bank_name)
    EditText edit_bank_name;
    @BindView(R.id.edit_bank_idcard)
    EditText edit_bank_idcard;
    @BindView(R.id.edit_bank_number)
    EditText edit_bank_number;
    @BindView(R.id.image_business_license)
    ImageView image_business_license;
    @BindView(R.id.image_authorization)
    ImageView image_authorization;
    @BindView(R.id.image_shop_photo)
    ImageView image_shop_photo;
    @BindView(R.id.image_background)
    ImageView image_background;

    @BindView(R.id.linear_apply_state)
    LinearLayout linear_apply_state;
    @BindView(R.id.image_state)
    ImageView image_state;
    @BindView(R.id.text_state)
    TextView text_state;
    @BindView(R.id.text_state_tip)
    TextView text_state_tip;
    @BindView(R.id.button_state)
    Button button_state;

    /**
     * Absolute paths of the compressed images, written only in onCompressionFinish; each is null
     * until its photo has been picked.
     */
    private String logoPath, businessLicensePath, authorizationPath, shopPhotoPath, backgroundPath;

    /**
     * Current form step: 0 shows the shop info block and 1 the second step; written only by
     * toIndex and read by showButton and the submit click.
     */
    private int index = 0;
    /**
     * 0 selects bank fields and 1 selects qualification images; sent as the storeType text, e.g.
     * "1" for a company shop.
     */
    private int shopType = 0;//默认个人店铺
    /**
     * Slot the next compressed photo fills: 0 logo, 1 business license, 2 authorization, 3 shop
     * photo, 4 background; each image tap sets it just before the permission request.
     */
    private int photoType;//图片选择位置

    /**
     * Sets the title and wires listeners only; the application result is fetched separately in
     * InitLoad.
     */
    @Override
    public void InitView() {
        setTitle("我要开店","",true);
        showInit();
    }
    /**
     * One watcher is shared by all five text fields, so an edit in any of them refreshes both the
     * description counter and the submit state.
     */
    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter is always recomputed from edit_desc, even when another field changed;
            // e.g. 42 characters gives "42/150".
            int size = getText(edit_desc).length();
            text_size.setText(size+"/150");
            showButton();
        }
    };

    private void showInit(){
        radio_shop_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both detail blocks are hidden first and then only the checked type's block is
                // shown, so switching types never leaves both visible.
                linear_personal_shop.setVisibility(View.GONE);
                linear_upload_qualification.setVisibility(View.GONE);
                switch (i){
                    case R.id.radio_people:
                        text_shop_type_tip.setText("银行信息");
                        linear_personal_shop.setVisibility(View.VISIBLE);
                        shopType = 0;
                        break;
                    case R.id.radio_company:
                        text_shop_type_tip.setText("上传资质");
                        linear_upload_qualification.setVisibility(View.VISIBLE);
                        shopType = 1;
                        break;
                }
                // Required fields differ by type, so in step 1 a type switch can turn submit on or
                // off.
                showButton();
            }
        });
        edit_desc.addTextChangedListener(textWatcher);
        edit_shop_name.addTextChangedListener(textWatcher);
        edit_bank_name.addTextChangedListener(textWatcher);
        edit_bank_idcard.addTextChangedListener(textWatcher);
        edit_bank_number.addTextChangedListener(textWatcher);
    }
    /**
     * Clears the selected flag first, so any missing field leaves submit off. Step 0 needs name,
     * description and a logo path. Step 1 needs all three bank fields for shopType 0, otherwise
     * all four image paths. ViewClick checks this selected state, not enabled.
     */
    private void showButton(){
        button_submit.setSelected(false);
        switch (index){
            case 0:
                String name = getText(edit_shop_name);
                String desc = getText(edit_desc);
                if (!StringUtils.isEmpty(name)&&!StringUtils.isEmpty(desc)&&!StringUtils.isEmpty(logoPath)){
                    button_submit.setSelected(true);
                }
                break;
            case 1:
                if (shopType==0){
                    String bank = getText(edit_bank_name);
                    String idcard = getText(edit_bank_idcard);
                    String number = getText(edit_bank_number);
                    if (!StringUtils.isEmpty(bank)&&!StringUtils.isEmpty(idcard)&&!StringUtils.isEmpty(number)){
                        button_submit.setSelected(true);
                    }
                }else {
                    if (!StringUtils.isEmpty(businessLicensePath)&&!StringUtils.isEmpty(authorizationPath)&&!StringUtils.isEmpty(shopPhotoPath)&&!StringUtils.isEmpty(backgroundPath)){
                        button_submit.setSelected(true);
                    }
                }
                break;

        }
    }

    @OnClick({R.id.button_submit,R.id.image_shop_logo,R.id.image_business_license,R.id.image_authorization,R.id.image_shop_photo,R.id.image_background,R.id.button_state})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.button_submit:
                // A click on an unselected submit button is ignored; when ready, step 0 advances
                // to step 1 and step 1 sends the application.
                if (view.isSelected()){
                    if (index==1){
                        managerstoreapply();

                    }else {
                        toIndex(1);
                    }
                }
                break;
            case R.id.image_shop_logo:
                // Each image tap records its slot before asking for permission, because the
                // compression callback reads only photoType to know where the picture belongs.
                photoType=0;
                initPermissionCamera();
                break;
            case R.id.image_business_license:
                photoType=1;
                initPermissionCamera();
                break;
            case R.id.image_authorization:
                photoType=2;
                initPermissionCamera();
                break;
            case R.id.image_shop_photo:
                photoType=3;
                initPermissionCamera();
                break;
            case R.id.image_background:
                photoType=4;
                initPermissionCamera();
                break;
            case R.id.button_state:
                // apply_status holds the last status read from the server: 1 (rejected) hides the
                // panel so the form can be filled again, 2 (approved) opens the shop settings
                // page, and any other value does nothing.
                switch (apply_status){
                    case 1:
                        linear_apply_state.setVisibility(View.GONE);
                        break;
                    case 2:
                        StartTool.INSTANCE.start(act, PageEnum.ShopSetting);
                        break;
                }
                break;
        }
    }
    /**
     * Shows the block for the given step and stores the step in index. Only step 1 changes the
     * button text.
     */
    private void toIndex(int index){
        switch (index){
            case 1:
                linear_shop_info.setVisibility(View.GONE);
                linear_second_step.setVisibility(View.VISIBLE);
                linear_second.setSelected(true);
                button_submit.setText("提交申请");
                break;
            case 0:
                linear_shop_info.setVisibility(View.VISIBLE);
                linear_second_step.setVisibility(View.GONE);
                linear_second.setSelected(false);
                break;
        }
        // The parameter shadows the field, hence this.index.
        this.index=index;
        // The new step starts unready until an edit, type change or photo runs showButton again.
        button_submit.setSelected(false);
    }
    private SelectPhotoTool selectPhotoTool;

    private void initSelectPhoto() {
        // Every image tap builds a new tool through initPermissionCamera, replacing the previous
        // one; onActResult forwards results to whichever instance is current.
        selectPhotoTool = new SelectPhotoTool();
        selectPhotoTool.Init(act, true, new SelectPhotoTool.PhotoSelectListener() {
            @Override
            public void onFinish(File imageFile, Uri imageUri) {

            }

            @Override
            public void onCompressionFinish(File imageFile) {
                // The path is stored only here, in the compression callback; onFinish is left
                // empty.
                String path = imageFile.getAbsolutePath();
                switch (photoType){
                    case 0:
                        logoPath = path;
                        GlideImage.INSTANCE.loadImage(act, path, image_shop_logo,R.drawable.place_holder);
                        break;
                    case 1:
                        businessLicensePath = path;
                        GlideImage.INSTANCE.loadImage(act, path, image_business_license,R.drawable.place_holder);
                        break;
                    case 2:
                        authorizationPath = path;
                        GlideImage.INSTANCE.loadImage(act, path, image_authorization,R.drawable.place_holder);
                        break;
                    case 3:
                        shopPhotoPath = path;
                        GlideImage.INSTANCE.loadImage(act, path, image_shop_photo,R.drawable.place_holder);
                        break;
                    case 4:
                        backgroundPath = path;
                        GlideImage.INSTANCE.loadImage(act, path, image_background,R.drawable.place_holder);
                        break;
                }
                // A new image may complete step 0 (logo) or step 1 (qualification images).
                showButton();
            }
        });
    }

    private void showSelectImage() {
        new SelectImagePop().show(act, view, new SelectImagePop.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // text_1 takes a new photo and text_2 picks an existing one; both use the
                // selectPhotoTool built just before the permission request.
                switch (view.getId()) {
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
    private PermissionTool permissionTool;

    private void initPermissionCamera() {
        // The photo tool must exist before permission is requested, so that showSelectImage can
        // use it once access is granted. A denial leaves the form unchanged.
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

    //权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to the pending PermissionTool so its onGranted or onDenied
        // runs; the field stays null until the first image tap.
        if (permissionTool != null)
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        // Camera and gallery results arrive here and are handed to the current photo tool so it
        // can deliver the picked image.
        if (selectPhotoTool != null)
            selectPhotoTool.ActivityForResult(requestCode, resultCode, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BondPayment bondPayment) {
        // Re-queries the application result so the panel follows whatever status the server now
        // reports.
        managerstoreapplyResult();
    }
    @Override
    public int layoutId() {
        return R.layout.fragment_open_shop;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // Every load asks for the current application result.
        managerstoreapplyResult();
    }
    /**
     * 申请结果
     */
    private void managerstoreapplyResult() {
        // Sends an empty parameter map; the reply arrives in onNetSuccess under
        // UrlId.managerstoreapplyResult.
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getStore().managerstoreapplyResult(map);//申请结果
    }
    /**
     * 申请
     */
    private void managerstoreapply() {
        // Builds the multipart map from the current form. logoPath must already be set, and the
        // step 0 check guarantees this before step 1 can be reached.
        String name = getText(edit_shop_name);
        String desc = getText(edit_desc);
        Map map = new HashMap<>();
        map.put("storeType", HttpBodyUtils.getTextBody(shopType+""));
        map.put("name", HttpBodyUtils.getTextBody(name));
        map.put("synopsis", HttpBodyUtils.getTextBody(desc));
        File logoFile=new File(logoPath);
        // The key embeds a quoted filename clause after the part name; e.g. for a.jpg the key
        // reads logo"; filename="a.jpg, so a header written as name="KEY" gains a filename.
        map.put("logo\"; filename=\"" + logoFile.getName(), HttpBodyUtils.getFileBody(logoFile));
        // Only the fields for the chosen type are sent: bank data for 0 and the four images for 1.
        if (shopType==0){
            //bank
            String bank = getText(edit_bank_name);
            String idcard = getText(edit_bank_idcard);
            String number = getText(edit_bank_number);
            // Keys differ from the view names: edit_bank_name goes out as fullName and
            // edit_bank_number as bankNo.
            map.put("fullName", HttpBodyUtils.getTextBody(bank));
            map.put("bankNo", HttpBodyUtils.getTextBody(number));
            map.put("idcardNo", HttpBodyUtils.getTextBody(idcard));
        }else {
            //up
            File businessLicenseFile=new File(businessLicensePath);
            File authorizationFile=new File(authorizationPath);
            File shopPhotoFile=new File(shopPhotoPath);
            File backgroundFile=new File(backgroundPath);
            // Images go out as intelligence1 to intelligence4 in the order business license,
            // authorization, shop photo, background.
            map.put("intelligence1\"; filename=\"" + businessLicenseFile.getName(), HttpBodyUtils.getFileBody(businessLicenseFile));
            map.put("intelligence2\"; filename=\"" + authorizationFile.getName(), HttpBodyUtils.getFileBody(authorizationFile));
            map.put("intelligence3\"; filename=\"" + shopPhotoFile.getName(), HttpBodyUtils.getFileBody(shopPhotoFile));
            map.put("intelligence4\"; filename=\"" + backgroundFile.getName(), HttpBodyUtils.getFileBody(backgroundFile));

        }
        getHttpTool().getStore().managerstoreapply(map);//申请
    }

    @Override
    public void onNetSuccess(int requestTag, JsonElement result, String jsonString, BaseBean baseBean, boolean isTrue) {
        super.onNetSuccess(requestTag, result, jsonString, baseBean, isTrue);
        // A successful submit shows status 0 locally without re-querying; a failed reply to either
        // request only shows the server message.
        switch (requestTag) {
            case UrlId.managerstoreapply:
                if (isTrue) {
                    showStatus(0);

                }else {
                    showToast(baseBean.msg);
                }
                break;
            case UrlId.managerstoreapplyResult:
                if (isTrue) {
                    showApplyResult(jsonString);
                }else {
                    showToast(baseBean.msg);
                }
                break;
        }
    }
    /**
     * Stays -1 until a result arrives, so the state button does nothing before then.
     */
    private int apply_status=-1;
    private void showApplyResult(String tag) {
        // Parses the raw JSON into a DataBean whose data is an ApplyResult; a missing bean or
        // missing data leaves the panel as it is.
        DataBean bean= getBean(tag,DataBean.class,ApplyResult.class);
        if (bean!=null){
            ApplyResult applyResult=(ApplyResult) bean.data;
            if (applyResult!=null){
                apply_status=applyResult.status;
                showStatus(apply_status);
            }
        }
    }

    /**
     * Shows the panel and hides its optional parts, then reveals what each status needs: 0
     * pending, 1 rejected with image and resubmit button, 2 approved with image, tip and deposit
     * button, 3 opened. Any other value leaves only the previous text.
     */
    private void showStatus(int apply_status) {
            linear_apply_state.setVisibility(View.VISIBLE);

            image_state.setVisibility(View.GONE);
            text_state_tip.setVisibility(View.GONE);
            button_state.setVisibility(View.GONE);
        switch (apply_status){
            case 0:
                //审核中
                text_state.setText("正在审核中，请耐心等待");
                text_state.setTextColor(getResources().getColor(R.color.colorFD5856));
                 break;
            case 1:
                //审核失败
                image_state.setVisibility(View.VISIBLE);
                // The image's selected state picks its look: false for rejected, true for
                // approved.
                image_state.setSelected(false);
                text_state.setText("审核未通过，请重新提交");
                text_state.setTextColor(getResources().getColor(R.color.color666666));
                button_state.setVisibility(View.VISIBLE);
                button_state.setText("重新提交");
                break;
            case 2:
                //审核成功（交保证金）
                image_state.setVisibility(View.VISIBLE);
                image_state.setSelected(true);
                text_state.setText("审核已通过，快去缴纳保证金吧");
                text_state.setTextColor(getResources().getColor(R.color.color666666));
                text_state_tip.setVisibility(View.VISIBLE);
                button_state.setVisibility(View.VISIBLE);
                button_state.setText("店铺保证金");

                break;
            case 3:
                //已开店
                text_state.setText("您已开店成功");
                text_state.setTextColor(getResources().getColor(R.color.colorFD5856));
                break;

        }
    }
}
